/*
 * Gives typed access to the views of R.layout.mpu_ad_video: the LinearLayout root, stored both as
 * rootView and as mpuLayout, plus the RelativeLayout at R.id.adParentLayout and the view at
 * R.id.cell_divider_bottom. Callers either inflate through one of the two inflate overloads or
 * pass an existing view to bind, and both routes end in the same lookups.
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

public final class MpuAdVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as mpuLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final View cellDividerBottom;

  @NonNull
  public final LinearLayout mpuLayout;

  private MpuAdVideoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adParentLayout,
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
  public static MpuAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind casts and searches.
    View root = inflater.inflate(R.layout.mpu_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuAdVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adParentLayout;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment instead of returning null.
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

      return new MpuAdVideoBinding((LinearLayout) rootView, adParentLayout, cellDividerBottom,
          mpuLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the exception
    // tells which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
