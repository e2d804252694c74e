/*
 * Binds the fragment_full_screen_youtube_player layout, which exposes no child views, so the
 * binding holds only its FrameLayout root. inflate builds the tree, and bind checks the root for
 * null and casts it.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennelin.bradeza.R;

public final class FragmentFullScreenYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFullScreenYoutubePlayerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenYoutubePlayerBinding bind(@NonNull View rootView) {
    // No child lookup is done, so this null check is the only validation. A non-null root of
    // another class fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFullScreenYoutubePlayerBinding((FrameLayout) rootView);
  }
}
