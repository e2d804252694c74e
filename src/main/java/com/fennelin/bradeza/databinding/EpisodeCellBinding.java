/*
 * Binds the episode cell layout, rooted in a FrameLayout, to fields for its headline, summary,
 * revision text, thumbnail, share button and the containers around them. Both inflate overloads
 * inflate R.layout.episode_cell and hand the root to bind. bind looks up eight views by id, in the
 * order the fields are declared, and creates the binding only when every one of them is found.
 * Here wrapper is found by id like the other children, not taken from the root.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class EpisodeCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final BoldCustomTextView headlineTextView;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final LinearLayout splitStoryCellRightContainer;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView summaryText;

  @NonNull
  public final ImageView topStoryThumbnail;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private: instances come only from bind, which passes the FrameLayout root and eight references
   * it has already checked for null.
   */
  private EpisodeCellBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adParentLayout,
      @NonNull BoldCustomTextView headlineTextView, @NonNull ImageButton shareBtn,
      @NonNull LinearLayout splitStoryCellRightContainer,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1,
      @NonNull RegularCustomTextView summaryText, @NonNull ImageView topStoryThumbnail,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.headlineTextView = headlineTextView;
    this.shareBtn = shareBtn;
    this.splitStoryCellRightContainer = splitStoryCellRightContainer;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.summaryText = summaryText;
    this.topStoryThumbnail = topStoryThumbnail;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterward; passing attachToParent true with a null
    // parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.episode_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding for an existing episode cell root. Each lookup writes its id to id first, so
   * when a result is null the break leaves id pointing at that view. The found view is cast to the
   * local's type, so a share_btn that is not an ImageButton throws ClassCastException instead of
   * reaching the null check.
   */
  @NonNull
  public static EpisodeCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      BoldCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.split_story_cell_right_container;
      LinearLayout splitStoryCellRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitStoryCellRightContainer == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.summary_text;
      RegularCustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.topStoryThumbnail;
      ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topStoryThumbnail == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a FrameLayout, matching the return type of
      // getRoot().
      return new EpisodeCellBinding((FrameLayout) rootView, adParentLayout, headlineTextView,
          shareBtn, splitStoryCellRightContainer, storyRevisionTextViewPart1, summaryText,
          topStoryThumbnail, wrapper);
    }
    // Only the first missing view in lookup order is named; for example, a layout lacking both
    // summary_text and wrapper reports summary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
