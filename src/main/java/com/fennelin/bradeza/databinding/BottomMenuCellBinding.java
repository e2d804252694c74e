/*
 * Binds the bottom_menu_cell layout, a FrameLayout root holding three child views, to typed
 * fields. Either inflate method ends in bind, which looks up the children in order and throws a
 * NullPointerException naming the first absent id; otherwise the private constructor stores them.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class BottomMenuCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar cellProgress;

  @NonNull
  public final ImageView menuCellImage;

  @NonNull
  public final RegularCustomTextView menuCellText;

  private BottomMenuCellBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar cellProgress, @NonNull ImageView menuCellImage,
      @NonNull RegularCustomTextView menuCellText) {
    this.rootView = rootView;
    this.cellProgress = cellProgress;
    this.menuCellImage = menuCellImage;
    this.menuCellText = menuCellText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects; addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_menu_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the final constructor call throws
   * ClassCastException after all three lookups succeed.
   */
  @NonNull
  public static BottomMenuCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cell_progress;
      ProgressBar cellProgress = ViewBindings.findChildViewById(rootView, id);
      if (cellProgress == null) {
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

      return new BottomMenuCellBinding((FrameLayout) rootView, cellProgress, menuCellImage,
          menuCellText);
    }
    // Reached only through a break; id is the last one assigned, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
