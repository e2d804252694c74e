/*
 * Binds the two text views of a layout rooted in a LinearLayout. inflate creates the layout from
 * its resource, optionally adds it to a parent, and passes the root to bind. bind looks up both
 * ids beneath the root. It returns a binding only when both are found, and otherwise throws,
 * naming the first missing id.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomTextView;

public final class SettingsAppVersionNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularCustomTextView versionNoHeadingTxt;

  @NonNull
  public final RegularCustomTextView versionNoTxt;

  /**
   * Takes already-checked views from bind. The private constructor performs no validation of its
   * own.
   */
  private SettingsAppVersionNoBinding(@NonNull LinearLayout rootView,
      @NonNull RegularCustomTextView versionNoHeadingTxt,
      @NonNull RegularCustomTextView versionNoTxt) {
    this.rootView = rootView;
    this.versionNoHeadingTxt = versionNoHeadingTxt;
    this.versionNoTxt = versionNoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAppVersionNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAppVersionNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater, and attachToParent true relies on a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.settings_app_version_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAppVersionNoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing child view.
    int id;
    // version_no_heading_txt is checked first. If both views are absent, the error names that id
    // rather than version_no_txt.
    missingId: {
      id = R.id.version_no_heading_txt;
      RegularCustomTextView versionNoHeadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionNoHeadingTxt == null) {
        break missingId;
      }

      id = R.id.version_no_txt;
      RegularCustomTextView versionNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionNoTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException only after both lookups succeed, and only if the
      // root is not a LinearLayout.
      return new SettingsAppVersionNoBinding((LinearLayout) rootView, versionNoHeadingTxt,
          versionNoTxt);
    }
    // Reached only through a break. The numeric id is converted to its resource name so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
