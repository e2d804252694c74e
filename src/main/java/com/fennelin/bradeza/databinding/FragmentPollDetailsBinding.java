/*
 * Binds the poll details layout to final fields; its FrameLayout root holds two LinearLayouts, a
 * progress bar, a NestedScrollView and a WebView. Both inflate overloads reach bind, which finds
 * the five children by id in a fixed order and builds the binding only when all are present. The
 * first absent id ends the search and is reported in a NullPointerException.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

/**
 * Every field is assigned once by the private constructor and only bind calls it, so the root and
 * all five children are non-null on an instance.
 */
public final class FragmentPollDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adParentLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final NestedScrollView pollScrollView;

  @NonNull
  public final WebView pollWebView;

  private FragmentPollDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adParentLayout, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout parentLayout, @NonNull NestedScrollView pollScrollView,
      @NonNull WebView pollWebView) {
    this.rootView = rootView;
    this.adParentLayout = adParentLayout;
    this.loadingProgress = loadingProgress;
    this.parentLayout = parentLayout;
    this.pollScrollView = pollScrollView;
    this.pollWebView = pollWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater; the addView below does it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Searches run adParentLayout, loading_progress, parentLayout, pollScrollView, poll_web_view.
    // If pollScrollView is missing, the error names it and the WebView is never looked up.
    missingId: {
      id = R.id.adParentLayout;
      LinearLayout adParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adParentLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pollScrollView;
      NestedScrollView pollScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pollScrollView == null) {
        break missingId;
      }

      id = R.id.poll_web_view;
      WebView pollWebView = ViewBindings.findChildViewById(rootView, id);
      if (pollWebView == null) {
        break missingId;
      }

      // The FrameLayout cast is deferred until all five lookups succeed.
      return new FragmentPollDetailsBinding((FrameLayout) rootView, adParentLayout, loadingProgress,
          parentLayout, pollScrollView, pollWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
