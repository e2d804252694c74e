/*
 * Holds typed references to the children of the fragment_article layout, whose top element is a
 * SwipeRefreshLayout, so callers reach each child through a field instead of searching the tree
 * themselves. Both inflate overloads build the tree from R.layout.fragment_article and pass its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. bind looks up each
 * required id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. As a result, a binding object exists only when every listed
 * child was found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.VerticalScrollview;

/**
 * Instances come only from the private constructor, which only bind calls. Each field is therefore
 * assigned once from a view that bind confirmed was present. The fields are public and final, so
 * callers read them directly but cannot reassign them.
 */
public final class FragmentArticleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * SwipeRefreshLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RegularCustomTextView abudhabiText;

  @NonNull
  public final VerticalScrollview articleScrollView;

  @NonNull
  public final RegularCustomTextView authorTextView;

  @NonNull
  public final LinearLayout bodyElementsWrapper;

  @NonNull
  public final RegularCustomTextView bodyTextView;

  @NonNull
  public final BoldCustomTextView breakingHeadlineLabelTextView;

  @NonNull
  public final BoldCustomTextView breakingHeadlineTextView;

  @NonNull
  public final LinearLayout breakingLayout;

  @NonNull
  public final LinearLayout contentViewLayout;

  @NonNull
  public final LinearLayout exclusiveLayout;

  @NonNull
  public final FlexboxLayout flexTagsLayout;

  @NonNull
  public final FrameLayout hotTopicContainer;

  /**
   * Unlike its neighbours, this field holds a nested binding over an included sub-layout rather
   * than a view. The widgets inside that sub-layout are reached through this object.
   */
  @NonNull
  public final TopicFollowerBinding hotTopicLabelContainer;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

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
  public final BoldCustomTextView messagTextView;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP1;

  @NonNull
  public final RegularCustomTextView publishDateTextViewP2;

  @NonNull
  public final LinearLayout recommendationsWrapper;

  @NonNull
  public final LinearLayout recommendedArticlesContainer;

  @NonNull
  public final LinearLayout relatedArticlesContainer;

  @NonNull
  public final LinearLayout relatedArticlesWrapper;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout storyContainer;

  @NonNull
  public final RelativeLayout subtitleLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final BoldCustomTextView topHeadlineLabelTextView;

  @NonNull
  public final BoldCustomTextView topHeadlineTextView;

  @NonNull
  public final BoldCustomTextView topHeadlineTextView2;

  @NonNull
  public final ImageView topStoryThumbnail;

  @NonNull
  public final BoldCustomTextView topTitleTextView;

  @NonNull
  public final RegularCustomTextView topicSummaryText;

  @NonNull
  public final BoldCustomTextView topicTitleView;

  @NonNull
  public final FrameLayout topicsLabelLayout;

  @NonNull
  public final RegularCustomTextView vidDurationLabel;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final ImageView widgetHeaderIcon;

  @NonNull
  public final FrameLayout widgetHeaderLayout;

  @NonNull
  public final BoldCustomTextView widgetTitleLabel;

  /**
   * Parameters are positional and follow the field order. Adding or removing a view means changing
   * the field, this parameter list, the assignments below and the constructor call in bind
   * together.
   */
  private FragmentArticleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RegularCustomTextView abudhabiText, @NonNull VerticalScrollview articleScrollView,
      @NonNull RegularCustomTextView authorTextView, @NonNull LinearLayout bodyElementsWrapper,
      @NonNull RegularCustomTextView bodyTextView,
      @NonNull BoldCustomTextView breakingHeadlineLabelTextView,
      @NonNull BoldCustomTextView breakingHeadlineTextView, @NonNull LinearLayout breakingLayout,
      @NonNull LinearLayout contentViewLayout, @NonNull LinearLayout exclusiveLayout,
      @NonNull FlexboxLayout flexTagsLayout, @NonNull FrameLayout hotTopicContainer,
      @NonNull TopicFollowerBinding hotTopicLabelContainer,
      @NonNull RegularCustomTextView imageCaptionText, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView logo, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel,
      @NonNull BoldCustomTextView messagTextView, @NonNull RelativeLayout playIcon,
      @NonNull ImageView playIconView, @NonNull RegularCustomTextView publishDateTextViewP1,
      @NonNull RegularCustomTextView publishDateTextViewP2,
      @NonNull LinearLayout recommendationsWrapper,
      @NonNull LinearLayout recommendedArticlesContainer,
      @NonNull LinearLayout relatedArticlesContainer, @NonNull LinearLayout relatedArticlesWrapper,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull FrameLayout storyContainer,
      @NonNull RelativeLayout subtitleLayout, @NonNull LinearLayout textLayout,
      @NonNull BoldCustomTextView topHeadlineLabelTextView,
      @NonNull BoldCustomTextView topHeadlineTextView,
      @NonNull BoldCustomTextView topHeadlineTextView2, @NonNull ImageView topStoryThumbnail,
      @NonNull BoldCustomTextView topTitleTextView,
      @NonNull RegularCustomTextView topicSummaryText, @NonNull BoldCustomTextView topicTitleView,
      @NonNull FrameLayout topicsLabelLayout, @NonNull RegularCustomTextView vidDurationLabel,
      @NonNull FrameLayout videoFragmentContainer, @NonNull LinearLayout widgetContainer,
      @NonNull ImageView widgetHeaderIcon, @NonNull FrameLayout widgetHeaderLayout,
      @NonNull BoldCustomTextView widgetTitleLabel) {
    this.rootView = rootView;
    this.abudhabiText = abudhabiText;
    this.articleScrollView = articleScrollView;
    this.authorTextView = authorTextView;
    this.bodyElementsWrapper = bodyElementsWrapper;
    this.bodyTextView = bodyTextView;
    this.breakingHeadlineLabelTextView = breakingHeadlineLabelTextView;
    this.breakingHeadlineTextView = breakingHeadlineTextView;
    this.breakingLayout = breakingLayout;
    this.contentViewLayout = contentViewLayout;
    this.exclusiveLayout = exclusiveLayout;
    this.flexTagsLayout = flexTagsLayout;
    this.hotTopicContainer = hotTopicContainer;
    this.hotTopicLabelContainer = hotTopicLabelContainer;
    this.imageCaptionText = imageCaptionText;
    this.loadingProgress = loadingProgress;
    this.logo = logo;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.messagTextView = messagTextView;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.publishDateTextViewP1 = publishDateTextViewP1;
    this.publishDateTextViewP2 = publishDateTextViewP2;
    this.recommendationsWrapper = recommendationsWrapper;
    this.recommendedArticlesContainer = recommendedArticlesContainer;
    this.relatedArticlesContainer = relatedArticlesContainer;
    this.relatedArticlesWrapper = relatedArticlesWrapper;
    this.shimmerViewContainer = shimmerViewContainer;
    this.storyContainer = storyContainer;
    this.subtitleLayout = subtitleLayout;
    this.textLayout = textLayout;
    this.topHeadlineLabelTextView = topHeadlineLabelTextView;
    this.topHeadlineTextView = topHeadlineTextView;
    this.topHeadlineTextView2 = topHeadlineTextView2;
    this.topStoryThumbnail = topStoryThumbnail;
    this.topTitleTextView = topTitleTextView;
    this.topicSummaryText = topicSummaryText;
    this.topicTitleView = topicTitleView;
    this.topicsLabelLayout = topicsLabelLayout;
    this.vidDurationLabel = vidDurationLabel;
    this.videoFragmentContainer = videoFragmentContainer;
    this.widgetContainer = widgetContainer;
    this.widgetHeaderIcon = widgetHeaderIcon;
    this.widgetHeaderLayout = widgetHeaderLayout;
    this.widgetTitleLabel = widgetTitleLabel;
  }

  /**
   * Returns the top of the tree. Every other view field was found beneath this view.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and no attaching. A null parent is
   * acceptable there only because attachToParent is false.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the returned
    // View is the layout's own root rather than the parent. The parent is still passed in so the
    // root's layout parameters are generated for that parent. Attaching, when asked for, happens
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is missing and bind throws, the inflated root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a SwipeRefreshLayout and that contains each listed id
   * somewhere under that root, wherever the tree was inflated.
   */
  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup. When a lookup fails and control leaves the block, id
    // still holds the resource id that was not found, and the code after the block reads it to
    // build the error.
    int id;
    // A labelled block serves as the single exit for failures. Each null check does break
    // missingId, which skips the constructor call and lands on the throw after the block, so the
    // throw is written once. The String local of the same name below is legal because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.abudhabi_text;
      // findChildViewById returns null when no view with this id exists under rootView, and the
      // null check relies on that. Because lookups run in this fixed order, only the first absent
      // id is reported when several are missing. For example, a layout lacking both abudhabi_text
      // and logo reports abudhabi_text.
      RegularCustomTextView abudhabiText = ViewBindings.findChildViewById(rootView, id);
      if (abudhabiText == null) {
        break missingId;
      }

      id = R.id.article_scroll_view;
      // The declared variable type must match the element type in the layout. findChildViewById is
      // generic, so the cast happens at this assignment, and a mismatch fails here as a
      // ClassCastException rather than as a missing id.
      VerticalScrollview articleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (articleScrollView == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      RegularCustomTextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.body_elements_wrapper;
      LinearLayout bodyElementsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bodyElementsWrapper == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      RegularCustomTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.breakingHeadlineLabelTextView;
      BoldCustomTextView breakingHeadlineLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadlineLabelTextView == null) {
        break missingId;
      }

      id = R.id.breakingHeadlineTextView;
      BoldCustomTextView breakingHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.breakingLayout;
      LinearLayout breakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingLayout == null) {
        break missingId;
      }

      id = R.id.content_view_layout;
      LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.exclusiveLayout;
      LinearLayout exclusiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayout == null) {
        break missingId;
      }

      id = R.id.flex_tags_layout;
      FlexboxLayout flexTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexTagsLayout == null) {
        break missingId;
      }

      id = R.id.hot_topic_container;
      FrameLayout hotTopicContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicContainer == null) {
        break missingId;
      }

      id = R.id.hot_topic_label_container;
      // Fetched as a plain View because it is the root of an included sub-layout rather than a
      // single widget. Only its presence is checked here; its typed children come from the nested
      // binding.
      View hotTopicLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicLabelContainer == null) {
        break missingId;
      }
      // The nested bind runs right away, so any exception it raises surfaces here, before any of
      // the remaining lookups below run.
      TopicFollowerBinding binding_hotTopicLabelContainer = TopicFollowerBinding.bind(hotTopicLabelContainer);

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

      id = R.id.messag_text_view;
      BoldCustomTextView messagTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagTextView == null) {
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

      id = R.id.recommendations_wrapper;
      LinearLayout recommendationsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsWrapper == null) {
        break missingId;
      }

      id = R.id.recommended_articles_container;
      LinearLayout recommendedArticlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedArticlesContainer == null) {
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

      id = R.id.story_container;
      FrameLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.subtitleLayout;
      RelativeLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.topHeadlineLabelTextView;
      BoldCustomTextView topHeadlineLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadlineLabelTextView == null) {
        break missingId;
      }

      id = R.id.topHeadlineTextView;
      BoldCustomTextView topHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.topHeadlineTextView2;
      BoldCustomTextView topHeadlineTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (topHeadlineTextView2 == null) {
        break missingId;
      }

      id = R.id.topStoryThumbnail;
      ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topStoryThumbnail == null) {
        break missingId;
      }

      id = R.id.topTitleTextView;
      BoldCustomTextView topTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTextView == null) {
        break missingId;
      }

      id = R.id.topic_summary_text;
      RegularCustomTextView topicSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (topicSummaryText == null) {
        break missingId;
      }

      id = R.id.topic_title_view_;
      BoldCustomTextView topicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleView == null) {
        break missingId;
      }

      id = R.id.topics_label_layout;
      FrameLayout topicsLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicsLabelLayout == null) {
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

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.widget_header_icon;
      ImageView widgetHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderIcon == null) {
        break missingId;
      }

      id = R.id.widgetHeaderLayout;
      FrameLayout widgetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderLayout == null) {
        break missingId;
      }

      id = R.id.widget_title_label;
      BoldCustomTextView widgetTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView happens here, so
      // a root of another type fails with ClassCastException at this point, after all lookups
      // succeeded, not with the NullPointerException below. The argument order must match the
      // constructor exactly: many neighbouring parameters share a type, so a swap would still
      // compile and bind the wrong view.
      return new FragmentArticleBinding((SwipeRefreshLayout) rootView, abudhabiText,
          articleScrollView, authorTextView, bodyElementsWrapper, bodyTextView,
          breakingHeadlineLabelTextView, breakingHeadlineTextView, breakingLayout,
          contentViewLayout, exclusiveLayout, flexTagsLayout, hotTopicContainer,
          binding_hotTopicLabelContainer, imageCaptionText, loadingProgress, logo, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, messagTextView, playIcon, playIconView,
          publishDateTextViewP1, publishDateTextViewP2, recommendationsWrapper,
          recommendedArticlesContainer, relatedArticlesContainer, relatedArticlesWrapper,
          shimmerViewContainer, storyContainer, subtitleLayout, textLayout, topHeadlineLabelTextView,
          topHeadlineTextView, topHeadlineTextView2, topStoryThumbnail, topTitleTextView,
          topicSummaryText, topicTitleView, topicsLabelLayout, vidDurationLabel,
          videoFragmentContainer, widgetContainer, widgetHeaderIcon, widgetHeaderLayout,
          widgetTitleLabel);
    }
    // Reached only through a break. getResourceName turns the int id back into its full resource
    // name in package:type/entry form. For example, an absent widget_title_label would be reported
    // as the package name followed by :id/widget_title_label.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and other callers need not declare it. Its message
    // carries the name resolved on the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
