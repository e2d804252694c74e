/*
 * Binds the top_episode_cell layout, a frame holding a video thumbnail, a play button and a
 * duration label, to typed fields. The inflate overloads create the tree and delegate to bind,
 * which treats the root itself as imageFrame and then finds three children in order. A null from
 * any lookup jumps out of the labeled block and ends in an exception naming that id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopEpisodeCellBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, because bind fills both from the one cast root.
   */
  public final FrameLayout imageFrame;

  public final OOMImageView playButton;

  public final ImageView topVideoThumbnail;

  public final RegularCustomTextView vidDurationLabel;

  private TopEpisodeCellBinding(FrameLayout rootView, FrameLayout imageFrame,
      OOMImageView playButton, ImageView topVideoThumbnail,
      RegularCustomTextView vidDurationLabel) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.playButton = playButton;
    this.topVideoThumbnail = topVideoThumbnail;
    this.vidDurationLabel = vidDurationLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopEpisodeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopEpisodeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind expects.
    // Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.top_episode_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopEpisodeCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child is looked up. A root of the wrong type therefore fails
      // with ClassCastException before a missing child could be reported.
      FrameLayout imageFrame = (FrameLayout) rootView;

      // The lookups run in the order play_button, top_video_thumbnail, vid_duration_label. For
      // example, if only the label is absent, the first two succeed and the exception names
      // vid_duration_label.
      id = R.id.play_button;
      OOMImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.top_video_thumbnail;
      ImageView topVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topVideoThumbnail == null) {
        break missingId;
      }
      id = R.id.vid_duration_label;
      RegularCustomTextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      return new TopEpisodeCellBinding((FrameLayout) rootView, imageFrame, playButton,
          topVideoThumbnail, vidDurationLabel);
    }
    // This line is reached only through a break, so id always names a view that the lookup could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
