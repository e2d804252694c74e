/*
 * Gives typed references to the views of the fragment_tag_result layout, whose root must be a
 * FrameLayout. The inflate methods inflate the layout and pass its root to bind. bind finds six
 * required views by id in a fixed order, throws a NullPointerException that names the first
 * missing one, and otherwise hands them to a private constructor that only stores them.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.PullAndLoadListView;

public final class FragmentTagResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar resultLoadingProgress;

  /**
   * A custom list class from the app's view package; the lookup in bind is generic, so a view of
   * another class under this id fails with a ClassCastException.
   */
  @NonNull
  public final PullAndLoadListView searchResultList;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final BoldCustomTextView tagText;

  private FragmentTagResultBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar resultLoadingProgress, @NonNull PullAndLoadListView searchResultList,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skeletonRecycler,
      @NonNull LinearLayout tag, @NonNull BoldCustomTextView tagText) {
    this.rootView = rootView;
    this.resultLoadingProgress = resultLoadingProgress;
    this.searchResultList = searchResultList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.tag = tag;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout_ attributes are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; its id is reported below.
    int id;
    // id is set before each lookup; if tag is absent, for example, id holds R.id.tag at the break
    // and the remaining lookup is skipped.
    missingId: {
      id = R.id.result_loading_progress;
      ProgressBar resultLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultLoadingProgress == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      PullAndLoadListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_recycler;
      RecyclerView skeletonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRecycler == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_text;
      BoldCustomTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new FragmentTagResultBinding((FrameLayout) rootView, resultLoadingProgress,
          searchResultList, shimmerViewContainer, skeletonRecycler, tag, tagText);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
