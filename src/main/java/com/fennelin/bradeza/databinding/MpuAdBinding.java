/*
 * Wraps a view inflated from R.layout.mpu_ad with typed references to its children. Both inflate
 * overloads create the view and hand it to bind. Bind finds the RelativeLayout at
 * R.id.adParentLayout and the view at R.id.cell_divider_bottom, and stops with an error if either
 * is absent, so every instance holds non-null references.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class MpuAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final View cellDividerBottom;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout mpuLayout;

  private MpuAdBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adParentLayout,
      @NonNull View cellDividerBottom, @NonNull LinearLayout mpuLayout) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.cellDividerBottom = cellDividerBottom;
    this.mpuLayout = mpuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params without
    // adding the view; attaching is done below.
    View root = inflater.inflate(R.layout.mpu_ad, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

      id = R.id.cell_divider_bottom;
      View cellDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (cellDividerBottom == null) {
        break missingId;
      }

      LinearLayout mpuLayout = (LinearLayout) rootView;

      return new MpuAdBinding((LinearLayout) rootView, adParentLayout, cellDividerBottom,
          mpuLayout);
    }
    // Reached only by a break, with id holding the first absent child. For example, if
    // adParentLayout is found but cell_divider_bottom is not, the message names
    // cell_divider_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
