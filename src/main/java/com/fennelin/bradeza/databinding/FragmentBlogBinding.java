/*
 * Gives typed, non-null references to the views of the fragment_blog layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up 27 child views by id in a fixed order and passes them, with the root, to the private
 * constructor. When a lookup finds nothing, bind stops at that id and throws a
 * NullPointerException naming its resource, so a binding is never built with a null view. All
 * fields are final and set once, so one binding keeps pointing at the same views for its whole
 * life.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * ViewBinding for @layout/fragment_blog.
 */
public final class FragmentBlogBinding implements ViewBinding {
  /**
   * Root of the tree; it is private and reached only through getRoot. Its type is
   * SwipeRefreshLayout because bind casts the root it is given to that class.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public view field is the descendant that bind found under the matching R.id, typed as
   * bind expects; a view of another class under that id makes bind fail with ClassCastException
   * instead of building the binding.
   */
  @NonNull
  public final RegularCustomTextView abudhabiText;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final FrameLayout blogContainer;

  @NonNull
  public final NestedScrollView blogScrollView;

  @NonNull
  public final RegularCustomTextView bloggerDesignationName;

  @NonNull
  public final RegularCustomTextView bloggerName;

  @NonNull
  public final ImageView bloggerPicture;

  @NonNull
  public final LinearLayout bodyElementsWrapper;

  @NonNull
  public final BoldCustomTextView bodyTextView;

  @NonNull
  public final LinearLayout contentViewLayout;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP1;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP2;

  @NonNull
  public final LinearLayout relatedArticlesContainer;

  @NonNull
  public final LinearLayout relatedArticlesWrapper;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RegularCustomTextView skyNewsText;

  @NonNull
  public final BoldCustomTextView topHeadlineTextView;

  @NonNull
  public final ImageView topblogThumbnail;

  @NonNull
  public final RegularCustomTextView vidDurationLabel;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  /**
   * Only bind calls this, after every lookup has succeeded; it copies the 28 arguments into the
   * fields with no checks of its own, so the non-null guarantee rests on bind.
   */
  private FragmentBlogBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RegularCustomTextView abudhabiText, @NonNull View bar,
      @NonNull FrameLayout blogContainer, @NonNull NestedScrollView blogScrollView,
      @NonNull RegularCustomTextView bloggerDesignationName,
      @NonNull RegularCustomTextView bloggerName, @NonNull ImageView bloggerPicture,
      @NonNull LinearLayout bodyElementsWrapper, @NonNull BoldCustomTextView bodyTextView,
      @NonNull LinearLayout contentViewLayout, @NonNull RegularCustomTextView imageCaptionText,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer, @NonNull RegularCustomTextView mediaTypeIconLabel,
      @NonNull RelativeLayout playIcon, @NonNull ImageView playIconView,
      @NonNull RegularCustomTextView publishDateTextViewP1,
      @NonNull RegularCustomTextView publishDateTextViewP2,
      @NonNull LinearLayout relatedArticlesContainer, @NonNull LinearLayout relatedArticlesWrapper,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RegularCustomTextView skyNewsText,
      @NonNull BoldCustomTextView topHeadlineTextView, @NonNull ImageView topblogThumbnail,
      @NonNull RegularCustomTextView vidDurationLabel,
      @NonNull FrameLayout videoFragmentContainer) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.bar = bar;
    this.blogContainer = blogContainer;
    this.blogScrollView = blogScrollView;
    this.bloggerDesignationName = bloggerDesignationName;
    this.bloggerName = bloggerName;
    this.bloggerPicture = bloggerPicture;
    this.bodyElementsWrapper = bodyElementsWrapper;
    this.bodyTextView = bodyTextView;
    this.contentViewLayout = contentViewLayout;
    this.imageCaptionText = imageCaptionText;
    this.loadingProgress = loadingProgress;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.publishDateTextViewP1 = publishDateTextViewP1;
    this.publishDateTextViewP2 = publishDateTextViewP2;
    this.relatedArticlesContainer = relatedArticlesContainer;
    this.relatedArticlesWrapper = relatedArticlesWrapper;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skyNewsText = skyNewsText;
    this.topHeadlineTextView = topHeadlineTextView;
    this.topblogThumbnail = topblogThumbnail;
    this.vidDurationLabel = vidDurationLabel;
    this.videoFragmentContainer = videoFragmentContainer;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout and returns the exact view that
   * was passed to bind.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes have no parent to build layout
   * params from, and the view is attached nowhere.
   */
  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated root itself, not the parent.
    // The parent is still passed so the root's layout params are built for it, and attaching, if
    // wanted, is done separately below.
    View root = inflater.inflate(R.layout.fragment_blog, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated root, so a layout lacking any required id fails here rather
    // than later at a field access.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from this layout, as long as the ids below are
   * present among rootView's descendants and rootView is a SwipeRefreshLayout.
   */
  @NonNull
  public static FragmentBlogBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found and
    // the error path below can name it.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after it. Otherwise the block
    // ends in a return, so the error path is reached only through a break.
    missingId: {
      id = R.id.abudhabi_text;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when the id is absent or when rootView is not a ViewGroup.
      RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blog_container;
      FrameLayout blogContainer = ViewBindings.findChildViewById(rootView, id);
      if (blogContainer == null) {
        break missingId;
      }

      id = R.id.blog_scroll_view;
      NestedScrollView blogScrollView = ViewBindings.findChildViewById(rootView, id);
      if (blogScrollView == null) {
        break missingId;
      }

      id = R.id.blogger_designation_name;
      RegularCustomTextView bloggerDesignationName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerDesignationName == null) {
        break missingId;
      }

      id = R.id.blogger_name;
      RegularCustomTextView bloggerName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerName == null) {
        break missingId;
      }

      // Example: if the six lookups above succeed and this one returns null, id stays
      // R.id.bloggerPicture and control leaves the block here. The remaining ids are never looked
      // up, and the thrown message ends with that entry's resource name.
      id = R.id.bloggerPicture;
      ImageView bloggerPicture = ViewBindings.findChildViewById(rootView, id);
      if (bloggerPicture == null) {
        break missingId;
      }

      id = R.id.body_elements_wrapper;
      LinearLayout bodyElementsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bodyElementsWrapper == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      BoldCustomTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.content_view_layout;
      LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.image_caption_text;
      RegularCustomTextView imageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_label;
      RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.play_icon;
      RelativeLayout playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_icon_view;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.publish_date_text_view_p1;
      RegularCustomTextView publishDateTextViewP1 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTextViewP1 == null) {
        break missingId;
      }

      id = R.id.publish_date_text_view_p2;
      RegularCustomTextView publishDateTextViewP2 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTextViewP2 == null) {
        break missingId;
      }

      id = R.id.related_articles_container;
      LinearLayout relatedArticlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticlesContainer == null) {
        break missingId;
      }

      id = R.id.related_articles_wrapper;
      LinearLayout relatedArticlesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticlesWrapper == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sky_news_text;
      RegularCustomTextView skyNewsText = ViewBindings.findChildViewById(rootView, id);
      if (skyNewsText == null) {
        break missingId;
      }

      id = R.id.topHeadlineTextView;
      BoldCustomTextView topHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.topblogThumbnail;
      ImageView topblogThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topblogThumbnail == null) {
        break missingId;
      }

      id = R.id.vid_duration_label;
      RegularCustomTextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      id = R.id.video_fragment_container;
      FrameLayout videoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentContainer == null) {
        break missingId;
      }

      // The root is cast only after all 27 lookups pass, so a missing child is reported before a
      // root of the wrong class, which would throw ClassCastException here.
      return new FragmentBlogBinding((SwipeRefreshLayout) rootView, abudhabiText, bar, blogContainer,
          blogScrollView, bloggerDesignationName, bloggerName, bloggerPicture, bodyElementsWrapper,
          bodyTextView, contentViewLayout, imageCaptionText, loadingProgress, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, playIcon, playIconView, publishDateTextViewP1,
          publishDateTextViewP2, relatedArticlesContainer, relatedArticlesWrapper,
          shimmerViewContainer, skyNewsText, topHeadlineTextView, topblogThumbnail,
          vidDurationLabel, videoFragmentContainer);
    }
    // Turns the numeric id into its resource name, for example
    // "com.fennelin.bradeza:id/abudhabi_text", so the message names the layout entry
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never receives one with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
