/*
 * Holds direct references to the views of the R.layout.fragment_radio_v2_programs layout, so
 * callers can reach them without repeated lookups. Callers get an instance from inflate, which
 * builds the view tree and hands its root to bind, or they call bind on a tree they already have.
 * bind looks up each required child by ID in a fixed order and wraps the three header views in
 * their own WidgetHeaderBinding. Only after every lookup succeeds does it call the private
 * constructor. The first missing child stops the lookups and becomes a NullPointerException that
 * names its resource ID.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.VerticalScrollview;

public final class FragmentRadioV2ProgramsBinding implements ViewBinding {
  /**
   * Top of the layout and the value getRoot returns; bind casts the passed root to RelativeLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three header fields hold WidgetHeaderBinding objects that bind builds from the views under
   * header_1, header_2 and header_3, not the views themselves, so views inside a header are
   * reached through that nested binding.
   */
  @NonNull
  public final WidgetHeaderBinding header1;

  @NonNull
  public final WidgetHeaderBinding header2;

  @NonNull
  public final WidgetHeaderBinding header3;

  @NonNull
  public final BoldCustomTextView label;

  @NonNull
  public final RelativeLayout latestClipsHeading;

  @NonNull
  public final BoldCustomTextView latestHeading;

  @NonNull
  public final RecyclerView latestRecyclerView;

  @NonNull
  public final View latestSeparator;

  @NonNull
  public final RegularCustomTextView liveLabel;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final ProgressBar loaderLive;

  @NonNull
  public final ImageView playingBarImg;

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
  public final RelativeLayout radioProgramLayout;

  @NonNull
  public final BoldCustomTextView radioProgramsHeading;

  @NonNull
  public final RelativeLayout radioProgramsListHeading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalScrollview scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private, so bind is the only caller, and it passes a reference for every argument only after
   * checking each lookup for null; the constructor stores them without further checks.
   */
  private FragmentRadioV2ProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetHeaderBinding header1, @NonNull WidgetHeaderBinding header2,
      @NonNull WidgetHeaderBinding header3, @NonNull BoldCustomTextView label,
      @NonNull RelativeLayout latestClipsHeading, @NonNull BoldCustomTextView latestHeading,
      @NonNull RecyclerView latestRecyclerView, @NonNull View latestSeparator,
      @NonNull RegularCustomTextView liveLabel, @NonNull RelativeLayout loader,
      @NonNull ProgressBar loaderLive, @NonNull ImageView playingBarImg,
      @NonNull RelativeLayout podcastHeading, @NonNull BoldCustomTextView podcastHeading1,
      @NonNull RecyclerView podcastRecyclerView, @NonNull View podcastSeparator,
      @NonNull RelativeLayout radioAnimationLayout, @NonNull RelativeLayout radioProgramLayout,
      @NonNull BoldCustomTextView radioProgramsHeading,
      @NonNull RelativeLayout radioProgramsListHeading, @NonNull RecyclerView recyclerView,
      @NonNull VerticalScrollview scrollView, @NonNull View separator,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.label = label;
    this.latestClipsHeading = latestClipsHeading;
    this.latestHeading = latestHeading;
    this.latestRecyclerView = latestRecyclerView;
    this.latestSeparator = latestSeparator;
    this.liveLabel = liveLabel;
    this.loader = loader;
    this.loaderLive = loaderLive;
    this.playingBarImg = playingBarImg;
    this.podcastHeading = podcastHeading;
    this.podcastHeading1 = podcastHeading1;
    this.podcastRecyclerView = podcastRecyclerView;
    this.podcastSeparator = podcastSeparator;
    this.radioAnimationLayout = radioAnimationLayout;
    this.radioProgramLayout = radioProgramLayout;
    this.radioProgramsHeading = radioProgramsHeading;
    this.radioProgramsListHeading = radioProgramsListHeading;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.separator = separator;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, so adding it to a container shows
   * every view held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no parent LayoutParams and the tree
   * stays detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRadioV2ProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioV2ProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; a non-null parent still supplies the
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_radio_v2_programs, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // before any child is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioV2ProgramsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id holds exactly the ID
    // that was not found; the block ends in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.header_1;
      View header1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none carries the ID.
      header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      // The header view is wrapped as soon as it is found, before the next lookup, and the
      // constructor receives this nested binding rather than the bare view.
      WidgetHeaderBinding binding_header1 = WidgetHeaderBinding.bind(header1);

      id = R.id.header_2;
      View header2;
      header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }
      WidgetHeaderBinding binding_header2 = WidgetHeaderBinding.bind(header2);

      id = R.id.header_3;
      View header3;
      header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }
      WidgetHeaderBinding binding_header3 = WidgetHeaderBinding.bind(header3);

      // findChildViewById is generic, so its result is cast to the declared local type here; a
      // view with this ID but another class throws ClassCastException instead of being reported as
      // missing.
      id = R.id.label;
      BoldCustomTextView label;
      label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.latestClipsHeading;
      RelativeLayout latestClipsHeading;
      latestClipsHeading = ViewBindings.findChildViewById(rootView, id);
      if (latestClipsHeading == null) {
        break missingId;
      }

      id = R.id.latest_heading;
      BoldCustomTextView latestHeading;
      latestHeading = ViewBindings.findChildViewById(rootView, id);
      if (latestHeading == null) {
        break missingId;
      }

      id = R.id.latest_recycler_view;
      RecyclerView latestRecyclerView;
      latestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestRecyclerView == null) {
        break missingId;
      }

      id = R.id.latest_separator;
      View latestSeparator;
      latestSeparator = ViewBindings.findChildViewById(rootView, id);
      if (latestSeparator == null) {
        break missingId;
      }

      id = R.id.live_label;
      RegularCustomTextView liveLabel;
      liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader;
      loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_live;
      ProgressBar loaderLive;
      loaderLive = ViewBindings.findChildViewById(rootView, id);
      if (loaderLive == null) {
        break missingId;
      }

      id = R.id.playing_bar_img;
      ImageView playingBarImg;
      playingBarImg = ViewBindings.findChildViewById(rootView, id);
      if (playingBarImg == null) {
        break missingId;
      }

      id = R.id.podcastHeading;
      RelativeLayout podcastHeading;
      podcastHeading = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading == null) {
        break missingId;
      }

      // This ID is podcast_heading, which resolves to the text view stored as podcastHeading1; the
      // RelativeLayout found just above comes from the different ID podcastHeading.
      id = R.id.podcast_heading;
      BoldCustomTextView podcastHeading1;
      podcastHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading1 == null) {
        break missingId;
      }

      id = R.id.podcast_recycler_view;
      RecyclerView podcastRecyclerView;
      podcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastRecyclerView == null) {
        break missingId;
      }

      id = R.id.podcast_separator;
      View podcastSeparator;
      podcastSeparator = ViewBindings.findChildViewById(rootView, id);
      if (podcastSeparator == null) {
        break missingId;
      }

      id = R.id.radioAnimationLayout;
      RelativeLayout radioAnimationLayout;
      radioAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioAnimationLayout == null) {
        break missingId;
      }

      id = R.id.radioProgramLayout;
      RelativeLayout radioProgramLayout;
      radioProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramLayout == null) {
        break missingId;
      }

      id = R.id.radio_programs_heading;
      BoldCustomTextView radioProgramsHeading;
      radioProgramsHeading = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramsHeading == null) {
        break missingId;
      }

      id = R.id.radioProgramsListHeading;
      RelativeLayout radioProgramsListHeading;
      radioProgramsListHeading = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramsListHeading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      VerticalScrollview scrollView;
      scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator;
      separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // shimmer_view_container and swipe_refresh_view are also used by the other bindings here,
      // but each search covers only this root's tree, so the layouts do not interfere.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer;
      shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView;
      swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast to RelativeLayout comes last, so a root of
      // another class passes every lookup and then fails here with ClassCastException.
      return new FragmentRadioV2ProgramsBinding((RelativeLayout) rootView, binding_header1,
          binding_header2, binding_header3, label, latestClipsHeading, latestHeading,
          latestRecyclerView, latestSeparator, liveLabel, loader, loaderLive, playingBarImg,
          podcastHeading, podcastHeading1, podcastRecyclerView, podcastSeparator,
          radioAnimationLayout, radioProgramLayout, radioProgramsHeading, radioProgramsListHeading,
          recyclerView, scrollView, separator, shimmerViewContainer, swipeRefreshView);
    }
    // Expands the stored ID into its full resource name; for example, if the loader child is
    // absent, id holds R.id.loader and the message ends in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
