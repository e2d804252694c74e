/*
 * Binds the views of a live-events cell, whose root is a FrameLayout, into a holder with one final
 * field per required view. inflate inflates the layout and passes the root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind finds seven descendants by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent.
 * liveEventsParent is taken from the root itself, so getRoot and liveEventsParent return the same
 * object.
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

public final class WidgetLiveEventsCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout liveEventTitleLayout;

  @NonNull
  public final BoldCustomTextView liveEventTitleText;

  @NonNull
  public final RelativeLayout liveEventsImgLayout;

  /**
   * Never looked up by id; bind assigns the root here, so this field and rootView are one object.
   */
  @NonNull
  public final FrameLayout liveEventsParent;

  @NonNull
  public final RegularCustomTextView liveText;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  private WidgetLiveEventsCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout liveEventTitleLayout, @NonNull BoldCustomTextView liveEventTitleText,
      @NonNull RelativeLayout liveEventsImgLayout, @NonNull FrameLayout liveEventsParent,
      @NonNull RegularCustomTextView liveText, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.liveEventTitleLayout = liveEventTitleLayout;
    this.liveEventTitleText = liveEventTitleText;
    this.liveEventsImgLayout = liveEventsImgLayout;
    this.liveEventsParent = liveEventsParent;
    this.liveText = liveText;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveEventsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLiveEventsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned value is the layout root, which bind
    // needs, rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.widget_live_events_cell, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLiveEventsCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the error code below; a successful run
    // returns from inside.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.liveEventTitleLayout;
      RelativeLayout liveEventTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEventTitleLayout == null) {
        break missingId;
      }

      id = R.id.liveEventTitleText;
      BoldCustomTextView liveEventTitleText = ViewBindings.findChildViewById(rootView, id);
      if (liveEventTitleText == null) {
        break missingId;
      }

      id = R.id.live_events_img_layout;
      RelativeLayout liveEventsImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsImgLayout == null) {
        break missingId;
      }

      // No lookup or null check: findChildViewById searches only the root's descendants, so the
      // root itself is cast and used, and it cannot be missing.
      FrameLayout liveEventsParent = (FrameLayout) rootView;

      id = R.id.live_text;
      RegularCustomTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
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

      return new WidgetLiveEventsCellBinding((FrameLayout) rootView, imageView, liveEventTitleLayout,
          liveEventTitleText, liveEventsImgLayout, liveEventsParent, liveText, mediaIcon,
          mediaTypeIconContainer);
    }
    // id is the last identifier assigned before the break, e.g. live_text when the four views
    // checked before it were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
