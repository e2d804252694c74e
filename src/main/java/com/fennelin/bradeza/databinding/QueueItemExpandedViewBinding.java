/*
 * Binds the expanded queue item layout to typed fields: the item image and its container, heading
 * text, play icon, current-playing text and shadow view. inflate builds the tree from
 * queue_item_expanded_view, optionally attaches it, and calls bind. bind resolves the children by
 * ID in a fixed order and throws on the first one absent. The root is also exposed as
 * parentQueueItem, so the two fields always refer to one object.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class QueueItemExpandedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View; only View methods apply without a cast.
   */
  @NonNull
  public final View currPlayingShadow;

  @NonNull
  public final RegularCustomTextView currentPlayingTxt;

  /**
   * The same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout parentQueueItem;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RegularCustomTextView queueItemHeadingText;

  @NonNull
  public final ImageView queueItemImage;

  @NonNull
  public final RelativeLayout queueItemImageLayout;

  /**
   * Private; bind calls it only after all six ID lookups have found their views.
   */
  private QueueItemExpandedViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View currPlayingShadow, @NonNull RegularCustomTextView currentPlayingTxt,
      @NonNull RelativeLayout parentQueueItem, @NonNull ImageView playIcon,
      @NonNull RegularCustomTextView queueItemHeadingText, @NonNull ImageView queueItemImage,
      @NonNull RelativeLayout queueItemImageLayout) {
    this.rootView = rootView;
    this.currPlayingShadow = currPlayingShadow;
    this.currentPlayingTxt = currentPlayingTxt;
    this.parentQueueItem = parentQueueItem;
    this.playIcon = playIcon;
    this.queueItemHeadingText = queueItemHeadingText;
    this.queueItemImage = queueItemImage;
    this.queueItemImageLayout = queueItemImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static QueueItemExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueItemExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the explicit addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.queue_item_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueItemExpandedViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break reports exactly the view whose lookup
    // returned null; later views are not checked.
    missingId: {
      id = R.id.curr_playing_shadow;
      View currPlayingShadow = ViewBindings.findChildViewById(rootView, id);
      if (currPlayingShadow == null) {
        break missingId;
      }

      id = R.id.current_playing_txt;
      RegularCustomTextView currentPlayingTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayingTxt == null) {
        break missingId;
      }

      // The root is itself the parent queue item, so it is cast rather than looked up and has no
      // ID check. A non-RelativeLayout root throws ClassCastException here, after the first two
      // lookups have passed.
      RelativeLayout parentQueueItem = (RelativeLayout) rootView;

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.queue_item_heading_text;
      RegularCustomTextView queueItemHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (queueItemHeadingText == null) {
        break missingId;
      }

      id = R.id.queue_item_image;
      ImageView queueItemImage = ViewBindings.findChildViewById(rootView, id);
      if (queueItemImage == null) {
        break missingId;
      }

      id = R.id.queue_item_image_layout;
      RelativeLayout queueItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueItemImageLayout == null) {
        break missingId;
      }

      return new QueueItemExpandedViewBinding((RelativeLayout) rootView, currPlayingShadow,
          currentPlayingTxt, parentQueueItem, playIcon, queueItemHeadingText, queueItemImage,
          queueItemImageLayout);
    }
    // For example, a missing play_icon leaves id at R.id.play_icon, and the message ends with
    // id/play_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
