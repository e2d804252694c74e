/*
 * Wraps the video_home_top layout, a LinearLayout root with a bold category label, a RecyclerView
 * and two view-all controls, in one object with a typed field per child. Both inflate overloads
 * end in bind, which can also be called directly on a view inflated elsewhere. bind resolves every
 * child id in a fixed order before it calls the private constructor. An instance therefore exists
 * only when all four views were found; the first absent id stops the bind with a
 * NullPointerException that names it.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

public final class VideoHomeTopBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed LinearLayout because bind casts the supplied
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final ImageButton viewAllBtn;

  @NonNull
  public final LinearLayout viewAllVideosBtn;

  private VideoHomeTopBinding(@NonNull LinearLayout rootView,
      @NonNull BoldCustomTextView categoryText, @NonNull RecyclerView videoRecyclerView,
      @NonNull ImageButton viewAllBtn, @NonNull LinearLayout viewAllVideosBtn) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.videoRecyclerView = videoRecyclerView;
    this.viewAllBtn = viewAllBtn;
    this.viewAllVideosBtn = viewAllVideosBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached, and its XML layout_
    // attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams, while attachment
    // is left to the flag below; a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.video_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHomeTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.category_text;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      ImageButton viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      id = R.id.viewAllVideosBtn;
      LinearLayout viewAllVideosBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllVideosBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new VideoHomeTopBinding((LinearLayout) rootView, categoryText, videoRecyclerView,
          viewAllBtn, viewAllVideosBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
