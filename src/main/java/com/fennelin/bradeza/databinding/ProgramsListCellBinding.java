/*
 * Binds a program list cell's views to typed fields: title, summary, timing texts, image,
 * indicator and the follow control. inflate creates the view tree from the programs_list_cell
 * layout, optionally attaches it, and passes it to bind. bind resolves twelve children by ID in
 * declaration order and throws on the first absent one. A binding therefore exists only with every
 * reference non-null. All fields are final, so each binding stays tied to the one view tree it was
 * built from.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class ProgramsListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellImage;

  /**
   * Typed as a LinearLayout rather than a button; the follow control's image and label are bound
   * as separate fields.
   */
  @NonNull
  public final LinearLayout followProgramBtn;

  @NonNull
  public final ImageView followProgramBtnImg;

  @NonNull
  public final RegularCustomTextView followProgramBtnLabel;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout programTimingGroup;

  @NonNull
  public final RegularCustomTextView summaryText;

  @NonNull
  public final RegularCustomTextView time1Txt;

  @NonNull
  public final RegularCustomTextView time2Txt;

  @NonNull
  public final RegularCustomTextView timingText;

  @NonNull
  public final BoldCustomTextView titleText;

  @NonNull
  public final LinearLayout titleTextParent;

  /**
   * Private; the only caller is bind, after all twelve lookups have succeeded.
   */
  private ProgramsListCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cellImage,
      @NonNull LinearLayout followProgramBtn, @NonNull ImageView followProgramBtnImg,
      @NonNull RegularCustomTextView followProgramBtnLabel, @NonNull View indicator,
      @NonNull LinearLayout programTimingGroup, @NonNull RegularCustomTextView summaryText,
      @NonNull RegularCustomTextView time1Txt, @NonNull RegularCustomTextView time2Txt,
      @NonNull RegularCustomTextView timingText, @NonNull BoldCustomTextView titleText,
      @NonNull LinearLayout titleTextParent) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.followProgramBtn = followProgramBtn;
    this.followProgramBtnImg = followProgramBtnImg;
    this.followProgramBtnLabel = followProgramBtnLabel;
    this.indicator = indicator;
    this.programTimingGroup = programTimingGroup;
    this.summaryText = summaryText;
    this.time1Txt = time1Txt;
    this.time2Txt = time2Txt;
    this.timingText = timingText;
    this.titleText = titleText;
    this.titleTextParent = titleTextParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ProgramsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. The parent only supplies
    // layout parameters, and the explicit addView below needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.programs_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsListCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // ID. Only the earliest missing view is reported, even if several are absent.
    missingId: {
      id = R.id.cell_image;
      ImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.follow_program_btn;
      LinearLayout followProgramBtn = ViewBindings.findChildViewById(rootView, id);
      if (followProgramBtn == null) {
        break missingId;
      }

      id = R.id.follow_program_btn_img;
      ImageView followProgramBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (followProgramBtnImg == null) {
        break missingId;
      }

      id = R.id.follow_program_btn_label;
      RegularCustomTextView followProgramBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (followProgramBtnLabel == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.program_timing_group;
      LinearLayout programTimingGroup = ViewBindings.findChildViewById(rootView, id);
      if (programTimingGroup == null) {
        break missingId;
      }

      id = R.id.summary_text;
      RegularCustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The two time fields come from distinct IDs, time_1_txt and time_2_txt, and each is checked
      // on its own.
      id = R.id.time_1_txt;
      RegularCustomTextView time1Txt = ViewBindings.findChildViewById(rootView, id);
      if (time1Txt == null) {
        break missingId;
      }

      id = R.id.time_2_txt;
      RegularCustomTextView time2Txt = ViewBindings.findChildViewById(rootView, id);
      if (time2Txt == null) {
        break missingId;
      }

      id = R.id.timing_text;
      RegularCustomTextView timingText = ViewBindings.findChildViewById(rootView, id);
      if (timingText == null) {
        break missingId;
      }

      id = R.id.title_text;
      BoldCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_parent;
      LinearLayout titleTextParent = ViewBindings.findChildViewById(rootView, id);
      if (titleTextParent == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; another root type throws ClassCastException, and
      // only after all lookups have passed.
      return new ProgramsListCellBinding((ConstraintLayout) rootView, cellImage, followProgramBtn,
          followProgramBtnImg, followProgramBtnLabel, indicator, programTimingGroup, summaryText,
          time1Txt, time2Txt, timingText, titleText, titleTextParent);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so a missing
    // title_text gives a message ending in id/title_text. The failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
