/*
 * Binds the media icon views and their label from the image_indicator layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree and call bind; bind looks up four children
 * by id, takes the root itself as mediaTypeIconContainer, and either builds the binding or throws
 * a NullPointerException naming the first missing id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class ImageIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mediaIcon;

  /**
   * A child found by id, distinct from the root; compare mediaTypeIconContainer, which is the
   * root.
   */
  @NonNull
  public final RelativeLayout mediaIconContainer;

  @NonNull
  public final ImageView mediaIconInfographic;

  /**
   * Same object as the private root returned by getRoot, assigned by cast in bind.
   */
  @NonNull
  public final RelativeLayout mediaTypeIconContainer;

  @NonNull
  public final TextView mediaTypeIconLabel;

  private ImageIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mediaIcon,
      @NonNull RelativeLayout mediaIconContainer, @NonNull ImageView mediaIconInfographic,
      @NonNull RelativeLayout mediaTypeIconContainer, @NonNull TextView mediaTypeIconLabel) {
    this.rootView = rootView;
    this.mediaIcon = mediaIcon;
    this.mediaIconContainer = mediaIconContainer;
    this.mediaIconInfographic = mediaIconInfographic;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; addView below does any attach and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.image_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_icon_container;
      RelativeLayout mediaIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaIconContainer == null) {
        break missingId;
      }

      id = R.id.media_icon_infographic;
      ImageView mediaIconInfographic = ViewBindings.findChildViewById(rootView, id);
      if (mediaIconInfographic == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the search above skips it; if the root is
      // not a RelativeLayout this throws ClassCastException before media_type_icon_label is
      // checked.
      RelativeLayout mediaTypeIconContainer = (RelativeLayout) rootView;

      id = R.id.media_type_icon_label;
      TextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      return new ImageIndicatorBinding((RelativeLayout) rootView, mediaIcon, mediaIconContainer,
          mediaIconInfographic, mediaTypeIconContainer, mediaTypeIconLabel);
    }
    // Reached only via a break; id holds the failed lookup, so if media_icon is missing no later
    // id is tried and the message names media_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
