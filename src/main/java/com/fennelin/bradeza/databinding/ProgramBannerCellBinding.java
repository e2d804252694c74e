/*
 * Wraps an inflated program banner cell whose root is a FrameLayout and holds typed references to
 * fourteen child views, so callers reach them without repeated lookups. Instances come only from
 * the static factories. inflate builds the view tree from R.layout.program_banner_cell and passes
 * it to bind, while bind takes a tree that already exists. bind finds each child by ID in a fixed
 * order and builds the binding only when all of them are found; otherwise it throws, naming the
 * first ID it could not find. After construction the binding holds nothing but these final
 * references.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class ProgramBannerCellBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout bannerFooter;

  @NonNull
  public final RegularCustomTextView day;

  @NonNull
  public final LinearLayout followTopicBtn;

  @NonNull
  public final RegularCustomTextView followTopicBtnLabel;

  @NonNull
  public final ImageView followTopicImage;

  @NonNull
  public final RegularCustomTextView programDescriptionText;

  @NonNull
  public final ImageView programImageBanner;

  @NonNull
  public final Spinner segmentsSpinner;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final LinearLayout splitStoryCellRightContainer;

  @NonNull
  public final RegularCustomTextView timeZone1;

  @NonNull
  public final RegularCustomTextView timeZone2;

  @NonNull
  public final View view3;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null; the constructor itself checks nothing.
   */
  private ProgramBannerCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout bannerFooter, @NonNull RegularCustomTextView day,
      @NonNull LinearLayout followTopicBtn, @NonNull RegularCustomTextView followTopicBtnLabel,
      @NonNull ImageView followTopicImage, @NonNull RegularCustomTextView programDescriptionText,
      @NonNull ImageView programImageBanner, @NonNull Spinner segmentsSpinner,
      @NonNull RelativeLayout spinnerLayout, @NonNull LinearLayout splitStoryCellRightContainer,
      @NonNull RegularCustomTextView timeZone1, @NonNull RegularCustomTextView timeZone2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bannerFooter = bannerFooter;
    this.day = day;
    this.followTopicBtn = followTopicBtn;
    this.followTopicBtnLabel = followTopicBtnLabel;
    this.followTopicImage = followTopicImage;
    this.programDescriptionText = programDescriptionText;
    this.programImageBanner = programImageBanner;
    this.segmentsSpinner = segmentsSpinner;
    this.spinnerLayout = spinnerLayout;
    this.splitStoryCellRightContainer = splitStoryCellRightContainer;
    this.timeZone1 = timeZone1;
    this.timeZone2 = timeZone2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ProgramBannerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so the root receives layout parameters that suit
   * that container, and attaching is a separate step. When attachToParent is true the parent must
   * be non-null, because addView is then called on it.
   */
  @NonNull
  public static ProgramBannerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.program_banner_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout, because it is cast once every lookup has
   * succeeded.
   */
  @NonNull
  public static ProgramBannerCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the code after the block knows which view was absent; lookups stop at the first miss.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.banner_footer;
      LinearLayout bannerFooter = ViewBindings.findChildViewById(rootView, id);
      if (bannerFooter == null) {
        break missingId;
      }

      id = R.id.day;
      RegularCustomTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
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

      id = R.id.program_description_text;
      RegularCustomTextView programDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (programDescriptionText == null) {
        break missingId;
      }

      id = R.id.programImage_banner;
      ImageView programImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (programImageBanner == null) {
        break missingId;
      }

      id = R.id.segmentsSpinner;
      Spinner segmentsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (segmentsSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.split_story_cell_right_container;
      LinearLayout splitStoryCellRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitStoryCellRightContainer == null) {
        break missingId;
      }

      id = R.id.timeZone1;
      RegularCustomTextView timeZone1 = ViewBindings.findChildViewById(rootView, id);
      if (timeZone1 == null) {
        break missingId;
      }

      id = R.id.timeZone2;
      RegularCustomTextView timeZone2 = ViewBindings.findChildViewById(rootView, id);
      if (timeZone2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the bound root is not a FrameLayout.
      return new ProgramBannerCellBinding((FrameLayout) rootView, arrowImage, bannerFooter, day,
          followTopicBtn, followTopicBtnLabel, followTopicImage, programDescriptionText,
          programImageBanner, segmentsSpinner, spinnerLayout, splitStoryCellRightContainer,
          timeZone1, timeZone2, view3);
    }
    // Turns the numeric ID into its full resource name. For example, a missing day view gives a
    // name ending in ":id/day", so the message points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
