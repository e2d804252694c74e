/*
 * Gives typed access to the eighteen child views of the on_boarding_1 layout, whose root is a
 * ConstraintLayout. The children are three MaterialSwitch controls, six bold or regular text
 * views, a heading, a logo, a guideline, four separator views, and next and skip buttons. inflate
 * creates the hierarchy and hands its root to bind, which must find every child by ID before the
 * private constructor runs. The first ID that cannot be found aborts the whole binding with a
 * NullPointerException carrying that resource's name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * All nineteen references, root included, are final and non-null once constructed, so code holding
 * a binding can use any of them without checks.
 */
public final class OnBoarding1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularCustomTextView breakingDesTxt;

  @NonNull
  public final BoldCustomTextView breakingNewsTxt;

  /**
   * The three switches are typed as MaterialSwitch, so the layout must use that class or a
   * subclass under checkbox_breaking, checkbox_non_breaking and checkbox_top_news; any other
   * widget class there makes bind fail with ClassCastException.
   */
  @NonNull
  public final MaterialSwitch checkboxBreaking;

  @NonNull
  public final MaterialSwitch checkboxNonBreaking;

  @NonNull
  public final MaterialSwitch checkboxTopNews;

  /**
   * A Guideline is a ConstraintLayout positioning aid, yet it is bound as required, so removing
   * guideline4 from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RegularCustomTextView headingTxt1;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final BoldCustomButton nextBtn;

  @NonNull
  public final RegularCustomTextView nonBreakingDesTxt;

  @NonNull
  public final BoldCustomTextView nonBreakingNewsTxt;

  /**
   * The four separators are plain Views, so any widget class under separator, separator_1,
   * separator_2 and separator_3 binds; only their presence is enforced.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final RegularCustomButton skipBtn;

  @NonNull
  public final RegularCustomTextView topNewsDesTxt;

  @NonNull
  public final BoldCustomTextView topNewsTxt;

  /**
   * Private; the parameters follow the lookup order in bind, which is alphabetical by resource ID,
   * so a new view has to be added consistently to the fields, this signature and the call in bind.
   */
  private OnBoarding1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RegularCustomTextView breakingDesTxt, @NonNull BoldCustomTextView breakingNewsTxt,
      @NonNull MaterialSwitch checkboxBreaking, @NonNull MaterialSwitch checkboxNonBreaking,
      @NonNull MaterialSwitch checkboxTopNews, @NonNull Guideline guideline4,
      @NonNull RegularCustomTextView headingTxt1, @NonNull ImageView logo,
      @NonNull BoldCustomButton nextBtn, @NonNull RegularCustomTextView nonBreakingDesTxt,
      @NonNull BoldCustomTextView nonBreakingNewsTxt, @NonNull View separator,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull RegularCustomButton skipBtn, @NonNull RegularCustomTextView topNewsDesTxt,
      @NonNull BoldCustomTextView topNewsTxt) {
    this.rootView = rootView;
    this.breakingDesTxt = breakingDesTxt;
    this.breakingNewsTxt = breakingNewsTxt;
    this.checkboxBreaking = checkboxBreaking;
    this.checkboxNonBreaking = checkboxNonBreaking;
    this.checkboxTopNews = checkboxTopNews;
    this.guideline4 = guideline4;
    this.headingTxt1 = headingTxt1;
    this.logo = logo;
    this.nextBtn = nextBtn;
    this.nonBreakingDesTxt = nonBreakingDesTxt;
    this.nonBreakingNewsTxt = nonBreakingNewsTxt;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.skipBtn = skipBtn;
    this.topNewsDesTxt = topNewsDesTxt;
    this.topNewsTxt = topNewsTxt;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * constraint APIs on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoarding1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the returned root goes and supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates on_boarding_1 with attach forced false so that the inflater returns the layout's
    // own root, which bind needs; attaching, when asked for, is a separate addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.on_boarding_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoarding1Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // The eighteen lookups run in declaration order, and the block is left at the first null, so a
    // layout missing several views reports only the earliest one. Example: with both separator_1
    // and skip_btn absent, id is R.id.separator_1 at the break, and skip_btn is never looked up.
    missingId: {
      id = R.id.breaking_des_txt;
      RegularCustomTextView breakingDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (breakingDesTxt == null) {
        break missingId;
      }

      id = R.id.breaking_news_txt;
      BoldCustomTextView breakingNewsTxt = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsTxt == null) {
        break missingId;
      }

      id = R.id.checkbox_breaking;
      // Assigning to MaterialSwitch inserts a cast, so a view of an unrelated class under this ID
      // throws ClassCastException here instead of reaching the null check.
      MaterialSwitch checkboxBreaking = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBreaking == null) {
        break missingId;
      }

      id = R.id.checkbox_non_breaking;
      MaterialSwitch checkboxNonBreaking = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNonBreaking == null) {
        break missingId;
      }

      id = R.id.checkbox_top_news;
      MaterialSwitch checkboxTopNews = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTopNews == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.heading_txt_1;
      RegularCustomTextView headingTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt1 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.next_btn;
      BoldCustomButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.non_breaking_des_txt;
      RegularCustomTextView nonBreakingDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (nonBreakingDesTxt == null) {
        break missingId;
      }

      id = R.id.non_breaking_news_txt;
      BoldCustomTextView nonBreakingNewsTxt = ViewBindings.findChildViewById(rootView, id);
      if (nonBreakingNewsTxt == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      RegularCustomButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.top_news_des_txt;
      RegularCustomTextView topNewsDesTxt = ViewBindings.findChildViewById(rootView, id);
      if (topNewsDesTxt == null) {
        break missingId;
      }

      id = R.id.top_news_txt;
      BoldCustomTextView topNewsTxt = ViewBindings.findChildViewById(rootView, id);
      if (topNewsTxt == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the ConstraintLayout cast requires the
      // passed root to be that class or a subclass.
      return new OnBoarding1Binding((ConstraintLayout) rootView, breakingDesTxt, breakingNewsTxt,
          checkboxBreaking, checkboxNonBreaking, checkboxTopNews, guideline4, headingTxt1, logo,
          nextBtn, nonBreakingDesTxt, nonBreakingNewsTxt, separator, separator1, separator2,
          separator3, skipBtn, topNewsDesTxt, topNewsTxt);
    }
    // The numeric id is turned into its package:type/entry name so the exception identifies the
    // missing layout entry, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
