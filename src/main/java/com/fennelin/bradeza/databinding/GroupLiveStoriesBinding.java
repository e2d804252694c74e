/*
 * Binds the views of the group_live_stories layout into one object of typed, final references, so
 * callers can reach them without repeated id lookups. Callers go through inflate, which inflates
 * the layout and hands its root to bind, or they call bind directly on a root they already hold.
 * bind looks up each id under that root in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, which stores each reference once. The views come in four numbered slots
 * plus one unnumbered article container.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class GroupLiveStoriesBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to FrameLayout, so the layout's top-level
   * element must be a FrameLayout, or bind fails with ClassCastException once all child lookups
   * pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * animLayout1 to animLayout4 come from ids with an underscore, animLayout_1 to animLayout_4,
   * while the field names drop it. The same holds for animationImage, liveStoryCategoryText and
   * liveStoryLayout, so search the layout for the underscored id when renaming.
   */
  @NonNull
  public final RelativeLayout animLayout1;

  @NonNull
  public final RelativeLayout animLayout2;

  @NonNull
  public final RelativeLayout animLayout3;

  @NonNull
  public final RelativeLayout animLayout4;

  @NonNull
  public final ImageView animationImage1;

  @NonNull
  public final ImageView animationImage2;

  @NonNull
  public final ImageView animationImage3;

  @NonNull
  public final ImageView animationImage4;

  /**
   * Each numbered article slot pairs a heading text with its layout, and bind looks up the heading
   * before the layout within a slot. These ids match the field names exactly.
   */
  @NonNull
  public final BoldCustomTextView article1HeadingText;

  @NonNull
  public final RelativeLayout article1Layout;

  @NonNull
  public final BoldCustomTextView article2HeadingText;

  @NonNull
  public final RelativeLayout article2Layout;

  @NonNull
  public final BoldCustomTextView article3HeadingText;

  @NonNull
  public final RelativeLayout article3Layout;

  @NonNull
  public final BoldCustomTextView article4HeadingText;

  @NonNull
  public final RelativeLayout article4Layout;

  /**
   * The only view in this binding without a number. It is held as a LinearLayout, so the element
   * with this id in the layout must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout articleContainer;

  @NonNull
  public final ImageView articleImage1;

  @NonNull
  public final ImageView articleImage2;

  @NonNull
  public final ImageView articleImage3;

  @NonNull
  public final ImageView articleImage4;

  /**
   * The categoryLayout, categoryText, specialReportLayout and specialReportText ids have no
   * underscore and match the field names exactly.
   */
  @NonNull
  public final RelativeLayout categoryLayout1;

  @NonNull
  public final RelativeLayout categoryLayout2;

  @NonNull
  public final RelativeLayout categoryLayout3;

  @NonNull
  public final RelativeLayout categoryLayout4;

  @NonNull
  public final BoldCustomTextView categoryText1;

  @NonNull
  public final BoldCustomTextView categoryText2;

  @NonNull
  public final BoldCustomTextView categoryText3;

  @NonNull
  public final BoldCustomTextView categoryText4;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText1;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText2;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText3;

  @NonNull
  public final BoldCustomTextView liveStoryCategoryText4;

  @NonNull
  public final LinearLayout liveStoryLayout1;

  @NonNull
  public final LinearLayout liveStoryLayout2;

  @NonNull
  public final LinearLayout liveStoryLayout3;

  @NonNull
  public final LinearLayout liveStoryLayout4;

  @NonNull
  public final RelativeLayout specialReportLayout1;

  @NonNull
  public final RelativeLayout specialReportLayout2;

  @NonNull
  public final RelativeLayout specialReportLayout3;

  @NonNull
  public final RelativeLayout specialReportLayout4;

  @NonNull
  public final BoldCustomTextView specialReportText1;

  @NonNull
  public final BoldCustomTextView specialReportText2;

  @NonNull
  public final BoldCustomTextView specialReportText3;

  @NonNull
  public final BoldCustomTextView specialReportText4;

  /**
   * Takes the root and then each child in the same order as the field declarations. Many
   * parameters share a type, such as the RelativeLayouts, so two of them can be swapped without a
   * compile error. A new view must be added at the same position here, in the field list and in
   * the call inside bind.
   */
  private GroupLiveStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout animLayout1, @NonNull RelativeLayout animLayout2,
      @NonNull RelativeLayout animLayout3, @NonNull RelativeLayout animLayout4,
      @NonNull ImageView animationImage1, @NonNull ImageView animationImage2,
      @NonNull ImageView animationImage3, @NonNull ImageView animationImage4,
      @NonNull BoldCustomTextView article1HeadingText, @NonNull RelativeLayout article1Layout,
      @NonNull BoldCustomTextView article2HeadingText, @NonNull RelativeLayout article2Layout,
      @NonNull BoldCustomTextView article3HeadingText, @NonNull RelativeLayout article3Layout,
      @NonNull BoldCustomTextView article4HeadingText, @NonNull RelativeLayout article4Layout,
      @NonNull LinearLayout articleContainer, @NonNull ImageView articleImage1,
      @NonNull ImageView articleImage2, @NonNull ImageView articleImage3,
      @NonNull ImageView articleImage4, @NonNull RelativeLayout categoryLayout1,
      @NonNull RelativeLayout categoryLayout2, @NonNull RelativeLayout categoryLayout3,
      @NonNull RelativeLayout categoryLayout4, @NonNull BoldCustomTextView categoryText1,
      @NonNull BoldCustomTextView categoryText2, @NonNull BoldCustomTextView categoryText3,
      @NonNull BoldCustomTextView categoryText4,
      @NonNull BoldCustomTextView liveStoryCategoryText1,
      @NonNull BoldCustomTextView liveStoryCategoryText2,
      @NonNull BoldCustomTextView liveStoryCategoryText3,
      @NonNull BoldCustomTextView liveStoryCategoryText4, @NonNull LinearLayout liveStoryLayout1,
      @NonNull LinearLayout liveStoryLayout2, @NonNull LinearLayout liveStoryLayout3,
      @NonNull LinearLayout liveStoryLayout4, @NonNull RelativeLayout specialReportLayout1,
      @NonNull RelativeLayout specialReportLayout2, @NonNull RelativeLayout specialReportLayout3,
      @NonNull RelativeLayout specialReportLayout4, @NonNull BoldCustomTextView specialReportText1,
      @NonNull BoldCustomTextView specialReportText2, @NonNull BoldCustomTextView specialReportText3,
      @NonNull BoldCustomTextView specialReportText4) {
    // No null checks happen here; this relies on bind having rejected missing views before the
    // constructor runs.
    this.rootView = rootView;
    this.animLayout1 = animLayout1;
    this.animLayout2 = animLayout2;
    this.animLayout3 = animLayout3;
    this.animLayout4 = animLayout4;
    this.animationImage1 = animationImage1;
    this.animationImage2 = animationImage2;
    this.animationImage3 = animationImage3;
    this.animationImage4 = animationImage4;
    this.article1HeadingText = article1HeadingText;
    this.article1Layout = article1Layout;
    this.article2HeadingText = article2HeadingText;
    this.article2Layout = article2Layout;
    this.article3HeadingText = article3HeadingText;
    this.article3Layout = article3Layout;
    this.article4HeadingText = article4HeadingText;
    this.article4Layout = article4Layout;
    this.articleContainer = articleContainer;
    this.articleImage1 = articleImage1;
    this.articleImage2 = articleImage2;
    this.articleImage3 = articleImage3;
    this.articleImage4 = articleImage4;
    this.categoryLayout1 = categoryLayout1;
    this.categoryLayout2 = categoryLayout2;
    this.categoryLayout3 = categoryLayout3;
    this.categoryLayout4 = categoryLayout4;
    this.categoryText1 = categoryText1;
    this.categoryText2 = categoryText2;
    this.categoryText3 = categoryText3;
    this.categoryText4 = categoryText4;
    this.liveStoryCategoryText1 = liveStoryCategoryText1;
    this.liveStoryCategoryText2 = liveStoryCategoryText2;
    this.liveStoryCategoryText3 = liveStoryCategoryText3;
    this.liveStoryCategoryText4 = liveStoryCategoryText4;
    this.liveStoryLayout1 = liveStoryLayout1;
    this.liveStoryLayout2 = liveStoryLayout2;
    this.liveStoryLayout3 = liveStoryLayout3;
    this.liveStoryLayout4 = liveStoryLayout4;
    this.specialReportLayout1 = specialReportLayout1;
    this.specialReportLayout2 = specialReportLayout2;
    this.specialReportLayout3 = specialReportLayout3;
    this.specialReportLayout4 = specialReportLayout4;
    this.specialReportText1 = specialReportText1;
    this.specialReportText2 = specialReportText2;
    this.specialReportText3 = specialReportText3;
    this.specialReportText4 = specialReportText4;
  }

  /**
   * Returns the FrameLayout stored at construction. It narrows the View return type of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent there is nothing to generate
   * LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams. The
   * caller adds the returned root wherever it is needed.
   */
  @NonNull
  public static GroupLiveStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static GroupLiveStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. Had true been passed with a
    // parent, LayoutInflater would return the parent instead, and bind would then search and cast
    // the wrong view. The parent is still passed so that LayoutParams for the root are generated
    // from it.
    View root = inflater.inflate(R.layout.group_live_stories, parent, false);
    // Attaching after inflation with the one-argument addView keeps the LayoutParams that the
    // previous step generated from the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each child by id under rootView and, on success, wraps rootView. It does no
   * inflation, so it also works on a view inflated elsewhere from the same layout. Each lookup's
   * result is assigned to a typed local, so a view whose class does not match the declared type
   * fails with ClassCastException rather than reaching the null check.
   */
  @NonNull
  public static GroupLiveStoriesBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up at that moment, so after a break it still names the view
    // that was not found. It is declared outside the labeled block so the code after the block can
    // read it.
    int id;
    // The labeled block lets each failed lookup leave through break to the shared error path
    // below. The block is otherwise left only through the return at its end, so reaching the code
    // after it always means a view was missing.
    missingId: {
      // Lookups run in declaration order. When several views are missing, only the first in this
      // order is reported, and fixing it may expose the next one on the following run.
      id = R.id.animLayout_1;
      RelativeLayout animLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout1 == null) {
        break missingId;
      }

      id = R.id.animLayout_2;
      RelativeLayout animLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout2 == null) {
        break missingId;
      }

      id = R.id.animLayout_3;
      RelativeLayout animLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout3 == null) {
        break missingId;
      }

      id = R.id.animLayout_4;
      RelativeLayout animLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout4 == null) {
        break missingId;
      }

      id = R.id.animationImage_1;
      ImageView animationImage1 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage1 == null) {
        break missingId;
      }

      id = R.id.animationImage_2;
      ImageView animationImage2 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage2 == null) {
        break missingId;
      }

      id = R.id.animationImage_3;
      ImageView animationImage3 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage3 == null) {
        break missingId;
      }

      id = R.id.animationImage_4;
      ImageView animationImage4 = ViewBindings.findChildViewById(rootView, id);
      if (animationImage4 == null) {
        break missingId;
      }

      id = R.id.article1HeadingText;
      BoldCustomTextView article1HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article1HeadingText == null) {
        break missingId;
      }

      id = R.id.article1Layout;
      RelativeLayout article1Layout = ViewBindings.findChildViewById(rootView, id);
      if (article1Layout == null) {
        break missingId;
      }

      id = R.id.article2HeadingText;
      BoldCustomTextView article2HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article2HeadingText == null) {
        break missingId;
      }

      // For example, if only article2Layout were absent, the eleven lookups before it succeed.
      // Then id is set to R.id.article2Layout, the lookup returns null, and break jumps straight
      // to the error path, skipping every later lookup.
      id = R.id.article2Layout;
      RelativeLayout article2Layout = ViewBindings.findChildViewById(rootView, id);
      if (article2Layout == null) {
        break missingId;
      }

      id = R.id.article3HeadingText;
      BoldCustomTextView article3HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article3HeadingText == null) {
        break missingId;
      }

      id = R.id.article3Layout;
      RelativeLayout article3Layout = ViewBindings.findChildViewById(rootView, id);
      if (article3Layout == null) {
        break missingId;
      }

      id = R.id.article4HeadingText;
      BoldCustomTextView article4HeadingText = ViewBindings.findChildViewById(rootView, id);
      if (article4HeadingText == null) {
        break missingId;
      }

      id = R.id.article4Layout;
      RelativeLayout article4Layout = ViewBindings.findChildViewById(rootView, id);
      if (article4Layout == null) {
        break missingId;
      }

      // articleContainer sits between the fourth article slot and the article images in this
      // order. Moving it changes which id is reported first when several are missing, but nothing
      // else.
      id = R.id.articleContainer;
      LinearLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.articleImage1;
      ImageView articleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage1 == null) {
        break missingId;
      }

      id = R.id.articleImage2;
      ImageView articleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage2 == null) {
        break missingId;
      }

      id = R.id.articleImage3;
      ImageView articleImage3 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage3 == null) {
        break missingId;
      }

      id = R.id.articleImage4;
      ImageView articleImage4 = ViewBindings.findChildViewById(rootView, id);
      if (articleImage4 == null) {
        break missingId;
      }

      id = R.id.categoryLayout1;
      RelativeLayout categoryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout1 == null) {
        break missingId;
      }

      id = R.id.categoryLayout2;
      RelativeLayout categoryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout2 == null) {
        break missingId;
      }

      id = R.id.categoryLayout3;
      RelativeLayout categoryLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout3 == null) {
        break missingId;
      }

      id = R.id.categoryLayout4;
      RelativeLayout categoryLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout4 == null) {
        break missingId;
      }

      id = R.id.categoryText1;
      BoldCustomTextView categoryText1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryText1 == null) {
        break missingId;
      }

      id = R.id.categoryText2;
      BoldCustomTextView categoryText2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryText2 == null) {
        break missingId;
      }

      id = R.id.categoryText3;
      BoldCustomTextView categoryText3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryText3 == null) {
        break missingId;
      }

      id = R.id.categoryText4;
      BoldCustomTextView categoryText4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryText4 == null) {
        break missingId;
      }

      // The live story ids have an underscore before the digit, unlike the category and special
      // report ids. The R.id constant must match the id in the layout exactly, or this line does
      // not compile.
      id = R.id.liveStoryCategoryText_1;
      BoldCustomTextView liveStoryCategoryText1 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText1 == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText_2;
      BoldCustomTextView liveStoryCategoryText2 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText2 == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText_3;
      BoldCustomTextView liveStoryCategoryText3 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText3 == null) {
        break missingId;
      }

      id = R.id.liveStoryCategoryText_4;
      BoldCustomTextView liveStoryCategoryText4 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryCategoryText4 == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout_1;
      LinearLayout liveStoryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout1 == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout_2;
      LinearLayout liveStoryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout2 == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout_3;
      LinearLayout liveStoryLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout3 == null) {
        break missingId;
      }

      id = R.id.liveStoryLayout_4;
      LinearLayout liveStoryLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (liveStoryLayout4 == null) {
        break missingId;
      }

      id = R.id.specialReportLayout1;
      RelativeLayout specialReportLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportLayout1 == null) {
        break missingId;
      }

      id = R.id.specialReportLayout2;
      RelativeLayout specialReportLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportLayout2 == null) {
        break missingId;
      }

      id = R.id.specialReportLayout3;
      RelativeLayout specialReportLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportLayout3 == null) {
        break missingId;
      }

      id = R.id.specialReportLayout4;
      RelativeLayout specialReportLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportLayout4 == null) {
        break missingId;
      }

      id = R.id.specialReportText1;
      BoldCustomTextView specialReportText1 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportText1 == null) {
        break missingId;
      }

      id = R.id.specialReportText2;
      BoldCustomTextView specialReportText2 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportText2 == null) {
        break missingId;
      }

      id = R.id.specialReportText3;
      BoldCustomTextView specialReportText3 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportText3 == null) {
        break missingId;
      }

      id = R.id.specialReportText4;
      BoldCustomTextView specialReportText4 = ViewBindings.findChildViewById(rootView, id);
      if (specialReportText4 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments follow the constructor's
      // parameter order exactly, and the cast of rootView to FrameLayout happens here, after every
      // child was found.
      return new GroupLiveStoriesBinding((FrameLayout) rootView, animLayout1, animLayout2,
          animLayout3, animLayout4, animationImage1, animationImage2, animationImage3,
          animationImage4, article1HeadingText, article1Layout, article2HeadingText, article2Layout,
          article3HeadingText, article3Layout, article4HeadingText, article4Layout, articleContainer,
          articleImage1, articleImage2, articleImage3, articleImage4, categoryLayout1,
          categoryLayout2, categoryLayout3, categoryLayout4, categoryText1, categoryText2,
          categoryText3, categoryText4, liveStoryCategoryText1, liveStoryCategoryText2,
          liveStoryCategoryText3, liveStoryCategoryText4, liveStoryLayout1, liveStoryLayout2,
          liveStoryLayout3, liveStoryLayout4, specialReportLayout1, specialReportLayout2,
          specialReportLayout3, specialReportLayout4, specialReportText1, specialReportText2,
          specialReportText3, specialReportText4);
    }
    // getResourceName turns the int id into its full name, of the form package:type/entry. For
    // example, a missing article2Layout is reported as the app package followed by
    // :id/article2Layout, which makes the message readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it. It surfaces whenever the inflated layout lacks one of the views this class
    // expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
