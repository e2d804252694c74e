/*
 * Holds direct references to the views inflated from live_story_post_footer: its two buttons, the
 * time row and text, and the container layouts. The inflate overloads build the tree and pass it
 * to bind. bind resolves each child by id in order and throws, naming the first one missing, so a
 * returned instance has no null fields. The root must be a RelativeLayout and is held both as
 * rootView and as parentFooter.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;

public final class LiveStoryPostFooterBinding implements ViewBinding {
  /**
   * Same object as parentFooter.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final View footer;

  @NonNull
  public final RelativeLayout parentFooter;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final BoldCustomTextView timeText;

  private LiveStoryPostFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomButton favBtn, @NonNull View footer,
      @NonNull RelativeLayout parentFooter, @NonNull RelativeLayout parentLayout,
      @NonNull ImageButton shareBtn, @NonNull LinearLayout timeLayout,
      @NonNull BoldCustomTextView timeText) {
    this.rootView = rootView;
    this.favBtn = favBtn;
    this.footer = footer;
    this.parentFooter = parentFooter;
    this.parentLayout = parentLayout;
    this.shareBtn = shareBtn;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryPostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the footer root, which bind needs. With true it would
    // return the parent. The parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.live_story_post_footer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryPostFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id set to the view that was not found, and control skips to
    // the exception after the block.
    missingId: {
      id = R.id.fav_btn;
      // findChildViewById is generic, so the result is cast to RegularCustomButton at this
      // assignment. A view with this id but of another type throws ClassCastException.
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      // Typed as plain View, so any view class carrying this id is accepted.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookup searches only the root's
      // descendants.
      RelativeLayout parentFooter = (RelativeLayout) rootView;

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      BoldCustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LiveStoryPostFooterBinding((RelativeLayout) rootView, favBtn, footer, parentFooter,
          parentLayout, shareBtn, timeLayout, timeText);
    }
    // Example: if parent_layout is missing, fav_btn and footer are found, id holds
    // R.id.parent_layout, and the message names that id. share_btn and the later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
