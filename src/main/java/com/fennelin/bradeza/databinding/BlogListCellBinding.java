/*
 * Binds the blog_list_cell layout to seventeen typed child views plus its LinearLayout root. These
 * cover blogger name, designation and picture; category, title, summary and revision texts; a
 * media-type badge; a play button; share controls; and a RelativeLayout with id adParentLayout.
 * inflate builds the view tree from the layout and hands its top view to bind. bind searches for
 * every child by id in a fixed order and constructs the binding only when each one exists. The
 * first absent id ends the search and is reported by name in a NullPointerException, so a layout
 * that drops or renames one of these ids fails at bind time rather than later.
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
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class BlogListCellBinding implements ViewBinding {
  /**
   * Held separately from the seventeen children and returned by getRoot; no child field refers to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final RegularCustomTextView bloggerDesignationName;

  @NonNull
  public final RegularCustomTextView bloggerName;

  @NonNull
  public final ImageView bloggerPicture;

  @NonNull
  public final BoldCustomTextView categoryTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final BoldCustomTextView mediaTypeIconLabel;

  /**
   * Unlike the parentLayout fields of the other bindings in this package, this one is a
   * FrameLayout child found by id, not the root. The root is reachable only through getRoot.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final OOMImageView playButton;

  @NonNull
  public final FrameLayout playButtonContainer;

  @NonNull
  public final BoldCustomTextView revisionTextViewPart1;

  @NonNull
  public final LinearLayout shareBtn;

  /**
   * Bound from id share_btn_, which differs from shareBtn's id share_btn only by the trailing
   * underscore.
   */
  @NonNull
  public final ImageView shareBtn1;

  @NonNull
  public final RegularCustomTextView summaryView;

  @NonNull
  public final BoldCustomTextView titleView;

  private BlogListCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adParentLayout,
      @NonNull RegularCustomTextView bloggerDesignationName,
      @NonNull RegularCustomTextView bloggerName, @NonNull ImageView bloggerPicture,
      @NonNull BoldCustomTextView categoryTextView, @NonNull ImageView imageView,
      @NonNull ImageView mediaIcon, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull BoldCustomTextView mediaTypeIconLabel, @NonNull FrameLayout parentLayout,
      @NonNull OOMImageView playButton, @NonNull FrameLayout playButtonContainer,
      @NonNull BoldCustomTextView revisionTextViewPart1, @NonNull LinearLayout shareBtn,
      @NonNull ImageView shareBtn1, @NonNull RegularCustomTextView summaryView,
      @NonNull BoldCustomTextView titleView) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.bloggerDesignationName = bloggerDesignationName;
    this.bloggerName = bloggerName;
    this.bloggerPicture = bloggerPicture;
    this.categoryTextView = categoryTextView;
    this.imageView = imageView;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.parentLayout = parentLayout;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.shareBtn = shareBtn;
    this.shareBtn1 = shareBtn1;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated top view comes back rather than parent. That view
    // is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.blog_list_cell, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogListCellBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it on the view that was not found.
    // The seventeen checks run in the order of the fields.
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

      id = R.id.blogger_designation_name;
      RegularCustomTextView bloggerDesignationName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerDesignationName == null) {
        break missingId;
      }

      id = R.id.blogger_name;
      RegularCustomTextView bloggerName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerName == null) {
        break missingId;
      }

      id = R.id.bloggerPicture;
      ImageView bloggerPicture = ViewBindings.findChildViewById(rootView, id);
      if (bloggerPicture == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      BoldCustomTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_label;
      BoldCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      // The layout element with this id must be an OOMImageView or a subclass of it. Otherwise the
      // generic lookup's result fails its assignment here with ClassCastException.
      OOMImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_button_container;
      FrameLayout playButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonContainer == null) {
        break missingId;
      }

      // The field name drops the underscore from revisionTextView_part1; the layout id keeps it.
      id = R.id.revisionTextView_part1;
      BoldCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_;
      ImageView shareBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn1 == null) {
        break missingId;
      }

      id = R.id.summary_view;
      RegularCustomTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.title_view;
      BoldCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast of rootView throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new BlogListCellBinding((LinearLayout) rootView, adParentLayout, bloggerDesignationName,
          bloggerName, bloggerPicture, categoryTextView, imageView, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, parentLayout, playButton, playButtonContainer,
          revisionTextViewPart1, shareBtn, shareBtn1, summaryView, titleView);
    }
    // For example, a layout missing media_icon passes the first six checks and leaves id at
    // R.id.media_icon, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
