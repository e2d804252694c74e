/*
 * Holds direct references to the root and the eight child views of the top_news_image_gallery
 * layout, so callers can reach them without their own id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every child id in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws, naming the first id
 * that is absent. The object's fields are final and are set once, in the private constructor.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopNewsImageGalleryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final ImageView imageSlide1;

  @NonNull
  public final ImageView imageSlide2;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final BoldCustomTextView titleView;

  /**
   * Private, so in this code an instance is built only by bind, after every child lookup has
   * returned a non-null view.
   */
  private TopNewsImageGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellContainerId, @NonNull ImageView imageSlide1,
      @NonNull ImageView imageSlide2, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull View separator,
      @NonNull BoldCustomTextView titleView) {
    this.rootView = rootView;
    this.cellContainerId = cellContainerId;
    this.imageSlide1 = imageSlide1;
    this.imageSlide2 = imageSlide2;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.separator = separator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNewsImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNewsImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. Because
    // the view is then added by hand, bind always receives the layout's own root and never the
    // parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.top_news_image_gallery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNewsImageGalleryBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so if cell_container_id and image_slide_1 are both absent, only
    // cell_container_id is reported.
    missingId: {
      id = R.id.cell_container_id;
      LinearLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
        break missingId;
      }

      id = R.id.image_slide_1;
      ImageView imageSlide1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide1 == null) {
        break missingId;
      }

      id = R.id.image_slide_2;
      ImageView imageSlide2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide2 == null) {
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

      id = R.id.media_type_icon_label;
      RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_view;
      BoldCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type fails
      // here with a ClassCastException.
      return new TopNewsImageGalleryBinding((LinearLayout) rootView, cellContainerId, imageSlide1,
          imageSlide2, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, separator, titleView);
    }
    // Converts the numeric id into a readable resource name of the form package:id/name, for
    // example ending in image_slide_2 when that child is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
