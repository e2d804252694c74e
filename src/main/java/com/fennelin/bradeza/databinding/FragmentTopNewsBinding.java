/*
 * Binds the views of the fragment_top_news layout, whose root is a SlidingLayout, to typed final
 * fields so callers skip repeated id lookups. Both inflate overloads end in bind. bind looks up
 * twenty required views under the root in a fixed order, stops at the first one that is absent and
 * throws with its resource name. Otherwise it hands every view to the private constructor. The
 * summary_txt lookup is the only one allowed to fail, and its field is then null.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelin.bradeza.R;
import com.bradeza.android.layout.SlidingLayout;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentTopNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as SlidingLayout so callers get that type
   * without a cast.
   */
  @NonNull
  private final SlidingLayout rootView;

  @NonNull
  public final FrameLayout bodyFragmentContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BoldCustomTextView dateTimeTxt;

  @NonNull
  public final ImageView fullScreenImg;

  @NonNull
  public final BoldCustomTextView headlineTxt;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout itemClickView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ImageView mediaIconInfographic;

  @NonNull
  public final ViewPager2 mediaPager;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final BoldCustomTextView moreText;

  @NonNull
  public final LinearLayout navigationControls;

  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind checks only that
   * a view with this id exists.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  /**
   * The only field that can be null: bind stores whatever the summary_txt lookup returns without
   * checking it, so callers must test it before use.
   */
  @Nullable
  public final RegularCustomTextView summaryTxt;

  private FragmentTopNewsBinding(@NonNull SlidingLayout rootView,
      @NonNull FrameLayout bodyFragmentContainer, @NonNull LinearLayout bottomLayout,
      @NonNull BoldCustomTextView dateTimeTxt, @NonNull ImageView fullScreenImg,
      @NonNull BoldCustomTextView headlineTxt, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout itemClickView, @NonNull FrameLayout mediaContainer,
      @NonNull ImageView mediaIcon, @NonNull ImageView mediaIconInfographic,
      @NonNull ViewPager2 mediaPager, @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull ImageButton moreButton,
      @NonNull BoldCustomTextView moreText, @NonNull LinearLayout navigationControls,
      @NonNull ConstraintLayout pageContainer, @NonNull LinearLayout parentLayout,
      @NonNull View reverse, @NonNull View skip, @Nullable RegularCustomTextView summaryTxt) {
    this.rootView = rootView;
    this.bodyFragmentContainer = bodyFragmentContainer;
    this.bottomLayout = bottomLayout;
    this.dateTimeTxt = dateTimeTxt;
    this.fullScreenImg = fullScreenImg;
    this.headlineTxt = headlineTxt;
    this.infoLayout = infoLayout;
    this.itemClickView = itemClickView;
    this.mediaContainer = mediaContainer;
    this.mediaIcon = mediaIcon;
    this.mediaIconInfographic = mediaIconInfographic;
    this.mediaPager = mediaPager;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.moreButton = moreButton;
    this.moreText = moreText;
    this.navigationControls = navigationControls;
    this.pageContainer = pageContainer;
    this.parentLayout = parentLayout;
    this.reverse = reverse;
    this.skip = skip;
    this.summaryTxt = summaryTxt;
  }

  @Override
  @NonNull
  public SlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shortcut: delegates with a null parent and no attach, leaving the caller to add
    // getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, and attaching,
    // when asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_top_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure leaves the inflated root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTopNewsBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: any missing required view breaks out to the throw after it, and reaching the
    // return inside means every required view was found.
    missingId: {
      id = R.id.body_fragment_container;
      // Each lookup searches the views under rootView for the id and returns null when none
      // matches. The checks run in the order written, so only the first missing id is reported
      // even if several are absent.
      FrameLayout bodyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.date_time_txt;
      BoldCustomTextView dateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTxt == null) {
        break missingId;
      }

      id = R.id.full_screen_img;
      ImageView fullScreenImg = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImg == null) {
        break missingId;
      }

      id = R.id.headline_txt;
      BoldCustomTextView headlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (headlineTxt == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.item_click_view;
      LinearLayout itemClickView = ViewBindings.findChildViewById(rootView, id);
      if (itemClickView == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.media_icon_infographic;
      ImageView mediaIconInfographic = ViewBindings.findChildViewById(rootView, id);
      if (mediaIconInfographic == null) {
        break missingId;
      }

      id = R.id.media_pager;
      ViewPager2 mediaPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaPager == null) {
        break missingId;
      }

      id = R.id.media_type_icon_container;
      LinearLayout mediaTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.media_type_icon_label;
      RegularCustomTextView mediaTypeIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIconLabel == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_text;
      BoldCustomTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.navigation_controls;
      LinearLayout navigationControls = ViewBindings.findChildViewById(rootView, id);
      if (navigationControls == null) {
        break missingId;
      }

      id = R.id.page_container;
      ConstraintLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      RegularCustomTextView summaryTxt = ViewBindings.findChildViewById(rootView, R.id.summary_txt);

      // The cast requires the root to be a SlidingLayout and throws ClassCastException otherwise.
      // summaryTxt goes in as found, possibly null, and id was never set to summary_txt, so its
      // absence cannot reach the error path.
      return new FragmentTopNewsBinding((SlidingLayout) rootView, bodyFragmentContainer,
          bottomLayout, dateTimeTxt, fullScreenImg, headlineTxt, infoLayout, itemClickView,
          mediaContainer, mediaIcon, mediaIconInfographic, mediaPager, mediaTypeIconContainer,
          mediaTypeIconLabel, moreButton, moreText, navigationControls, pageContainer,
          parentLayout, reverse, skip, summaryTxt);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, such as
    // ...:id/bottom_layout when bottom_layout was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of bind or inflate see a missing view as that
    // unchecked exception, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
