/*
 * Gives typed access to the views of the video_cell layout, whose root is a FrameLayout. The
 * inflate methods build the tree from that layout, optionally add it to a parent, and then call
 * bind. bind finds ten child views by ID and hands them, with the root, to the private
 * constructor. bind throws a NullPointerException naming the first absent ID, so a returned
 * instance has every field set.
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

public final class VideoCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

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

  /**
   * Typed as ImageButton, so the view under R.id.share_btn in this layout must be an ImageButton.
   * TopicDetailListingBinding looks up the same ID as a LinearLayout, which works because each
   * binding reads only its own layout.
   */
  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final BoldCustomTextView titleTxt;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private, so instances come only from bind. categoryText, storyRevisionTextViewPart1 and
   * titleTxt share a type, as do the LinearLayout and RelativeLayout pairs. The call in bind must
   * therefore follow this parameter order; a swap would compile but bind the wrong view.
   */
  private VideoCellBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bottomView,
      @NonNull BoldCustomTextView categoryText, @NonNull LinearLayout cellContainerId,
      @NonNull RegularCustomButton favBtn, @NonNull ImageView imageView,
      @NonNull LinearLayout parentLayout, @NonNull ImageButton shareBtn,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1,
      @NonNull BoldCustomTextView titleTxt, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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

  @NonNull
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides LayoutParams for the XML root unless attachToParent is true. In that case
   * parent must be non-null, since addView is called on it before bind can fail.
   */
  @NonNull
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the children of rootView and run in this order. For example, with both
   * image_view and title_txt absent, image_view is checked first and is the only name in the
   * exception.
   */
  @NonNull
  public static VideoCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a FrameLayout, and it runs only once all ten
      // lookups succeed.
      return new VideoCellBinding((FrameLayout) rootView, bottomView, categoryText, cellContainerId,
          favBtn, imageView, parentLayout, shareBtn, storyRevisionTextViewPart1, titleTxt, wrapper);
    }
    // id is the ID of the failed lookup. The local String reuses the label's name, which Java
    // allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
