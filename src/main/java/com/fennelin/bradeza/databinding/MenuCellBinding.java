/*
 * Gives typed access to the FrameLayout root of the menu_cell layout and its three required
 * children: a container, an image and a text view. Inflation passes the root to bind, which looks
 * up the three ids in order. It throws, naming the first one absent, so a returned binding has no
 * null field.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class MenuCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout menuCellContainer;

  @NonNull
  public final ImageView menuCellImage;

  @NonNull
  public final BoldCustomTextView menuCellText;

  private MenuCellBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout menuCellContainer, @NonNull ImageView menuCellImage,
      @NonNull BoldCustomTextView menuCellText) {
    this.rootView = rootView;
    this.menuCellContainer = menuCellContainer;
    this.menuCellImage = menuCellImage;
    this.menuCellText = menuCellText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.menu_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCellBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // The container is checked first, so a layout missing both it and the text view reports only
      // menu_cell_container.
      id = R.id.menu_cell_container;
      RelativeLayout menuCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuCellContainer == null) {
        break missingId;
      }

      id = R.id.menu_cell_image;
      ImageView menuCellImage = ViewBindings.findChildViewById(rootView, id);
      if (menuCellImage == null) {
        break missingId;
      }

      id = R.id.menu_cell_text;
      BoldCustomTextView menuCellText = ViewBindings.findChildViewById(rootView, id);
      if (menuCellText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException here.
      return new MenuCellBinding((FrameLayout) rootView, menuCellContainer, menuCellImage,
          menuCellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
