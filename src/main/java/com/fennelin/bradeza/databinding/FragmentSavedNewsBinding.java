/*
 * Gives typed access to the views of the fragment_saved_news layout, including the list, the
 * progress bar and the group of views whose IDs begin with no_news. inflate creates the layout and
 * passes its root to bind. bind looks up each of the ten required children and either returns a
 * binding with all fields set or throws, naming the first missing ID. The root must be a
 * FrameLayout, since bind casts it to that type.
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
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentSavedNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OOMImageView infoMessage;

  @NonNull
  public final LinearLayout noNewsLayout;

  /**
   * The four no_news_saved_text fields are declared and looked up in alphabetical order of their
   * names (four, one, three, two), not numeric order; that order decides which one is reported
   * when several are missing.
   */
  @NonNull
  public final RegularCustomTextView noNewsSavedTextFour;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextOne;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextThree;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextTwo;

  @NonNull
  public final OOMImageView noSavedNewsImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullAndLoadListView searchResultList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragmentSavedNewsBinding(@NonNull FrameLayout rootView,
      @NonNull OOMImageView infoMessage, @NonNull LinearLayout noNewsLayout,
      @NonNull RegularCustomTextView noNewsSavedTextFour,
      @NonNull RegularCustomTextView noNewsSavedTextOne,
      @NonNull RegularCustomTextView noNewsSavedTextThree,
      @NonNull RegularCustomTextView noNewsSavedTextTwo,
      @NonNull OOMImageView noSavedNewsImage, @NonNull ProgressBar progressBar,
      @NonNull PullAndLoadListView searchResultList,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.infoMessage = infoMessage;
    this.noNewsLayout = noNewsLayout;
    this.noNewsSavedTextFour = noNewsSavedTextFour;
    this.noNewsSavedTextOne = noNewsSavedTextOne;
    this.noNewsSavedTextThree = noNewsSavedTextThree;
    this.noNewsSavedTextTwo = noNewsSavedTextTwo;
    this.noSavedNewsImage = noSavedNewsImage;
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
  public static FragmentSavedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; layout attributes on the XML root are
    // then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; attaching, if asked for, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_saved_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentSavedNewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Example: with info_message present and no_news_layout missing, id is left at
    // R.id.no_news_layout after the second lookup and the other eight views are never searched.
    missingId: {
      id = R.id.info_message;
      OOMImageView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.no_news_layout;
      LinearLayout noNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNewsLayout == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_four;
      RegularCustomTextView noNewsSavedTextFour = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextFour == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_one;
      RegularCustomTextView noNewsSavedTextOne = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextOne == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_three;
      RegularCustomTextView noNewsSavedTextThree = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextThree == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_two;
      RegularCustomTextView noNewsSavedTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextTwo == null) {
        break missingId;
      }

      id = R.id.no_saved_news_image;
      OOMImageView noSavedNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (noSavedNewsImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      // A view with this ID but a class other than PullAndLoadListView fails the cast with
      // ClassCastException rather than the missing-view error.
      PullAndLoadListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is stored only as rootView and is not looked up; a root that is not a FrameLayout
      // throws ClassCastException at this cast.
      return new FragmentSavedNewsBinding((FrameLayout) rootView, infoMessage, noNewsLayout,
          noNewsSavedTextFour, noNewsSavedTextOne, noNewsSavedTextThree, noNewsSavedTextTwo,
          noSavedNewsImage, progressBar, searchResultList, swipeRefreshView);
    }
    // The message carries the resource name of the failed ID, not its number; the exception is
    // unchecked, so callers see it unless they catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
