/*
 * Wraps one inflated search story cell layout, holding a typed reference to each of its twenty-two
 * id-bearing child views plus the LinearLayout root. Callers can pass an inflater to inflate,
 * which builds the view tree from R.layout.search_story_cell and hands it to bind. They can also
 * pass an already inflated view straight to bind. bind looks up each child once, in a fixed order,
 * and either builds the object or throws, naming the first id it could not find. The fields are
 * final, so callers read them directly instead of searching the tree again.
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

public final class SearchStoryCellBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the root as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final RegularCustomTextView categoryText;

  /**
   * Bound from R.id.cell_divider. The field name is the camel-case form of the underscored id, as
   * with mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel and playIcon below.
   */
  @NonNull
  public final View cellDivider;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final ImageView highlighterImage;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final ImageView playIcon;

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

  /**
   * Bound from R.id.storyRevisionTextView_part1, and storyRevisionTextViewPart2 likewise from the
   * _part2 id.
   */
  @NonNull
  public final RegularCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView storyRevisionTextViewPart2;

  @NonNull
  public final ImageView storyThumbnail;

  @NonNull
  public final BoldCustomTextView summaryTextView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found to be non-null. The constructor itself checks nothing.
   */
  private SearchStoryCellBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull RelativeLayout categoryLayout, @NonNull RegularCustomTextView categoryText,
      @NonNull View cellDivider, @NonNull ImageView clockImage,
      @NonNull RegularCustomTextView headlineTextView, @NonNull ImageView highlighterImage,
      @NonNull ImageView mediaIcon, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull ImageView playIcon,
      @NonNull View specialReportBg, @NonNull RelativeLayout specialReportLayout,
      @NonNull BoldCustomTextView specialReportText, @NonNull RelativeLayout storyCellContainer,
      @NonNull FrameLayout storyCellImage,
      @NonNull RegularCustomTextView storyRevisionTextViewPart1,
      @NonNull RegularCustomTextView storyRevisionTextViewPart2, @NonNull ImageView storyThumbnail,
      @NonNull BoldCustomTextView summaryTextView, @NonNull RelativeLayout timeLayout,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.cellDivider = cellDivider;
    this.clockImage = clockImage;
    this.headlineTextView = headlineTextView;
    this.highlighterImage = highlighterImage;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playIcon = playIcon;
    this.specialReportBg = specialReportBg;
    this.specialReportLayout = specialReportLayout;
    this.specialReportText = specialReportText;
    this.storyCellContainer = storyCellContainer;
    this.storyCellImage = storyCellImage;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyRevisionTextViewPart2 = storyRevisionTextViewPart2;
    this.storyThumbnail = storyThumbnail;
    this.summaryTextView = summaryTextView;
    this.timeLayout = timeLayout;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static SearchStoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only lets the inflater build layout
    // params for the root. Attaching is done by hand below so that bind receives the inflated
    // layout root rather than the parent, which LayoutInflater.inflate returns when it attaches
    // the view itself.
    View root = inflater.inflate(R.layout.search_story_cell, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStoryCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so when a lookup returns null the
    // break leaves id on that view for the code after the block to report. Because the lookups run
    // in this order, if both cell_divider and play_icon were missing, the message would name only
    // cell_divider.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches the views below rootView. Its result is cast to the assigned
      // variable's type, so a view with this id but an incompatible class throws
      // ClassCastException instead of breaking out.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      RegularCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.cell_divider;
      View cellDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      RegularCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.highlighterImage;
      ImageView highlighterImage = ViewBindings.findChildViewById(rootView, id);
      if (highlighterImage == null) {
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
      RegularCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SearchStoryCellBinding((LinearLayout) rootView, bottom, categoryLayout,
          categoryText, cellDivider, clockImage, headlineTextView, highlighterImage, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, playIcon, specialReportBg, specialReportLayout,
          specialReportText, storyCellContainer, storyCellImage, storyRevisionTextViewPart1,
          storyRevisionTextViewPart2, storyThumbnail, summaryTextView, timeLayout, wrapper);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, and throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here, at bind time, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
