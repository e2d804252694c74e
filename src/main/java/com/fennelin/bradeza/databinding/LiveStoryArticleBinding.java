/*
 * Wraps the views of the live_story_article layout so that callers reach each child through a
 * typed final field instead of looking it up by id. Callers either use one of the two inflate
 * methods, which inflate the layout and pass the new view to bind, or call bind directly on a view
 * that already holds this layout. bind resolves all 33 child ids in a fixed order and builds the
 * binding through the private constructor only when every one is found. The first id that cannot
 * be found ends the call with a NullPointerException naming that id. The fields are set once and
 * never reassigned, so a binding always refers to one view tree.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Holds the root FrameLayout plus one field per child view; the constructor is private, so
 * instances come only from bind.
 */
public final class LiveStoryArticleBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same object that was passed to bind,
   * cast to FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final RegularCustomTextView authorText;

  /**
   * Declared as a plain View, so bind accepts any view class under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final RegularCustomTextView bloggerDesignationName;

  @NonNull
  public final RegularCustomTextView bloggerName;

  @NonNull
  public final ImageView bloggerPicture;

  @NonNull
  public final BoldCustomTextView breakingTextView;

  @NonNull
  public final BoldCustomTextView exclusiveTextView;

  @NonNull
  public final RegularCustomButton favBtn;

  /**
   * Like bar, a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final BoldCustomTextView headlineText;

  @NonNull
  public final LinearLayout imageCaptionLayout;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout liveStoryElementImageParent;

  @NonNull
  public final RelativeLayout liveStoryElementVideoThumbmail;

  @NonNull
  public final RelativeLayout liveStoryHeaderParent;

  @NonNull
  public final FrameLayout liveStoryPostImageGallParent;

  @NonNull
  public final LinearLayout liveStorySummaryParent;

  @NonNull
  public final ImageView liveStoryThumbnail;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final RegularCustomTextView mediaDurationIconLabel;

  @NonNull
  public final LinearLayout parentFooter;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final RelativeLayout previewVideoPlayerContainer;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final RegularCustomTextView summaryText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final BoldCustomTextView timeText;

  @NonNull
  public final BoldCustomTextView topTitleTextView;

  /**
   * A FrameLayout here, while the audio clip thumbnail binding holds a field of the same name as a
   * RelativeLayout, so the class depends on the layout being bound.
   */
  @NonNull
  public final FrameLayout videoLayout;

  private LiveStoryArticleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout authorLayout,
      @NonNull RegularCustomTextView authorText, @NonNull View bar,
      @NonNull RegularCustomTextView bloggerDesignationName,
      @NonNull RegularCustomTextView bloggerName, @NonNull ImageView bloggerPicture,
      @NonNull BoldCustomTextView breakingTextView, @NonNull BoldCustomTextView exclusiveTextView,
      @NonNull RegularCustomButton favBtn, @NonNull View footer,
      @NonNull BoldCustomTextView headlineText, @NonNull LinearLayout imageCaptionLayout,
      @NonNull RegularCustomTextView imageCaptionText, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout liveStoryElementImageParent,
      @NonNull RelativeLayout liveStoryElementVideoThumbmail,
      @NonNull RelativeLayout liveStoryHeaderParent,
      @NonNull FrameLayout liveStoryPostImageGallParent,
      @NonNull LinearLayout liveStorySummaryParent, @NonNull ImageView liveStoryThumbnail,
      @NonNull ImageView logo, @NonNull RelativeLayout logoLayout,
      @NonNull RegularCustomTextView mediaDurationIconLabel, @NonNull LinearLayout parentFooter,
      @NonNull RelativeLayout playIcon, @NonNull ImageView playIconView,
      @NonNull RelativeLayout previewVideoPlayerContainer, @NonNull ImageButton shareBtn,
      @NonNull RegularCustomTextView summaryText, @NonNull LinearLayout timeLayout,
      @NonNull BoldCustomTextView timeText, @NonNull BoldCustomTextView topTitleTextView,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.authorText = authorText;
    this.bar = bar;
    this.bloggerDesignationName = bloggerDesignationName;
    this.bloggerName = bloggerName;
    this.bloggerPicture = bloggerPicture;
    this.breakingTextView = breakingTextView;
    this.exclusiveTextView = exclusiveTextView;
    this.favBtn = favBtn;
    this.footer = footer;
    this.headlineText = headlineText;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.imageLayout = imageLayout;
    this.liveStoryElementImageParent = liveStoryElementImageParent;
    this.liveStoryElementVideoThumbmail = liveStoryElementVideoThumbmail;
    this.liveStoryHeaderParent = liveStoryHeaderParent;
    this.liveStoryPostImageGallParent = liveStoryPostImageGallParent;
    this.liveStorySummaryParent = liveStorySummaryParent;
    this.liveStoryThumbnail = liveStoryThumbnail;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.mediaDurationIconLabel = mediaDurationIconLabel;
    this.parentFooter = parentFooter;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.previewVideoPlayerContainer = previewVideoPlayerContainer;
    this.shareBtn = shareBtn;
    this.summaryText = summaryText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.topTitleTextView = topTitleTextView;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the FrameLayout stored at construction, so adding it to a hierarchy shows every view
   * held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot itself.
   */
  @NonNull
  public static LiveStoryArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends its layout parameters to the root during inflation, and attachToParent decides
   * whether the root is also added to parent; parent is dereferenced only when attachToParent is
   * true.
   */
  @NonNull
  public static LiveStoryArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // the view bind has to search; the attach, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.live_story_article, parent, false);
    // Attaching after inflation means the same object is both attached and bound: with
    // attachToParent true, parent gains exactly one child, and getRoot on the returned binding is
    // that child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one being reused. Each lookup uses
   * ViewBindings.findChildViewById, which searches below rootView and returns null when no view
   * there has the id.
   */
  @NonNull
  public static LiveStoryArticleBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // The block can only end in its return, so the statements after it run only after a break.
    // Lookups follow the field order, so when several children are absent only the first in this
    // order is reported: if bar and footer are both missing, id still holds R.id.bar when the
    // block exits.
    missingId: {
      // id is set before each lookup rather than after, so it already names the view being sought
      // if that lookup fails.
      id = R.id.author_layout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_text;
      RegularCustomTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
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

      id = R.id.breakingTextView;
      BoldCustomTextView breakingTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingTextView == null) {
        break missingId;
      }

      id = R.id.exclusiveTextView;
      BoldCustomTextView exclusiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveTextView == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.headline_text;
      BoldCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.image_caption_layout;
      LinearLayout imageCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionLayout == null) {
        break missingId;
      }

      id = R.id.image_caption_text;
      RegularCustomTextView imageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.live_story_element_image_parent;
      RelativeLayout liveStoryElementImageParent = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryElementImageParent == null) {
        break missingId;
      }

      id = R.id.live_story_element_video_thumbmail;
      RelativeLayout liveStoryElementVideoThumbmail = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryElementVideoThumbmail == null) {
        break missingId;
      }

      id = R.id.live_story_header_parent;
      RelativeLayout liveStoryHeaderParent = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryHeaderParent == null) {
        break missingId;
      }

      id = R.id.live_story_post_image_gall_parent;
      FrameLayout liveStoryPostImageGallParent = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryPostImageGallParent == null) {
        break missingId;
      }

      id = R.id.live_story_summary_parent;
      LinearLayout liveStorySummaryParent = ViewBindings.findChildViewById(rootView, id);
      if (liveStorySummaryParent == null) {
        break missingId;
      }

      id = R.id.live_story_thumbnail;
      ImageView liveStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryThumbnail == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.media_duration_icon_label;
      RegularCustomTextView mediaDurationIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaDurationIconLabel == null) {
        break missingId;
      }

      id = R.id.parent_footer;
      LinearLayout parentFooter = ViewBindings.findChildViewById(rootView, id);
      if (parentFooter == null) {
        break missingId;
      }

      id = R.id.play_icon;
      RelativeLayout playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_icon_view;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.preview_video_player_container;
      RelativeLayout previewVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.summary_text;
      RegularCustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      BoldCustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topTitleTextView;
      BoldCustomTextView topTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTextView == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // All 33 lookups succeeded. The cast assumes the layout's root is a FrameLayout; any other
      // root class throws ClassCastException here instead of the missing-view error.
      return new LiveStoryArticleBinding((FrameLayout) rootView, authorLayout, authorText, bar,
          bloggerDesignationName, bloggerName, bloggerPicture, breakingTextView, exclusiveTextView,
          favBtn, footer, headlineText, imageCaptionLayout, imageCaptionText, imageLayout,
          liveStoryElementImageParent, liveStoryElementVideoThumbmail, liveStoryHeaderParent,
          liveStoryPostImageGallParent, liveStorySummaryParent, liveStoryThumbnail, logo, logoLayout,
          mediaDurationIconLabel, parentFooter, playIcon, playIconView, previewVideoPlayerContainer,
          shareBtn, summaryText, timeLayout, timeText, topTitleTextView, videoLayout);
    }
    // Turns the numeric id into its full resource name, made of package, type and entry, so the
    // message names the child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
