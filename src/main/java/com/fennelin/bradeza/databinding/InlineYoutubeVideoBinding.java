/*
 * Binds the inline_youtube_video layout's preview image and play icon to typed fields over a
 * RelativeLayout root. Both inflate overloads inflate the layout and call bind. bind looks up the
 * two children in order and throws, naming the first one that is missing.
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

public final class InlineYoutubeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inlineVideoImage;

  @NonNull
  public final ImageView videoPlayIcon;

  private InlineYoutubeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inlineVideoImage, @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.inlineVideoImage = inlineVideoImage;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and nothing attached.
   */
  @NonNull
  public static InlineYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so a given parent still supplies layout
    // params. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.inline_youtube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up inline_video_image and then video_play_icon. A null result breaks out of the labelled
   * block with id naming the failed view, so a missing play icon leaves id at
   * R.id.video_play_icon.
   */
  @NonNull
  public static InlineYoutubeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inline_video_image;
      ImageView inlineVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineVideoImage == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new InlineYoutubeVideoBinding((RelativeLayout) rootView, inlineVideoImage,
          videoPlayIcon);
    }
    // id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
