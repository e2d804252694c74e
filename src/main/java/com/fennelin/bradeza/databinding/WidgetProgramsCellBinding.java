/*
 * Binds a programs cell layout rooted in a ConstraintLayout, exposing twelve required descendants
 * as final fields. Both inflate overloads end in bind, which can also wrap a root inflated
 * elsewhere. bind looks up the twelve ids one after another, stops at the first null result and
 * reports that id's resource name in a NullPointerException. Only when all twelve are found is the
 * private constructor called. parentLayout here is a descendant found by id, not the root.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class WidgetProgramsCellBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type; bind's cast requires the layout's top view
   * to be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldCustomTextView dateTimeText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView programLogo;

  @NonNull
  public final LinearLayout programTimingGroup;

  @NonNull
  public final RegularCustomTextView programTitleTxt;

  /**
   * Typed as ImageButton, so a layout placing another kind of view under share_btn fails with a
   * ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final RegularCustomTextView summaryText;

  @NonNull
  public final RegularCustomTextView time1Txt;

  @NonNull
  public final RegularCustomTextView time2Txt;

  @NonNull
  public final BoldCustomTextView titleView;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private; reached only from bind, once every argument is known to be non-null.
   */
  private WidgetProgramsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldCustomTextView dateTimeText, @NonNull ImageView imageView,
      @NonNull LinearLayout parentLayout, @NonNull ImageView programLogo,
      @NonNull LinearLayout programTimingGroup, @NonNull RegularCustomTextView programTitleTxt,
      @NonNull ImageButton shareBtn, @NonNull RegularCustomTextView summaryText,
      @NonNull RegularCustomTextView time1Txt, @NonNull RegularCustomTextView time2Txt,
      @NonNull BoldCustomTextView titleView, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.dateTimeText = dateTimeText;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.programLogo = programLogo;
    this.programTimingGroup = programTimingGroup;
    this.programTitleTxt = programTitleTxt;
    this.shareBtn = shareBtn;
    this.summaryText = summaryText;
    this.time1Txt = time1Txt;
    this.time2Txt = time2Txt;
    this.titleView = titleView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgramsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgramsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root that bind needs, not the
    // parent; the parent is passed only to derive layout params.
    View root = inflater.inflate(R.layout.widget_programs_cell, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgramsCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, while a complete set returns from
    // inside, so the throw never runs once all views are present.
    missingId: {
      id = R.id.date_time_text;
      // findChildViewById searches only below the root; with lookups in this order, a layout
      // lacking several ids reports the earliest one, starting with date_time_text.
      BoldCustomTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Found by id among the descendants, so unlike the root this view can be missing and is
      // null-checked.
      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.program_logo;
      ImageView programLogo = ViewBindings.findChildViewById(rootView, id);
      if (programLogo == null) {
        break missingId;
      }

      id = R.id.program_timing_group;
      LinearLayout programTimingGroup = ViewBindings.findChildViewById(rootView, id);
      if (programTimingGroup == null) {
        break missingId;
      }

      id = R.id.program_title_txt;
      RegularCustomTextView programTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (programTitleTxt == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.summary_text;
      RegularCustomTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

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

      id = R.id.title_view;
      BoldCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new WidgetProgramsCellBinding((ConstraintLayout) rootView, dateTimeText, imageView,
          parentLayout, programLogo, programTimingGroup, programTitleTxt, shareBtn, summaryText,
          time1Txt, time2Txt, titleView, wrapper);
    }
    // id still holds the failing lookup, e.g. time_2_txt when the nine views checked before it
    // were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
