/*
 * Holds typed references to the views of the image_list_cell layout, so callers can reach each
 * child without their own id lookups. Callers either use an inflate method, which inflates the
 * layout and ends by calling bind, or pass an already inflated root straight to bind. bind
 * resolves all seventeen child ids in a fixed order, and the private constructor stores them in
 * final fields. If any child is absent, or the root is not a LinearLayout, bind throws instead of
 * returning a binding.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;

public final class ImageListCellBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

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

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final RelativeLayout mediaTypeIconContainer;

  @NonNull
  public final TextView mediaTypeIconLabel;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Held as a plain View, so a view of any class under the separator id passes the lookup in bind.
   * For the typed fields, a view of the wrong class fails with a ClassCastException.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final BoldCustomTextView titleView;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Only bind calls this, and only after it has found every child, so no argument arrives as null.
   */
  private ImageListCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout, @NonNull BoldCustomTextView categoryTextView,
      @NonNull LinearLayout cellContainerId, @NonNull RegularCustomButton favBtn,
      @NonNull ImageView imageView, @NonNull RelativeLayout infographicImageViewContainer,
      @NonNull ImageView logo, @NonNull ImageView mediaIcon,
      @NonNull RelativeLayout mediaTypeIconContainer, @NonNull TextView mediaTypeIconLabel,
      @NonNull LinearLayout parentLayout, @NonNull View separator, @NonNull ImageButton shareBtn,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1, @NonNull RelativeLayout timeLayout,
      @NonNull BoldCustomTextView titleView, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.categoryTextView = categoryTextView;
    this.cellContainerId = cellContainerId;
    this.favBtn = favBtn;
    this.imageView = imageView;
    this.infographicImageViewContainer = infographicImageViewContainer;
    this.logo = logo;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.parentLayout = parentLayout;
    this.separator = separator;
    this.shareBtn = shareBtn;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.timeLayout = timeLayout;
    this.titleView = titleView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout parameters from, so the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static ImageListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly
   * below.
   */
  @NonNull
  public static ImageListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters suited to parent's type
    // while leaving attachment to the explicit step below. That way root is always the cell
    // itself, since inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.image_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so only one missing id is reported even when several children
   * are absent.
   */
  @NonNull
  public static ImageListCellBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // This labeled block completes only through the return at its end. Every break skips to the
    // error path below with id still holding the last assigned value.
    missingId: {
      id = R.id.adParentLayout;
      // findChildViewById searches beneath rootView and returns null when nothing matches.
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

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

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      RelativeLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_label;
      TextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after every lookup succeeds. A non-LinearLayout root that also lacks
      // a child therefore reports the missing id, not a ClassCastException.
      return new ImageListCellBinding((LinearLayout) rootView, adParentLayout, categoryTextView,
          cellContainerId, favBtn, imageView, infographicImageViewContainer, logo, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, parentLayout, separator, shareBtn,
          storyRevisionTextViewPart1, timeLayout, titleView, wrapper);
    }
    // Turns the int id into its full resource name, so a missing fav_btn gives a message ending in
    // id/fav_btn rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
