/*
 * Wraps an inflated archive-row placeholder layout whose root is a LinearLayoutCompat and exposes
 * its one required child. The inflate overloads inflate the layout and delegate to bind, which
 * checks that single child and throws if it is absent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

/**
 * Only bind creates instances, through the private constructor.
 */
public final class SkeletonArchiveRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View categoryPlaceholder;

  /**
   * Same object as the root, not a looked-up child.
   */
  @NonNull
  public final LinearLayoutCompat pageContainer;

  private SkeletonArchiveRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View categoryPlaceholder, @NonNull LinearLayoutCompat pageContainer) {
    this.rootView = rootView;
    this.categoryPlaceholder = categoryPlaceholder;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No container is given, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static SkeletonArchiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonArchiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.skeleton_archive_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, the check throws straight away instead of using a labelled
   * block; the root is cast only after that check passes.
   */
  @NonNull
  public static SkeletonArchiveRowBinding bind(@NonNull View rootView) {
    View categoryPlaceholder = ViewBindings.findChildViewById(rootView, R.id.category_placeholder);
    if (categoryPlaceholder == null) {
      String missingId = rootView.getResources().getResourceName(R.id.category_placeholder);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayoutCompat throws ClassCastException here.
    LinearLayoutCompat pageContainer = (LinearLayoutCompat) rootView;

    return new SkeletonArchiveRowBinding((LinearLayoutCompat) rootView, categoryPlaceholder,
        pageContainer);
  }
}
