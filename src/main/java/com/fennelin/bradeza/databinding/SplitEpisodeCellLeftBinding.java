/*
 * Binds the split_episode_cell_left layout, a LinearLayout row with a play button, a
 * published-date overlay, two revision text views, a bold headline and a thumbnail, to typed
 * public fields. A binding comes either from inflate, which builds the view tree and delegates to
 * bind, or from bind on a view already inflated elsewhere. bind resolves the six children in a
 * fixed order and stops at the first absent one, reporting its resource name. A returned binding
 * therefore never has a null field.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class SplitEpisodeCellLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OOMImageView playButton;

  @NonNull
  public final FrameLayout publishedDateOverlay;

  /**
   * The revision text is held in two separate views, part1 and part2, each looked up on its own.
   */
  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  @NonNull
  public final BoldCustomTextView splitVideoHeadline;

  @NonNull
  public final ImageView splitVideoThumbnail;

  /**
   * Private: instances exist only after bind has found every child.
   */
  private SplitEpisodeCellLeftBinding(@NonNull LinearLayout rootView,
      @NonNull OOMImageView playButton, @NonNull FrameLayout publishedDateOverlay,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2,
      @NonNull BoldCustomTextView splitVideoHeadline, @NonNull ImageView splitVideoThumbnail) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.publishedDateOverlay = publishedDateOverlay;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.splitVideoHeadline = splitVideoHeadline;
    this.splitVideoThumbnail = splitVideoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitEpisodeCellLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitEpisodeCellLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the row's own root rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.split_episode_cell_left, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitEpisodeCellLeftBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.play_button;
      OOMImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.published_date_overlay;
      FrameLayout publishedDateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (publishedDateOverlay == null) {
        break missingId;
      }

      // Lookup IDs must match the layout exactly, in this mixed spelling, or bind throws.
      id = R.id.revisionTextView_part1;
      RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part2;
      RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart2 == null) {
        break missingId;
      }

      id = R.id.split_video_headline;
      BoldCustomTextView splitVideoHeadline = ViewBindings.findChildViewById(rootView, id);
      if (splitVideoHeadline == null) {
        break missingId;
      }

      id = R.id.split_video_thumbnail;
      ImageView splitVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (splitVideoThumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SplitEpisodeCellLeftBinding((LinearLayout) rootView, playButton,
          publishedDateOverlay, revisionTextViewPart1, revisionTextViewPart2, splitVideoHeadline,
          splitVideoThumbnail);
    }
    // id holds the ID of the lookup that returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
