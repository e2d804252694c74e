/*
 * Binds the radio program cell layout, a RelativeLayout root holding an image and a bottom padding
 * view, to typed fields. inflate builds the tree from radio_program_cell and passes it to bind,
 * which looks up both children by ID and throws if either is missing. The root is exposed both as
 * rootView and as radioProgramCell.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class RadioProgramCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomPaddingView;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final RelativeLayout radioProgramCell;

  @NonNull
  public final ImageView radioProgramImage;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private RadioProgramCellBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomPaddingView, @NonNull RelativeLayout radioProgramCell,
      @NonNull ImageView radioProgramImage) {
    this.rootView = rootView;
    this.bottomPaddingView = bottomPaddingView;
    this.radioProgramCell = radioProgramCell;
    this.radioProgramImage = radioProgramImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioProgramCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioProgramCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.radio_program_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioProgramCellBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each search, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.bottomPaddingView;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      // No ID lookup for the root; a root that is not a RelativeLayout throws ClassCastException
      // here, after bottomPaddingView was found.
      RelativeLayout radioProgramCell = (RelativeLayout) rootView;

      id = R.id.radioProgramImage;
      ImageView radioProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramImage == null) {
        break missingId;
      }

      return new RadioProgramCellBinding((RelativeLayout) rootView, bottomPaddingView,
          radioProgramCell, radioProgramImage);
    }
    // A missing radioProgramImage, for example, gives a message ending in id/radioProgramImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
