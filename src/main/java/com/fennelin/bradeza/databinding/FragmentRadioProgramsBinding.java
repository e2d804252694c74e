/*
 * Gives typed access to the views of the fragment_radio_programs layout so callers can reach them
 * without their own ID lookups. An instance comes from one of the inflate methods, which inflate
 * the layout and hand the root to bind, or from bind on a view inflated elsewhere. The private
 * constructor is reached only through bind. bind resolves every required child by ID and stops
 * with one exception naming the first ID it cannot find, so any binding it returns has all fields
 * set. The root view must be a RelativeLayout, because bind casts it to that type and stores it
 * both as the root and as radioLayout.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.VerticalScrollview;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the one
 * view tree it was built from; binding a new tree means calling bind or inflate again.
 */
public final class FragmentRadioProgramsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it holds the same object as radioLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final BoldCustomTextView errorMessageTitleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout latestClipsHeading;

  @NonNull
  public final BoldCustomTextView latestHeading;

  @NonNull
  public final RecyclerView latestRecyclerView;

  @NonNull
  public final View latestSeparator;

  @NonNull
  public final BoldCustomTextView liveText;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final Button muteBtn;

  @NonNull
  public final RelativeLayout muteLayout;

  @NonNull
  public final Button pauseBtn;

  /**
   * Holds the RelativeLayout with ID podcastHeading; the text view with ID podcast_heading is the
   * separate field podcastHeading1 below.
   */
  @NonNull
  public final RelativeLayout podcastHeading;

  @NonNull
  public final BoldCustomTextView podcastHeading1;

  @NonNull
  public final RecyclerView podcastRecyclerView;

  @NonNull
  public final View podcastSeparator;

  @NonNull
  public final RelativeLayout radioAnimationLayout;

  @NonNull
  public final ImageView radioFrameIcon;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout radioLayout;

  @NonNull
  public final RelativeLayout radioProgramLayout;

  @NonNull
  public final BoldCustomTextView radioProgramsHeading;

  @NonNull
  public final RelativeLayout radioProgramsListHeading;

  @NonNull
  public final ProgressBar radioProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalScrollview scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final BoldCustomTextView skyNewsText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Button togglePlayPauseBtn;

  /**
   * Private, so instances come only from bind, which checks each view for null first; that check
   * is what backs the NonNull mark on every field.
   */
  private FragmentRadioProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animationImage, @NonNull BoldCustomTextView errorMessageTitleText,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout latestClipsHeading,
      @NonNull BoldCustomTextView latestHeading, @NonNull RecyclerView latestRecyclerView,
      @NonNull View latestSeparator, @NonNull BoldCustomTextView liveText,
      @NonNull RelativeLayout loader, @NonNull Button muteBtn, @NonNull RelativeLayout muteLayout,
      @NonNull Button pauseBtn, @NonNull RelativeLayout podcastHeading,
      @NonNull BoldCustomTextView podcastHeading1, @NonNull RecyclerView podcastRecyclerView,
      @NonNull View podcastSeparator, @NonNull RelativeLayout radioAnimationLayout,
      @NonNull ImageView radioFrameIcon, @NonNull RelativeLayout radioLayout,
      @NonNull RelativeLayout radioProgramLayout, @NonNull BoldCustomTextView radioProgramsHeading,
      @NonNull RelativeLayout radioProgramsListHeading, @NonNull ProgressBar radioProgress,
      @NonNull RecyclerView recyclerView, @NonNull VerticalScrollview scrollView,
      @NonNull View separator, @NonNull BoldCustomTextView skyNewsText,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull Button togglePlayPauseBtn) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.errorMessageTitleText = errorMessageTitleText;
    this.headerLayout = headerLayout;
    this.latestClipsHeading = latestClipsHeading;
    this.latestHeading = latestHeading;
    this.latestRecyclerView = latestRecyclerView;
    this.latestSeparator = latestSeparator;
    this.liveText = liveText;
    this.loader = loader;
    this.muteBtn = muteBtn;
    this.muteLayout = muteLayout;
    this.pauseBtn = pauseBtn;
    this.podcastHeading = podcastHeading;
    this.podcastHeading1 = podcastHeading1;
    this.podcastRecyclerView = podcastRecyclerView;
    this.podcastSeparator = podcastSeparator;
    this.radioAnimationLayout = radioAnimationLayout;
    this.radioFrameIcon = radioFrameIcon;
    this.radioLayout = radioLayout;
    this.radioProgramLayout = radioProgramLayout;
    this.radioProgramsHeading = radioProgramsHeading;
    this.radioProgramsListHeading = radioProgramsListHeading;
    this.radioProgress = radioProgress;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.separator = separator;
    this.skyNewsText = skyNewsText;
    this.swipeRefreshView = swipeRefreshView;
    this.togglePlayPauseBtn = togglePlayPauseBtn;
  }

  /**
   * Narrows the View return type of the interface to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so layout
    // attributes on the root element of the XML are not applied; use the three-argument form when
    // the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than the
    // parent; the parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_radio_programs, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if it throws for a missing view the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any means; the lookups run against its
   * descendants, and the root must be a RelativeLayout or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentRadioProgramsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup so it still names the failing ID after a break. Example: if
    // loader is absent, the eight lookups before it succeed, id is left at R.id.loader, and the
    // remaining lookups never run, so only that ID is reported even if later views are also
    // missing.
    missingId: {
      id = R.id.animationImage;
      // findChildViewById returns the match cast to the variable's type, so a view with this ID
      // but a different class fails with ClassCastException here rather than with the missing-view
      // error.
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.error_message_title_text;
      BoldCustomTextView errorMessageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTitleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.latestClipsHeading;
      RelativeLayout latestClipsHeading = ViewBindings.findChildViewById(rootView, id);
      if (latestClipsHeading == null) {
        break missingId;
      }

      id = R.id.latest_heading;
      BoldCustomTextView latestHeading = ViewBindings.findChildViewById(rootView, id);
      if (latestHeading == null) {
        break missingId;
      }

      id = R.id.latest_recycler_view;
      RecyclerView latestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestRecyclerView == null) {
        break missingId;
      }

      id = R.id.latest_separator;
      View latestSeparator = ViewBindings.findChildViewById(rootView, id);
      if (latestSeparator == null) {
        break missingId;
      }

      id = R.id.liveText;
      BoldCustomTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.muteBtn;
      Button muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.muteLayout;
      RelativeLayout muteLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteLayout == null) {
        break missingId;
      }

      id = R.id.pauseBtn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.podcastHeading;
      RelativeLayout podcastHeading = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading == null) {
        break missingId;
      }

      // Looked up separately from R.id.podcastHeading; both views must exist.
      id = R.id.podcast_heading;
      BoldCustomTextView podcastHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading1 == null) {
        break missingId;
      }

      id = R.id.podcast_recycler_view;
      RecyclerView podcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastRecyclerView == null) {
        break missingId;
      }

      id = R.id.podcast_separator;
      View podcastSeparator = ViewBindings.findChildViewById(rootView, id);
      if (podcastSeparator == null) {
        break missingId;
      }

      id = R.id.radioAnimationLayout;
      RelativeLayout radioAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioAnimationLayout == null) {
        break missingId;
      }

      id = R.id.radioFrameIcon;
      ImageView radioFrameIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioFrameIcon == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup because findChildViewById searches only the
      // children of rootView and would never return rootView itself; no null check is needed since
      // the parameter is non-null.
      RelativeLayout radioLayout = (RelativeLayout) rootView;

      id = R.id.radioProgramLayout;
      RelativeLayout radioProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramLayout == null) {
        break missingId;
      }

      id = R.id.radio_programs_heading;
      BoldCustomTextView radioProgramsHeading = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramsHeading == null) {
        break missingId;
      }

      id = R.id.radioProgramsListHeading;
      RelativeLayout radioProgramsListHeading = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramsListHeading == null) {
        break missingId;
      }

      id = R.id.radio_progress;
      ProgressBar radioProgress = ViewBindings.findChildViewById(rootView, id);
      if (radioProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      VerticalScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sky_news_text;
      BoldCustomTextView skyNewsText = ViewBindings.findChildViewById(rootView, id);
      if (skyNewsText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.togglePlayPauseBtn;
      Button togglePlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayPauseBtn == null) {
        break missingId;
      }

      // rootView is passed again as the root, so getRoot() and radioLayout return the same view.
      return new FragmentRadioProgramsBinding((RelativeLayout) rootView, animationImage,
          errorMessageTitleText, headerLayout, latestClipsHeading, latestHeading,
          latestRecyclerView, latestSeparator, liveText, loader, muteBtn, muteLayout, pauseBtn,
          podcastHeading, podcastHeading1, podcastRecyclerView, podcastSeparator,
          radioAnimationLayout, radioFrameIcon, radioLayout, radioProgramLayout,
          radioProgramsHeading, radioProgramsListHeading, radioProgress, recyclerView,
          scrollView, separator, skyNewsText, swipeRefreshView, togglePlayPauseBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the message shows the ID as written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout that lacks a required view surfaces as a
    // crash unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
