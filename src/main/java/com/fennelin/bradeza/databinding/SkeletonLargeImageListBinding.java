/*
 * Gives typed access to the skeleton_large_image_list layout: its root ConstraintLayout and five
 * placeholder ImageViews. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * binding keeps only these final references and does no further lookups.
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

public final class SkeletonLargeImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder2;

  @NonNull
  public final ImageView imgPlaceholder3;

  @NonNull
  public final ImageView imgPlaceholder4;

  @NonNull
  public final ImageView imgPlaceholder5;

  private SkeletonLargeImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlaceholder, @NonNull ImageView imgPlaceholder2,
      @NonNull ImageView imgPlaceholder3, @NonNull ImageView imgPlaceholder4,
      @NonNull ImageView imgPlaceholder5) {
    this.rootView = rootView;
    this.imgPlaceholder = imgPlaceholder;
    this.imgPlaceholder2 = imgPlaceholder2;
    this.imgPlaceholder3 = imgPlaceholder3;
    this.imgPlaceholder4 = imgPlaceholder4;
    this.imgPlaceholder5 = imgPlaceholder5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLargeImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no container supplies layout params, and
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonLargeImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand applies the parent's layout params to the
    // root while still returning the inflated root rather than the parent. If attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.skeleton_large_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonLargeImageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the missing view's
    // id. Views are checked from img_placeholder to img_placeholder_5. If the third is absent, the
    // message names img_placeholder_3 and the last two are never searched.
    missingId: {
      id = R.id.img_placeholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_placeholder_2;
      ImageView imgPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.img_placeholder_3;
      ImageView imgPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.img_placeholder_4;
      ImageView imgPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.img_placeholder_5;
      ImageView imgPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder5 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new SkeletonLargeImageListBinding((ConstraintLayout) rootView, imgPlaceholder,
          imgPlaceholder2, imgPlaceholder3, imgPlaceholder4, imgPlaceholder5);
    }
    // This is reached only through a break. The id becomes its full resource name, of the form
    // package:id/entry, inside the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
