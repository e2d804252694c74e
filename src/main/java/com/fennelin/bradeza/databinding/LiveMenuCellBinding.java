/*
 * Holds typed references to the views of the live_menu_cell layout, whose root is a FrameLayout.
 * The inflate overloads build the layout and pass its root to bind. bind looks up the five
 * required children by id, stops at the first one that is absent, and names that id's resource in
 * a NullPointerException. Only a fully resolved set of views reaches the private constructor, so
 * every public field is non-null.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveMenuCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar cellProgress;

  @NonNull
  public final FrameLayout liveMenuBtn;

  @NonNull
  public final LinearLayout liveMenuCellContainer;

  @NonNull
  public final ImageView menuCellImage;

  @NonNull
  public final RegularCustomTextView menuCellText;

  private LiveMenuCellBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar cellProgress,
      @NonNull FrameLayout liveMenuBtn, @NonNull LinearLayout liveMenuCellContainer,
      @NonNull ImageView menuCellImage, @NonNull RegularCustomTextView menuCellText) {
    this.rootView = rootView;
    this.cellProgress = cellProgress;
    this.liveMenuBtn = liveMenuBtn;
    this.liveMenuCellContainer = liveMenuCellContainer;
    this.menuCellImage = menuCellImage;
    this.menuCellText = menuCellText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMenuCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent supplies layout params only,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_menu_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMenuCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break carries the failing id out of the block.
    // If cell_progress is present but live_menu_btn is not, the message names live_menu_btn.
    missingId: {
      id = R.id.cell_progress;
      ProgressBar cellProgress = ViewBindings.findChildViewById(rootView, id);
      if (cellProgress == null) {
        break missingId;
      }

      id = R.id.live_menu_btn;
      FrameLayout liveMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveMenuBtn == null) {
        break missingId;
      }

      id = R.id.live_menu_cell_container;
      LinearLayout liveMenuCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveMenuCellContainer == null) {
        break missingId;
      }

      id = R.id.menu_cell_image;
      ImageView menuCellImage = ViewBindings.findChildViewById(rootView, id);
      if (menuCellImage == null) {
        break missingId;
      }

      id = R.id.menu_cell_text;
      RegularCustomTextView menuCellText = ViewBindings.findChildViewById(rootView, id);
      if (menuCellText == null) {
        break missingId;
      }

      // The root cast runs after all lookups succeed, so a root of another type that has every
      // child present fails here with ClassCastException rather than the missing-view exception.
      return new LiveMenuCellBinding((FrameLayout) rootView, cellProgress, liveMenuBtn,
          liveMenuCellContainer, menuCellImage, menuCellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
