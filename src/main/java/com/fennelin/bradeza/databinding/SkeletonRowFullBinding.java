/*
 * Binds the skeleton_row_full layout, a RelativeLayout with a heading placeholder, an image
 * placeholder and a time placeholder, to typed fields. inflate builds the view tree and passes its
 * root to bind, which resolves each child by ID in order and throws with the resource name of the
 * first one not found. pageContainer is not looked up: it is the root itself, so it and getRoot
 * return the same object.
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

public final class SkeletonRowFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headingPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder;

  /**
   * Same instance as rootView, but public while rootView is private.
   */
  @NonNull
  public final RelativeLayout pageContainer;

  @NonNull
  public final View timePlaceholder;

  private SkeletonRowFullBinding(@NonNull RelativeLayout rootView,
      @NonNull View headingPlaceholder, @NonNull ImageView imgPlaceholder,
      @NonNull RelativeLayout pageContainer, @NonNull View timePlaceholder) {
    this.rootView = rootView;
    this.headingPlaceholder = headingPlaceholder;
    this.imgPlaceholder = imgPlaceholder;
    this.pageContainer = pageContainer;
    this.timePlaceholder = timePlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRowFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the layout's root rather than parent; parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.skeleton_row_full, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRowFullBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.heading_placeholder;
      View headingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      // No lookup or null check is needed, so this step cannot fail; id keeps the img_placeholder
      // value until the next lookup replaces it.
      RelativeLayout pageContainer = (RelativeLayout) rootView;

      id = R.id.time_placeholder;
      View timePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder == null) {
        break missingId;
      }

      return new SkeletonRowFullBinding((RelativeLayout) rootView, headingPlaceholder,
          imgPlaceholder, pageContainer, timePlaceholder);
    }
    // id holds the ID whose lookup just returned null, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
