/*
 * Gives typed access to the views of the image_list_cell_related layout, whose root is a
 * FrameLayout. The inflate methods inflate the layout and hand the root to bind. bind looks up
 * twelve children in a fixed order and throws on the first one missing. The root itself is also
 * stored in the parentLayout field, while a separate descendant carrying the parentLayout id goes
 * into parentLayout1.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ImageListCellRelatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldCustomTextView categoryTextView;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout infographicImageViewContainer;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as the root returned by getRoot; bind takes it by casting, not by an id lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  /**
   * The descendant found under the parentLayout id, distinct from the root.
   */
  @NonNull
  public final LinearLayout parentLayout1;

  @NonNull
  public final RegularCustomButton shareBtn;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final BoldCustomTextView titleView;

  @NonNull
  public final RelativeLayout wrapper;

  private ImageListCellRelatedBinding(@NonNull FrameLayout rootView,
      @NonNull BoldCustomTextView categoryTextView, @NonNull LinearLayout cellContainerId,
      @NonNull RegularCustomButton favBtn, @NonNull ImageView imageView,
      @NonNull RelativeLayout infographicImageViewContainer, @NonNull ImageView logo,
      @NonNull FrameLayout parentLayout, @NonNull LinearLayout parentLayout1,
      @NonNull RegularCustomButton shareBtn, @NonNull BoldCustomTextView storyRevisionTextViewPart1,
      @NonNull RelativeLayout timeLayout, @NonNull BoldCustomTextView titleView,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.cellContainerId = cellContainerId;
    this.favBtn = favBtn;
    this.imageView = imageView;
    this.infographicImageViewContainer = infographicImageViewContainer;
    this.logo = logo;
    this.parentLayout = parentLayout;
    this.parentLayout1 = parentLayout1;
    this.shareBtn = shareBtn;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.timeLayout = timeLayout;
    this.titleView = titleView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListCellRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListCellRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so root is this cell's FrameLayout and not
    // parent, and it still gets parent-derived layout parameters.
    View root = inflater.inflate(R.layout.image_list_cell_related, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * parentLayout cannot fail a lookup, but each of the other twelve children can end the method
   * with an exception naming its id.
   */
  @NonNull
  public static ImageListCellRelatedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.categoryTextView;
      BoldCustomTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.cell_container_id;
      LinearLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infographic_image_view_container;
      RelativeLayout infographicImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageViewContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Casting here, midway, means a root that is not a FrameLayout throws ClassCastException
      // before the later lookups run. A child missing earlier in the order is still reported
      // first.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.parentLayout;
      LinearLayout parentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout1 == null) {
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

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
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

      // The root is cast again here; this first argument and parentLayout are the same object.
      return new ImageListCellRelatedBinding((FrameLayout) rootView, categoryTextView,
          cellContainerId, favBtn, imageView, infographicImageViewContainer, logo, parentLayout,
          parentLayout1, shareBtn, storyRevisionTextViewPart1, timeLayout, titleView, wrapper);
    }
    // Converts the failing id to its resource name, for example one ending in id/wrapper, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
