/*
 * Binds the fragment_video_player layout, whose root is a LinearLayout, to a FrameLayout found by
 * jwplayer_view_container and a SurfaceView found by surface_view. inflate creates the tree and
 * passes its root to bind. bind looks up the two ids in that order and throws a
 * NullPointerException naming the first one missing; otherwise it returns an unchanging binding.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a FrameLayout container. Nothing here adds views to it.
   */
  @NonNull
  public final FrameLayout jwplayerViewContainer;

  /**
   * Holding this reference does not create the drawing surface, which the platform provides only
   * once the SurfaceView is attached to a window.
   */
  @NonNull
  public final SurfaceView surfaceView;

  private FragmentVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout jwplayerViewContainer, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.jwplayerViewContainer = jwplayerViewContainer;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the LinearLayout root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jwplayer_view_container;
      FrameLayout jwplayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (jwplayerViewContainer == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when both ids are present.
      return new FragmentVideoPlayerBinding((LinearLayout) rootView, jwplayerViewContainer,
          surfaceView);
    }
    // Reached only through break, with id holding the failed lookup: R.id.jwplayer_view_container
    // if the first lookup failed, R.id.surface_view if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
