/*
 * Holds direct references to the views inflated from live_story_post_element_image, so callers can
 * reach the caption, image, thumbnail and logo views without repeated id lookups. Either inflate
 * overload builds the view tree and passes it to bind, or a caller can pass bind a tree it
 * inflated itself. bind resolves every child by id in a fixed order and throws if any is absent,
 * so a returned instance has no null fields. The root must be a RelativeLayout, and it is stored
 * twice, as rootView and as liveStoryElementImageParent.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryPostElementImageBinding implements ViewBinding {
  /**
   * Same object as liveStoryElementImageParent; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageCaptionLayout;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout liveStoryElementImageParent;

  @NonNull
  public final ImageView liveStoryThumbnail;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoLayout;

  private LiveStoryPostElementImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageCaptionLayout,
      @NonNull RegularCustomTextView imageCaptionText, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout liveStoryElementImageParent, @NonNull ImageView liveStoryThumbnail,
      @NonNull ImageView logo, @NonNull RelativeLayout logoLayout) {
    this.rootView = rootView;
    this.imageCaptionLayout = imageCaptionLayout;
    this.imageCaptionText = imageCaptionText;
    this.imageLayout = imageLayout;
    this.liveStoryElementImageParent = liveStoryElementImageParent;
    this.liveStoryThumbnail = liveStoryThumbnail;
    this.logo = logo;
    this.logoLayout = logoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryPostElementImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, so layout_ attributes on
    // the layout's root element are not applied until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryPostElementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the new root and bind receives it. If
    // true were passed, inflate would return the parent instead. The parent, when given, only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.live_story_post_element_image, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryPostElementImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's id, which skips
    // the constructor and falls through to the exception below. Lookups run in the order written,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.image_caption_layout;
      LinearLayout imageCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionLayout == null) {
        break missingId;
      }

      id = R.id.image_caption_text;
      RegularCustomTextView imageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is taken by a cast rather than looked up by id, because findChildViewById
      // searches only below the root. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout liveStoryElementImageParent = (RelativeLayout) rootView;

      id = R.id.live_story_thumbnail;
      ImageView liveStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryThumbnail == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      return new LiveStoryPostElementImageBinding((RelativeLayout) rootView, imageCaptionLayout,
          imageCaptionText, imageLayout, liveStoryElementImageParent, liveStoryThumbnail, logo,
          logoLayout);
    }
    // Example: if only R.id.logo is absent, the four lookups before it succeed and id equals
    // R.id.logo when the block exits. The message then ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
