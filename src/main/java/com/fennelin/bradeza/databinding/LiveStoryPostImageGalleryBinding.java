/*
 * Holds direct references to the views inflated from live_story_post_image_gallery: a caption
 * text, a FrameLayout container, a thumbnail and a logo. The inflate overloads create the tree and
 * pass it to bind. bind resolves four children by id in order and casts the root, throwing on the
 * first missing id, so a returned instance never has null fields. The root must be a
 * RelativeLayout and is stored as both rootView and liveStoryPostImageGallParent.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryPostImageGalleryBinding implements ViewBinding {
  /**
   * Same object as liveStoryPostImageGallParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView imageCaptionText;

  @NonNull
  public final FrameLayout imageViewContainer;

  @NonNull
  public final RelativeLayout liveStoryPostImageGallParent;

  @NonNull
  public final ImageView liveStoryThumbnail;

  @NonNull
  public final ImageView logo;

  private LiveStoryPostImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView imageCaptionText,
      @NonNull FrameLayout imageViewContainer,
      @NonNull RelativeLayout liveStoryPostImageGallParent,
      @NonNull ImageView liveStoryThumbnail, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.imageCaptionText = imageCaptionText;
    this.imageViewContainer = imageViewContainer;
    this.liveStoryPostImageGallParent = liveStoryPostImageGallParent;
    this.liveStoryThumbnail = liveStoryThumbnail;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryPostImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryPostImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the gallery root for bind. Any parent passed only supplies
    // layout params.
    View root = inflater.inflate(R.layout.live_story_post_image_gallery, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryPostImageGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id left at that view's id, and control jumps to the exception
    // after the block.
    missingId: {
      id = R.id.image_caption_text;
      RegularCustomTextView imageCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionText == null) {
        break missingId;
      }

      id = R.id.image_view_container;
      // The generic lookup is cast to FrameLayout on assignment, so the layout's view with this id
      // must be a FrameLayout or subclass.
      FrameLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById does not match the root itself.
      RelativeLayout liveStoryPostImageGallParent = (RelativeLayout) rootView;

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

      return new LiveStoryPostImageGalleryBinding((RelativeLayout) rootView, imageCaptionText,
          imageViewContainer, liveStoryPostImageGallParent, liveStoryThumbnail, logo);
    }
    // Example: if image_caption_text is missing, the very first lookup fails and id still holds
    // R.id.image_caption_text. The message names that id, and the remaining views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
