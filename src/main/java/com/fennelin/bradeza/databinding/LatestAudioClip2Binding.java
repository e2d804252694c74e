/*
 * Wraps the latest_audio_clip_2 layout, whose root is a RelativeLayout, and holds typed references
 * to its image, clip time, loader, play icon and headline views. Both inflate overloads end in
 * bind, which resolves every child in a fixed order and throws on the first one it cannot find.
 * The result is either a binding whose public fields are all non-null, or an exception. The parent
 * layout is the root itself rather than a separate child.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class LatestAudioClip2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final RelativeLayout audioImageLayout;

  @NonNull
  public final View bottomPivot;

  @NonNull
  public final RelativeLayout clipTimeLayout;

  @NonNull
  public final RegularCustomTextView clipTimeText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View paddingView;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final LinearLayout playIconLayout;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final RelativeLayout programInfoLayout;

  @NonNull
  public final BoldCustomTextView radioProgramHeadlineText;

  private LatestAudioClip2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView audioImage,
      @NonNull RelativeLayout audioImageLayout, @NonNull View bottomPivot,
      @NonNull RelativeLayout clipTimeLayout, @NonNull RegularCustomTextView clipTimeText,
      @NonNull RelativeLayout containerLayout, @NonNull ProgressBar loader,
      @NonNull View paddingView, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout playIcon, @NonNull LinearLayout playIconLayout,
      @NonNull ImageView playIconView, @NonNull RelativeLayout programInfoLayout,
      @NonNull BoldCustomTextView radioProgramHeadlineText) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.audioImageLayout = audioImageLayout;
    this.bottomPivot = bottomPivot;
    this.clipTimeLayout = clipTimeLayout;
    this.clipTimeText = clipTimeText;
    this.containerLayout = containerLayout;
    this.loader = loader;
    this.paddingView = paddingView;
    this.parentLayout = parentLayout;
    this.playIcon = playIcon;
    this.playIconLayout = playIconLayout;
    this.playIconView = playIconView;
    this.programInfoLayout = programInfoLayout;
    this.radioProgramHeadlineText = radioProgramHeadlineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a tree with no parent; the caller is expected to add getRoot() to a container itself.
   */
  @NonNull
  public static LatestAudioClip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestAudioClip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.latest_audio_clip_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestAudioClip2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // is missing in this order; for example, if audio_image and audio_image_layout are found but
    // bottom_pivot is not, control leaves the block with id equal to R.id.bottom_pivot and the
    // later lookups never run.
    missingId: {
      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_image_layout;
      RelativeLayout audioImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioImageLayout == null) {
        break missingId;
      }

      id = R.id.bottom_pivot;
      View bottomPivot = ViewBindings.findChildViewById(rootView, id);
      if (bottomPivot == null) {
        break missingId;
      }

      id = R.id.clip_time_layout;
      RelativeLayout clipTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipTimeLayout == null) {
        break missingId;
      }

      id = R.id.clip_time_text;
      RegularCustomTextView clipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (clipTimeText == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.paddingView_;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches beneath the root, so the parent layout is the
      // root itself. The id is not updated, and a root that is not a RelativeLayout fails here
      // with a ClassCastException instead of the missing-view exception.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.play_icon;
      RelativeLayout playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_icon_layout;
      LinearLayout playIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIconLayout == null) {
        break missingId;
      }

      id = R.id.play_icon_view;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.programInfoLayout;
      RelativeLayout programInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (programInfoLayout == null) {
        break missingId;
      }

      id = R.id.radio_program_headline_text;
      BoldCustomTextView radioProgramHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramHeadlineText == null) {
        break missingId;
      }

      // Runs only after all thirteen child lookups succeeded; the root is cast again, so getRoot()
      // and parentLayout return the same view.
      return new LatestAudioClip2Binding((RelativeLayout) rootView, audioImage, audioImageLayout,
          bottomPivot, clipTimeLayout, clipTimeText, containerLayout, loader, paddingView,
          parentLayout, playIcon, playIconLayout, playIconView, programInfoLayout,
          radioProgramHeadlineText);
    }
    // getResourceName turns the integer id left by the failed lookup into its full resource name,
    // so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
