/*
 * Gives typed references to the views of the fragment_skeleton_podcast_home layout, so callers
 * never search the tree by id themselves. The inflate methods inflate that layout and pass its
 * root to bind, or a caller can run bind on a tree it has already inflated. bind finds every
 * required view in a fixed order and throws a NullPointerException that names the first id it
 * cannot find. Otherwise it passes all the views to the private constructor, which only stores
 * them. The root must be a RelativeLayout, and the same object is returned by getRoot and held in
 * radioLayoutSkeleton.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentSkeletonPodcastHomeBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind also stores this same object as
   * radioLayoutSkeleton, so the two fields always point to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headingPlaceholder;

  @NonNull
  public final TextView headingPlaceholder1;

  @NonNull
  public final TextView headingPlaceholder2;

  @NonNull
  public final TextView headingPlaceholder3;

  @NonNull
  public final TextView headingPlaceholder4;

  @NonNull
  public final TextView headingPlaceholder5;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder1;

  @NonNull
  public final ImageView imgPlaceholder2;

  @NonNull
  public final ImageView imgPlaceholder3;

  @NonNull
  public final ImageView imgPlaceholder4;

  @NonNull
  public final ImageView imgPlaceholder5;

  /**
   * label and liveLabel use the app's custom text view classes; bind's lookup is generic, so if
   * the view under that id has another class the assignment fails with a ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  public final BoldCustomTextView label;

  @NonNull
  public final RegularCustomTextView liveLabel;

  /**
   * Unlike the placeholder groups, the page containers are numbered 1 to 6 with no unsuffixed
   * member.
   */
  @NonNull
  public final RelativeLayout pageContainer1;

  @NonNull
  public final RelativeLayout pageContainer2;

  @NonNull
  public final RelativeLayout pageContainer3;

  @NonNull
  public final RelativeLayout pageContainer4;

  @NonNull
  public final RelativeLayout pageContainer5;

  @NonNull
  public final RelativeLayout pageContainer6;

  @NonNull
  public final ImageView playingBarImg;

  /**
   * podcastHeading maps to the camel-case id podcastHeading, a RelativeLayout, while
   * podcastHeading1 maps to podcast_heading, a text view; the two names differ only by the suffix,
   * so check the type before using either.
   */
  @NonNull
  public final RelativeLayout podcastHeading;

  @NonNull
  public final BoldCustomTextView podcastHeading1;

  /**
   * Typed as a LinearLayout, so it offers no RecyclerView API.
   */
  @NonNull
  public final LinearLayout podcastRecyclerView;

  @NonNull
  public final RelativeLayout radioAnimationLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout radioLayoutSkeleton;

  @NonNull
  public final RelativeLayout radioProgramLayout;

  @NonNull
  public final BoldCustomTextView radioProgramsHeading;

  @NonNull
  public final RelativeLayout radioProgramsListHeading;

  /**
   * recyclerView and the time placeholders are typed as plain View, so anything beyond the View
   * API needs a cast at the call site.
   */
  @NonNull
  public final View recyclerView;

  @NonNull
  public final View timePlaceholder;

  @NonNull
  public final View timePlaceholder1;

  @NonNull
  public final View timePlaceholder2;

  @NonNull
  public final View timePlaceholder3;

  @NonNull
  public final View timePlaceholder4;

  @NonNull
  public final View timePlaceholder5;

  /**
   * Private, so bind is the only way to build an instance. Many neighbouring parameters share a
   * type, so swapping two arguments in bind's call would still compile but bind the wrong views;
   * the argument order there must match this list.
   */
  private FragmentSkeletonPodcastHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headingPlaceholder, @NonNull TextView headingPlaceholder1,
      @NonNull TextView headingPlaceholder2, @NonNull TextView headingPlaceholder3,
      @NonNull TextView headingPlaceholder4, @NonNull TextView headingPlaceholder5,
      @NonNull ImageView imgPlaceholder, @NonNull ImageView imgPlaceholder1,
      @NonNull ImageView imgPlaceholder2, @NonNull ImageView imgPlaceholder3,
      @NonNull ImageView imgPlaceholder4, @NonNull ImageView imgPlaceholder5,
      @NonNull BoldCustomTextView label, @NonNull RegularCustomTextView liveLabel,
      @NonNull RelativeLayout pageContainer1, @NonNull RelativeLayout pageContainer2,
      @NonNull RelativeLayout pageContainer3, @NonNull RelativeLayout pageContainer4,
      @NonNull RelativeLayout pageContainer5, @NonNull RelativeLayout pageContainer6,
      @NonNull ImageView playingBarImg, @NonNull RelativeLayout podcastHeading,
      @NonNull BoldCustomTextView podcastHeading1, @NonNull LinearLayout podcastRecyclerView,
      @NonNull RelativeLayout radioAnimationLayout, @NonNull RelativeLayout radioLayoutSkeleton,
      @NonNull RelativeLayout radioProgramLayout, @NonNull BoldCustomTextView radioProgramsHeading,
      @NonNull RelativeLayout radioProgramsListHeading, @NonNull View recyclerView,
      @NonNull View timePlaceholder, @NonNull View timePlaceholder1, @NonNull View timePlaceholder2,
      @NonNull View timePlaceholder3, @NonNull View timePlaceholder4, @NonNull View timePlaceholder5) {
    this.rootView = rootView;
    this.headingPlaceholder = headingPlaceholder;
    this.headingPlaceholder1 = headingPlaceholder1;
    this.headingPlaceholder2 = headingPlaceholder2;
    this.headingPlaceholder3 = headingPlaceholder3;
    this.headingPlaceholder4 = headingPlaceholder4;
    this.headingPlaceholder5 = headingPlaceholder5;
    this.imgPlaceholder = imgPlaceholder;
    this.imgPlaceholder1 = imgPlaceholder1;
    this.imgPlaceholder2 = imgPlaceholder2;
    this.imgPlaceholder3 = imgPlaceholder3;
    this.imgPlaceholder4 = imgPlaceholder4;
    this.imgPlaceholder5 = imgPlaceholder5;
    this.label = label;
    this.liveLabel = liveLabel;
    this.pageContainer1 = pageContainer1;
    this.pageContainer2 = pageContainer2;
    this.pageContainer3 = pageContainer3;
    this.pageContainer4 = pageContainer4;
    this.pageContainer5 = pageContainer5;
    this.pageContainer6 = pageContainer6;
    this.playingBarImg = playingBarImg;
    this.podcastHeading = podcastHeading;
    this.podcastHeading1 = podcastHeading1;
    this.podcastRecyclerView = podcastRecyclerView;
    this.radioAnimationLayout = radioAnimationLayout;
    this.radioLayoutSkeleton = radioLayoutSkeleton;
    this.radioProgramLayout = radioProgramLayout;
    this.radioProgramsHeading = radioProgramsHeading;
    this.radioProgramsListHeading = radioProgramsListHeading;
    this.recyclerView = recyclerView;
    this.timePlaceholder = timePlaceholder;
    this.timePlaceholder1 = timePlaceholder1;
    this.timePlaceholder2 = timePlaceholder2;
    this.timePlaceholder3 = timePlaceholder3;
    this.timePlaceholder4 = timePlaceholder4;
    this.timePlaceholder5 = timePlaceholder5;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater ignores the
   * layout_ attributes of the root element.
   */
  @NonNull
  public static FragmentSkeletonPodcastHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkeletonPodcastHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to the parent, while attaching stays a separate step controlled by attachToParent.
    View root = inflater.inflate(R.layout.fragment_skeleton_podcast_home, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated; rootView must be the root of this layout and a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentSkeletonPodcastHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; its id is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the failing view.
    // Example: if heading_placeholder_3 is absent, the first three lookups succeed, id is set to
    // R.id.heading_placeholder_3, the lookup returns null, and control jumps past the block; no
    // later lookups run, so only that one id is reported even if others are missing too.
    missingId: {
      id = R.id.heading_placeholder;
      TextView headingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_1;
      TextView headingPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_2;
      TextView headingPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_3;
      TextView headingPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_4;
      TextView headingPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_5;
      TextView headingPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder5 == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_placeholder_1;
      ImageView imgPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.img_placeholder_2;
      ImageView imgPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.img_placeholder_3;
      ImageView imgPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.img_placeholder_4;
      ImageView imgPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.img_placeholder_5;
      ImageView imgPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder5 == null) {
        break missingId;
      }

      id = R.id.label;
      BoldCustomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.live_label;
      RegularCustomTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.page_container_1;
      RelativeLayout pageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer1 == null) {
        break missingId;
      }

      id = R.id.page_container_2;
      RelativeLayout pageContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer2 == null) {
        break missingId;
      }

      id = R.id.page_container_3;
      RelativeLayout pageContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer3 == null) {
        break missingId;
      }

      id = R.id.page_container_4;
      RelativeLayout pageContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer4 == null) {
        break missingId;
      }

      id = R.id.page_container_5;
      RelativeLayout pageContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer5 == null) {
        break missingId;
      }

      id = R.id.page_container_6;
      RelativeLayout pageContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer6 == null) {
        break missingId;
      }

      id = R.id.playing_bar_img;
      ImageView playingBarImg = ViewBindings.findChildViewById(rootView, id);
      if (playingBarImg == null) {
        break missingId;
      }

      id = R.id.podcastHeading;
      RelativeLayout podcastHeading = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading == null) {
        break missingId;
      }

      id = R.id.podcast_heading;
      BoldCustomTextView podcastHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading1 == null) {
        break missingId;
      }

      id = R.id.podcast_recycler_view;
      LinearLayout podcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastRecyclerView == null) {
        break missingId;
      }

      id = R.id.radioAnimationLayout;
      RelativeLayout radioAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioAnimationLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout; no null check is
      // needed because this is the root itself, not a search result.
      RelativeLayout radioLayoutSkeleton = (RelativeLayout) rootView;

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

      id = R.id.recycler_view;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_placeholder;
      View timePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder == null) {
        break missingId;
      }

      id = R.id.time_placeholder_1;
      View timePlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder1 == null) {
        break missingId;
      }

      id = R.id.time_placeholder_2;
      View timePlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder2 == null) {
        break missingId;
      }

      id = R.id.time_placeholder_3;
      View timePlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder3 == null) {
        break missingId;
      }

      id = R.id.time_placeholder_4;
      View timePlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder4 == null) {
        break missingId;
      }

      id = R.id.time_placeholder_5;
      View timePlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (timePlaceholder5 == null) {
        break missingId;
      }

      // Reached only after all 35 id lookups return non-null; the root is cast again here to fill
      // rootView, so rootView and radioLayoutSkeleton get the same object.
      return new FragmentSkeletonPodcastHomeBinding((RelativeLayout) rootView, headingPlaceholder,
          headingPlaceholder1, headingPlaceholder2, headingPlaceholder3, headingPlaceholder4,
          headingPlaceholder5, imgPlaceholder, imgPlaceholder1, imgPlaceholder2, imgPlaceholder3,
          imgPlaceholder4, imgPlaceholder5, label, liveLabel, pageContainer1, pageContainer2,
          pageContainer3, pageContainer4, pageContainer5, pageContainer6, playingBarImg,
          podcastHeading, podcastHeading1, podcastRecyclerView, radioAnimationLayout,
          radioLayoutSkeleton, radioProgramLayout, radioProgramsHeading, radioProgramsListHeading,
          recyclerView, timePlaceholder, timePlaceholder1, timePlaceholder2, timePlaceholder3,
          timePlaceholder4, timePlaceholder5);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message names the view from the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
