/*
 * Holds a reference to each named child view of the search filter layout, so callers can use
 * fields instead of repeated id lookups. Every entry point ends in bind. bind looks up each
 * required id under the given root in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. The two inflate overloads create the layout from its
 * resource, optionally add it to a parent, and pass the new root to bind. All fields are final and
 * set once in the private constructor, so a binding always describes one inflated tree.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is non-null once bind returns, because bind throws
   * rather than construct with a missing view.
   */
  @NonNull
  public final RelativeLayout arrowImage1;

  @NonNull
  public final RelativeLayout arrowLayout;

  @NonNull
  public final RegularCustomButton clearAllBtn;

  @NonNull
  public final Button closeBtn;

  /**
   * The same object as rootView. bind takes it from the root itself rather than looking it up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout contentTypeDropDownSpinner;

  @NonNull
  public final BoldCustomTextView contentTypeHeadingTxt;

  @NonNull
  public final RegularCustomTextView contentTypeText;

  @NonNull
  public final LinearLayout fromAndToLayout;

  @NonNull
  public final BoldCustomTextView fromDateHeadingTxt;

  @NonNull
  public final RelativeLayout fromDateLayout;

  @NonNull
  public final RegularCustomTextView fromDateText;

  @NonNull
  public final BoldCustomTextView headingSortByTxt;

  @NonNull
  public final RadioButton radioDate;

  @NonNull
  public final RadioButton radioRelevance;

  @NonNull
  public final BoldCustomButton searchBtn;

  @NonNull
  public final RelativeLayout sectionDropDownSpinner;

  @NonNull
  public final BoldCustomTextView sectionTypeHeadingTxt;

  @NonNull
  public final RegularCustomTextView sectionTypeText;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final BoldCustomTextView toDateHeadingTxt;

  @NonNull
  public final RelativeLayout toDateLayout;

  @NonNull
  public final RegularCustomTextView toDateText;

  @NonNull
  public final RadioGroup typesCheckboxes;

  @NonNull
  public final View underline;

  /**
   * Stores the views exactly as bind passes them, with no checks of its own. Callers must supply
   * non-null views in this parameter order, which matches the field order.
   */
  private SearchFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrowImage1, @NonNull RelativeLayout arrowLayout,
      @NonNull RegularCustomButton clearAllBtn, @NonNull Button closeBtn,
      @NonNull RelativeLayout container, @NonNull RelativeLayout contentTypeDropDownSpinner,
      @NonNull BoldCustomTextView contentTypeHeadingTxt,
      @NonNull RegularCustomTextView contentTypeText, @NonNull LinearLayout fromAndToLayout,
      @NonNull BoldCustomTextView fromDateHeadingTxt, @NonNull RelativeLayout fromDateLayout,
      @NonNull RegularCustomTextView fromDateText, @NonNull BoldCustomTextView headingSortByTxt,
      @NonNull RadioButton radioDate, @NonNull RadioButton radioRelevance,
      @NonNull BoldCustomButton searchBtn, @NonNull RelativeLayout sectionDropDownSpinner,
      @NonNull BoldCustomTextView sectionTypeHeadingTxt,
      @NonNull RegularCustomTextView sectionTypeText, @NonNull View separator,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull BoldCustomTextView toDateHeadingTxt, @NonNull RelativeLayout toDateLayout,
      @NonNull RegularCustomTextView toDateText, @NonNull RadioGroup typesCheckboxes,
      @NonNull View underline) {
    this.rootView = rootView;
    this.arrowImage1 = arrowImage1;
    this.arrowLayout = arrowLayout;
    this.clearAllBtn = clearAllBtn;
    this.closeBtn = closeBtn;
    this.container = container;
    this.contentTypeDropDownSpinner = contentTypeDropDownSpinner;
    this.contentTypeHeadingTxt = contentTypeHeadingTxt;
    this.contentTypeText = contentTypeText;
    this.fromAndToLayout = fromAndToLayout;
    this.fromDateHeadingTxt = fromDateHeadingTxt;
    this.fromDateLayout = fromDateLayout;
    this.fromDateText = fromDateText;
    this.headingSortByTxt = headingSortByTxt;
    this.radioDate = radioDate;
    this.radioRelevance = radioRelevance;
    this.searchBtn = searchBtn;
    this.sectionDropDownSpinner = sectionDropDownSpinner;
    this.sectionTypeHeadingTxt = sectionTypeHeadingTxt;
    this.sectionTypeText = sectionTypeText;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.toDateHeadingTxt = toDateHeadingTxt;
    this.toDateLayout = toDateLayout;
    this.toDateText = toDateText;
    this.typesCheckboxes = typesCheckboxes;
    this.underline = underline;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds the root without parent layout params and attaches it
    // nowhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // is always false here. Attaching happens below through addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Type mismatches also fail here. A root that is not a RelativeLayout, or a found view whose
   * class differs from its field, throws ClassCastException at the cast or assignment.
   */
  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    // The order of lookups decides which id is reported when several are absent. For example, if
    // both arrow_layout and close_btn are missing, id holds R.id.arrow_layout at the break.
    // Reordering the lookups changes only the error, not a successful result.
    missingId: {
      id = R.id.arrow_image_1;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id, which is what sends control to the break.
      RelativeLayout arrowImage1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage1 == null) {
        break missingId;
      }

      id = R.id.arrow_layout;
      RelativeLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.clear_all_btn;
      RegularCustomButton clearAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearAllBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // No null check applies to the root. If the first four lookups succeed but the root is not a
      // RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.content_type_drop_down_spinner;
      RelativeLayout contentTypeDropDownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeDropDownSpinner == null) {
        break missingId;
      }

      id = R.id.content_type_heading_txt;
      BoldCustomTextView contentTypeHeadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeHeadingTxt == null) {
        break missingId;
      }

      id = R.id.content_type_text;
      RegularCustomTextView contentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeText == null) {
        break missingId;
      }

      id = R.id.from_and_to_layout;
      LinearLayout fromAndToLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromAndToLayout == null) {
        break missingId;
      }

      id = R.id.from_date_heading_txt;
      BoldCustomTextView fromDateHeadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (fromDateHeadingTxt == null) {
        break missingId;
      }

      id = R.id.from_date_layout;
      RelativeLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = R.id.from_date_text;
      RegularCustomTextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.heading_sort_by_txt;
      BoldCustomTextView headingSortByTxt = ViewBindings.findChildViewById(rootView, id);
      if (headingSortByTxt == null) {
        break missingId;
      }

      id = R.id.radio_date;
      RadioButton radioDate = ViewBindings.findChildViewById(rootView, id);
      if (radioDate == null) {
        break missingId;
      }

      id = R.id.radio_relevance;
      RadioButton radioRelevance = ViewBindings.findChildViewById(rootView, id);
      if (radioRelevance == null) {
        break missingId;
      }

      id = R.id.search_btn;
      BoldCustomButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.section_drop_down_spinner;
      RelativeLayout sectionDropDownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sectionDropDownSpinner == null) {
        break missingId;
      }

      id = R.id.section_type_heading_txt;
      BoldCustomTextView sectionTypeHeadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (sectionTypeHeadingTxt == null) {
        break missingId;
      }

      id = R.id.section_type_text;
      RegularCustomTextView sectionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTypeText == null) {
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

      id = R.id.to_date_heading_txt;
      BoldCustomTextView toDateHeadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (toDateHeadingTxt == null) {
        break missingId;
      }

      id = R.id.to_date_layout;
      RelativeLayout toDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      id = R.id.to_date_text;
      RegularCustomTextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.types_checkboxes;
      RadioGroup typesCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (typesCheckboxes == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found their views. The root is cast again for the
      // rootView field, so it and container are the same object.
      return new SearchFilterBinding((RelativeLayout) rootView, arrowImage1, arrowLayout,
          clearAllBtn, closeBtn, container, contentTypeDropDownSpinner, contentTypeHeadingTxt,
          contentTypeText, fromAndToLayout, fromDateHeadingTxt, fromDateLayout, fromDateText,
          headingSortByTxt, radioDate, radioRelevance, searchBtn, sectionDropDownSpinner,
          sectionTypeHeadingTxt, sectionTypeText, separator, separator1, separator2, separator3,
          toDateHeadingTxt, toDateLayout, toDateText, typesCheckboxes, underline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // form, so the message ends with, for example, id/arrow_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case. bind succeeds only when the layout contains every id
    // listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
