/*
 * Binds the live_story_element_image layout, a RelativeLayout root whose children include an image
 * area, a caption line and a logo area, and exposes them as fields. bind resolves six child IDs in
 * order and fails on the first one that is missing. The seventh field,
 * liveStoryElementImageParent, is the root itself rather than a looked-up child, so the same
 * object is reachable through both that field and getRoot.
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

public final class LiveStoryElementImageBinding implements ViewBinding {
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

  private LiveStoryElementImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageCaptionLayout, @NonNull RegularCustomTextView imageCaptionText,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout liveStoryElementImageParent,
      @NonNull ImageView liveStoryThumbnail, @NonNull ImageView logo,
      @NonNull RelativeLayout logoLayout) {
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
  public static LiveStoryElementImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryElementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and is added to the parent below only when
    // attachToParent is true. A null parent with true dereferences null there.
    View root = inflater.inflate(R.layout.live_story_element_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryElementImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break here jumps to the throw, and id then holds the ID of the lookup that failed.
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

      // No lookup is made for this field: the root is cast and reused, since findChildViewById
      // searches only beneath the root. A root that is not a RelativeLayout fails here with
      // ClassCastException, after the first three lookups have passed.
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

      // The root is passed twice, once as rootView and once as liveStoryElementImageParent.
      return new LiveStoryElementImageBinding((RelativeLayout) rootView, imageCaptionLayout,
          imageCaptionText, imageLayout, liveStoryElementImageParent, liveStoryThumbnail, logo,
          logoLayout);
    }
    // For example, if logo is absent, four lookups pass, id equals R.id.logo, and the message
    // names the resolved id/logo entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
