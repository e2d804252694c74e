/*
 * Wraps the jwplayer_view layout, a LinearLayout root holding one FrameLayout container, and
 * exposes both as typed references. Both inflate overloads funnel into bind, which looks up the
 * container and throws if it is absent, so an instance exists only when that view was found.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class JwplayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout jwplayerViewContainer;

  private JwplayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout jwplayerViewContainer) {
    this.rootView = rootView;
    this.jwplayerViewContainer = jwplayerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JwplayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JwplayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always done separately below, so a caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.jwplayer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JwplayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jwplayer_view_container;
      FrameLayout jwplayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (jwplayerViewContainer == null) {
        break missingId;
      }

      return new JwplayerViewBinding((LinearLayout) rootView, jwplayerViewContainer);
    }
    // Reached only by breaking out of the block above, with id still holding the container's id,
    // which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
