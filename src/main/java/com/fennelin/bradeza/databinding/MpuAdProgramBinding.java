/*
 * Binds a view inflated from R.layout.mpu_ad_program to typed fields for its root LinearLayout,
 * the RelativeLayout at R.id.adParentLayout and the view at R.id.cell_divider_bottom. Both inflate
 * overloads end in bind, so the same lookups and the same failure apply whether the view is
 * inflated here or passed in already built.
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

public final class MpuAdProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final View cellDividerBottom;

  /**
   * Filled with the root view cast to LinearLayout, not by an id lookup, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout mpuLayout;

  private MpuAdProgramBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull View cellDividerBottom,
      @NonNull LinearLayout mpuLayout) {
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
  public static MpuAdProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root
    // comes back detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuAdProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mpu_ad_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuAdProgramBinding bind(@NonNull View rootView) {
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

      // This cast throws ClassCastException if the passed view is any class other than
      // LinearLayout or a subclass; the same cast is repeated when the binding is built.
      LinearLayout mpuLayout = (LinearLayout) rootView;

      return new MpuAdProgramBinding((LinearLayout) rootView, adParentLayout, cellDividerBottom,
          mpuLayout);
    }
    // Only a break gets here. The lookups run in field order and stop at the first null, so id
    // names that one and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
