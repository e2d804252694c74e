/*
 * Gives typed access to the views of the live_story_main_image layout. Either inflate method
 * builds the tree from that layout, adds it to a parent only on request, and passes the root to
 * bind. bind looks up the eleven required children in a fixed order and only then calls the
 * private constructor, so every public field of a returned binding is non-null. A layout lacking
 * any of those ids makes bind throw rather than return a partial binding.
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
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryMainImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns as a RelativeLayout; this is why bind casts
   * the view it receives.
   */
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

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView liveStoryThumbnail;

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
   * Private, so instances come only from bind after every argument has been checked for null; each
   * public field is then set once and never reassigned.
   */
  private LiveStoryMainImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView authorText, @NonNull BoldCustomTextView headlineText,
      @NonNull LinearLayout imageCaptionLayout, @NonNull RegularCustomTextView imageCaptionText,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView liveStoryThumbnail,
      @NonNull RelativeLayout parentLayout, @NonNull RegularCustomButton shareBtn,
      @NonNull RegularCustomTextView summaryText, @NonNull LinearLayout timeLayout,
      @NonNull RegularCustomTextView timeText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.headlineText = headlineText;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.imageLayout = imageLayout;
    this.liveStoryThumbnail = liveStoryThumbnail;
    this.parentLayout = parentLayout;
    this.shareBtn = shareBtn;
    this.summaryText = summaryText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and nothing is
    // attached, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here, so the parent serves only for layout params and adding the
    // view is a separate step. A true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.live_story_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryMainImageBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with id holding that view's id.
    int id;
    // Success returns from inside the labeled block and every null lookup breaks out of it, so the
    // statements after the block run only on failure.
    missingId: {
      // Lookups stop at the first missing view, so only that one is reported. For example, if
      // author_text is found but headline_text is absent, id ends as R.id.headline_text and the
      // remaining nine views are never searched.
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

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.live_story_thumbnail;
      ImageView liveStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryThumbnail == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eleven children were found.
      return new LiveStoryMainImageBinding((RelativeLayout) rootView, authorText, headlineText,
          imageCaptionLayout, imageCaptionText, imageLayout, liveStoryThumbnail, parentLayout,
          shareBtn, summaryText, timeLayout, timeText);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
