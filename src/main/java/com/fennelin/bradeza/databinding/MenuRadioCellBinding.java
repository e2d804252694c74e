/*
 * Gives typed access to the menu_radio_cell layout: a RelativeLayout root holding an OOMImageView,
 * its FrameLayout container, a ProgressBar and a text view. Inflation hands the root to bind,
 * which finds the four children by id in a fixed order. It constructs the binding only when none
 * is missing; otherwise it throws with the missing id's resource name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OOMImageView;

public final class MenuRadioCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The menu_cell_image id is shared with MenuCellBinding but typed as OOMImageView here; a view
   * of another type under that id would throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final OOMImageView menuCellImage;

  @NonNull
  public final FrameLayout menuCellImageContainer;

  @NonNull
  public final ProgressBar menuCellProgress;

  @NonNull
  public final BoldCustomTextView menuCellText;

  private MenuRadioCellBinding(@NonNull RelativeLayout rootView,
      @NonNull OOMImageView menuCellImage, @NonNull FrameLayout menuCellImageContainer,
      @NonNull ProgressBar menuCellProgress, @NonNull BoldCustomTextView menuCellText) {
    this.rootView = rootView;
    this.menuCellImage = menuCellImage;
    this.menuCellImageContainer = menuCellImageContainer;
    this.menuCellProgress = menuCellProgress;
    this.menuCellText = menuCellText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRadioCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRadioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params. Attaching is the separate addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_radio_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRadioCellBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // The image is checked before its own container, so a layout lacking both reports
      // menu_cell_image.
      id = R.id.menu_cell_image;
      OOMImageView menuCellImage = ViewBindings.findChildViewById(rootView, id);
      if (menuCellImage == null) {
        break missingId;
      }

      id = R.id.menu_cell_image_container;
      FrameLayout menuCellImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuCellImageContainer == null) {
        break missingId;
      }

      id = R.id.menu_cell_progress;
      ProgressBar menuCellProgress = ViewBindings.findChildViewById(rootView, id);
      if (menuCellProgress == null) {
        break missingId;
      }

      id = R.id.menu_cell_text;
      BoldCustomTextView menuCellText = ViewBindings.findChildViewById(rootView, id);
      if (menuCellText == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a different root type throws ClassCastException.
      return new MenuRadioCellBinding((RelativeLayout) rootView, menuCellImage,
          menuCellImageContainer, menuCellProgress, menuCellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
