/*
 * Holds typed references to the views of the live_events_widget layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes the new root to
 * bind, and a caller can also pass an already inflated root to bind directly. bind looks up each
 * required child id in a fixed order and builds the holder only once every lookup has succeeded.
 * The first absent id stops the search and is named in a NullPointerException. The root must be a
 * RelativeLayout, because it is cast to that type and also serves as liveEventsParent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class LiveEventsWidgetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); it is the same object as liveEventsParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout liveEventTitleLayout;

  @NonNull
  public final BoldCustomTextView liveEventTitleText;

  @NonNull
  public final RelativeLayout liveEventsImgLayout;

  @NonNull
  public final RelativeLayout liveEventsParent;

  @NonNull
  public final BoldCustomTextView liveText;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null before
   * calling it.
   */
  private LiveEventsWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout liveEventTitleLayout, @NonNull BoldCustomTextView liveEventTitleText,
      @NonNull RelativeLayout liveEventsImgLayout, @NonNull RelativeLayout liveEventsParent,
      @NonNull BoldCustomTextView liveText, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer, @NonNull View separator) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.liveEventTitleLayout = liveEventTitleLayout;
    this.liveEventTitleText = liveEventTitleText;
    this.liveEventsImgLayout = liveEventsImgLayout;
    this.liveEventsParent = liveEventsParent;
    this.liveText = liveText;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent without adding the view, and the add is done separately below. If attachToParent is
    // true, parent must be non-null, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.live_events_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventsWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a null result breaks out of this
    // block, id names the missing view. For example, an absent media_icon leaves id at
    // R.id.media_icon, and the later checks are skipped.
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

      // No lookup here, because the parent field is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException at this cast before live_text is checked.
      RelativeLayout liveEventsParent = (RelativeLayout) rootView;

      id = R.id.live_text;
      BoldCustomTextView liveText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new LiveEventsWidgetBinding((RelativeLayout) rootView, imageView, liveEventTitleLayout,
          liveEventTitleText, liveEventsImgLayout, liveEventsParent, liveText, mediaIcon,
          mediaTypeIconContainer, separator);
    }
    // Reached only through a break; getResourceName turns the id into the package:id/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
