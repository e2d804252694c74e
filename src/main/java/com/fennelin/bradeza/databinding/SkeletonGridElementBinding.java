/*
 * Wraps an inflated grid-element placeholder layout whose root is a RelativeLayout, exposing two
 * required children and the root. The inflate overloads inflate the layout, optionally attach it,
 * and delegate to bind. bind checks both children in order and throws for the first one that is
 * missing, so every binding it returns holds non-null views.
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

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class SkeletonGridElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View buttonPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder;

  /**
   * The root itself, as cast by bind.
   */
  @NonNull
  public final RelativeLayout pageContainer;

  private SkeletonGridElementBinding(@NonNull RelativeLayout rootView,
      @NonNull View buttonPlaceholder, @NonNull ImageView imgPlaceholder,
      @NonNull RelativeLayout pageContainer) {
    this.rootView = rootView;
    this.buttonPlaceholder = buttonPlaceholder;
    this.imgPlaceholder = imgPlaceholder;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container; the caller attaches getRoot() itself.
   */
  @NonNull
  public static SkeletonGridElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonGridElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below only when the flag
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.skeleton_grid_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button_placeholder first, then img_placeholder, and throws a NullPointerException
   * naming whichever is missing first.
   */
  @NonNull
  public static SkeletonGridElementBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A break leaves id set to the id that failed, which is used for the message below.
    missingId: {
      id = R.id.button_placeholder;
      View buttonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      // Cast without a lookup; a root of another type throws ClassCastException here.
      RelativeLayout pageContainer = (RelativeLayout) rootView;

      return new SkeletonGridElementBinding((RelativeLayout) rootView, buttonPlaceholder,
          imgPlaceholder, pageContainer);
    }
    // Example: if both placeholders are missing, only button_placeholder is reported, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
