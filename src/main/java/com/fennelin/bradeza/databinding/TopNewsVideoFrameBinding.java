/*
 * Holds direct references to the root and the nine child views of the top_news_video_frame layout,
 * including a ProgressBar and a separate play icon ImageView. Its root is a LinearLayout. The two
 * inflate overloads inflate the layout and pass the root to bind, which looks up each child id in
 * sequence. bind constructs the binding only when every lookup succeeds; otherwise it throws,
 * naming the first missing id. All fields are final, so a binding always refers to the same views
 * for its whole life.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class TopNewsVideoFrameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's LinearLayout root element.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView playIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final BoldCustomTextView titleView;

  /**
   * Private, so bind is the only place in this code that creates an instance, and it does so only
   * with all ten views present.
   */
  private TopNewsVideoFrameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellContainerId, @NonNull ImageView imageView,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull ImageView playIcon,
      @NonNull View separator, @NonNull BoldCustomTextView titleView) {
    this.rootView = rootView;
    this.cellContainerId = cellContainerId;
    this.imageView = imageView;
    this.loadingProgress = loadingProgress;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.playIcon = playIcon;
    this.separator = separator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNewsVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNewsVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent. The
    // parent, if given, still supplies layout params, and the addView call below handles
    // attachment.
    View root = inflater.inflate(R.layout.top_news_video_frame, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true, so attachment needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNewsVideoFrameBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    // The sequence matters for error reporting: with both play_icon and separator absent, the
    // exception names play_icon, because it is checked first.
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

      // play_icon is one of the children this layout has that the other video binding's layout
      // lacks; binding fails here if this layout loses it.
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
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

      // Requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new TopNewsVideoFrameBinding((LinearLayout) rootView, cellContainerId, imageView,
          loadingProgress, mediaIcon, mediaTypeIconContainer, mediaTypeIconLabel, playIcon,
          separator, titleView);
    }
    // Reached only through a break, with id set to the child that was not found, for example the
    // separator's id, giving a name of the form package:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
