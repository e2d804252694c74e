/*
 * Holds direct references to the root and the nine child views of the top_news_video layout, among
 * them a CustomScalableVideoView, a ProgressBar and an ImageView. Unlike the other cell bindings,
 * its root is a RelativeLayout. Both inflate overloads produce the view tree and hand its root to
 * bind. bind resolves each child id in sequence and returns a binding only when all nine are
 * present. Otherwise, the first absent id ends binding with an exception that names it. Fields are
 * final and are assigned once, in the private constructor.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.CustomScalableVideoView;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopNewsVideoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match this layout's root element; getRoot exposes it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cellContainerId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingProgress;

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

  @NonNull
  public final CustomScalableVideoView videoView;

  /**
   * Reached only from bind in this code, and only after all nine children have been found.
   */
  private TopNewsVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cellContainerId, @NonNull ImageView imageView,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull View separator,
      @NonNull BoldCustomTextView titleView, @NonNull CustomScalableVideoView videoView) {
    this.rootView = rootView;
    this.cellContainerId = cellContainerId;
    this.imageView = imageView;
    this.loadingProgress = loadingProgress;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.separator = separator;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's RelativeLayout root even
    // when a parent is given. The parent still supplies layout params, and the explicit addView
    // below performs any attachment.
    View root = inflater.inflate(R.layout.top_news_video, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNewsVideoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    // Because checks run top to bottom, a layout lacking both loading_progress and video_view is
    // reported as missing loading_progress, the earlier lookup.
    missingId: {
      id = R.id.cell_container_id;
      LinearLayout cellContainerId = ViewBindings.findChildViewById(rootView, id);
      if (cellContainerId == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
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

      // This is the last lookup; only when it succeeds does control reach the return, the one path
      // out of the block that avoids the throw.
      id = R.id.video_view;
      CustomScalableVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout whose root is some other ViewGroup fails
      // here with a ClassCastException.
      return new TopNewsVideoBinding((RelativeLayout) rootView, cellContainerId, imageView,
          loadingProgress, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, separator,
          titleView, videoView);
    }
    // id still holds the value from the failed lookup, so the name returned here identifies that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
