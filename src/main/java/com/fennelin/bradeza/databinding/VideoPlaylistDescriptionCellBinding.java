/*
 * Binds the video playlist description cell layout to typed, final view fields so callers do not
 * repeat ID lookups. inflate builds the view tree from the layout and passes its root to bind.
 * bind looks up fifteen required child views by ID and builds the binding through the private
 * constructor. Callers that already hold an inflated cell skip inflate and call bind directly. The
 * fields are assigned once, so each instance stays tied to the one view tree it was bound from.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chuross.library.ExpandableLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the cell's top view through
 * getRoot.
 */
public final class VideoPlaylistDescriptionCellBinding implements ViewBinding {
  /**
   * Top view of the cell: the view passed to bind, cast to LinearLayout, and the value returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a descendant of rootView, found by its ID in bind and guaranteed
   * non-null once construction succeeds.
   */
  @NonNull
  public final RegularCustomTextView adTime;

  @NonNull
  public final RegularCustomTextView authorTextView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ExpandableLayout descExbandableView;

  @NonNull
  public final FrameLayout expandCollapseBtn;

  @NonNull
  public final ImageView expandCollapseImg;

  @NonNull
  public final RegularCustomTextView headlineTextView;

  @NonNull
  public final RegularCustomTextView messagTextView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final LinearLayout shareButton;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so the
   * constructor just stores its arguments.
   */
  private VideoPlaylistDescriptionCellBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView adTime, @NonNull RegularCustomTextView authorTextView,
      @NonNull FrameLayout buttonsContainer, @NonNull ImageView clockImage,
      @NonNull ExpandableLayout descExbandableView, @NonNull FrameLayout expandCollapseBtn,
      @NonNull ImageView expandCollapseImg, @NonNull RegularCustomTextView headlineTextView,
      @NonNull RegularCustomTextView messagTextView, @NonNull View overlayView,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2, @NonNull LinearLayout saveBtn,
      @NonNull ImageView saveImg, @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.adTime = adTime;
    this.authorTextView = authorTextView;
    this.buttonsContainer = buttonsContainer;
    this.clockImage = clockImage;
    this.descExbandableView = descExbandableView;
    this.expandCollapseBtn = expandCollapseBtn;
    this.expandCollapseImg = expandCollapseImg;
    this.headlineTextView = headlineTextView;
    this.messagTextView = messagTextView;
    this.overlayView = overlayView;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.saveBtn = saveBtn;
    this.saveImg = saveImg;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's own layout_ attributes for the root get no parent to
   * resolve against, and nothing is attached.
   */
  @NonNull
  public static VideoPlaylistDescriptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaylistDescriptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params for the root, and it returns the
    // root itself rather than the parent, so bind always receives the cell's top view.
    View root = inflater.inflate(R.layout.video_playlist_description_cell, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaylistDescriptionCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup yields null and breaks
    // out, id still holds that view's ID; lookups run in a fixed order and only the first missing
    // view is reported.
    missingId: {
      id = R.id.ad_time;
      // findChildViewById searches the views below rootView and returns null when none has the
      // given ID.
      RegularCustomTextView adTime = ViewBindings.findChildViewById(rootView, id);
      if (adTime == null) {
        break missingId;
      }

      id = R.id.authorTextView;
      RegularCustomTextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.desc_exbandable_view;
      ExpandableLayout descExbandableView = ViewBindings.findChildViewById(rootView, id);
      if (descExbandableView == null) {
        break missingId;
      }

      id = R.id.expand_collapse_btn;
      FrameLayout expandCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseBtn == null) {
        break missingId;
      }

      id = R.id.expand_collapse_img;
      ImageView expandCollapseImg = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseImg == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      RegularCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.messag_text_view;
      RegularCustomTextView messagTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagTextView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part1;
      RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part2;
      RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart2 == null) {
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

      id = R.id.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new VideoPlaylistDescriptionCellBinding((LinearLayout) rootView, adTime,
          authorTextView, buttonsContainer, clockImage, descExbandableView, expandCollapseBtn,
          expandCollapseImg, headlineTextView, messagTextView, overlayView, revisionTextViewPart1,
          revisionTextViewPart2, saveBtn, saveImg, shareButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
