/*
 * Holds typed references to the views of the fragment_skeleton_podcast_detail layout, whose root
 * is a RelativeLayout, so callers reach them as fields instead of through repeated findViewById
 * calls. Control runs from either inflate overload into bind, which looks up every required child
 * by ID under the root and then passes them all to the private constructor in one call. A binding
 * exists only when every lookup succeeded; otherwise bind throws a NullPointerException naming the
 * first ID it could not find. All fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete layout; instances come only from bind, called directly or through inflate.
 */
public final class FragmentSkeletonPodcastDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after a cast to RelativeLayout; the same object is also
   * exposed publicly as radioLayoutSkeleton.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * duration1 to duration6 form one of six parallel numbered groups, along with
   * headingPlaceholder, imgPlaceholder, pageContainer, playPlaceholder and timePlace; index n in
   * each group is bound to the layout ID ending in _n, for example duration4 to R.id.duration_4.
   */
  @NonNull
  public final TextView duration1;

  @NonNull
  public final TextView duration2;

  @NonNull
  public final TextView duration3;

  @NonNull
  public final TextView duration4;

  @NonNull
  public final TextView duration5;

  @NonNull
  public final TextView duration6;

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
  public final TextView headingPlaceholder6;

  /**
   * Held as a plain View, so only View methods are available without a cast; the same holds for
   * playPlaceholder1 to playPlaceholder6 and for recyclerView.
   */
  @NonNull
  public final View imagePlaceholder;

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

  @NonNull
  public final ImageView imgPlaceholder6;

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
  public final View playPlaceholder1;

  @NonNull
  public final View playPlaceholder2;

  @NonNull
  public final View playPlaceholder3;

  @NonNull
  public final View playPlaceholder4;

  @NonNull
  public final View playPlaceholder5;

  @NonNull
  public final View playPlaceholder6;

  @NonNull
  public final TextView podcastEpisodeHolder;

  /**
   * podcastHeading and podcastHeading1 are bound to two different IDs: R.id.podcastHeading for
   * this RelativeLayout and R.id.podcast_heading for the BoldCustomTextView below, so keep both
   * IDs distinct when editing the layout.
   */
  @NonNull
  public final RelativeLayout podcastHeading;

  @NonNull
  public final BoldCustomTextView podcastHeading1;

  @NonNull
  public final RelativeLayout podcastInfoLayout;

  @NonNull
  public final TextView podcastNameHolder;

  /**
   * Typed as LinearLayout because bind assigns the view for R.id.podcast_recycler_view to a
   * LinearLayout variable; if the layout element changes type, that assignment fails with
   * ClassCastException until this field changes too.
   */
  @NonNull
  public final LinearLayout podcastRecyclerView;

  @NonNull
  public final TextView podcastSummaryHolder;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout radioLayoutSkeleton;

  /**
   * A child found by R.id.radioProgramLayout, separate from the root held in radioLayoutSkeleton.
   */
  @NonNull
  public final RelativeLayout radioProgramLayout;

  /**
   * Separate from podcastRecyclerView: it has a different ID, R.id.recycler_view, and is held only
   * as a View.
   */
  @NonNull
  public final View recyclerView;

  @NonNull
  public final TextView timePlace1;

  @NonNull
  public final TextView timePlace2;

  @NonNull
  public final TextView timePlace3;

  @NonNull
  public final TextView timePlace4;

  @NonNull
  public final TextView timePlace5;

  @NonNull
  public final TextView timePlace6;

  /**
   * Private, so bind is the only way to build a binding; parameters are stored without checks, and
   * their order must match the argument list at the end of bind, since many adjacent parameters
   * share a type and a swap would compile silently.
   */
  private FragmentSkeletonPodcastDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView duration1, @NonNull TextView duration2,
      @NonNull TextView duration3, @NonNull TextView duration4, @NonNull TextView duration5,
      @NonNull TextView duration6, @NonNull TextView headingPlaceholder1,
      @NonNull TextView headingPlaceholder2, @NonNull TextView headingPlaceholder3,
      @NonNull TextView headingPlaceholder4, @NonNull TextView headingPlaceholder5,
      @NonNull TextView headingPlaceholder6, @NonNull View imagePlaceholder,
      @NonNull ImageView imgPlaceholder1, @NonNull ImageView imgPlaceholder2,
      @NonNull ImageView imgPlaceholder3, @NonNull ImageView imgPlaceholder4,
      @NonNull ImageView imgPlaceholder5, @NonNull ImageView imgPlaceholder6,
      @NonNull RelativeLayout pageContainer1, @NonNull RelativeLayout pageContainer2,
      @NonNull RelativeLayout pageContainer3, @NonNull RelativeLayout pageContainer4,
      @NonNull RelativeLayout pageContainer5, @NonNull RelativeLayout pageContainer6,
      @NonNull View playPlaceholder1, @NonNull View playPlaceholder2,
      @NonNull View playPlaceholder3, @NonNull View playPlaceholder4,
      @NonNull View playPlaceholder5, @NonNull View playPlaceholder6,
      @NonNull TextView podcastEpisodeHolder, @NonNull RelativeLayout podcastHeading,
      @NonNull BoldCustomTextView podcastHeading1, @NonNull RelativeLayout podcastInfoLayout,
      @NonNull TextView podcastNameHolder, @NonNull LinearLayout podcastRecyclerView,
      @NonNull TextView podcastSummaryHolder, @NonNull RelativeLayout radioLayoutSkeleton,
      @NonNull RelativeLayout radioProgramLayout, @NonNull View recyclerView,
      @NonNull TextView timePlace1, @NonNull TextView timePlace2, @NonNull TextView timePlace3,
      @NonNull TextView timePlace4, @NonNull TextView timePlace5, @NonNull TextView timePlace6) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.duration1 = duration1;
    this.duration2 = duration2;
    this.duration3 = duration3;
    this.duration4 = duration4;
    this.duration5 = duration5;
    this.duration6 = duration6;
    this.headingPlaceholder1 = headingPlaceholder1;
    this.headingPlaceholder2 = headingPlaceholder2;
    this.headingPlaceholder3 = headingPlaceholder3;
    this.headingPlaceholder4 = headingPlaceholder4;
    this.headingPlaceholder5 = headingPlaceholder5;
    this.headingPlaceholder6 = headingPlaceholder6;
    this.imagePlaceholder = imagePlaceholder;
    this.imgPlaceholder1 = imgPlaceholder1;
    this.imgPlaceholder2 = imgPlaceholder2;
    this.imgPlaceholder3 = imgPlaceholder3;
    this.imgPlaceholder4 = imgPlaceholder4;
    this.imgPlaceholder5 = imgPlaceholder5;
    this.imgPlaceholder6 = imgPlaceholder6;
    this.pageContainer1 = pageContainer1;
    this.pageContainer2 = pageContainer2;
    this.pageContainer3 = pageContainer3;
    this.pageContainer4 = pageContainer4;
    this.pageContainer5 = pageContainer5;
    this.pageContainer6 = pageContainer6;
    this.playPlaceholder1 = playPlaceholder1;
    this.playPlaceholder2 = playPlaceholder2;
    this.playPlaceholder3 = playPlaceholder3;
    this.playPlaceholder4 = playPlaceholder4;
    this.playPlaceholder5 = playPlaceholder5;
    this.playPlaceholder6 = playPlaceholder6;
    this.podcastEpisodeHolder = podcastEpisodeHolder;
    this.podcastHeading = podcastHeading;
    this.podcastHeading1 = podcastHeading1;
    this.podcastInfoLayout = podcastInfoLayout;
    this.podcastNameHolder = podcastNameHolder;
    this.podcastRecyclerView = podcastRecyclerView;
    this.podcastSummaryHolder = podcastSummaryHolder;
    this.radioLayoutSkeleton = radioLayoutSkeleton;
    this.radioProgramLayout = radioProgramLayout;
    this.recyclerView = recyclerView;
    this.timePlace1 = timePlace1;
    this.timePlace2 = timePlace2;
    this.timePlace3 = timePlace3;
    this.timePlace4 = timePlace4;
    this.timePlace5 = timePlace5;
    this.timePlace6 = timePlace6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view that a fragment or activity places on screen; the
    // return type is narrowed from View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSkeletonPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout params from the
    // XML are not resolved against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkeletonPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind always
    // receives the layout's own root rather than the parent; passing parent still lets the
    // inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_skeleton_podcast_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, and by then the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, such as one inflated elsewhere; rootView must be a
   * RelativeLayout, because it is cast twice, and must contain every required ID.
   */
  @NonNull
  public static FragmentSkeletonPodcastDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; id is
    // declared outside the block, so the failing ID is still in scope after the break.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it already names the view
      // that was not found.
      id = R.id.btn_layout;
      // findChildViewById returns null rather than throwing when the ID is absent, which is what
      // each null check relies on.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // Worked case: if btn_layout, duration_1 and duration_2 resolve but duration_3 does not, id
      // holds R.id.duration_3 when the break fires, and nothing later in the chain is looked up.
      id = R.id.duration_1;
      TextView duration1 = ViewBindings.findChildViewById(rootView, id);
      if (duration1 == null) {
        break missingId;
      }

      id = R.id.duration_2;
      TextView duration2 = ViewBindings.findChildViewById(rootView, id);
      if (duration2 == null) {
        break missingId;
      }

      id = R.id.duration_3;
      TextView duration3 = ViewBindings.findChildViewById(rootView, id);
      if (duration3 == null) {
        break missingId;
      }

      id = R.id.duration_4;
      TextView duration4 = ViewBindings.findChildViewById(rootView, id);
      if (duration4 == null) {
        break missingId;
      }

      id = R.id.duration_5;
      TextView duration5 = ViewBindings.findChildViewById(rootView, id);
      if (duration5 == null) {
        break missingId;
      }

      id = R.id.duration_6;
      TextView duration6 = ViewBindings.findChildViewById(rootView, id);
      if (duration6 == null) {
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

      id = R.id.heading_placeholder_6;
      TextView headingPlaceholder6 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder6 == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      View imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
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

      id = R.id.img_placeholder_6;
      ImageView imgPlaceholder6 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder6 == null) {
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

      id = R.id.play_placeholder_1;
      View playPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (playPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.play_placeholder_2;
      View playPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (playPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.play_placeholder_3;
      View playPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (playPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.play_placeholder_4;
      View playPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (playPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.play_placeholder_5;
      View playPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (playPlaceholder5 == null) {
        break missingId;
      }

      id = R.id.play_placeholder_6;
      View playPlaceholder6 = ViewBindings.findChildViewById(rootView, id);
      if (playPlaceholder6 == null) {
        break missingId;
      }

      id = R.id.podcast_episode_holder;
      TextView podcastEpisodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeHolder == null) {
        break missingId;
      }

      id = R.id.podcastHeading;
      RelativeLayout podcastHeading = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading == null) {
        break missingId;
      }

      // A second heading ID, distinct from R.id.podcastHeading above; the Java name
      // podcastHeading1 keeps the two fields apart.
      id = R.id.podcast_heading;
      BoldCustomTextView podcastHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (podcastHeading1 == null) {
        break missingId;
      }

      id = R.id.podcast_info_layout;
      RelativeLayout podcastInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastInfoLayout == null) {
        break missingId;
      }

      id = R.id.podcast_name_holder;
      TextView podcastNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (podcastNameHolder == null) {
        break missingId;
      }

      id = R.id.podcast_recycler_view;
      LinearLayout podcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastRecyclerView == null) {
        break missingId;
      }

      id = R.id.podcast_summary_holder;
      TextView podcastSummaryHolder = ViewBindings.findChildViewById(rootView, id);
      if (podcastSummaryHolder == null) {
        break missingId;
      }

      // The root is used as it is, with no lookup or null check; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      RelativeLayout radioLayoutSkeleton = (RelativeLayout) rootView;

      id = R.id.radioProgramLayout;
      RelativeLayout radioProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioProgramLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_place_1;
      TextView timePlace1 = ViewBindings.findChildViewById(rootView, id);
      if (timePlace1 == null) {
        break missingId;
      }

      id = R.id.time_place_2;
      TextView timePlace2 = ViewBindings.findChildViewById(rootView, id);
      if (timePlace2 == null) {
        break missingId;
      }

      id = R.id.time_place_3;
      TextView timePlace3 = ViewBindings.findChildViewById(rootView, id);
      if (timePlace3 == null) {
        break missingId;
      }

      id = R.id.time_place_4;
      TextView timePlace4 = ViewBindings.findChildViewById(rootView, id);
      if (timePlace4 == null) {
        break missingId;
      }

      id = R.id.time_place_5;
      TextView timePlace5 = ViewBindings.findChildViewById(rootView, id);
      if (timePlace5 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required ID was found.
      id = R.id.time_place_6;
      TextView timePlace6 = ViewBindings.findChildViewById(rootView, id);
      if (timePlace6 == null) {
        break missingId;
      }

      // The only exit that returns a binding; each argument must line up with the constructor
      // parameter in the same position.
      return new FragmentSkeletonPodcastDetailBinding((RelativeLayout) rootView, btnLayout,
          duration1, duration2, duration3, duration4, duration5, duration6, headingPlaceholder1,
          headingPlaceholder2, headingPlaceholder3, headingPlaceholder4, headingPlaceholder5,
          headingPlaceholder6, imagePlaceholder, imgPlaceholder1, imgPlaceholder2, imgPlaceholder3,
          imgPlaceholder4, imgPlaceholder5, imgPlaceholder6, pageContainer1, pageContainer2,
          pageContainer3, pageContainer4, pageContainer5, pageContainer6, playPlaceholder1,
          playPlaceholder2, playPlaceholder3, playPlaceholder4, playPlaceholder5, playPlaceholder6,
          podcastEpisodeHolder, podcastHeading, podcastHeading1, podcastInfoLayout,
          podcastNameHolder, podcastRecyclerView, podcastSummaryHolder, radioLayoutSkeleton,
          radioProgramLayout, recyclerView, timePlace1, timePlace2, timePlace3, timePlace4,
          timePlace5, timePlace6);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, of
    // the form package:id/duration_3 in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers get no compile-time prompt to handle
    // it; the message ends with the resource name, for example "Missing required view with ID:
    // package:id/duration_3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
