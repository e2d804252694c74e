/*
 * Binds R.layout.fragment_followed_news, a FrameLayout root with nine required child views of
 * button, image, linear layout, text, progress, list and swipe-refresh types. inflate builds the
 * hierarchy and passes its root to bind, the single place where those nine views are resolved and
 * checked. The resulting object only holds final references, so callers read the public fields
 * directly instead of calling findViewById.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.PullAndLoadListView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * @noinspection deprecation
 */
public final class FragmentFollowedNewsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it with its FrameLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegularCustomButton actionProgram;

  @NonNull
  public final RegularCustomButton actionTopic;

  @NonNull
  public final OOMImageView noFollowed;

  @NonNull
  public final LinearLayout noNewsLayout;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextOne;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullAndLoadListView searchResultList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Takes the views in the same order bind finds them; all ten arguments are already known to be
   * non-null by the time bind calls this.
   */
  private FragmentFollowedNewsBinding(@NonNull FrameLayout rootView,
      @NonNull RegularCustomButton actionProgram, @NonNull RegularCustomButton actionTopic,
      @NonNull OOMImageView noFollowed, @NonNull LinearLayout noNewsLayout,
      @NonNull RegularCustomTextView noNewsSavedTextOne,
      @NonNull RegularCustomTextView noNewsSavedTextTwo, @NonNull ProgressBar progressBar,
      @NonNull PullAndLoadListView searchResultList,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.actionProgram = actionProgram;
    this.actionTopic = actionTopic;
    this.noFollowed = noFollowed;
    this.noNewsLayout = noNewsLayout;
    this.noNewsSavedTextOne = noNewsSavedTextOne;
    this.noNewsSavedTextTwo = noNewsSavedTextTwo;
    this.progressBar = progressBar;
    this.searchResultList = searchResultList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout attributes from the XML are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout parameters
    // from the parent without adding the view, so the returned value is the layout's own root. The
    // manual addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_followed_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; the id variable, reassigned before
    // each search, is what the exception reports. With two views missing, say action_topic and
    // progress_bar, only action_topic is named.
    missingId: {
      id = R.id.action_program;
      RegularCustomButton actionProgram = ViewBindings.findChildViewById(rootView, id);
      if (actionProgram == null) {
        break missingId;
      }

      id = R.id.action_topic;
      RegularCustomButton actionTopic = ViewBindings.findChildViewById(rootView, id);
      if (actionTopic == null) {
        break missingId;
      }

      id = R.id.no_followed;
      OOMImageView noFollowed = ViewBindings.findChildViewById(rootView, id);
      if (noFollowed == null) {
        break missingId;
      }

      id = R.id.no_news_layout;
      LinearLayout noNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNewsLayout == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_one;
      RegularCustomTextView noNewsSavedTextOne = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextOne == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_two;
      RegularCustomTextView noNewsSavedTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextTwo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      PullAndLoadListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException here
      // even when all nine children were found.
      return new FragmentFollowedNewsBinding((FrameLayout) rootView, actionProgram, actionTopic,
          noFollowed, noNewsLayout, noNewsSavedTextOne, noNewsSavedTextTwo, progressBar,
          searchResultList, swipeRefreshView);
    }
    // The message carries the full resource name from getResourceName rather than the bare integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
