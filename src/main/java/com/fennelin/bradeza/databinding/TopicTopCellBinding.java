/*
 * Gives typed access to the views of the topic_top_cell layout. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and passes it to bind. bind finds thirteen child
 * views by ID and hands them, with the root, to the private constructor. bind throws rather than
 * returning when any of those IDs is absent, so a returned instance has every field non-null.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopicTopCellBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts whatever view it is given to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView articleCountLabel;

  @NonNull
  public final RegularCustomTextView articleCountView;

  @NonNull
  public final RegularCustomTextView descriptionTextView;

  @NonNull
  public final LinearLayout followTopicBtn;

  @NonNull
  public final RegularCustomTextView followTopicBtnLabel;

  @NonNull
  public final ImageView followTopicImage;

  @NonNull
  public final RegularCustomTextView imagesCountLabel;

  @NonNull
  public final RegularCustomTextView imagesCountView;

  /**
   * Typed as plain View, so bind accepts a view of any class under R.id.separator; only the ID has
   * to be present.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView topicImageView;

  @NonNull
  public final RegularCustomTextView topicTitleView;

  @NonNull
  public final RegularCustomTextView videoCountLabel;

  @NonNull
  public final RegularCustomTextView videoCountView;

  /**
   * Private, so only bind creates instances. Nine parameters share the RegularCustomTextView type,
   * so the argument order in bind must follow this list exactly; a swap would still compile and
   * bind the wrong text view to a field.
   */
  private TopicTopCellBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView articleCountLabel,
      @NonNull RegularCustomTextView articleCountView,
      @NonNull RegularCustomTextView descriptionTextView, @NonNull LinearLayout followTopicBtn,
      @NonNull RegularCustomTextView followTopicBtnLabel, @NonNull ImageView followTopicImage,
      @NonNull RegularCustomTextView imagesCountLabel,
      @NonNull RegularCustomTextView imagesCountView, @NonNull View separator,
      @NonNull ImageView topicImageView, @NonNull RegularCustomTextView topicTitleView,
      @NonNull RegularCustomTextView videoCountLabel,
      @NonNull RegularCustomTextView videoCountView) {
    this.rootView = rootView;
    this.articleCountLabel = articleCountLabel;
    this.articleCountView = articleCountView;
    this.descriptionTextView = descriptionTextView;
    this.followTopicBtn = followTopicBtn;
    this.followTopicBtnLabel = followTopicBtnLabel;
    this.followTopicImage = followTopicImage;
    this.imagesCountLabel = imagesCountLabel;
    this.imagesCountView = imagesCountView;
    this.separator = separator;
    this.topicImageView = topicImageView;
    this.topicTitleView = topicTitleView;
    this.videoCountLabel = videoCountLabel;
    this.videoCountView = videoCountView;
  }

  /**
   * Returns the same view bind was given, not a copy or a re-lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTopCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no LayoutParams from its XML layout
    // attributes and is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the LayoutParams for the XML root's layout attributes even when attachToParent
   * is false. When attachToParent is true, parent must be non-null, because addView is called on
   * it before bind runs.
   */
  @NonNull
  public static TopicTopCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_top_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the children of rootView, not rootView itself. The first
   * lookup that returns null leaves the labeled block with id set to the missing ID. So at most
   * one missing ID is ever reported, the earliest in this order; for example, with both separator
   * and video_count_view absent, only separator is named.
   */
  @NonNull
  public static TopicTopCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.description_text_view;
      RegularCustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.follow_topic_btn;
      LinearLayout followTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (followTopicBtn == null) {
        break missingId;
      }

      id = R.id.follow_topic_btn_label;
      RegularCustomTextView followTopicBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (followTopicBtnLabel == null) {
        break missingId;
      }

      id = R.id.follow_topic_image;
      ImageView followTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (followTopicImage == null) {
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

      id = R.id.topic_image_view;
      ImageView topicImageView = ViewBindings.findChildViewById(rootView, id);
      if (topicImageView == null) {
        break missingId;
      }

      id = R.id.topic_title_view;
      RegularCustomTextView topicTitleView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a LinearLayout, and it runs only after all
      // thirteen lookups succeed.
      return new TopicTopCellBinding((LinearLayout) rootView, articleCountLabel, articleCountView,
          descriptionTextView, followTopicBtn, followTopicBtnLabel, followTopicImage,
          imagesCountLabel, imagesCountView, separator, topicImageView, topicTitleView,
          videoCountLabel, videoCountView);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
