/*
 * Wraps the video_item layout in one object with a typed field per child. The layout is a
 * RelativeLayout card with headline, category, date-time and summary texts, bookmark and share
 * buttons, and a thumbnail and a JWPlayerView, each inside its own container. The inflate
 * overloads inflate the layout and hand the root to bind, which can also be called on a view
 * inflated elsewhere. bind looks up thirteen child ids in a fixed order and builds the binding
 * only when each one is present, so every public field is non-null once the object is constructed.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bookmarkBtn;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final BoldCustomTextView dateTimeText;

  @NonNull
  public final BoldCustomTextView headlineText;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as plain View, so the lookup for R.id.pivot_bottom accepts a view of any class.
   */
  @NonNull
  public final View pivotBottom;

  @NonNull
  public final JWPlayerView playerView;

  @NonNull
  public final RelativeLayout playerViewParent;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final RegularCustomTextView summaryText;

  @NonNull
  public final RelativeLayout thumbImgParent;

  @NonNull
  public final ImageView thumbnailImg;

  private VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton bookmarkBtn,
      @NonNull RelativeLayout bottomBarLayout, @NonNull BoldCustomTextView categoryText,
      @NonNull BoldCustomTextView dateTimeText, @NonNull BoldCustomTextView headlineText,
      @NonNull ImageView logo, @NonNull View pivotBottom, @NonNull JWPlayerView playerView,
      @NonNull RelativeLayout playerViewParent, @NonNull ImageButton shareBtn,
      @NonNull RegularCustomTextView summaryText, @NonNull RelativeLayout thumbImgParent,
      @NonNull ImageView thumbnailImg) {
    this.rootView = rootView;
    this.bookmarkBtn = bookmarkBtn;
    this.bottomBarLayout = bottomBarLayout;
    this.categoryText = categoryText;
    this.dateTimeText = dateTimeText;
    this.headlineText = headlineText;
    this.logo = logo;
    this.pivotBottom = pivotBottom;
    this.playerView = playerView;
    this.playerViewParent = playerViewParent;
    this.shareBtn = shareBtn;
    this.summaryText = summaryText;
    this.thumbImgParent = thumbImgParent;
    this.thumbnailImg = thumbnailImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent to turn its layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply LayoutParams. Attachment
    // happens only through addView below, and asking for it with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order of lookups decides what gets reported. If both R.id.logo and R.id.share_btn were
    // absent, only logo would be named, because the first failed check breaks out and later ids
    // are never tried.
    missingId: {
      id = R.id.bookmark_btn;
      ImageButton bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBtn == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      BoldCustomTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.headline_text;
      BoldCustomTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pivot_bottom;
      View pivotBottom = ViewBindings.findChildViewById(rootView, id);
      if (pivotBottom == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The generic lookup result is checked against JWPlayerView on assignment. A view of another
      // class under R.id.player_view therefore throws ClassCastException instead of taking the
      // missing-id path.
      JWPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.player_view_parent;
      RelativeLayout playerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (playerViewParent == null) {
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

      id = R.id.thumb_img_parent;
      RelativeLayout thumbImgParent = ViewBindings.findChildViewById(rootView, id);
      if (thumbImgParent == null) {
        break missingId;
      }

      id = R.id.thumbnail_img;
      ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-id error.
      return new VideoItemBinding((RelativeLayout) rootView, bookmarkBtn, bottomBarLayout,
          categoryText, dateTimeText, headlineText, logo, pivotBottom, playerView, playerViewParent,
          shareBtn, summaryText, thumbImgParent, thumbnailImg);
    }
    // getResourceName gives the full package:type/entry name of the last id assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
