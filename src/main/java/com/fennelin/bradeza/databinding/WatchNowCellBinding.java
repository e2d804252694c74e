/*
 * Gives pre-resolved references to the children of the watch_now_cell layout so a cell can be
 * filled without repeated view lookups. inflate builds the tree from R.layout.watch_now_cell,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each required child ID
 * in a fixed order and either constructs the binding or throws a NullPointerException naming the
 * first ID it could not find. The root must be a LinearLayout, and it is exposed twice, through
 * getRoot and the parentLayout field. Every field is final and set once in the private
 * constructor.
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
 * Each public field mirrors one view in the layout and is non-null after construction, because
 * bind refuses to build an instance unless every lookup succeeded.
 */
public final class WatchNowCellBinding implements ViewBinding {
  /**
   * Root of the inflated tree as returned by getRoot; bind stores the same object in parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adParentLayout;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final FrameLayout audioIcon;

  /**
   * Typed as plain View, like cellDivider and specialReportBg, so whatever view class the layout
   * uses under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final ImageView highlighterImage;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText;

  @NonNull
  public final LinearLayout liveStoryLayout;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final RegularCustomTextView pageView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same instance as rootView
   * and can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout parentLayout;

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

  @NonNull
  public final RegularCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView storyRevisionTextViewPart2;

  @NonNull
  public final ImageView storyThumbnail;

  @NonNull
  public final BoldCustomTextView summaryTextView;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Private so that instances come only from bind; the arguments must be passed in exactly this
   * order, since neighbouring parameters often share a type, such as storyRevisionTextViewPart1
   * and storyRevisionTextViewPart2, and a swapped pair would still compile and bind the wrong
   * views.
   */
  private WatchNowCellBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adParentLayout,
      @NonNull RelativeLayout animLayout, @NonNull ImageView animationImage,
      @NonNull FrameLayout audioIcon, @NonNull View bottom, @NonNull RelativeLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull View cellDivider,
      @NonNull ImageView clockImage, @NonNull RegularCustomTextView headlineTextView,
      @NonNull ImageView highlighterImage, @NonNull BoldCustomTextView liveStoryCategoryText,
      @NonNull LinearLayout liveStoryLayout, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull RegularCustomTextView pageView,
      @NonNull LinearLayout parentLayout, @NonNull ImageView playIcon,
      @NonNull View specialReportBg, @NonNull RelativeLayout specialReportLayout,
      @NonNull BoldCustomTextView specialReportText, @NonNull RelativeLayout storyCellContainer,
      @NonNull FrameLayout storyCellImage,
      @NonNull RegularCustomTextView storyRevisionTextViewPart1,
      @NonNull RegularCustomTextView storyRevisionTextViewPart2, @NonNull ImageView storyThumbnail,
      @NonNull BoldCustomTextView summaryTextView, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.audioIcon = audioIcon;
    this.bottom = bottom;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.cellDivider = cellDivider;
    this.clockImage = clockImage;
    this.headlineTextView = headlineTextView;
    this.highlighterImage = highlighterImage;
    this.liveStoryCategoryText = liveStoryCategoryText;
    this.liveStoryLayout = liveStoryLayout;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.pageView = pageView;
    this.parentLayout = parentLayout;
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
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_width and layout_height attributes have no
   * container to resolve against; use the three-argument form when a parent is known.
   */
  @NonNull
  public static WatchNowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToParent as false so that LayoutInflater returns the new root
   * rather than the parent; the parent is still passed so the root's layout params are built for
   * it.
   */
  @NonNull
  public static WatchNowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watch_now_cell, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException; adding happens before bind, so a failing bind still leaves the view
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID, not only one created by inflate;
   * rootView must itself be a LinearLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static WatchNowCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives all failed lookups one exit: break skips the return and falls
    // through to the throw, with id still holding the ID that failed.
    missingId: {
      // findChildViewById searches the views below rootView, so each ID may sit at any depth but
      // is not matched against rootView itself; the declared type on the left is checked by a
      // cast, so a layout view of another class throws ClassCastException.
      id = R.id.adParentLayout;
      RelativeLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks adParentLayout, id stays R.id.adParentLayout, no further
      // lookups run, and the message names that resource.
      if (adParentLayout == null) {
        break missingId;
      }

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

      id = R.id.bottom;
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
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.media_type_icon_label;
      RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.pageView;
      // Looked up as R.id.pageView; the top-cell binding resolves its own pageView field from a
      // different ID, page_view.
      RegularCustomTextView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so this step needs no null check.
      LinearLayout parentLayout = (LinearLayout) rootView;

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
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the argument order here must match the
      // constructor's parameter list one for one.
      return new WatchNowCellBinding((LinearLayout) rootView, adParentLayout, animLayout,
          animationImage, audioIcon, bottom, categoryLayout, categoryText, cellDivider, clockImage,
          headlineTextView, highlighterImage, liveStoryCategoryText, liveStoryLayout, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, pageView, parentLayout, playIcon,
          specialReportBg, specialReportLayout, specialReportText, storyCellContainer,
          storyCellImage, storyRevisionTextViewPart1, storyRevisionTextViewPart2, storyThumbnail,
          summaryTextView, timeLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string so the message
    // identifies the view; this name is only built on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, which keeps the @NonNull promise of bind and
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
