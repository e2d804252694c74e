/*
 * Binds a view built from R.layout.my_news_cell_3 to thirty-five typed child fields plus its
 * LinearLayout root. The inflate overloads create the view and pass it to bind. Bind looks up each
 * child by id in the same order the fields are declared, stops at the first one that is absent and
 * throws a NullPointerException naming that id. Only when every lookup succeeds does bind call the
 * private constructor, so each field of a returned instance refers to a view found under that
 * root. The binding only stores references; it reads and sets nothing on the views.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;

public final class MyNewsCell3Binding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed view to that class; exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView animationImage;

  /**
   * Found by R.id.audio_icon as a FrameLayout. The ImageView under R.id.audio_icon_img is a
   * separate field with its own lookup.
   */
  @NonNull
  public final FrameLayout audioIcon;

  @NonNull
  public final ImageView audioIconImg;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final BoldCustomTextView blogAuthor;

  /**
   * Whatever view the layout gives R.id.blog_click must be a RelativeLayout or a subclass of it,
   * or bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout blogClick;

  @NonNull
  public final RelativeLayout blogContainer;

  @NonNull
  public final ImageView blogImage;

  @NonNull
  public final BoldCustomTextView blogSummary;

  @NonNull
  public final BoldCustomTextView breakingHeadlineLabelTextView;

  @NonNull
  public final RelativeLayout breakingLayout;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final BoldCustomTextView categoryText;

  /**
   * Found by R.id.checked. Any view under that id that is not a CheckBox or a subclass of it makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox checked;

  @NonNull
  public final FrameLayout checkedLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RegularCustomButton favBtn;

  @NonNull
  public final RelativeLayout headlineContainer;

  @NonNull
  public final BoldCustomTextView headlineTextView;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText;

  @NonNull
  public final LinearLayout liveStoryLayout;

  /**
   * Declared as plain View, like specialReportBg, so a view of any class under R.id.paddingRight
   * satisfies the lookup; only its absence fails.
   */
  @NonNull
  public final View paddingRight;

  /**
   * Maps to R.id.share_btn and is a LinearLayout. shareBtn1 maps to the different id
   * R.id.share_btn_ and is a RegularCustomButton, so the two fields are not interchangeable.
   */
  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final RegularCustomButton shareBtn1;

  @NonNull
  public final View specialReportBg;

  @NonNull
  public final RelativeLayout specialReportLayout;

  @NonNull
  public final BoldCustomTextView specialReportText;

  @NonNull
  public final RelativeLayout storyCellContainer;

  @NonNull
  public final FrameLayout storyCellImage;

  /**
   * Found by R.id.storyRevisionTextView_part1 and must be a BoldCustomTextView.
   */
  @NonNull
  public final BoldCustomTextView storyRevisionTextViewPart1;

  @NonNull
  public final ImageView storyThumbnail;

  @NonNull
  public final BoldCustomTextView summaryTextView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * constructor itself checks nothing and only copies the thirty-six references in.
   */
  private MyNewsCell3Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animLayout, @NonNull ImageView animationImage,
      @NonNull FrameLayout audioIcon, @NonNull ImageView audioIconImg,
      @NonNull RelativeLayout authorLayout, @NonNull BoldCustomTextView blogAuthor,
      @NonNull RelativeLayout blogClick, @NonNull RelativeLayout blogContainer,
      @NonNull ImageView blogImage, @NonNull BoldCustomTextView blogSummary,
      @NonNull BoldCustomTextView breakingHeadlineLabelTextView,
      @NonNull RelativeLayout breakingLayout, @NonNull RelativeLayout categoryLayout,
      @NonNull BoldCustomTextView categoryText, @NonNull CheckBox checked,
      @NonNull FrameLayout checkedLayout, @NonNull RelativeLayout container,
      @NonNull RegularCustomButton favBtn, @NonNull RelativeLayout headlineContainer,
      @NonNull BoldCustomTextView headlineTextView,
      @NonNull BoldCustomTextView liveStoryCategoryText, @NonNull LinearLayout liveStoryLayout,
      @NonNull View paddingRight, @NonNull LinearLayout shareBtn,
      @NonNull RegularCustomButton shareBtn1, @NonNull View specialReportBg,
      @NonNull RelativeLayout specialReportLayout, @NonNull BoldCustomTextView specialReportText,
      @NonNull RelativeLayout storyCellContainer, @NonNull FrameLayout storyCellImage,
      @NonNull BoldCustomTextView storyRevisionTextViewPart1, @NonNull ImageView storyThumbnail,
      @NonNull BoldCustomTextView summaryTextView, @NonNull RelativeLayout timeLayout,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animationImage = animationImage;
    this.audioIcon = audioIcon;
    this.audioIconImg = audioIconImg;
    this.authorLayout = authorLayout;
    this.blogAuthor = blogAuthor;
    this.blogClick = blogClick;
    this.blogContainer = blogContainer;
    this.blogImage = blogImage;
    this.blogSummary = blogSummary;
    this.breakingHeadlineLabelTextView = breakingHeadlineLabelTextView;
    this.breakingLayout = breakingLayout;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.checked = checked;
    this.checkedLayout = checkedLayout;
    this.container = container;
    this.favBtn = favBtn;
    this.headlineContainer = headlineContainer;
    this.headlineTextView = headlineTextView;
    this.liveStoryCategoryText = liveStoryCategoryText;
    this.liveStoryLayout = liveStoryLayout;
    this.paddingRight = paddingRight;
    this.shareBtn = shareBtn;
    this.shareBtn1 = shareBtn1;
    this.specialReportBg = specialReportBg;
    this.specialReportLayout = specialReportLayout;
    this.specialReportText = specialReportText;
    this.storyCellContainer = storyCellContainer;
    this.storyCellImage = storyCellImage;
    this.storyRevisionTextViewPart1 = storyRevisionTextViewPart1;
    this.storyThumbnail = storyThumbnail;
    this.summaryTextView = summaryTextView;
    this.timeLayout = timeLayout;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the same view inflate produced.
    return rootView;
  }

  @NonNull
  public static MyNewsCell3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewsCell3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Adding is done by hand below so
    // that inflate returns the cell root, which bind requires, instead of parent.
    View root = inflater.inflate(R.layout.my_news_cell_3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewsCell3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Falling off
    // the end of the block cannot happen, because it ends in a return.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still names the child that
      // was not found.
      id = R.id.animLayout;
      RelativeLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.animationImage;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      FrameLayout audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_icon_img;
      ImageView audioIconImg = ViewBindings.findChildViewById(rootView, id);
      if (audioIconImg == null) {
        break missingId;
      }

      id = R.id.author_layout;
      RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.blog_author;
      BoldCustomTextView blogAuthor = ViewBindings.findChildViewById(rootView, id);
      if (blogAuthor == null) {
        break missingId;
      }

      id = R.id.blog_click;
      RelativeLayout blogClick = ViewBindings.findChildViewById(rootView, id);
      if (blogClick == null) {
        break missingId;
      }

      id = R.id.blog_container;
      RelativeLayout blogContainer = ViewBindings.findChildViewById(rootView, id);
      if (blogContainer == null) {
        break missingId;
      }

      id = R.id.blog_image;
      ImageView blogImage = ViewBindings.findChildViewById(rootView, id);
      if (blogImage == null) {
        break missingId;
      }

      id = R.id.blog_summary;
      BoldCustomTextView blogSummary = ViewBindings.findChildViewById(rootView, id);
      if (blogSummary == null) {
        break missingId;
      }

      id = R.id.breakingHeadlineLabelTextView;
      BoldCustomTextView breakingHeadlineLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadlineLabelTextView == null) {
        break missingId;
      }

      id = R.id.breakingLayout;
      RelativeLayout breakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakingLayout == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      BoldCustomTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.checked;
      CheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.checked_layout;
      FrameLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      RegularCustomButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.headline_container;
      RelativeLayout headlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineContainer == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      BoldCustomTextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText;
      BoldCustomTextView liveStoryCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout;
      LinearLayout liveStoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout == null) {
        break missingId;
      }

      id = R.id.paddingRight;
      // paddingRight is typed View, so this lookup fails only when no view has the id, never
      // because of its class.
      View paddingRight = ViewBindings.findChildViewById(rootView, id);
      if (paddingRight == null) {
        break missingId;
      }

      id = R.id.share_btn;
      // share_btn is looked up as a LinearLayout and share_btn_ right after as a
      // RegularCustomButton. A layout that swaps the two ids fails here with ClassCastException.
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_;
      RegularCustomButton shareBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn1 == null) {
        break missingId;
      }

      id = R.id.specialReportBg;
      View specialReportBg = ViewBindings.findChildViewById(rootView, id);
      if (specialReportBg == null) {
        break missingId;
      }

      id = R.id.specialReportLayout;
      RelativeLayout specialReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialReportLayout == null) {
        break missingId;
      }

      id = R.id.specialReportText;
      BoldCustomTextView specialReportText = ViewBindings.findChildViewById(rootView, id);
      if (specialReportText == null) {
        break missingId;
      }

      id = R.id.storyCellContainer;
      RelativeLayout storyCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCellContainer == null) {
        break missingId;
      }

      id = R.id.storyCellImage;
      FrameLayout storyCellImage = ViewBindings.findChildViewById(rootView, id);
      if (storyCellImage == null) {
        break missingId;
      }

      id = R.id.storyRevisionTextView_part1;
      BoldCustomTextView storyRevisionTextViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (storyRevisionTextViewPart1 == null) {
        break missingId;
      }

      id = R.id.storyThumbnail;
      ImageView storyThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (storyThumbnail == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      BoldCustomTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Last lookup. If the layout lacks only R.id.wrapper, all thirty-four earlier lookups
      // succeed and the exception names wrapper.
      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found, so a root of
      // another class shows up as ClassCastException only once all thirty-five ids are present.
      return new MyNewsCell3Binding((LinearLayout) rootView, animLayout, animationImage, audioIcon,
          audioIconImg, authorLayout, blogAuthor, blogClick, blogContainer, blogImage, blogSummary,
          breakingHeadlineLabelTextView, breakingLayout, categoryLayout, categoryText, checked,
          checkedLayout, container, favBtn, headlineContainer, headlineTextView,
          liveStoryCategoryText, liveStoryLayout, paddingRight, shareBtn, shareBtn1, specialReportBg,
          specialReportLayout, specialReportText, storyCellContainer, storyCellImage,
          storyRevisionTextViewPart1, storyThumbnail, summaryTextView, timeLayout, wrapper);
    }
    // getResourceName maps the stored int back to a package:id/name string for the message. If the
    // int is not a known resource, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
