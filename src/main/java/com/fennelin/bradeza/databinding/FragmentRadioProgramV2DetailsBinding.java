/*
 * Holds typed references to the views of the radio program details layout, whose root is a
 * swipe-to-refresh container. Callers get an instance either from inflate, which builds
 * R.layout.fragment_radio_program_v2_details and passes its root to bind, or by calling bind
 * directly on a root they already inflated. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a constructed
 * binding holds a found view in every field. Every field is final and is set once by the private
 * constructor, so the references never change while the binding lives.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.VerticalScrollview;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FragmentRadioProgramV2DetailsBinding implements ViewBinding {
  /**
   * The layout's root; bind assigns this same object to swipeRefreshView, so the two fields always
   * point at one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton applePodcastIcon;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Bound to back_btn_2, a view separate from back_btn, so a listener set on one button does not
   * reach the other.
   */
  @NonNull
  public final ImageButton backBtn2;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RegularCustomTextView episodeCountText;

  @NonNull
  public final ImageButton googlePodcastIcon;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as ProgressBar; bind keeps whatever view sits under the loader id, and a view of another
   * class there throws ClassCastException during binding.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RegularCustomTextView podcastDesText;

  @NonNull
  public final LinearLayout podcastLinksContainer;

  @NonNull
  public final RegularCustomTextView podcastPresenterText;

  @NonNull
  public final RegularCustomTextView podcastTitle2Text;

  @NonNull
  public final BoldCustomTextView podcastTitleText;

  @NonNull
  public final RelativeLayout programImageLayout;

  @NonNull
  public final RelativeLayout programInfoLayout;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final BoldCustomTextView radioProgramsHeading;

  @NonNull
  public final RelativeLayout radioProgramsHeadingList;

  /**
   * Only the list view is bound here; its adapter and layout manager are not set by this class and
   * must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView radioProgramsList;

  /**
   * Declared with the app's VerticalScrollview class, so the layout must use that exact class (or
   * a subclass) under scroll_view or bind fails with a cast error.
   */
  @NonNull
  public final VerticalScrollview scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageButton shareBtn;

  /**
   * Paired with shareBtn the same way backBtn2 is paired with backBtn: two separate views, each
   * needing its own listener.
   */
  @NonNull
  public final ImageButton shareBtn2;

  /**
   * A ShimmerFrameLayout from the shimmer library, a container that can draw a moving highlight
   * over its children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageButton soundCloudIcon;

  @NonNull
  public final ImageButton spotifyPodcastIcon;

  @NonNull
  public final ImageView squareLogo;

  @NonNull
  public final CardView squareLogoCard;

  @NonNull
  public final ImageButton stitcherIcon;

  /**
   * Not found by id: bind casts the root itself into this field, so it equals getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final RelativeLayout topBar2;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final ImageButton tuneInIcon;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * view; each argument is stored in the field of the same name.
   */
  private FragmentRadioProgramV2DetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton applePodcastIcon, @NonNull ImageButton backBtn,
      @NonNull ImageButton backBtn2, @NonNull LinearLayout container,
      @NonNull RegularCustomTextView episodeCountText, @NonNull ImageButton googlePodcastIcon,
      @NonNull ImageView imageView, @NonNull ProgressBar loader,
      @NonNull RegularCustomTextView podcastDesText, @NonNull LinearLayout podcastLinksContainer,
      @NonNull RegularCustomTextView podcastPresenterText,
      @NonNull RegularCustomTextView podcastTitle2Text,
      @NonNull BoldCustomTextView podcastTitleText, @NonNull RelativeLayout programImageLayout,
      @NonNull RelativeLayout programInfoLayout, @NonNull LinearLayout radioLayout,
      @NonNull BoldCustomTextView radioProgramsHeading,
      @NonNull RelativeLayout radioProgramsHeadingList, @NonNull RecyclerView radioProgramsList,
      @NonNull VerticalScrollview scrollView, @NonNull View separator,
      @NonNull ImageButton shareBtn, @NonNull ImageButton shareBtn2,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageButton soundCloudIcon,
      @NonNull ImageButton spotifyPodcastIcon, @NonNull ImageView squareLogo,
      @NonNull CardView squareLogoCard, @NonNull ImageButton stitcherIcon,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull RelativeLayout topBar2,
      @NonNull RelativeLayout topBarLayout, @NonNull ImageButton tuneInIcon) {
    this.rootView = rootView;
    this.applePodcastIcon = applePodcastIcon;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.container = container;
    this.episodeCountText = episodeCountText;
    this.googlePodcastIcon = googlePodcastIcon;
    this.imageView = imageView;
    this.loader = loader;
    this.podcastDesText = podcastDesText;
    this.podcastLinksContainer = podcastLinksContainer;
    this.podcastPresenterText = podcastPresenterText;
    this.podcastTitle2Text = podcastTitle2Text;
    this.podcastTitleText = podcastTitleText;
    this.programImageLayout = programImageLayout;
    this.programInfoLayout = programInfoLayout;
    this.radioLayout = radioLayout;
    this.radioProgramsHeading = radioProgramsHeading;
    this.radioProgramsHeadingList = radioProgramsHeadingList;
    this.radioProgramsList = radioProgramsList;
    this.scrollView = scrollView;
    this.separator = separator;
    this.shareBtn = shareBtn;
    this.shareBtn2 = shareBtn2;
    this.shimmerViewContainer = shimmerViewContainer;
    this.soundCloudIcon = soundCloudIcon;
    this.spotifyPodcastIcon = spotifyPodcastIcon;
    this.squareLogo = squareLogo;
    this.squareLogoCard = squareLogoCard;
    this.stitcherIcon = stitcherIcon;
    this.swipeRefreshView = swipeRefreshView;
    this.topBar2 = topBar2;
    this.topBarLayout = topBarLayout;
    this.tuneInIcon = tuneInIcon;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // The covariant return type lets callers use SwipeRefreshLayout methods such as refresh
    // control on the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRadioProgramV2DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent-specific
    // LayoutParams; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioProgramV2DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, because inflating with
    // attach set to true would return the parent, not the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_radio_program_v2_details, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be the root of this layout and a SwipeRefreshLayout, and every
   * listed id must be present below it with a compatible view class. A missing id ends in
   * NullPointerException, a wrong class in ClassCastException.
   */
  @NonNull
  public static FragmentRadioProgramV2DetailsBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      // id is written before each lookup so that, when the block is left by break, it still holds
      // the id that failed, which the error message then reports.
      id = R.id.apple_podcast_icon;
      // findChildViewById searches the children of rootView and their subtrees and returns null on
      // a miss; the result is cast to the declared type at this assignment.
      ImageButton applePodcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (applePodcastIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_2;
      ImageButton backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.episode_count_text;
      RegularCustomTextView episodeCountText = ViewBindings.findChildViewById(rootView, id);
      if (episodeCountText == null) {
        break missingId;
      }

      id = R.id.google_podcast_icon;
      ImageButton googlePodcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (googlePodcastIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.podcast_des_text;
      RegularCustomTextView podcastDesText = ViewBindings.findChildViewById(rootView, id);
      if (podcastDesText == null) {
        break missingId;
      }

      // Lookups run in the order of the field names, so if both podcast_links_container and
      // share_btn are absent, the error names podcast_links_container, the one checked first.
      id = R.id.podcast_links_container;
      LinearLayout podcastLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (podcastLinksContainer == null) {
        break missingId;
      }

      id = R.id.podcast_presenter_text;
      RegularCustomTextView podcastPresenterText = ViewBindings.findChildViewById(rootView, id);
      if (podcastPresenterText == null) {
        break missingId;
      }

      id = R.id.podcast_title_2_text;
      RegularCustomTextView podcastTitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle2Text == null) {
        break missingId;
      }

      id = R.id.podcast_title_text;
      BoldCustomTextView podcastTitleText = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitleText == null) {
        break missingId;
      }

      id = R.id.program_image_layout;
      RelativeLayout programImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (programImageLayout == null) {
        break missingId;
      }

      id = R.id.program_info_layout;
      RelativeLayout programInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (programInfoLayout == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      LinearLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.radio_programs_heading;
      BoldCustomTextView radioProgramsHeading = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramsHeading == null) {
        break missingId;
      }

      id = R.id.radio_programs_heading_list;
      RelativeLayout radioProgramsHeadingList = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramsHeadingList == null) {
        break missingId;
      }

      id = R.id.radio_programs_list;
      RecyclerView radioProgramsList = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramsList == null) {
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

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_2;
      ImageButton shareBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn2 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sound_cloud_icon;
      ImageButton soundCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundCloudIcon == null) {
        break missingId;
      }

      id = R.id.spotify_podcast_icon;
      ImageButton spotifyPodcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (spotifyPodcastIcon == null) {
        break missingId;
      }

      id = R.id.square_logo;
      ImageView squareLogo = ViewBindings.findChildViewById(rootView, id);
      if (squareLogo == null) {
        break missingId;
      }

      id = R.id.square_logo_card;
      CardView squareLogoCard = ViewBindings.findChildViewById(rootView, id);
      if (squareLogoCard == null) {
        break missingId;
      }

      id = R.id.stitcher_icon;
      ImageButton stitcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (stitcherIcon == null) {
        break missingId;
      }

      // Unlike its neighbours this needs no null check, since the root is the view itself; a root
      // of another class throws ClassCastException here instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      // Sits after the root cast only because lookups follow the field order, and topBar2 comes
      // after swipeRefreshView in that order.
      id = R.id.top_bar_2;
      RelativeLayout topBar2 = ViewBindings.findChildViewById(rootView, id);
      if (topBar2 == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tune_in_icon;
      ImageButton tuneInIcon = ViewBindings.findChildViewById(rootView, id);
      if (tuneInIcon == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, once as rootView and
      // once as swipeRefreshView.
      return new FragmentRadioProgramV2DetailsBinding((SwipeRefreshLayout) rootView,
          applePodcastIcon, backBtn, backBtn2, container, episodeCountText, googlePodcastIcon,
          imageView, loader, podcastDesText, podcastLinksContainer, podcastPresenterText,
          podcastTitle2Text, podcastTitleText, programImageLayout, programInfoLayout, radioLayout,
          radioProgramsHeading, radioProgramsHeadingList, radioProgramsList, scrollView, separator,
          shareBtn, shareBtn2, shimmerViewContainer, soundCloudIcon, spotifyPodcastIcon, squareLogo,
          squareLogoCard, stitcherIcon, swipeRefreshView, topBar2, topBarLayout, tuneInIcon);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, for example
    // share_btn_2 becomes the package name followed by :id/share_btn_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a half-bound instance; the
    // message carries the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
