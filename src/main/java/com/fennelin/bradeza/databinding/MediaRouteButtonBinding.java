/*
 * Binds the media_route_button layout, whose root is itself a MediaRouteButton, to a holder with
 * one typed field. bind does no child lookup: it rejects a null root, casts the root, and passes
 * it as both rootView and mediaRouteButton. A root of another class throws ClassCastException.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.fennelin.bradeza.R;

@SuppressWarnings("FieldCanBeLocal")
public final class MediaRouteButtonBinding implements ViewBinding {
  private final MediaRouteButton rootView;

  /**
   * The same object as rootView, so getRoot and this field refer to one button.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  private MediaRouteButtonBinding(@NonNull MediaRouteButton rootView,
      @NonNull MediaRouteButton mediaRouteButton) {
    this.rootView = rootView;
    this.mediaRouteButton = mediaRouteButton;
  }

  @Override
  @NonNull
  public MediaRouteButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaRouteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaRouteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the button itself rather than the parent;
    // addView attaches it when requested.
    View root = inflater.inflate(R.layout.media_route_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaRouteButtonBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, and no lookup touches rootView first, so without this
    // check a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MediaRouteButton mediaRouteButton = (MediaRouteButton) rootView;

    return new MediaRouteButtonBinding((MediaRouteButton) rootView, mediaRouteButton);
  }
}
