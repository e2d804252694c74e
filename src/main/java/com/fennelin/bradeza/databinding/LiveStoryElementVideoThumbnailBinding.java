/*
 * Binds the views of the live_story_element_video_thumbnail layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves ten child ids in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing id. The outer RelativeLayout
 * is held twice: as the private root returned by getRoot and as the public
 * liveStoryElementVideoThumbmail field.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryElementVideoThumbnailBinding implements ViewBinding {
  /**
   * Same object as liveStoryElementVideoThumbmail. It is reached only through getRoot, which
   * narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageCaptionLayout;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  @NonNull
  public final RelativeLayout liveStoryElementVideoThumbmail;

  @NonNull
  public final ImageView liveStoryThumbnail;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final RegularCustomTextView mediaDurationIconLabel;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final RelativeLayout previewVideoPlayerContainer;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded;
   * none of these fields is ever null.
   */
  private LiveStoryElementVideoThumbnailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageCaptionLayout, @NonNull RegularCustomTextView imageCaptionText,
      @NonNull RelativeLayout liveStoryElementVideoThumbmail,
      @NonNull ImageView liveStoryThumbnail, @NonNull ImageView logo,
      @NonNull RelativeLayout logoLayout, @NonNull RegularCustomTextView mediaDurationIconLabel,
      @NonNull RelativeLayout playIcon, @NonNull ImageView playIconView,
      @NonNull RelativeLayout previewVideoPlayerContainer, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.liveStoryElementVideoThumbmail = liveStoryElementVideoThumbmail;
    this.liveStoryThumbnail = liveStoryThumbnail;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.mediaDurationIconLabel = mediaDurationIconLabel;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.previewVideoPlayerContainer = previewVideoPlayerContainer;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryElementVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryElementVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is used only
    // to build the root's layout params. Adding the root by hand below keeps the inflated root,
    // not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.live_story_element_video_thumbnail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryElementVideoThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.image_caption_layout;
      // findChildViewById searches below rootView, not rootView itself. Its result type follows
      // the assigned variable, so a view of another class under this id fails with
      // ClassCastException.
      LinearLayout imageCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionLayout == null) {
        break missingId;
      }

      id = R.id.image_caption_text;
      RegularCustomTextView imageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionText == null) {
        break missingId;
      }

      // The root is the layout's outer RelativeLayout and needs no lookup. If it is another view
      // class, this cast throws ClassCastException, but only after the two caption lookups above
      // have passed.
      RelativeLayout liveStoryElementVideoThumbmail = (RelativeLayout) rootView;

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

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Casts the root again for the private field, so rootView and liveStoryElementVideoThumbmail
      // end up as the same object.
      return new LiveStoryElementVideoThumbnailBinding((RelativeLayout) rootView, imageCaptionLayout,
          imageCaptionText, liveStoryElementVideoThumbmail, liveStoryThumbnail, logo, logoLayout,
          mediaDurationIconLabel, playIcon, playIconView, previewVideoPlayerContainer, videoLayout);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if logo
    // is absent, the first four lookups ran and the message names logo in package:id/logo form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause and no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
