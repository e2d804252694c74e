/*
 * Wraps the live_events_video_frame layout, a FrameLayout root holding an image, a title area, a
 * live label and a media-type icon container. Both inflate overloads end in bind, which resolves
 * seven children in order and also exposes the root a second time as the live events parent. bind
 * throws on the first missing child, so a returned binding has every field set.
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

public final class LiveEventsVideoFrameBinding implements ViewBinding {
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
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout liveEventsParent;

  @NonNull
  public final RegularCustomTextView liveText;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  private LiveEventsVideoFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout liveEventTitleLayout,
      @NonNull BoldCustomTextView liveEventTitleText,
      @NonNull RelativeLayout liveEventsImgLayout,
      @NonNull FrameLayout liveEventsParent, @NonNull RegularCustomTextView liveText,
      @NonNull ImageView mediaIcon, @NonNull LinearLayout mediaTypeIconContainer) {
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
  public static LiveEventsVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventsVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.live_events_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventsVideoFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so after a break id names the first missing view in
    // this order; if image_view and liveEventTitleLayout exist but liveEventTitleText does not, id
    // is R.id.liveEventTitleText.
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

      // No lookup and no change to id: findChildViewById searches beneath the root, so the parent
      // is the root itself, and a root of another type throws a ClassCastException here.
      FrameLayout liveEventsParent = (FrameLayout) rootView;

      // live_text and media_icon carry no trailing underscore, and liveText here is a
      // RegularCustomTextView, so layouts using the underscored ids or a bold text view will not
      // satisfy this binding.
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

      // Reached only when all seven lookups succeed; getRoot() and liveEventsParent then return
      // the same view.
      return new LiveEventsVideoFrameBinding((FrameLayout) rootView, imageView,
          liveEventTitleLayout, liveEventTitleText, liveEventsImgLayout, liveEventsParent, liveText,
          mediaIcon, mediaTypeIconContainer);
    }
    // getResourceName turns the id of the failed lookup into its resource name, so the exception
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
