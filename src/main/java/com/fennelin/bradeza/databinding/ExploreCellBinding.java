/*
 * Holds typed references to the views of the explore_cell layout, so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree and hands it to bind. bind
 * resolves each required child by ID in a fixed order and throws if any one is not found. The
 * resulting object's fields are final and stay tied to the single tree that was bound.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * This class contains references to the controls in "explore_cell.xml"
 * --------------------------------------------------------------------
 */
public final class ExploreCellBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to LinearLayout, so a layout whose top
   * view is of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final RegularCustomTextView cellText;

  @NonNull
  public final FrameLayout exploreCellContainer;

  @NonNull
  public final View separator;

  private ExploreCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView cellImage,
      @NonNull RegularCustomTextView cellText, @NonNull FrameLayout exploreCellContainer,
      @NonNull View separator) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellText = cellText;
    this.exploreCellContainer = exploreCellContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved from it, but attach is always
    // false here. Attachment happens only through the explicit addView below, and when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.explore_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if cell_image is found but cell_text is not, the second
    // check breaks and the exception names cell_text.
    missingId: {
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

      id = R.id.explore_cell_container;
      FrameLayout exploreCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreCellContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ExploreCellBinding((LinearLayout) rootView, cellImage, cellText,
          exploreCellContainer, separator);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
