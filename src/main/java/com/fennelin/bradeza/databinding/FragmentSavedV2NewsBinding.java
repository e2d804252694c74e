/*
 * Holds references to the child views of the R.layout.fragment_saved_v2_news layout: a list with
 * its swipe-refresh container and progress bar, an image and texts shown for the empty case, and
 * selection and delete controls. inflate creates the tree and passes its root to bind, which looks
 * up each child by ID in a fixed order and only then calls the private constructor. The root
 * FrameLayout is stored twice, as rootView and as parentLayout. The first missing child ends the
 * lookups with a NullPointerException that names its resource ID.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bradeza.android.view.OOMImageView;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.SwipeRefreshWithoutHorizontalSwipe;

public final class FragmentSavedV2NewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomSelectionMenu;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final BoldCustomTextView deleteText;

  @NonNull
  public final OOMImageView infoMessage;

  @NonNull
  public final LinearLayout noNewsLayout;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextFour;

  @NonNull
  public final BoldCustomTextView noNewsSavedTextOne;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextThree;

  @NonNull
  public final RegularCustomTextView noNewsSavedTextTwo;

  @NonNull
  public final OOMImageView noSavedNewsImage;

  /**
   * The same object as rootView; bind takes it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final RegularCustomTextView selectAllTxt;

  @NonNull
  public final ImageView selectBtn;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Typed as SwipeRefreshWithoutHorizontalSwipe, so the view under swipe_refresh_view must be of
   * that class; a view of another class throws ClassCastException during bind rather than being
   * reported as missing.
   */
  @NonNull
  public final SwipeRefreshWithoutHorizontalSwipe swipeRefreshView;

  /**
   * Private, so every instance comes from bind, with each view reference already checked for null.
   */
  private FragmentSavedV2NewsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomSelectionMenu, @NonNull ImageView deleteBtn,
      @NonNull LinearLayout deleteLayout, @NonNull BoldCustomTextView deleteText,
      @NonNull OOMImageView infoMessage, @NonNull LinearLayout noNewsLayout,
      @NonNull RegularCustomTextView noNewsSavedTextFour,
      @NonNull BoldCustomTextView noNewsSavedTextOne,
      @NonNull RegularCustomTextView noNewsSavedTextThree,
      @NonNull RegularCustomTextView noNewsSavedTextTwo, @NonNull OOMImageView noSavedNewsImage,
      @NonNull FrameLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView searchResultList, @NonNull RegularCustomTextView selectAllTxt,
      @NonNull ImageView selectBtn, @NonNull LinearLayout selectLayout,
      @NonNull SwipeRefreshWithoutHorizontalSwipe swipeRefreshView) {
    this.rootView = rootView;
    this.bottomSelectionMenu = bottomSelectionMenu;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.deleteText = deleteText;
    this.infoMessage = infoMessage;
    this.noNewsLayout = noNewsLayout;
    this.noNewsSavedTextFour = noNewsSavedTextFour;
    this.noNewsSavedTextOne = noNewsSavedTextOne;
    this.noNewsSavedTextThree = noNewsSavedTextThree;
    this.noNewsSavedTextTwo = noNewsSavedTextTwo;
    this.noSavedNewsImage = noSavedNewsImage;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.searchResultList = searchResultList;
    this.selectAllTxt = selectAllTxt;
    this.selectBtn = selectBtn;
    this.selectLayout = selectLayout;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedV2NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedV2NewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root comes back for bind, while a non-null
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_saved_v2_news, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it here
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedV2NewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in field order, so when several IDs are absent only the first is reported; for
    // example, if both delete_btn and select_btn are missing, the message names delete_btn.
    missingId: {
      id = R.id.bottom_selection_menu;
      RelativeLayout bottomSelectionMenu;
      bottomSelectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelectionMenu == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn;
      deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout;
      deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_text;
      BoldCustomTextView deleteText;
      deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // info_message and no_saved_news_image are both assigned to OOMImageView locals, so each
      // found view is cast to that type.
      id = R.id.info_message;
      OOMImageView infoMessage;
      infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.no_news_layout;
      LinearLayout noNewsLayout;
      noNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNewsLayout == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_four;
      RegularCustomTextView noNewsSavedTextFour;
      noNewsSavedTextFour = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextFour == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_one;
      BoldCustomTextView noNewsSavedTextOne;
      noNewsSavedTextOne = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextOne == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_three;
      RegularCustomTextView noNewsSavedTextThree;
      noNewsSavedTextThree = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextThree == null) {
        break missingId;
      }

      id = R.id.no_news_saved_text_two;
      RegularCustomTextView noNewsSavedTextTwo;
      noNewsSavedTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (noNewsSavedTextTwo == null) {
        break missingId;
      }

      id = R.id.no_saved_news_image;
      OOMImageView noSavedNewsImage;
      noSavedNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (noSavedNewsImage == null) {
        break missingId;
      }

      // The child search used here never returns the root view, so parentLayout is taken from
      // rootView directly. This cast runs before the remaining lookups, so a root that is not a
      // FrameLayout fails here with ClassCastException and progress_bar and the later IDs are not
      // checked.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar;
      progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList;
      searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.select_all_txt;
      RegularCustomTextView selectAllTxt;
      selectAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTxt == null) {
        break missingId;
      }

      id = R.id.select_btn;
      ImageView selectBtn;
      selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout;
      selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshWithoutHorizontalSwipe swipeRefreshView;
      swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; rootView is cast again for the rootView field, so
      // both fields end up referring to the same FrameLayout.
      return new FragmentSavedV2NewsBinding((FrameLayout) rootView, bottomSelectionMenu, deleteBtn,
          deleteLayout, deleteText, infoMessage, noNewsLayout, noNewsSavedTextFour,
          noNewsSavedTextOne, noNewsSavedTextThree, noNewsSavedTextTwo, noSavedNewsImage,
          parentLayout, progressBar, searchResultList, selectAllTxt, selectBtn, selectLayout,
          swipeRefreshView);
    }
    // id holds the ID of the lookup that broke out; getResourceName expands it to a full name,
    // such as one ending in id/select_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
