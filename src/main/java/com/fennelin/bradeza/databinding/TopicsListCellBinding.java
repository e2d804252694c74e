/*
 * Binds the topics_list_cell layout, whose thirteen named children cover a title, a description,
 * an image, a separator, two containers, and label and count text views for articles, images and
 * videos. Either inflate method inflates the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order. Only when all thirteen are found does it cast the root to
 * RelativeLayout and store everything in final fields. The first child not found aborts with a
 * NullPointerException naming its resource, so no partly filled binding is ever returned.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class TopicsListCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields are public and final, and bind fills each one with a view found under rootView,
   * so none is null on any binding that bind returns.
   */
  @NonNull
  public final RegularCustomTextView articleCountLabel;

  @NonNull
  public final RegularCustomTextView articleCountView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final RegularCustomTextView imagesCountLabel;

  @NonNull
  public final RegularCustomTextView imagesCountView;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout topicCellBodyContainer;

  @NonNull
  public final LinearLayout topicCountContainer;

  @NonNull
  public final RegularCustomTextView topicDescriptionView;

  @NonNull
  public final ImageView topicImageView;

  @NonNull
  public final BoldCustomTextView topicTitleView;

  @NonNull
  public final RegularCustomTextView videoCountLabel;

  @NonNull
  public final RegularCustomTextView videoCountView;

  /**
   * Private, so instances come only from bind, which passes only views it has already
   * null-checked.
   */
  private TopicsListCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView articleCountLabel,
      @NonNull RegularCustomTextView articleCountView, @NonNull FrameLayout imageLayout,
      @NonNull RegularCustomTextView imagesCountLabel,
      @NonNull RegularCustomTextView imagesCountView, @NonNull View separator,
      @NonNull LinearLayout topicCellBodyContainer, @NonNull LinearLayout topicCountContainer,
      @NonNull RegularCustomTextView topicDescriptionView, @NonNull ImageView topicImageView,
      @NonNull BoldCustomTextView topicTitleView, @NonNull RegularCustomTextView videoCountLabel,
      @NonNull RegularCustomTextView videoCountView) {
    this.rootView = rootView;
    this.articleCountLabel = articleCountLabel;
    this.articleCountView = articleCountView;
    this.imageLayout = imageLayout;
    this.imagesCountLabel = imagesCountLabel;
    this.imagesCountView = imagesCountView;
    this.separator = separator;
    this.topicCellBodyContainer = topicCellBodyContainer;
    this.topicCountContainer = topicCountContainer;
    this.topicDescriptionView = topicDescriptionView;
    this.topicImageView = topicImageView;
    this.topicTitleView = topicTitleView;
    this.videoCountLabel = videoCountLabel;
    this.videoCountView = videoCountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object that bind received as rootView, which is the inflated root when an
    // inflate method was used.
    return rootView;
  }

  @NonNull
  public static TopicsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root only takes the parent's layout parameters. The explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.topics_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsListCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, and every later
    // lookup is skipped. For example, if article_count_label is found but article_count_view is
    // not, id equals R.id.article_count_view when the block is left, and the exception names that
    // resource.
    missingId: {
      id = R.id.article_count_label;
      RegularCustomTextView articleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (articleCountLabel == null) {
        break missingId;
      }

      id = R.id.article_count_view;
      RegularCustomTextView articleCountView = ViewBindings.findChildViewById(rootView, id);
      if (articleCountView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.images_count_label;
      RegularCustomTextView imagesCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (imagesCountLabel == null) {
        break missingId;
      }

      id = R.id.images_count_view;
      RegularCustomTextView imagesCountView = ViewBindings.findChildViewById(rootView, id);
      if (imagesCountView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topic_cell_body_container;
      LinearLayout topicCellBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicCellBodyContainer == null) {
        break missingId;
      }

      id = R.id.topic_count_container;
      LinearLayout topicCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicCountContainer == null) {
        break missingId;
      }

      id = R.id.topic_description_view;
      RegularCustomTextView topicDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (topicDescriptionView == null) {
        break missingId;
      }

      id = R.id.topic_image_view;
      ImageView topicImageView = ViewBindings.findChildViewById(rootView, id);
      if (topicImageView == null) {
        break missingId;
      }

      id = R.id.topic_title_view;
      BoldCustomTextView topicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleView == null) {
        break missingId;
      }

      id = R.id.video_count_label;
      RegularCustomTextView videoCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoCountLabel == null) {
        break missingId;
      }

      id = R.id.video_count_view;
      RegularCustomTextView videoCountView = ViewBindings.findChildViewById(rootView, id);
      if (videoCountView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. The cast to RelativeLayout
      // throws ClassCastException for any other root type.
      return new TopicsListCellBinding((RelativeLayout) rootView, articleCountLabel,
          articleCountView, imageLayout, imagesCountLabel, imagesCountView, separator,
          topicCellBodyContainer, topicCountContainer, topicDescriptionView, topicImageView,
          topicTitleView, videoCountLabel, videoCountView);
    }
    // getResourceName turns the integer id into its package:type/entry name, giving the exception
    // a readable message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
