/*
 * Gives typed access to the skeleton_large_video layout: a ConstraintLayout root holding category,
 * two heading, image and time placeholders. Inflation always goes through bind. bind resolves the
 * five children by id in a fixed order and throws at the first one absent, so a returned binding
 * has every field set.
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

public final class SkeletonLargeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryPlaceholder;

  @NonNull
  public final View heading1;

  @NonNull
  public final View heading11;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final View timePlaceholder;

  private SkeletonLargeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryPlaceholder, @NonNull View heading1, @NonNull View heading11,
      @NonNull ImageView imgPlaceholder, @NonNull View timePlaceholder) {
    this.rootView = rootView;
    this.categoryPlaceholder = categoryPlaceholder;
    this.heading1 = heading1;
    this.heading11 = heading11;
    this.imgPlaceholder = imgPlaceholder;
    this.timePlaceholder = timePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching happens afterwards, so the
    // return value is the inflated root, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.skeleton_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonLargeVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of the checks is category_placeholder, heading_1, heading_1_, img_placeholder,
    // time_placeholder. If heading_1 is missing, the message names it and the last three views are
    // never searched.
    missingId: {
      id = R.id.category_placeholder;
      View categoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceholder == null) {
        break missingId;
      }

      id = R.id.heading_1;
      View heading1 = ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.heading_1_;
      View heading11 = ViewBindings.findChildViewById(rootView, id);
      if (heading11 == null) {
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

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown instead of the missing-view message.
      return new SkeletonLargeVideoBinding((ConstraintLayout) rootView, categoryPlaceholder,
          heading1, heading11, imgPlaceholder, timePlaceholder);
    }
    // id still holds the value assigned just before the failed lookup. It is reported by full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
