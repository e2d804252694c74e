/*
 * Wraps one inflated my_news_cell layout, whose root is a LinearLayout, and holds twenty-four of
 * its descendant views as final fields so callers can reach them without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind can also be called directly on
 * a tree inflated elsewhere. It looks up each required id in a fixed order and fails on the first
 * one that is absent. An instance keeps the same view references for its whole life, and getRoot
 * returns the top view for placing in a container.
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

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; instances come only
 * from the static factories, because the constructor is private.
 */
public final class MyNewsCellBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final RegularCustomTextView dateText;

  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final RegularCustomTextView idTitle;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final LinearLayout saveShareContainer;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final View specialReportBg;

  @NonNull
  public final RelativeLayout specialReportLayout;

  @NonNull
  public final BoldCustomTextView specialReportText;

  @NonNull
  public final RelativeLayout storyCellContainer;

  @NonNull
  public final FrameLayout storyCellImage;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView storyRevisionTextViewPart2;

  @NonNull
  public final ImageView storyThumbnail;

  @NonNull
  public final LinearLayout titleContainer;

  private MyNewsCellBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout categoryLayout,
                            @NonNull View cellDivider, @NonNull ImageView clockIcon,
                            @NonNull ImageView clockImage, @NonNull RegularCustomTextView dateText,
                            @NonNull RegularCustomTextView headlineTextView,
                            @NonNull RegularCustomTextView idTitle, @NonNull ImageView mediaIcon,
                            @NonNull LinearLayout mediaTypeIconContainer,
                            @NonNull RegularCustomTextView mediaTypeIconLabel,
                            @NonNull ImageView playIcon, @NonNull LinearLayout saveBtn,
                            @NonNull ImageView saveImg, @NonNull LinearLayout saveShareContainer,
                            @NonNull LinearLayout shareBtn, @NonNull View specialReportBg,
                            @NonNull RelativeLayout specialReportLayout,
                            @NonNull BoldCustomTextView specialReportText,
                            @NonNull RelativeLayout storyCellContainer,
                            @NonNull FrameLayout storyCellImage,
                            @NonNull BoldCustomTextView storyRevisionTextViewPart1,
                            @NonNull RegularCustomTextView storyRevisionTextViewPart2,
                            @NonNull ImageView storyThumbnail, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.cellDivider = cellDivider;
    this.clockIcon = clockIcon;
    this.clockImage = clockImage;
    this.dateText = dateText;
    this.headlineTextView = headlineTextView;
    this.idTitle = idTitle;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playIcon = playIcon;
    this.saveBtn = saveBtn;
    this.saveImg = saveImg;
    this.saveShareContainer = saveShareContainer;
    this.shareBtn = shareBtn;
    this.specialReportBg = specialReportBg;
    this.specialReportLayout = specialReportLayout;
    this.specialReportText = specialReportText;
    this.storyCellContainer = storyCellContainer;
    this.storyCellImage = storyCellImage;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyRevisionTextViewPart2 = storyRevisionTextViewPart2;
    this.storyThumbnail = storyThumbnail;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout params until a
   * caller adds it somewhere.
   */
  @NonNull
  public static MyNewsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root during inflation; the view is attached
   * only when attachToParent is true, and in that case parent must be non-null because addView is
   * called on it directly.
   */
  @NonNull
  public static MyNewsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards keeps the inflated root as the
    // return value; with true, LayoutInflater would return the parent, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.my_news_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout lacking any required id fails with the same
    // NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view tree but assumes it came from my_news_cell: the root must be a LinearLayout
   * holding all twenty-four ids searched below.
   */
  @NonNull
  public static MyNewsCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, and a null result breaks out of this labelled block with
    // id still naming the view not found; the success path returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.categoryLayout;
      // findChildViewById returns null when the id is absent below rootView; its result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException
      // instead of the missing-id error.
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      // Worked case: if categoryLayout is found but this lookup returns null, id stays
      // R.id.cell_divider, the message names that view, and the remaining twenty-two lookups never
      // run.
      id = R.id.cell_divider;
      View cellDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      RegularCustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      RegularCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.id_title;
      RegularCustomTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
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
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_img;
      ImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.saveShareContainer;
      LinearLayout saveShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveShareContainer == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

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

      id = R.id.storyRevisionTextView_part2;
      RegularCustomTextView storyRevisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart2 == null) {
        break missingId;
      }

      id = R.id.storyThumbnail;
      ImageView storyThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (storyThumbnail == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root cast happens last, so a tree
      // with every id but a root of another class fails here with ClassCastException.
      return new MyNewsCellBinding((LinearLayout) rootView, categoryLayout, cellDivider, clockIcon,
          clockImage, dateText, headlineTextView, idTitle, mediaIcon, mediaTypeIconContainer,
          mediaTypeIconLabel, playIcon, saveBtn, saveImg, saveShareContainer, shareBtn,
          specialReportBg, specialReportLayout, specialReportText, storyCellContainer,
          storyCellImage, storyRevisionTextViewPart1, storyRevisionTextViewPart2, storyThumbnail,
          titleContainer);
    }
    // Turns the integer id into its package:type/name form, so the message names the missing view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
