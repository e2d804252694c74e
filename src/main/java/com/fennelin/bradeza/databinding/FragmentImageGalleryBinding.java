/*
 * Binds R.layout.fragment_image_gallery, whose root is a SwipeRefreshLayout, to eighteen required
 * children: text views, image views, linear and relative layouts, a scroll view, a progress bar, a
 * frame layout and one included layout. The included story container is not kept as a plain view;
 * bind wraps it in its own TopGalleryCellBinding, and storyContainer holds that nested binding.
 * bind checks the IDs one by one in a fixed order and throws for the first one missing; otherwise
 * the constructor receives every view at once and the fields never change afterwards.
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * @noinspection deprecation
 */
public final class FragmentImageGalleryBinding implements ViewBinding {
  /**
   * The root is a SwipeRefreshLayout, so getRoot hands callers the refresh container directly
   * without a cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RegularCustomTextView abudhabiText;

  @NonNull
  public final ScrollView articleScrollView;

  @NonNull
  public final RegularCustomTextView authorText;

  @NonNull
  public final RegularCustomTextView bodyTextView;

  @NonNull
  public final LinearLayout contentViewLayout;

  @NonNull
  public final RelativeLayout infographicImageViewContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final LinearLayout relatedArticlesContainer;

  @NonNull
  public final LinearLayout relatedArticlesWrapper;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  /**
   * Holds the nested TopGalleryCellBinding built from the view with ID story_container, not that
   * view itself.
   */
  @NonNull
  public final TopGalleryCellBinding storyContainer;

  @NonNull
  public final BoldCustomTextView topHeadlineTextView;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  /**
   * Parameter order matches both the field order and bind's lookup order; with nineteen arguments,
   * several of the same type, swapping two neighbours of equal type such as
   * relatedArticlesContainer and relatedArticlesWrapper would still compile but point the fields
   * at the wrong views.
   */
  private FragmentImageGalleryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RegularCustomTextView abudhabiText, @NonNull ScrollView articleScrollView,
      @NonNull RegularCustomTextView authorText, @NonNull RegularCustomTextView bodyTextView,
      @NonNull LinearLayout contentViewLayout,
      @NonNull RelativeLayout infographicImageViewContainer, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView logo, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel,
      @NonNull LinearLayout relatedArticlesContainer, @NonNull LinearLayout relatedArticlesWrapper,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2, @NonNull TopGalleryCellBinding storyContainer,
      @NonNull BoldCustomTextView topHeadlineTextView, @NonNull FrameLayout videoFragmentContainer) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.articleScrollView = articleScrollView;
    this.authorText = authorText;
    this.bodyTextView = bodyTextView;
    this.contentViewLayout = contentViewLayout;
    this.infographicImageViewContainer = infographicImageViewContainer;
    this.loadingProgress = loadingProgress;
    this.logo = logo;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.relatedArticlesContainer = relatedArticlesContainer;
    this.relatedArticlesWrapper = relatedArticlesWrapper;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.storyContainer = storyContainer;
    this.topHeadlineTextView = topHeadlineTextView;
    this.videoFragmentContainer = videoFragmentContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not applied to any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the SwipeRefreshLayout root itself;
    // addView attaches it afterwards only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the
    // exception, with id holding the ID of the lookup that just failed.
    missingId: {
      id = R.id.abudhabi_text;
      RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      id = R.id.article_scroll_view;
      ScrollView articleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (articleScrollView == null) {
        break missingId;
      }

      id = R.id.author_text;
      RegularCustomTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      RegularCustomTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.content_view_layout;
      LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.infographic_image_view_container;
      RelativeLayout infographicImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infographicImageViewContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      // The included layout is found like any other child, then wrapped by
      // TopGalleryCellBinding.bind before the next lookup; any exception that call throws leaves
      // this method before topHeadlineTextView and video_fragment_container are checked.
      id = R.id.story_container;
      View storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }
      TopGalleryCellBinding binding_storyContainer = TopGalleryCellBinding.bind(storyContainer);

      id = R.id.topHeadlineTextView;
      BoldCustomTextView topHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.video_fragment_container;
      FrameLayout videoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to SwipeRefreshLayout, and the nested binding, not the raw
      // story_container view, is what the constructor receives.
      return new FragmentImageGalleryBinding((SwipeRefreshLayout) rootView, abudhabiText,
          articleScrollView, authorText, bodyTextView, contentViewLayout,
          infographicImageViewContainer, loadingProgress, logo, mediaIcon, mediaTypeIconContainer,
          mediaTypeIconLabel, relatedArticlesContainer, relatedArticlesWrapper,
          revisionTextViewPart1, revisionTextViewPart2, binding_storyContainer, topHeadlineTextView,
          videoFragmentContainer);
    }
    // getResourceName expands the failing integer ID to its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
