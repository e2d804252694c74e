/*
 * Binds the audio_clip_inline layout to typed fields: a RelativeLayout root holding a play button,
 * a ProgressBar, timer texts, a summary, an image and a WaveformSeekBar. inflate turns the layout
 * into views and passes the top view to bind. bind finds eleven children by id in a fixed order
 * and builds the binding only if all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The instance only holds references; it adds no
 * listeners and keeps no other state.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.masoudss.lib.WaveformSeekBar;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class AudioClipInlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A child RelativeLayout found by R.id.parent. It is unrelated to the parent argument of
   * inflate, and the root is held separately in rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final RelativeLayout playButtonLayout;

  @NonNull
  public final ProgressBar playPauseProgress;

  @NonNull
  public final BoldCustomTextView summaryTextView;

  @NonNull
  public final RegularCustomTextView timerProgressText;

  @NonNull
  public final RegularCustomTextView timerText;

  @NonNull
  public final LinearLayout waveFormLayout;

  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  private AudioClipInlineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout parent, @NonNull ImageButton playButton,
      @NonNull RelativeLayout playButtonLayout, @NonNull ProgressBar playPauseProgress,
      @NonNull BoldCustomTextView summaryTextView,
      @NonNull RegularCustomTextView timerProgressText, @NonNull RegularCustomTextView timerText,
      @NonNull LinearLayout waveFormLayout, @NonNull WaveformSeekBar waveformSeekBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.parent = parent;
    this.playButton = playButton;
    this.playButtonLayout = playButtonLayout;
    this.playPauseProgress = playPauseProgress;
    this.summaryTextView = summaryTextView;
    this.timerProgressText = timerProgressText;
    this.timerText = timerText;
    this.waveFormLayout = waveFormLayout;
    this.waveformSeekBar = waveformSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioClipInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioClipInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own top view, which bind and getRoot
    // rely on. With attachToRoot true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.audio_clip_inline, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioClipInlineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is updated before each search so
    // that it names the failing view when the block is left by break.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_button_layout;
      RelativeLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.play_pause_progress;
      ProgressBar playPauseProgress = ViewBindings.findChildViewById(rootView, id);
      if (playPauseProgress == null) {
        break missingId;
      }

      id = R.id.summary_text_view;
      BoldCustomTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.timer_progress_text;
      RegularCustomTextView timerProgressText = ViewBindings.findChildViewById(rootView, id);
      if (timerProgressText == null) {
        break missingId;
      }

      id = R.id.timer_text;
      RegularCustomTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.wave_form_layout;
      LinearLayout waveFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveFormLayout == null) {
        break missingId;
      }

      id = R.id.waveformSeekBar;
      WaveformSeekBar waveformSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (waveformSeekBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the inflated top view is not a RelativeLayout.
      return new AudioClipInlineBinding((RelativeLayout) rootView, contentLayout, imageView,
          parent, playButton, playButtonLayout, playPauseProgress, summaryTextView,
          timerProgressText, timerText, waveFormLayout, waveformSeekBar);
    }
    // getResourceName turns the integer id into its package:type/entry name. For example, a
    // missing play_pause_progress gives a message ending in id/play_pause_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
