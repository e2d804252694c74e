/*
 * Gives typed access to the views of top_search_story_cell, an image pager with a numbered header,
 * a thumbnail and a play control. The inflate overloads create the tree and delegate to bind. bind
 * treats the root as imageFrame and then resolves seven children one after another. The first
 * child that cannot be found stops binding and produces a NullPointerException naming its id, so
 * the constructor only ever receives non-null views.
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
import com.bradeza.android.view.CustomViewPager;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopSearchStoryCellBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, because it is set by casting the root, not by a
   * child lookup.
   */
  public final FrameLayout imageFrame;

  public final RegularCustomTextView imageNumberText;

  public final CustomViewPager imagePager;

  public final LinearLayout imageViewerHeader;

  public final OOMImageView playButton;

  public final FrameLayout playButtonContainer;

  public final ImageView playIcon;

  public final ImageView topStoryThumbnail;

  private TopSearchStoryCellBinding(FrameLayout rootView, FrameLayout imageFrame,
      RegularCustomTextView imageNumberText, CustomViewPager imagePager,
      LinearLayout imageViewerHeader, OOMImageView playButton, FrameLayout playButtonContainer,
      ImageView playIcon, ImageView topStoryThumbnail) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.imageNumberText = imageNumberText;
    this.imagePager = imagePager;
    this.imageViewerHeader = imageViewerHeader;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.playIcon = playIcon;
    this.topStoryThumbnail = topStoryThumbnail;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSearchStoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSearchStoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.top_search_story_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSearchStoryCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before any of the
      // seven lookups run.
      FrameLayout imageFrame = (FrameLayout) rootView;

      // The lookups follow a fixed order, so the error always reports the earliest missing view.
      // For example, if play_button and play_icon are both absent, the first three lookups succeed
      // and the message names play_button.
      id = R.id.image_number_text;
      RegularCustomTextView imageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (imageNumberText == null) {
        break missingId;
      }
      id = R.id.image_pager;
      // The result is cast to CustomViewPager on assignment, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-id error.
      CustomViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }
      id = R.id.image_viewer_header;
      LinearLayout imageViewerHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerHeader == null) {
        break missingId;
      }
      id = R.id.play_button;
      OOMImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.play_button_container;
      FrameLayout playButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonContainer == null) {
        break missingId;
      }
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      // This id is written in camelCase, unlike the others, and must match the layout exactly.
      id = R.id.topStoryThumbnail;
      ImageView topStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (topStoryThumbnail == null) {
        break missingId;
      }

      return new TopSearchStoryCellBinding((FrameLayout) rootView, imageFrame, imageNumberText,
          imagePager, imageViewerHeader, playButton, playButtonContainer, playIcon,
          topStoryThumbnail);
    }
    // Reached only by a break, so id names the view that was not found. getResourceName expands it
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
