/*
 * Wraps the views of one infographics cell layout in a holder that exposes each required
 * descendant as a final non-null field. Callers either go through inflate, which funnels into
 * bind, or hand an already inflated root straight to bind. bind looks up nine child views in a
 * fixed order and builds the holder only when all nine are found. The first missing view aborts
 * binding with a NullPointerException naming its resource.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;

public final class WidgetInfographicsCellBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout instead of the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cellContainerId;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final ImageView infographicImageView;

  /**
   * A descendant that bind finds by R.id.parentLayout, separate from the root held in rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final BoldCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomButton shareBtn;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final BoldCustomTextView titleView;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument;
   * nothing is checked again here.
   */
  private WidgetInfographicsCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cellContainerId, @NonNull RegularCustomButton favBtn,
      @NonNull ImageView infographicImageView, @NonNull LinearLayout parentLayout,
      @NonNull BoldCustomTextView revisionTextViewPart1, @NonNull RegularCustomButton shareBtn,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1,
      @NonNull BoldCustomTextView titleView, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.cellContainerId = cellContainerId;
    this.favBtn = favBtn;
    this.infographicImageView = infographicImageView;
    this.parentLayout = parentLayout;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.shareBtn = shareBtn;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.titleView = titleView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfographicsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfographicsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is always false here, because
    // attaching inside inflate would return the parent rather than the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.widget_infographics_cell, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfographicsCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below, while a complete set
    // returns from inside it, so reaching the code after the block always means a view was
    // missing.
    missingId: {
      id = R.id.cell_container_id;
      // findChildViewById searches the root's descendants, not the root itself; because lookups
      // run in this order, a layout lacking several views reports only the first of them.
      RelativeLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.infographic_image_view;
      ImageView infographicImageView = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part1;
      BoldCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RegularCustomButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      BoldCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new WidgetInfographicsCellBinding((LinearLayout) rootView, cellContainerId, favBtn,
          infographicImageView, parentLayout, revisionTextViewPart1, shareBtn,
          storyRevisionTextViewPart1, titleView, wrapper);
    }
    // id still holds the lookup that broke out: if cell_container_id was found but fav_btn was
    // not, this resolves the resource name of fav_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
