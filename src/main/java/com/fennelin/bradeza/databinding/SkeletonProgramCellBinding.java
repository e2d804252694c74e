/*
 * Gives typed access to the skeleton_program_cell layout: a ConstraintLayout root with a category
 * placeholder view and an image placeholder. Both inflate overloads hand the new view to bind.
 * bind finds the two children by id and throws, naming the first one missing.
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

public final class SkeletonProgramCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder;

  private SkeletonProgramCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryPlaceholder, @NonNull ImageView imgPlaceholder) {
    this.rootView = rootView;
    this.categoryPlaceholder = categoryPlaceholder;
    this.imgPlaceholder = imgPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonProgramCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProgramCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand so the method returns the inflated root, not the
    // parent. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.skeleton_program_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonProgramCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // category_placeholder is checked before img_placeholder. If both are missing, only
    // category_placeholder is reported.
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

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SkeletonProgramCellBinding((ConstraintLayout) rootView, categoryPlaceholder,
          imgPlaceholder);
    }
    // This is reached only on a failed lookup, and it reports that id by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
