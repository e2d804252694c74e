/*
 * Binds the secondary menu cell layout, whose FrameLayout root contains a container frame, an
 * image and a text view. inflate builds the tree from R.layout.secondary_menu_cell and passes it
 * to bind. bind checks the three ids in order and either returns the typed references or throws,
 * naming the first one missing.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class SecondaryMenuCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.cell_container, a child separate from the root, since the lookup searches
   * below rootView.
   */
  @NonNull
  public final FrameLayout cellContainer;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final RegularCustomTextView cellText;

  private SecondaryMenuCellBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellContainer, @NonNull ImageView cellImage,
      @NonNull RegularCustomTextView cellText) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.cellImage = cellImage;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryMenuCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.secondary_menu_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryMenuCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run cell_container, cell_image, cell_text, and the first null ends the block
      // with id still set to that view's id.
      id = R.id.cell_container;
      FrameLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.cell_image;
      ImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_text;
      RegularCustomTextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      return new SecondaryMenuCellBinding((FrameLayout) rootView, cellContainer, cellImage,
          cellText);
    }
    // Turns the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
