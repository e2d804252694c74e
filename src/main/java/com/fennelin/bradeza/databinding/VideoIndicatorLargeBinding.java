/*
 * Wraps the video_indicator_large layout in a typed object. inflate builds the view tree and hands
 * its root to bind, which finds each required child by id and keeps it in a public final field.
 * The RelativeLayout root doubles as playIcon, so getRoot() and playIcon return the same view. A
 * missing child makes bind throw a NullPointerException that names that id.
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

public final class VideoIndicatorLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout playIcon;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final TextView vidDurationLabel;

  private VideoIndicatorLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playIcon, @NonNull ImageView playIconView,
      @NonNull TextView vidDurationLabel) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.playIconView = playIconView;
    this.vidDurationLabel = vidDurationLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIndicatorLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIndicatorLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching takes the layout params from parent while still
    // returning the inflated view itself, and attaching is then done by hand. If attachToParent is
    // true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.video_indicator_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIndicatorLargeBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a RelativeLayout fails with ClassCastException
    // before any child is looked up.
    RelativeLayout playIcon = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.play_icon_view;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.vid_duration_label;
      TextView vidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidDurationLabel == null) {
        break missingId;
      }

      return new VideoIndicatorLargeBinding((RelativeLayout) rootView, playIcon, playIconView,
          vidDurationLabel);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, it
    // is R.id.vid_duration_label when only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
