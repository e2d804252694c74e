/*
 * Gives typed, non-null references to seven descendant views of the fragment_browser layout, among
 * them a WebView and a SwipeRefreshLayout, under a LinearLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks the views up in a fixed order and
 * builds the binding only when all are found. The first missing id stops the lookups and is named
 * in a NullPointerException.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * ViewBinding for @layout/fragment_browser.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout browserHeader;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final WebView pageBrowserWebView;

  @NonNull
  public final RegularCustomTextView pageTitleText;

  @NonNull
  public final RegularCustomTextView pageUrlText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout browserHeader, @NonNull ImageButton closeBtn,
      @NonNull WebView pageBrowserWebView, @NonNull RegularCustomTextView pageTitleText,
      @NonNull RegularCustomTextView pageUrlText, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.browserHeader = browserHeader;
    this.closeBtn = closeBtn;
    this.pageBrowserWebView = pageBrowserWebView;
    this.pageTitleText = pageTitleText;
    this.pageUrlText = pageUrlText;
    this.progressBar = progressBar;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned; when attachToParent is true, parent
    // must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.browser_header;
      LinearLayout browserHeader = ViewBindings.findChildViewById(rootView, id);
      if (browserHeader == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Example: if browser_header and close_btn are found but this lookup returns null, id stays
      // R.id.page_browser_web_view. The last four lookups are skipped, and the exception message
      // ends with that id's resource name.
      id = R.id.page_browser_web_view;
      WebView pageBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (pageBrowserWebView == null) {
        break missingId;
      }

      id = R.id.page_title_text;
      RegularCustomTextView pageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleText == null) {
        break missingId;
      }

      id = R.id.page_url_text;
      RegularCustomTextView pageUrlText = ViewBindings.findChildViewById(rootView, id);
      if (pageUrlText == null) {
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

      // Reached only when all seven lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new FragmentBrowserBinding((LinearLayout) rootView, browserHeader, closeBtn,
          pageBrowserWebView, pageTitleText, pageUrlText, progressBar, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so no caller sees a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
