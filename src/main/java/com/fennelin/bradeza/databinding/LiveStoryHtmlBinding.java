/*
 * Binds the live_story_html layout, exposing its text view and image container as typed fields.
 * Either inflate overload passes the fresh tree to bind, which finds two child ids in order or
 * throws naming the missing one. The outer RelativeLayout fills both the private root and the
 * public liveStoryHtmlParent field.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class LiveStoryHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularCustomTextView bodyItemHtmlText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout liveStoryHtmlParent;

  private LiveStoryHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularCustomTextView bodyItemHtmlText, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout liveStoryHtmlParent) {
    this.rootView = rootView;
    this.bodyItemHtmlText = bodyItemHtmlText;
    this.imageLayout = imageLayout;
    this.liveStoryHtmlParent = liveStoryHtmlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStoryHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStoryHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent. A true
    // attachToParent then requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.live_story_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStoryHtmlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.body_item_html_text;
      RegularCustomTextView bodyItemHtmlText = ViewBindings.findChildViewById(rootView, id);
      if (bodyItemHtmlText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is cast after both lookups, and the same object fills the private root and
      // liveStoryHtmlParent; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout liveStoryHtmlParent = (RelativeLayout) rootView;

      return new LiveStoryHtmlBinding((RelativeLayout) rootView, bodyItemHtmlText, imageLayout,
          liveStoryHtmlParent);
    }
    // id holds body_item_html_text if the first lookup failed, otherwise image_layout, since only
    // these two lookups can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
