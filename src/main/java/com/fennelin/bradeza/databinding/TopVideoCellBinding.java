/*
 * Holds typed references to the views of the top_video_cell layout: a FrameLayout root plus nine
 * children found under it. Inflating always goes through bind, which checks each child id in a
 * fixed order. bind then either builds the binding through the private constructor or throws,
 * naming the first missing id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class TopVideoCellBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, cast to FrameLayout, and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final BoldCustomTextView titleTxt;

  @NonNull
  public final RelativeLayout wrapper;

  private TopVideoCellBinding(@NonNull FrameLayout rootView,
      @NonNull BoldCustomTextView categoryText, @NonNull LinearLayout cellContainerId,
      @NonNull RegularCustomButton favBtn, @NonNull ImageView imageView,
      @NonNull LinearLayout parentLayout, @NonNull ImageButton shareBtn,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1,
      @NonNull BoldCustomTextView titleTxt, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.cellContainerId = cellContainerId;
    this.favBtn = favBtn;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.shareBtn = shareBtn;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.titleTxt = titleTxt;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does no attaching, so the root's layout_ attributes are not applied
   * against any container, and the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static TopVideoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopVideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the call returns the new root rather than the parent.
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.top_video_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks to the throw with id still holding that lookup's id. For example,
   * with only share_btn missing, the first five checks pass, the sixth breaks out, and the message
   * names share_btn.
   */
  @NonNull
  public static TopVideoCellBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.category_text;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.cell_container_id;
      LinearLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.title_txt;
      BoldCustomTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after all
      // nine lookups have passed.
      return new TopVideoCellBinding((FrameLayout) rootView, categoryText, cellContainerId, favBtn,
          imageView, parentLayout, shareBtn, storyRevisionTextViewPart1, titleTxt, wrapper);
    }
    // Full resource name of the first missing id, used in the exception message so that a layout
    // mismatch points to one specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
