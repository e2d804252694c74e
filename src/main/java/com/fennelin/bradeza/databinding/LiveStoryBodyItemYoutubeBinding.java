/*
 * Binds the live_story_body_item_youtube layout, whose root is a RelativeLayout, to three typed
 * fields: two ImageViews found by id, and the root itself exposed again as liveStoryYoutubeParent.
 * inflate produces the view and calls bind. bind checks inline_video_image, then video_play_icon,
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class LiveStoryBodyItemYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inlineVideoImage;

  @NonNull
  public final RelativeLayout liveStoryYoutubeParent;

  @NonNull
  public final ImageView videoPlayIcon;

  private LiveStoryBodyItemYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inlineVideoImage, @NonNull RelativeLayout liveStoryYoutubeParent,
      @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.inlineVideoImage = inlineVideoImage;
    this.liveStoryYoutubeParent = liveStoryYoutubeParent;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryBodyItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryBodyItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.live_story_body_item_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryBodyItemYoutubeBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.inline_video_image;
      ImageView inlineVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineVideoImage == null) {
        break missingId;
      }

      // No lookup is needed because this id belongs to the root, so this step cannot fail; getRoot
      // and liveStoryYoutubeParent return the same object.
      RelativeLayout liveStoryYoutubeParent = (RelativeLayout) rootView;

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      return new LiveStoryBodyItemYoutubeBinding((RelativeLayout) rootView, inlineVideoImage,
          liveStoryYoutubeParent, videoPlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the root holds inline_video_image but not video_play_icon, id is left at
    // R.id.video_play_icon, and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
