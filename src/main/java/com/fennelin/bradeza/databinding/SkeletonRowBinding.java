/*
 * Gives typed access to the skeleton_row layout: a LinearLayoutCompat root holding category, image
 * and time placeholders. Both inflate paths end in bind. bind looks up the three children by id
 * and throws at the first one missing. The pageContainer field is the root itself, so
 * pageContainer and getRoot() return the same object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class SkeletonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View categoryPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final LinearLayoutCompat pageContainer;

  @NonNull
  public final View timePlaceholder;

  private SkeletonRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View categoryPlaceholder, @NonNull ImageView imgPlaceholder,
      @NonNull LinearLayoutCompat pageContainer, @NonNull View timePlaceholder) {
    this.rootView = rootView;
    this.categoryPlaceholder = categoryPlaceholder;
    this.imgPlaceholder = imgPlaceholder;
    this.pageContainer = pageContainer;
    this.timePlaceholder = timePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the inflated root as the return value. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.skeleton_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run category_placeholder, img_placeholder, then time_placeholder. id records the one
    // being searched, so a break reports exactly that view.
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

      // pageContainer is taken by casting the root, not by an id lookup. The cast runs before
      // time_placeholder is searched, so a root of another type throws ClassCastException even if
      // that child exists.
      LinearLayoutCompat pageContainer = (LinearLayoutCompat) rootView;

      id = R.id.time_placeholder;
      View timePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder == null) {
        break missingId;
      }

      return new SkeletonRowBinding((LinearLayoutCompat) rootView, categoryPlaceholder,
          imgPlaceholder, pageContainer, timePlaceholder);
    }
    // This reports the id of the first failed lookup by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
