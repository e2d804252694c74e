/*
 * Binds the live_story_element_audio_clip_thumbnail layout, whose root is a RelativeLayout, to
 * eight typed fields. The root itself is stored again as liveStoryElementVideoThumbmail, and the
 * other seven fields are children found by id. bind looks the children up in field order and
 * builds the binding through the private constructor only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. The inflate methods inflate the
 * layout and forward the new root to bind.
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

public final class LiveStoryElementAudioClipThumbnailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioClipIcon;

  @NonNull
  public final LinearLayout imageCaptionLayout;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  /**
   * The same object as rootView, assigned by a cast in bind rather than found by a search.
   */
  @NonNull
  public final RelativeLayout liveStoryElementVideoThumbmail;

  @NonNull
  public final ImageView liveStoryThumbnail;

  @NonNull
  public final RegularCustomTextView mediaDurationIconLabel;

  @NonNull
  public final RelativeLayout playIcon;

  /**
   * A RelativeLayout here, whereas the article binding holds a videoLayout field as a FrameLayout.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Stores the views bind has already checked; nothing here validates them.
   */
  private LiveStoryElementAudioClipThumbnailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioClipIcon, @NonNull LinearLayout imageCaptionLayout,
      @NonNull RegularCustomTextView imageCaptionText,
      @NonNull RelativeLayout liveStoryElementVideoThumbmail,
      @NonNull ImageView liveStoryThumbnail,
      @NonNull RegularCustomTextView mediaDurationIconLabel, @NonNull RelativeLayout playIcon,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.audioClipIcon = audioClipIcon;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.liveStoryElementVideoThumbmail = liveStoryElementVideoThumbmail;
    this.liveStoryThumbnail = liveStoryThumbnail;
    this.mediaDurationIconLabel = mediaDurationIconLabel;
    this.playIcon = playIcon;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryElementAudioClipThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryElementAudioClipThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, which bind then searches; attachment
    // happens after inflation.
    View root = inflater.inflate(R.layout.live_story_element_audio_clip_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryElementAudioClipThumbnailBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.audio_clip_icon;
      ImageView audioClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioClipIcon == null) {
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

      // The cast leaves id at R.id.image_caption_text, but the next step sets id before its
      // search, so reporting stays correct: if live_story_thumbnail is missing, id holds
      // R.id.live_story_thumbnail when the block exits.
      RelativeLayout liveStoryElementVideoThumbmail = (RelativeLayout) rootView;

      id = R.id.live_story_thumbnail;
      ImageView liveStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryThumbnail == null) {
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

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast to RelativeLayout has already
      // succeeded once above, so it cannot fail here.
      return new LiveStoryElementAudioClipThumbnailBinding((RelativeLayout) rootView,
          audioClipIcon, imageCaptionLayout, imageCaptionText, liveStoryElementVideoThumbmail,
          liveStoryThumbnail, mediaDurationIconLabel, playIcon, videoLayout);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
