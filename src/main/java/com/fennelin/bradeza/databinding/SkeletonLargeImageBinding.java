/*
 * Wraps an inflated large-image placeholder layout whose root is a ConstraintLayout and exposes
 * three required children. The inflate overloads inflate the layout and hand it to bind. bind
 * checks the children by id in a fixed order and throws at the first one that is absent. Unlike
 * the other placeholder bindings here, no public field refers back to the root, so it is reachable
 * only through getRoot.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

/**
 * Only bind creates instances, through the private constructor.
 */
public final class SkeletonLargeImageBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, because no public field holds the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final View timePlaceholder;

  private SkeletonLargeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryPlaceholder, @NonNull ImageView imgPlaceholder,
      @NonNull View timePlaceholder) {
    this.rootView = rootView;
    this.categoryPlaceholder = categoryPlaceholder;
    this.imgPlaceholder = imgPlaceholder;
    this.timePlaceholder = timePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No container is given, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static SkeletonLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks category_placeholder, img_placeholder and time_placeholder in that order and throws a
   * NullPointerException naming the first missing one.
   */
  @NonNull
  public static SkeletonLargeImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A failed check breaks out with id still holding the id that was tried.
    missingId: {
      id = R.id.category_placeholder;
      View categoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.time_placeholder;
      View timePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder == null) {
        break missingId;
      }

      // The root is cast only after all three checks pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SkeletonLargeImageBinding((ConstraintLayout) rootView, categoryPlaceholder,
          imgPlaceholder, timePlaceholder);
    }
    // Example: if category_placeholder exists but img_placeholder does not, the second check
    // breaks out and the message names img_placeholder's resource, and time_placeholder is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
