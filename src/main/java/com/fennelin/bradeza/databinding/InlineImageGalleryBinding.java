/*
 * Binds the inline_image_gallery layout, which has a FrameLayout root, to typed fields for its
 * gallery icon, image, logo and media-type label row. Both inflate overloads inflate the layout
 * and call bind. bind resolves the five children in declaration order and builds the binding only
 * if none is missing; otherwise it throws, naming the first missing ID.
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

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class InlineImageGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageGalleryIcon;

  @NonNull
  public final ImageView inlineImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  private InlineImageGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageGalleryIcon, @NonNull ImageView inlineImage, @NonNull ImageView logo,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel) {
    this.rootView = rootView;
    this.imageGalleryIcon = imageGalleryIcon;
    this.inlineImage = inlineImage;
    this.logo = logo;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and nothing attached.
   */
  @NonNull
  public static InlineImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so a given parent still shapes the root's
    // layout params. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.inline_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it runs, so when a null result breaks out of the labelled block, id
   * names the view that failed. For example, if only media_type_icon_label is absent, the four
   * earlier lookups succeed and the exception names that ID.
   */
  @NonNull
  public static InlineImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_gallery_icon;
      ImageView imageGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryIcon == null) {
        break missingId;
      }

      id = R.id.inline_image;
      ImageView inlineImage = ViewBindings.findChildViewById(rootView, id);
      if (inlineImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_label;
      RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      // Reached only after all five children were found. The root must be a FrameLayout or this
      // cast throws.
      return new InlineImageGalleryBinding((FrameLayout) rootView, imageGalleryIcon, inlineImage,
          logo, mediaTypeIconContainer, mediaTypeIconLabel);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
