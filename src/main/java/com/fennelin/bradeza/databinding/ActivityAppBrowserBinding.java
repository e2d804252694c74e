/*
 * Wraps the in-app browser screen's views so callers reach the header, the page web view, the
 * title and address labels, the progress bar and the close and refresh buttons as typed fields
 * instead of repeated lookups. Callers either inflate the activity_app_browser layout, which then
 * calls bind, or pass an already inflated root straight to bind. bind resolves every child once,
 * and the private constructor only receives views that have already been checked, so a built
 * instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class ActivityAppBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout browserHeader;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final WebView pageBrowserWebView;

  @NonNull
  public final BoldCustomTextView pageTitleText;

  @NonNull
  public final BoldCustomTextView pageUrlText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton refreshBtn;

  private ActivityAppBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout browserHeader, @NonNull ImageButton closeBtn,
      @NonNull WebView pageBrowserWebView, @NonNull BoldCustomTextView pageTitleText,
      @NonNull BoldCustomTextView pageUrlText, @NonNull ProgressBar progressBar,
      @NonNull ImageButton refreshBtn) {
    this.rootView = rootView;
    this.browserHeader = browserHeader;
    this.closeBtn = closeBtn;
    this.pageBrowserWebView = pageBrowserWebView;
    this.pageTitleText = pageTitleText;
    this.pageUrlText = pageUrlText;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to resolve layout
    // params and attaching is done by hand below. parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBrowserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. A full pass returns from inside the block, so the throw below is never reached.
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

      id = R.id.page_browser_web_view;
      WebView pageBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (pageBrowserWebView == null) {
        break missingId;
      }

      id = R.id.page_title_text;
      BoldCustomTextView pageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleText == null) {
        break missingId;
      }

      id = R.id.page_url_text;
      BoldCustomTextView pageUrlText = ViewBindings.findChildViewById(rootView, id);
      if (pageUrlText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The root is not looked up by id; this cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ActivityAppBrowserBinding((LinearLayout) rootView, browserHeader, closeBtn,
          pageBrowserWebView, pageTitleText, pageUrlText, progressBar, refreshBtn);
    }
    // getResourceName gives the package:type/entry form, so a missing close button yields a
    // message ending in id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
