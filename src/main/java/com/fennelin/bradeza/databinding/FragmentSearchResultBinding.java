/*
 * Turns the search-result layout into one object with typed references to its root and twelve
 * child views. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. A binding
 * is built only when every view was found, so one never holds a partial set. If a view is missing,
 * bind throws a NullPointerException that names its id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.PullAndLoadListView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to FrameLayout only after all child lookups
   * succeed, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final Button filterBtn;

  @NonNull
  public final ImageView filterIndicator;

  @NonNull
  public final ProgressBar resultLoadingProgress;

  @NonNull
  public final BoldCustomTextView searchResultHeadingText;

  @NonNull
  public final PullAndLoadListView searchResultList;

  @NonNull
  public final RegularCustomTextView searchResultText;

  @NonNull
  public final RelativeLayout searchResultTextContainer;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final LinearLayout suggestTopicsLabel;

  @NonNull
  public final RecyclerView topTopicsListView;

  /**
   * Private, so instances come only from bind, which passes in only views it has already checked
   * for null.
   */
  private FragmentSearchResultBinding(@NonNull FrameLayout rootView, @NonNull View bar,
      @NonNull Button filterBtn, @NonNull ImageView filterIndicator,
      @NonNull ProgressBar resultLoadingProgress, @NonNull BoldCustomTextView searchResultHeadingText,
      @NonNull PullAndLoadListView searchResultList, @NonNull RegularCustomTextView searchResultText,
      @NonNull RelativeLayout searchResultTextContainer, @NonNull View separator3,
      @NonNull View separator4, @NonNull LinearLayout suggestTopicsLabel,
      @NonNull RecyclerView topTopicsListView) {
    this.rootView = rootView;
    this.bar = bar;
    this.filterBtn = filterBtn;
    this.filterIndicator = filterIndicator;
    this.resultLoadingProgress = resultLoadingProgress;
    this.searchResultHeadingText = searchResultHeadingText;
    this.searchResultList = searchResultList;
    this.searchResultText = searchResultText;
    this.searchResultTextContainer = searchResultTextContainer;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.suggestTopicsLabel = suggestTopicsLabel;
    this.topTopicsListView = topTopicsListView;
  }

  /**
   * Returns the same view that was given to bind. The caller attaches this view or sets it as
   * content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the tree stays detached.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the layout params for that
    // container. It also returns the layout's own root, which is what bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a break leaves the block, it still names the view
    // that was not found.
    int id;
    // Any break skips the constructor call and goes straight to the throw. Because the checks run
    // in the order written, only the first missing view is reported: if filter_btn and separator_4
    // are both absent, the message names only filter_btn.
    missingId: {
      id = R.id.bar_;
      // ViewBindings.findChildViewById searches inside the root's children and never matches the
      // root itself.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      Button filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_indicator;
      ImageView filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.result_loading_progress;
      ProgressBar resultLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultLoadingProgress == null) {
        break missingId;
      }

      id = R.id.search_result_heading_text;
      BoldCustomTextView searchResultHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultHeadingText == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      PullAndLoadListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.search_result_text;
      RegularCustomTextView searchResultText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultText == null) {
        break missingId;
      }

      id = R.id.search_result_text_container;
      RelativeLayout searchResultTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextContainer == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.suggest_topics_label;
      LinearLayout suggestTopicsLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestTopicsLabel == null) {
        break missingId;
      }

      id = R.id.top_topics_list_view;
      RecyclerView topTopicsListView = ViewBindings.findChildViewById(rootView, id);
      if (topTopicsListView == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((FrameLayout) rootView, bar, filterBtn,
          filterIndicator, resultLoadingProgress, searchResultHeadingText, searchResultList,
          searchResultText, searchResultTextContainer, separator3, separator4, suggestTopicsLabel,
          topTopicsListView);
    }
    // getResourceName returns the full package:type/entry name of the id, which is added to the
    // fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
