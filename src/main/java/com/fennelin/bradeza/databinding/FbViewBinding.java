/*
 * Wraps the fb_view layout: a RelativeLayout root that contains a WebView. The inflate methods
 * build the tree and call bind. bind takes the root itself as the parent view and resolves only
 * the WebView by ID.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

/**
 * This class contains references to the controls in "fb_view.xml"
 * -------------------------------------------------------------------------------
 */
public final class FbViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind passes the cast root for both constructor arguments rather
   * than looking this view up.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final WebView webview;

  private FbViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parent,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.parent = parent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException. Only an absent webview ID leads to the exception below.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // parent is passed twice, making getRoot() and the parent field return the same view.
      return new FbViewBinding(parent, parent, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
