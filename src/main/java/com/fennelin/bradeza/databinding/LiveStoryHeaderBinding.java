/*
 * Holds typed references to the views of the live_story_header layout under a RelativeLayout root:
 * headline, author, category, time, caption, thumbnail and post-count views. The inflate overloads
 * create the layout and pass its root to bind, which can also be called on a root inflated
 * elsewhere. bind resolves fourteen required children in the alphabetical order of their fields.
 * It stops at the first absent id and throws a NullPointerException that names it. The private
 * constructor is reached only after every lookup has returned a view, so none of the public fields
 * can be null.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot(), and typed as RelativeLayout because bind casts the passed root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView authorText;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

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
  public final BoldCustomTextView noOfPostsText;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final RegularCustomTextView storyHighlightsText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RegularCustomTextView timeText;

  /**
   * Takes the views in the same order bind looks them up, and stores each once in a final field.
   */
  private LiveStoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView authorText, @NonNull LinearLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull BoldCustomTextView headlineText,
      @NonNull LinearLayout imageCaptionLayout, @NonNull RegularCustomTextView imageCaptionText,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView liveStoryThumbnail,
      @NonNull BoldCustomTextView noOfPostsText, @NonNull RelativeLayout parentLayout,
      @NonNull View separator, @NonNull RegularCustomTextView storyHighlightsText,
      @NonNull LinearLayout timeLayout, @NonNull RegularCustomTextView timeText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.headlineText = headlineText;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.imageLayout = imageLayout;
    this.liveStoryThumbnail = liveStoryThumbnail;
    this.noOfPostsText = noOfPostsText;
    this.parentLayout = parentLayout;
    this.separator = separator;
    this.storyHighlightsText = storyHighlightsText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static LiveStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be resolved. Attaching is forced off here and
    // done below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_story_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that came back
    // null. For example, with headline_text missing, the first three lookups succeed, the fourth
    // breaks, and the message is built from R.id.headline_text.
    missingId: {
      id = R.id.author_text;
      RegularCustomTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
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

      id = R.id.no_of_posts_text;
      BoldCustomTextView noOfPostsText = ViewBindings.findChildViewById(rootView, id);
      if (noOfPostsText == null) {
        break missingId;
      }

      // Found by the parent_layout id like the other children, rather than taken from the root.
      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.story_highlights_text;
      RegularCustomTextView storyHighlightsText = ViewBindings.findChildViewById(rootView, id);
      if (storyHighlightsText == null) {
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

      // The root is cast only here, after all fourteen lookups, so a root that is not a
      // RelativeLayout but has every child present fails with ClassCastException.
      return new LiveStoryHeaderBinding((RelativeLayout) rootView, authorText, categoryLayout,
          categoryText, headlineText, imageCaptionLayout, imageCaptionText, imageLayout,
          liveStoryThumbnail, noOfPostsText, parentLayout, separator, storyHighlightsText,
          timeLayout, timeText);
    }
    // Reached only through a break; getResourceName gives a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
