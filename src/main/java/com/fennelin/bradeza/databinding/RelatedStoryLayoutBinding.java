/*
 * Holds typed references to the views of one related-story item, so code that fills the item reads
 * public final fields instead of searching by id. inflate builds R.layout.related_story_layout and
 * passes its root to bind. bind searches the root's children for twenty-two required ids in a
 * fixed order and hands the results to the private constructor. The first lookup that returns null
 * stops the search and raises a NullPointerException naming that id, so a partly filled binding is
 * never returned.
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

public final class RelatedStoryLayoutBinding implements ViewBinding {
  /**
   * This is the LinearLayout that bind received, and getRoot() returns it. It is only cast, never
   * searched for by id.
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
   * This is the only bold text view in the layout. If the view under category_text is some other
   * class, the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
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

  /**
   * revisionTextViewPart1 and revisionTextViewPart2 are separate views under two ids. Both must
   * exist for bind to succeed.
   */
  @NonNull
  public final RegularCustomTextView revisionTextViewPart1;

  @NonNull
  public final RegularCustomTextView revisionTextViewPart2;

  /**
   * Declared as View, so the separator id may sit on any view class without a cast failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RegularCustomTextView specialReportText;

  @NonNull
  public final RegularCustomTextView titleView;

  /**
   * The constructor is private and called only from bind, after all twenty-two lookups succeeded.
   * So each field is non-null from construction on, and because the fields are final they cannot
   * be reassigned.
   */
  private RelatedStoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView barIndicator,
      @NonNull LinearLayout bloggerDetailsContainer, @NonNull RegularCustomTextView bloggerName,
      @NonNull ImageView bloggerPicture, @NonNull LinearLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull ImageView clockImage,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageView,
      @NonNull RegularCustomTextView mediaDurationLabel, @NonNull ImageView mediaIcon,
      @NonNull LinearLayout mediaTypeIconContainer,
      @NonNull RegularCustomTextView mediaTypeIconLabel, @NonNull LinearLayout mediaVideoContainer,
      @NonNull ImageView playIcon, @NonNull LinearLayout programNameContainer,
      @NonNull RegularCustomTextView programNameText,
      @NonNull RegularCustomTextView revisionTextViewPart1,
      @NonNull RegularCustomTextView revisionTextViewPart2, @NonNull View separator,
      @NonNull RegularCustomTextView specialReportText,
      @NonNull RegularCustomTextView titleView) {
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

  @NonNull
  public static RelatedStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attachToParent decides whether addView runs. A true
    // value with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.related_story_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedStoryLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup below follows one pattern: set id, search the children, and break out on null.
    // Because id is overwritten before each search, after a break it names exactly the view that
    // was missing. For example, if clockImage is absent, the first six lookups succeed, the
    // seventh breaks, and the message names clockImage. Only the first missing view in this order
    // is ever reported.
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

      // imageLayout is a RelativeLayout and image_view an ImageView under a different id. Both are
      // searched starting from rootView, not from each other.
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

      // This is the last required lookup; getting past it means all twenty-two views were found.
      id = R.id.title_view;
      RegularCustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. So a wrong root class
      // surfaces as ClassCastException only once all child ids were found.
      return new RelatedStoryLayoutBinding((LinearLayout) rootView, barIndicator,
          bloggerDetailsContainer, bloggerName, bloggerPicture, categoryLayout, categoryText,
          clockImage, imageLayout, imageView, mediaDurationLabel, mediaIcon, mediaTypeIconContainer,
          mediaTypeIconLabel, mediaVideoContainer, playIcon, programNameContainer, programNameText,
          revisionTextViewPart1, revisionTextViewPart2, separator, specialReportText, titleView);
    }
    // Reached only through a break. getResourceName converts the integer id left by the failed
    // step into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
