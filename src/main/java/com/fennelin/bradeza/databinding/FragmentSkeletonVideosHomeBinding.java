/*
 * Gives typed references to twenty-nine child views of the fragment_skeleton_videos_home layout
 * plus its RelativeLayout root. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and hands all of them to the
 * private constructor, and it can also be called on a tree inflated elsewhere. The first lookup
 * that finds nothing stops the walk, and bind throws a NullPointerException naming that id, so a
 * returned instance holds only non-null references. Nothing in an instance changes after
 * construction.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

/**
 * getRoot is narrowed to RelativeLayout, so users of this class get the concrete root type while
 * code that only knows ViewBinding still sees a View.
 */
public final class FragmentSkeletonVideosHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five category placeholders are plain Views, found by category_placeholder and
   * category_placeholder_2 to _5. There is no category_placeholder_1 lookup, so this group's
   * numbering differs from the heading, image and time groups, which run from an unnumbered id
   * through _1 to _5.
   */
  @NonNull
  public final View categoryPlaceholder;

  @NonNull
  public final View categoryPlaceholder2;

  @NonNull
  public final View categoryPlaceholder3;

  @NonNull
  public final View categoryPlaceholder4;

  @NonNull
  public final View categoryPlaceholder5;

  @NonNull
  public final View headingPlaceholder;

  @NonNull
  public final View headingPlaceholder1;

  @NonNull
  public final View headingPlaceholder2;

  @NonNull
  public final View headingPlaceholder3;

  @NonNull
  public final View headingPlaceholder4;

  @NonNull
  public final View headingPlaceholder5;

  /**
   * Unlike the other placeholders, these six are typed as ImageView. If the layout gives one of
   * these ids a view of another class, the assignment in bind fails with a ClassCastException
   * rather than the missing-view NullPointerException.
   */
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
   * largeRail, smallRail and smallRail2 are the only LinearLayout children bound. The headings
   * rail1Heading to rail3Heading stay plain Views.
   */
  @NonNull
  public final LinearLayout largeRail;

  @NonNull
  public final View rail1Heading;

  @NonNull
  public final View rail2Heading;

  @NonNull
  public final View rail3Heading;

  @NonNull
  public final LinearLayout smallRail;

  @NonNull
  public final LinearLayout smallRail2;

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
   * Not a separate child: bind sets it to the root view itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout videosHomeSkeleton;

  /**
   * Private, so instances come only from bind. It stores each reference as given and does no
   * checks of its own, relying on bind to have rejected nulls.
   */
  private FragmentSkeletonVideosHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull View categoryPlaceholder, @NonNull View categoryPlaceholder2,
      @NonNull View categoryPlaceholder3, @NonNull View categoryPlaceholder4,
      @NonNull View categoryPlaceholder5, @NonNull View headingPlaceholder,
      @NonNull View headingPlaceholder1, @NonNull View headingPlaceholder2,
      @NonNull View headingPlaceholder3, @NonNull View headingPlaceholder4,
      @NonNull View headingPlaceholder5, @NonNull ImageView imgPlaceholder,
      @NonNull ImageView imgPlaceholder1, @NonNull ImageView imgPlaceholder2,
      @NonNull ImageView imgPlaceholder3, @NonNull ImageView imgPlaceholder4,
      @NonNull ImageView imgPlaceholder5, @NonNull LinearLayout largeRail,
      @NonNull View rail1Heading, @NonNull View rail2Heading, @NonNull View rail3Heading,
      @NonNull LinearLayout smallRail, @NonNull LinearLayout smallRail2,
      @NonNull View timePlaceholder, @NonNull View timePlaceholder1, @NonNull View timePlaceholder2,
      @NonNull View timePlaceholder3, @NonNull View timePlaceholder4, @NonNull View timePlaceholder5,
      @NonNull RelativeLayout videosHomeSkeleton) {
    this.rootView = rootView;
    this.categoryPlaceholder = categoryPlaceholder;
    this.categoryPlaceholder2 = categoryPlaceholder2;
    this.categoryPlaceholder3 = categoryPlaceholder3;
    this.categoryPlaceholder4 = categoryPlaceholder4;
    this.categoryPlaceholder5 = categoryPlaceholder5;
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
    this.largeRail = largeRail;
    this.rail1Heading = rail1Heading;
    this.rail2Heading = rail2Heading;
    this.rail3Heading = rail3Heading;
    this.smallRail = smallRail;
    this.smallRail2 = smallRail2;
    this.timePlaceholder = timePlaceholder;
    this.timePlaceholder1 = timePlaceholder1;
    this.timePlaceholder2 = timePlaceholder2;
    this.timePlaceholder3 = timePlaceholder3;
    this.timePlaceholder4 = timePlaceholder4;
    this.timePlaceholder5 = timePlaceholder5;
    this.videosHomeSkeleton = videosHomeSkeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout params declared on its XML
   * root are not applied. The caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentSkeletonVideosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and parent
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSkeletonVideosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent, which is the view bind needs. The parent is still passed so the inflater can build
    // the root's layout params for it.
    View root = inflater.inflate(R.layout.fragment_skeleton_videos_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not the parent, so its lookups are scoped to this layout even
    // when parent holds other views.
    return bind(root);
  }

  /**
   * Requires a tree whose root is a RelativeLayout and whose descendants include every id below. A
   * missing id throws NullPointerException, and a root of another class throws ClassCastException
   * at the casts after the lookups.
   */
  @NonNull
  public static FragmentSkeletonVideosHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path with break,
    // leaving id set to the id that was not found. The block itself always ends in return, so the
    // code after it is reached only through break.
    missingId: {
      // Lookups run in field order, so when several ids are missing the error names only the first
      // in this sequence. For example, with both heading_placeholder_3 and time_placeholder
      // absent, the message reports heading_placeholder_3.
      id = R.id.category_placeholder;
      View categoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceholder == null) {
        break missingId;
      }

      id = R.id.category_placeholder_2;
      View categoryPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.category_placeholder_3;
      View categoryPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.category_placeholder_4;
      View categoryPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.category_placeholder_5;
      View categoryPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceholder5 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder;
      View headingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_1;
      View headingPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_2;
      View headingPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_3;
      View headingPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_4;
      View headingPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (headingPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.heading_placeholder_5;
      View headingPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.large_rail;
      LinearLayout largeRail = ViewBindings.findChildViewById(rootView, id);
      if (largeRail == null) {
        break missingId;
      }

      id = R.id.rail_1_heading;
      View rail1Heading = ViewBindings.findChildViewById(rootView, id);
      if (rail1Heading == null) {
        break missingId;
      }

      id = R.id.rail_2_heading;
      View rail2Heading = ViewBindings.findChildViewById(rootView, id);
      if (rail2Heading == null) {
        break missingId;
      }

      id = R.id.rail_3_heading;
      View rail3Heading = ViewBindings.findChildViewById(rootView, id);
      if (rail3Heading == null) {
        break missingId;
      }

      id = R.id.small_rail;
      LinearLayout smallRail = ViewBindings.findChildViewById(rootView, id);
      if (smallRail == null) {
        break missingId;
      }

      id = R.id.small_rail_2;
      LinearLayout smallRail2 = ViewBindings.findChildViewById(rootView, id);
      if (smallRail2 == null) {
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

      // The root doubles as this field. This cast and the one in the constructor call throw
      // ClassCastException if rootView is not a RelativeLayout, and that is checked only after all
      // twenty-nine lookups have succeeded.
      RelativeLayout videosHomeSkeleton = (RelativeLayout) rootView;

      return new FragmentSkeletonVideosHomeBinding((RelativeLayout) rootView, categoryPlaceholder,
          categoryPlaceholder2, categoryPlaceholder3, categoryPlaceholder4, categoryPlaceholder5,
          headingPlaceholder, headingPlaceholder1, headingPlaceholder2, headingPlaceholder3,
          headingPlaceholder4, headingPlaceholder5, imgPlaceholder, imgPlaceholder1,
          imgPlaceholder2, imgPlaceholder3, imgPlaceholder4, imgPlaceholder5, largeRail,
          rail1Heading, rail2Heading, rail3Heading, smallRail, smallRail2, timePlaceholder,
          timePlaceholder1, timePlaceholder2, timePlaceholder3, timePlaceholder4, timePlaceholder5,
          videosHomeSkeleton);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the missing view by its layout name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to keep the @NonNull contract on bind's result: callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
