/*
 * Holds typed references to the views of the live_story_header_video layout. This is a story
 * header whose media area is a JWPlayerView inside videoLayout instead of a thumbnail image.
 * Inflation goes through one of the inflate overloads, which hand the new root to bind, and bind
 * can also wrap a root created elsewhere. bind resolves fourteen required children one at a time,
 * and the first id that is not found ends the search with a NullPointerException carrying that
 * id's resource name. The private constructor is called only when all fourteen resolve, so each
 * public field refers to a view found under this root.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryHeaderVideoBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, exposed through getRoot().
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

  /**
   * Located by the jwplayer_view id like any other child; nothing in this class configures the
   * player.
   */
  @NonNull
  public final JWPlayerView jwplayerView;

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

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Parameter order follows the lookup order in bind, with the root first.
   */
  private LiveStoryHeaderVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView authorText, @NonNull LinearLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull BoldCustomTextView headlineText,
      @NonNull LinearLayout imageCaptionLayout, @NonNull RegularCustomTextView imageCaptionText,
      @NonNull JWPlayerView jwplayerView, @NonNull BoldCustomTextView noOfPostsText,
      @NonNull RelativeLayout parentLayout, @NonNull View separator,
      @NonNull RegularCustomTextView storyHighlightsText, @NonNull LinearLayout timeLayout,
      @NonNull RegularCustomTextView timeText, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.headlineText = headlineText;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.jwplayerView = jwplayerView;
    this.noOfPostsText = noOfPostsText;
    this.parentLayout = parentLayout;
    this.separator = separator;
    this.storyHighlightsText = storyHighlightsText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so callers add getRoot() to a container
   * themselves.
   */
  @NonNull
  public static LiveStoryHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so parent here only informs
    // layout params. A true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_story_header_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryHeaderVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id takes the next required id, so a null result breaks out with id still
    // naming the missing view. If only video_layout is absent, thirteen lookups succeed and the
    // error names video_layout.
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

      // If the inflated tree lacks a jwplayer_view child, bind stops here, and later ids such as
      // video_layout are never checked.
      id = R.id.jwplayer_view;
      JWPlayerView jwplayerView = ViewBindings.findChildViewById(rootView, id);
      if (jwplayerView == null) {
        break missingId;
      }

      id = R.id.no_of_posts_text;
      BoldCustomTextView noOfPostsText = ViewBindings.findChildViewById(rootView, id);
      if (noOfPostsText == null) {
        break missingId;
      }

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

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded; a root of
      // another type fails with ClassCastException.
      return new LiveStoryHeaderVideoBinding((RelativeLayout) rootView, authorText, categoryLayout,
          categoryText, headlineText, imageCaptionLayout, imageCaptionText, jwplayerView,
          noOfPostsText, parentLayout, separator, storyHighlightsText, timeLayout, timeText,
          videoLayout);
    }
    // getResourceName expands the stored id to package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
