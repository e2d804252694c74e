/*
 * Binds the fragment_video_gallery layout, a FrameLayout root holding a PullAndLoadListView under
 * the id videoList and a ProgressBar under videos_loading_progress. inflate creates the tree and
 * passes its root to bind. bind looks up both children in that order and either returns an
 * unchanging binding or throws a NullPointerException naming the first id not found.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.PullAndLoadListView;

public final class FragmentVideoGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as PullAndLoadListView, so a different view class under videoList makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PullAndLoadListView videoList;

  @NonNull
  public final ProgressBar videosLoadingProgress;

  private FragmentVideoGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull PullAndLoadListView videoList, @NonNull ProgressBar videosLoadingProgress) {
    this.rootView = rootView;
    this.videoList = videoList;
    this.videosLoadingProgress = videosLoadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As elsewhere, attachToRoot is false so the returned view is this layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is camel case while the next one is snake case. Each R.id constant must match the
      // id declared in the layout, so renaming an id there means changing the constant here.
      id = R.id.videoList;
      PullAndLoadListView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.videos_loading_progress;
      ProgressBar videosLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (videosLoadingProgress == null) {
        break missingId;
      }

      // Only two lookups guard the constructor. The root cast to FrameLayout is checked last and
      // throws ClassCastException for any other root class.
      return new FragmentVideoGalleryBinding((FrameLayout) rootView, videoList,
          videosLoadingProgress);
    }
    // id still holds whichever of the two lookups failed, so the message names videoList if the
    // list is absent and videos_loading_progress only if the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
