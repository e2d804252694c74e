/*
 * Binds the view tree of the fragment_followed_v2_news layout. The static inflate overloads build
 * the tree with a LayoutInflater and hand its root to bind. bind looks up eleven child views by
 * resource id and passes them, with the root, to the private constructor. The resulting object
 * only exposes the root through getRoot and the public final view fields, so callers read views
 * from it instead of searching the tree themselves. A missing id stops binding with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end
 * there.
 */
public final class FragmentFollowedV2NewsBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the supplied root to that class; it stays private and is
   * read through getRoot.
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
  public final BoldCustomTextView noNewsSavedTextOne;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Only stores references; bind has already rejected every null lookup, so none of the view
   * fields is ever null.
   */
  private FragmentFollowedV2NewsBinding(@NonNull FrameLayout rootView,
      @NonNull RegularCustomButton actionProgram, @NonNull RegularCustomButton actionTopic,
      @NonNull OOMImageView noFollowed, @NonNull LinearLayout noNewsLayout,
      @NonNull BoldCustomTextView noNewsSavedTextOne,
      @NonNull RegularCustomTextView noNewsSavedTextTwo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView searchResultList, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView skeletonRecycler, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.actionProgram = actionProgram;
    this.actionTopic = actionTopic;
    this.noFollowed = noFollowed;
    this.noNewsLayout = noNewsLayout;
    this.noNewsSavedTextOne = noNewsSavedTextOne;
    this.noNewsSavedTextTwo = noNewsSavedTextTwo;
    this.progressBar = progressBar;
    this.searchResultList = searchResultList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeletonRecycler = skeletonRecycler;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * Returns the same root instance that bind received, on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container to derive layout parameters from, so the root's
   * layout_ attributes are not turned into LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentFollowedV2NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedV2NewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of parent's type
    // while leaving the attaching to the explicit step below, so bind always gets the inflated
    // root itself.
    View root = inflater.inflate(R.layout.fragment_followed_v2_news, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only on trees inflated here; rootView must
   * be a FrameLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentFollowedV2NewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id and leaves the labelled block on the first null result, so
    // after the block id names exactly the first view not found, and later lookups are skipped.
    // Example: if action_program is found but action_topic is not, id holds R.id.action_topic when
    // control reaches the throw.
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
      BoldCustomTextView noNewsSavedTextOne = ViewBindings.findChildViewById(rootView, id);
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
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast only at this point, after
      // every child was found.
      return new FragmentFollowedV2NewsBinding((FrameLayout) rootView, actionProgram, actionTopic,
          noFollowed, noNewsLayout, noNewsSavedTextOne, noNewsSavedTextTwo, progressBar,
          searchResultList, shimmerViewContainer, skeletonRecycler, swipeRefreshView);
    }
    // The label and this local are both named missingId, which Java allows because labels have
    // their own namespace; getResourceName turns the numeric id into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
