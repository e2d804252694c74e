/*
 * Gives typed access to the live_story_post_main_video layout, whose eleven required children
 * include a JWPlayerView from the imported player library alongside caption, headline, time and
 * share views. Inflation produces the tree and passes its root to bind. bind resolves each child
 * by id in a fixed order and calls the private constructor only once all have been found. A
 * missing id stops the lookups and raises an exception naming that id, so callers never receive a
 * binding with a null field.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryPostMainVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView authorText;

  @NonNull
  public final BoldCustomTextView headlineText;

  @NonNull
  public final LinearLayout imageCaptionLayout;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  /**
   * Player view found under the jwplayer_view id; the binding only holds the reference and does no
   * setup of the player itself.
   */
  @NonNull
  public final JWPlayerView jwplayerView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RegularCustomButton shareBtn;

  @NonNull
  public final RegularCustomTextView summaryText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RegularCustomTextView timeText;

  /**
   * Container found under the video_layout id. It is the last lookup in bind, so it is reported
   * missing only when all ten earlier views exist.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Arguments arrive already checked by bind, which is the only caller.
   */
  private LiveStoryPostMainVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView authorText, @NonNull BoldCustomTextView headlineText,
      @NonNull LinearLayout imageCaptionLayout, @NonNull RegularCustomTextView imageCaptionText,
      @NonNull JWPlayerView jwplayerView, @NonNull RelativeLayout parentLayout,
      @NonNull RegularCustomButton shareBtn, @NonNull RegularCustomTextView summaryText,
      @NonNull LinearLayout timeLayout, @NonNull RegularCustomTextView timeText,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.headlineText = headlineText;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.jwplayerView = jwplayerView;
    this.parentLayout = parentLayout;
    this.shareBtn = shareBtn;
    this.summaryText = summaryText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryPostMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryPostMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the parent, if any, lends only
    // its layout params. Attaching is then an explicit addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_story_post_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryPostMainVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with id holding that view's id.
    int id;
    // Control falls out of this block only through a break, because the success path returns from
    // inside it.
    missingId: {
      id = R.id.author_text;
      RegularCustomTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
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

      // If only the player view were absent, the first four lookups would succeed, id would end as
      // R.id.jwplayer_view, and the remaining six views would not be looked up.
      id = R.id.jwplayer_view;
      JWPlayerView jwplayerView = ViewBindings.findChildViewById(rootView, id);
      if (jwplayerView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RegularCustomButton shareBtn = ViewBindings.findChildViewById(rootView, id);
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
      RegularCustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of any other type.
      return new LiveStoryPostMainVideoBinding((RelativeLayout) rootView, authorText, headlineText,
          imageCaptionLayout, imageCaptionText, jwplayerView, parentLayout, shareBtn, summaryText,
          timeLayout, timeText, videoLayout);
    }
    // The missing id is resolved to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
