/*
 * Gives typed access to the views of the topic_detail_listing layout, so callers need no
 * findViewById calls of their own. Both inflate methods build the view tree from that layout and
 * pass it to bind. bind finds twenty-five child views by ID and hands them, with the root, to the
 * private constructor. bind can also be called on its own for a tree inflated elsewhere, as long
 * as that tree holds every ID it checks. An instance that bind returns has every field set, and
 * getRoot returns the same LinearLayout that bind received.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopicDetailListingBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another type fails in bind with a ClassCastException, not here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final FrameLayout audioIcon;

  @NonNull
  public final BoldCustomTextView breakingHeadlineLabelTextView;

  @NonNull
  public final RelativeLayout breakingLayout;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout categoryLiveContainer;

  @NonNull
  public final BoldCustomTextView categoryLiveTextView;

  @NonNull
  public final BoldCustomTextView categoryTextView;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final RelativeLayout mediaTypeIconContainer;

  @NonNull
  public final TextView mediaTypeIconLabel;

  @NonNull
  public final OOMImageView playButton;

  @NonNull
  public final FrameLayout playButtonContainer;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final LinearLayout shareBtn;

  /**
   * Found under R.id.share_btn_, a different ID from the R.id.share_btn behind shareBtn. It is
   * also typed as an ImageView, while shareBtn is a LinearLayout, so keep the two apart when
   * editing the layout.
   */
  @NonNull
  public final ImageView shareBtn1;

  @NonNull
  public final LinearLayout storyCellContainer;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final ImageView topStoryThumbnail;

  @NonNull
  public final TextView vidDurationLabel;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The argument order in bind must match this list exactly. Several neighbouring parameters share
   * a type, such as playIconView and shareBtn1, so a swap would still compile and bind the wrong
   * view to a field.
   */
  private TopicDetailListingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animLayout, @NonNull ImageView animationImage,
      @NonNull FrameLayout audioIcon, @NonNull BoldCustomTextView breakingHeadlineLabelTextView,
      @NonNull RelativeLayout breakingLayout, @NonNull LinearLayout categoryContainer,
      @NonNull LinearLayout categoryLiveContainer, @NonNull BoldCustomTextView categoryLiveTextView,
      @NonNull BoldCustomTextView categoryTextView, @NonNull RegularCustomButton favBtn,
      @NonNull RegularCustomTextView headlineTextView, @NonNull ImageView mediaIcon,
      @NonNull RelativeLayout mediaTypeIconContainer, @NonNull TextView mediaTypeIconLabel,
      @NonNull OOMImageView playButton, @NonNull FrameLayout playButtonContainer,
      @NonNull RelativeLayout playIcon, @NonNull ImageView playIconView,
      @NonNull LinearLayout shareBtn, @NonNull ImageView shareBtn1,
      @NonNull LinearLayout storyCellContainer,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1, @NonNull ImageView topStoryThumbnail,
      @NonNull TextView vidDurationLabel, @NonNull RelativeLayout wrapper) {
    // No checks happen here, because bind has already rejected every null before calling this
    // constructor.
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.audioIcon = audioIcon;
    this.breakingHeadlineLabelTextView = breakingHeadlineLabelTextView;
    this.breakingLayout = breakingLayout;
    this.categoryContainer = categoryContainer;
    this.categoryLiveContainer = categoryLiveContainer;
    this.categoryLiveTextView = categoryLiveTextView;
    this.categoryTextView = categoryTextView;
    this.favBtn = favBtn;
    this.headlineTextView = headlineTextView;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.shareBtn = shareBtn;
    this.shareBtn1 = shareBtn1;
    this.storyCellContainer = storyCellContainer;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.topStoryThumbnail = topStoryThumbnail;
    this.vidDurationLabel = vidDurationLabel;
    this.wrapper = wrapper;
  }

  /**
   * Returns the exact view that bind received. The caller adds it to a window or list, unless
   * inflate has already attached it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The XML root's layout attributes therefore produce no
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static TopicDetailListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so the XML root's layout attributes become
   * LayoutParams for that parent. attachToRoot is always false, so the inflater returns the
   * layout's own root rather than the parent, and attaching is done by hand with addView. When
   * attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static TopicDetailListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_detail_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing ID therefore throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required ID in turn with ViewBindings.findChildViewById, which searches the
   * children of rootView and not rootView itself. The labeled block holds the success path. The
   * first lookup that returns null breaks out with id still set to that ID, and the code after the
   * block turns it into a resource name for the exception.
   */
  @NonNull
  public static TopicDetailListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups only decides which ID gets reported. For example, if both
      // fav_btn and wrapper are absent, the fav_btn check runs first and breaks out, so the
      // message names fav_btn alone.
      id = R.id.animLayout;
      RelativeLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.animationImage;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      FrameLayout audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.breakingHeadlineLabelTextView;
      BoldCustomTextView breakingHeadlineLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadlineLabelTextView == null) {
        break missingId;
      }

      id = R.id.breakingLayout;
      RelativeLayout breakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingLayout == null) {
        break missingId;
      }

      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_live_container;
      LinearLayout categoryLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryLiveContainer == null) {
        break missingId;
      }

      id = R.id.categoryLiveTextView;
      BoldCustomTextView categoryLiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryLiveTextView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      BoldCustomTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      RegularCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      RelativeLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_label;
      TextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.play_button;
      OOMImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_button_container;
      FrameLayout playButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonContainer == null) {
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

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Note the trailing underscore: this is R.id.share_btn_, not the R.id.share_btn looked up
      // just above.
      id = R.id.share_btn_;
      ImageView shareBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn1 == null) {
        break missingId;
      }

      id = R.id.storyCellContainer;
      LinearLayout storyCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCellContainer == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.topStoryThumbnail;
      ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topStoryThumbnail == null) {
        break missingId;
      }

      id = R.id.vid_duration_label;
      TextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The cast to LinearLayout runs
      // after those lookups and throws ClassCastException if the layout's root is another type.
      return new TopicDetailListingBinding((LinearLayout) rootView, animLayout, animationImage,
          audioIcon, breakingHeadlineLabelTextView, breakingLayout, categoryContainer,
          categoryLiveContainer, categoryLiveTextView, categoryTextView, favBtn, headlineTextView,
          mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, playButton, playButtonContainer,
          playIcon, playIconView, shareBtn, shareBtn1, storyCellContainer,
          storyRevisionTextViewPart1, topStoryThumbnail, vidDurationLabel, wrapper);
    }
    // id still holds the ID whose lookup failed, so getResourceName gives its full
    // package:type/entry name for the message. The local String reuses the label's name, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract, since bind never returns null. Any caller
    // that passes a view tree lacking one of these IDs fails at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
