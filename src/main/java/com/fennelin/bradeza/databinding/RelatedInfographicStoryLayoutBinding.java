/*
 * Wraps an inflated related-story layout rooted at a LinearLayout and exposes twenty-three
 * descendant views as typed public fields for code that fills in a story's image, category, media
 * and text parts. inflate builds the tree from R.layout.related_infographic_story_layout and
 * passes its root to bind. bind looks up every field's view by ID in declaration order and returns
 * a binding only when all are present. The first missing ID stops the search and becomes the
 * message of a NullPointerException. Once built, the binding only holds final references and
 * changes nothing itself.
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
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomTextView;

public final class RelatedInfographicStoryLayoutBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as a LinearLayout instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barIndicator;

  @NonNull
  public final LinearLayout bloggerDetailsContainer;

  @NonNull
  public final RegularCustomTextView bloggerName;

  @NonNull
  public final ImageView bloggerPicture;

  @NonNull
  public final LinearLayout categoryLayout;

  /**
   * The only field typed BoldCustomTextView. The lookup result is assigned without an explicit
   * type check, so a view of another class under category_text fails with ClassCastException in
   * bind rather than being reported as missing.
   */
  @NonNull
  public final BoldCustomTextView categoryText;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RegularCustomTextView mediaDurationLabel;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout mediaTypeIconContainer;

  @NonNull
  public final RegularCustomTextView mediaTypeIconLabel;

  @NonNull
  public final LinearLayout mediaVideoContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout programNameContainer;

  @NonNull
  public final RegularCustomTextView programNameText;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  /**
   * Declared as a plain View, so any view class under this ID meets the binding's needs.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RegularCustomTextView specialReportText;

  @NonNull
  public final RegularCustomTextView titleView;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null;
   * argument order must match the field list exactly, because adjacent parameters share types and
   * a swap would still compile.
   */
  private RelatedInfographicStoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barIndicator, @NonNull LinearLayout bloggerDetailsContainer,
      @NonNull RegularCustomTextView bloggerName, @NonNull ImageView bloggerPicture,
      @NonNull LinearLayout categoryLayout, @NonNull BoldCustomTextView categoryText,
      @NonNull ImageView clockImage, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imageView, @NonNull ImageView logo,
      @NonNull RegularCustomTextView mediaDurationLabel, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer, @NonNull RegularCustomTextView mediaTypeIconLabel,
      @NonNull LinearLayout mediaVideoContainer, @NonNull ImageView playIcon,
      @NonNull LinearLayout programNameContainer, @NonNull RegularCustomTextView programNameText,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2, @NonNull View separator,
      @NonNull RegularCustomTextView specialReportText, @NonNull RegularCustomTextView titleView) {
    this.rootView = rootView;
    this.barIndicator = barIndicator;
    this.bloggerDetailsContainer = bloggerDetailsContainer;
    this.bloggerName = bloggerName;
    this.bloggerPicture = bloggerPicture;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.clockImage = clockImage;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.logo = logo;
    this.mediaDurationLabel = mediaDurationLabel;
    this.mediaIcon = mediaIcon;
    this.mediaTypeIconContainer = mediaTypeIconContainer;
    this.mediaTypeIconLabel = mediaTypeIconLabel;
    this.mediaVideoContainer = mediaVideoContainer;
    this.playIcon = playIcon;
    this.programNameContainer = programNameContainer;
    this.programNameText = programNameText;
    this.revisionTextViewPart1 = revisionTextViewPart1;
    this.revisionTextViewPart2 = revisionTextViewPart2;
    this.separator = separator;
    this.specialReportText = specialReportText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and has no container layout parameters.
   */
  @NonNull
  public static RelatedInfographicStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; a
   * non-null parent otherwise only lends the inflater its layout parameter type.
   */
  @NonNull
  public static RelatedInfographicStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's root, not the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.related_infographic_story_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; the cast happens only after every child
   * is found, so a missing child is reported before a wrong root type is.
   */
  @NonNull
  public static RelatedInfographicStoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block with id left at the ID just tried, so the code
    // after it always reports the first absent view and skips all later lookups.
    missingId: {
      id = R.id.barIndicator;
      ImageView barIndicator = ViewBindings.findChildViewById(rootView, id);
      if (barIndicator == null) {
        break missingId;
      }

      id = R.id.blogger_details_container;
      LinearLayout bloggerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bloggerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.bloggerName;
      RegularCustomTextView bloggerName = ViewBindings.findChildViewById(rootView, id);
      if (bloggerName == null) {
        break missingId;
      }

      id = R.id.bloggerPicture;
      ImageView bloggerPicture = ViewBindings.findChildViewById(rootView, id);
      if (bloggerPicture == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.media_duration_label;
      RegularCustomTextView mediaDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaDurationLabel == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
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

      id = R.id.media_video_container;
      LinearLayout mediaVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoContainer == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.program_name_container;
      LinearLayout programNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (programNameContainer == null) {
        break missingId;
      }

      id = R.id.program_name_text;
      RegularCustomTextView programNameText = ViewBindings.findChildViewById(rootView, id);
      if (programNameText == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part1;
      RegularCustomTextView revisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.revisionTextView_part2;
      RegularCustomTextView revisionTextViewPart2 = ViewBindings.findChildViewById(rootView, id);
      if (revisionTextViewPart2 == null) {
        break missingId;
      }

      // Resource IDs are shared across layouts, and this same R.id.separator is looked up by the
      // radio program row binding; only descendants of this root are searched, so the two never
      // collide.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.specialReportText;
      RegularCustomTextView specialReportText = ViewBindings.findChildViewById(rootView, id);
      if (specialReportText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RegularCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; each argument is the local found
      // above, in the constructor's parameter order.
      return new RelatedInfographicStoryLayoutBinding((LinearLayout) rootView, barIndicator,
          bloggerDetailsContainer, bloggerName, bloggerPicture, categoryLayout, categoryText,
          clockImage, imageLayout, imageView, logo, mediaDurationLabel, mediaIcon,
          mediaTypeIconContainer, mediaTypeIconLabel, mediaVideoContainer, playIcon,
          programNameContainer, programNameText, revisionTextViewPart1, revisionTextViewPart2,
          separator, specialReportText, titleView);
    }
    // Maps the numeric ID back to its resource name. For example, if title_view is absent, id is
    // still R.id.title_view and the message ends with ":id/title_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
