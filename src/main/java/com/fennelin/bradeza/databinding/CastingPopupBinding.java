/*
 * Binds the casting_popup layout, whose FrameLayout root wraps one MediaRouteButton. bind checks
 * that chromecast_btn exists, throws a NullPointerException with its resource name if it does not,
 * and passes the root as both rootView and chromecastContainer.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class CastingPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediaRouteButton chromecastBtn;

  /**
   * Not found by id: it is the root FrameLayout, identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout chromecastContainer;

  private CastingPopupBinding(@NonNull FrameLayout rootView,
      @NonNull MediaRouteButton chromecastBtn, @NonNull FrameLayout chromecastContainer) {
    this.rootView = rootView;
    this.chromecastBtn = chromecastBtn;
    this.chromecastContainer = chromecastContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.casting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastingPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chromecast_btn;
      MediaRouteButton chromecastBtn = ViewBindings.findChildViewById(rootView, id);
      if (chromecastBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout chromecastContainer = (FrameLayout) rootView;

      return new CastingPopupBinding((FrameLayout) rootView, chromecastBtn, chromecastContainer);
    }
    // Only chromecast_btn can reach here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
