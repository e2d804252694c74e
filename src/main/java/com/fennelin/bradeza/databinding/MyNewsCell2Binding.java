/*
 * Wraps the views of the my_news_cell_2 layout in one object that has a typed, non-null field for
 * each of its twenty-five required child views plus the root LinearLayout. Both inflate methods
 * lead into bind, which can also be called directly on an existing view tree. bind looks up the
 * children one by one in the order the fields are declared and builds the binding only when every
 * lookup succeeds. The first missing id stops the search and is reported in a
 * NullPointerException. All fields are final and assigned once by the private constructor, so
 * callers read them directly and never reassign them.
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
import com.bradeza.android.view.RegularCustomButton;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated root
 * through getRoot.
 */
public final class MyNewsCell2Binding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type narrows ViewBinding's
   * View to LinearLayout.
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
  public final ImageView audioIconImg;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final BoldCustomTextView headlineTextView;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText;

  @NonNull
  public final LinearLayout liveStoryLayout;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final RegularCustomButton shareBtn;

  /**
   * Declared as a plain View rather than a widget type, so callers get only View methods on it,
   * such as visibility or background changes, unless they cast.
   */
  @NonNull
  public final View specialReportBg;

  @NonNull
  public final RelativeLayout specialReportLayout;

  @NonNull
  public final BoldCustomTextView specialReportText;

  /**
   * Typed as RelativeLayout in this layout, while MostPopularTopCellBinding types its field of the
   * same name as LinearLayout, so code shared between the two cells cannot assume one container
   * type.
   */
  @NonNull
  public final RelativeLayout storyCellContainer;

  @NonNull
  public final FrameLayout storyCellImage;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final ImageView storyThumbnail;

  @NonNull
  public final BoldCustomTextView summaryTextView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Called only from bind after all twenty-five lookups have returned non-null views, which is
   * what makes every NonNull field annotation hold. The argument order must match the parameter
   * order, since many neighbouring parameters share a type and a swap would still compile.
   */
  private MyNewsCell2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout animLayout,
      @NonNull ImageView animationImage, @NonNull FrameLayout audioIcon,
      @NonNull ImageView audioIconImg, @NonNull RelativeLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull RegularCustomButton favBtn,
      @NonNull BoldCustomTextView headlineTextView,
      @NonNull BoldCustomTextView liveStoryCategoryText, @NonNull LinearLayout liveStoryLayout,
      @NonNull ImageView mediaIcon, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RelativeLayout playIcon, @NonNull ImageView playIconView,
      @NonNull RegularCustomButton shareBtn, @NonNull View specialReportBg,
      @NonNull RelativeLayout specialReportLayout, @NonNull BoldCustomTextView specialReportText,
      @NonNull RelativeLayout storyCellContainer, @NonNull FrameLayout storyCellImage,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1, @NonNull ImageView storyThumbnail,
      @NonNull BoldCustomTextView summaryTextView, @NonNull RelativeLayout timeLayout,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.audioIcon = audioIcon;
    this.audioIconImg = audioIconImg;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.favBtn = favBtn;
    this.headlineTextView = headlineTextView;
    this.liveStoryCategoryText = liveStoryCategoryText;
    this.liveStoryLayout = liveStoryLayout;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.shareBtn = shareBtn;
    this.specialReportBg = specialReportBg;
    this.specialReportLayout = specialReportLayout;
    this.specialReportText = specialReportText;
    this.storyCellContainer = storyCellContainer;
    this.storyCellImage = storyCellImage;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyThumbnail = storyThumbnail;
    this.summaryTextView = summaryTextView;
    this.timeLayout = timeLayout;
    this.wrapper = wrapper;
  }

  /**
   * Returns the same object that bind received and cast; it is the view to attach to a parent or
   * use as a list cell's item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent, and its layout
   * parameters are not resolved against a container, so the caller must attach it.
   */
  @NonNull
  public static MyNewsCell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, a null parent fails at the
   * addView call.
   */
  @NonNull
  public static MyNewsCell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching, so the call returns the layout's own
    // root rather than the parent. bind needs that root to search its children and cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.my_news_cell_2, parent, false);
    // Attaching after inflation still lets the parent supply layout parameters during inflation,
    // while the caller decides separately whether the view joins the hierarchy now.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all twenty-five ids, including a cell inflated earlier.
   * Lookups stop at the first absent id, so later ids are never checked once one is missing.
   */
  @NonNull
  public static MyNewsCell2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each check either falls through to the next lookup or breaks here with id still set, so the
    // code after the block always sees the id that failed. For example, if fav_btn is the first
    // null result, six lookups have succeeded, id is R.id.fav_btn, and no later ids are tried even
    // if they are also missing.
    missingId: {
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

      id = R.id.audio_icon_img;
      ImageView audioIconImg = ViewBindings.findChildViewById(rootView, id);
      if (audioIconImg == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      BoldCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText;
      BoldCustomTextView liveStoryCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout;
      LinearLayout liveStoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout == null) {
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
      RegularCustomButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view carrying this id passes. The other lookups get a
      // checked cast from Java's generic assignment and throw ClassCastException if the found view
      // has a different class.
      id = R.id.specialReportBg;
      View specialReportBg = ViewBindings.findChildViewById(rootView, id);
      if (specialReportBg == null) {
        break missingId;
      }

      id = R.id.specialReportLayout;
      RelativeLayout specialReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialReportLayout == null) {
        break missingId;
      }

      id = R.id.specialReportText;
      BoldCustomTextView specialReportText = ViewBindings.findChildViewById(rootView, id);
      if (specialReportText == null) {
        break missingId;
      }

      id = R.id.storyCellContainer;
      RelativeLayout storyCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCellContainer == null) {
        break missingId;
      }

      id = R.id.storyCellImage;
      FrameLayout storyCellImage = ViewBindings.findChildViewById(rootView, id);
      if (storyCellImage == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.storyThumbnail;
      ImageView storyThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (storyThumbnail == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      BoldCustomTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a tree whose children are all present but whose root
      // is another kind of view fails with ClassCastException instead of the missing-view message.
      return new MyNewsCell2Binding((LinearLayout) rootView, animLayout, animationImage, audioIcon,
          audioIconImg, categoryLayout, categoryText, favBtn, headlineTextView,
          liveStoryCategoryText, liveStoryLayout, mediaIcon, mediaTypeIconContainer, playIcon,
          playIconView, shareBtn, specialReportBg, specialReportLayout, specialReportText,
          storyCellContainer, storyCellImage, storyRevisionTextViewPart1, storyThumbnail,
          summaryTextView, timeLayout, wrapper);
    }
    // Reached only through a break. The name comes back in package:type/entry form, so a missing
    // fav_btn gives a message ending in ":id/fav_btn", which identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
