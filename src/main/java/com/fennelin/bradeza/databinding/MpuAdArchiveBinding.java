/*
 * Binds the mpu_ad_archive layout to a holder with an ad cell, an ad parent layout, a bottom
 * divider, left and right views and the root RelativeLayout. bind looks up five children by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent. mpuLayout
 * is the root itself, cast in the middle of that sequence, so it and getRoot return the same view.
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

@SuppressWarnings("FieldCanBeLocal")
public final class MpuAdArchiveBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adCell;

  @NonNull
  public final RelativeLayout adParentLayout;

  /**
   * Declared as plain View, as are left and right, so whatever view class the layout uses at that
   * id is accepted; the typed fields throw ClassCastException if the layout holds a different
   * class.
   */
  @NonNull
  public final View cellDividerBottom;

  @NonNull
  public final View left;

  /**
   * The same object as rootView; bind obtains it by casting the root, not by id lookup.
   */
  @NonNull
  public final RelativeLayout mpuLayout;

  @NonNull
  public final View right;

  /**
   * Parameter order must match bind; left, cellDividerBottom and right share the View type, so
   * swapping them would still compile.
   */
  private MpuAdArchiveBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adCell,
      @NonNull RelativeLayout adParentLayout, @NonNull View cellDividerBottom, @NonNull View left,
      @NonNull RelativeLayout mpuLayout, @NonNull View right) {
    this.rootView = rootView;
    this.adCell = adCell;
    this.adParentLayout = adParentLayout;
    this.cellDividerBottom = cellDividerBottom;
    this.left = left;
    this.mpuLayout = mpuLayout;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpuAdArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpuAdArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView attaches it afterwards
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mpu_ad_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpuAdArchiveBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run adCell, adParentLayout, cell_divider_bottom, left, right. With left and right
      // both missing, the error names left, because the block is left at the fourth check.
      id = R.id.adCell;
      LinearLayout adCell = ViewBindings.findChildViewById(rootView, id);
      if (adCell == null) {
        break missingId;
      }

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

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // Placed between the left and right lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after left is found and before right is checked.
      RelativeLayout mpuLayout = (RelativeLayout) rootView;

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null.
      return new MpuAdArchiveBinding((RelativeLayout) rootView, adCell, adParentLayout,
          cellDividerBottom, left, mpuLayout, right);
    }
    // id still holds the identifier assigned just before the failing check, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
