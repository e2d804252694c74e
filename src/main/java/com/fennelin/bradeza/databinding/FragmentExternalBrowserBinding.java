/*
 * Binds the external browser layout, a FrameLayout root with a WebView, a ProgressBar and a
 * SwipeRefreshLayout. inflate builds R.layout.fragment_external_browser and hands the tree to
 * bind. bind finds page_browser_web_view, progress_bar and swipe_refresh_view in that order and
 * stops with a NullPointerException at the first one that is absent. Callers then reach the three
 * views through the public final fields and the root through getRoot.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class FragmentExternalBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other fields, this is fixed at construction and is never null afterward, because bind
   * constructs only after every lookup has succeeded.
   */
  @NonNull
  public final WebView pageBrowserWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentExternalBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull WebView pageBrowserWebView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.pageBrowserWebView = pageBrowserWebView;
    this.progressBar = progressBar;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout parameters.
    // When attachToParent is true, the view is added through addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_external_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalBrowserBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.page_browser_web_view;
      WebView pageBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (pageBrowserWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new FragmentExternalBrowserBinding((FrameLayout) rootView, pageBrowserWebView,
          progressBar, swipeRefreshView);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, a
    // layout that lacks progress_bar reports its ...:id/progress_bar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
