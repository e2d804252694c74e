/*
 * Binds the login_widget_with_header layout to a holder with a banner image, a header frame with
 * its icon and bold title, a text layout, a widget container and the root LinearLayout. bind looks
 * up the six child views by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with its resource name. parentLoginWidget is the root itself, obtained by a
 * cast in the middle of the lookup sequence. The constructor is private, so bind is the only way
 * to get an instance.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;

@SuppressWarnings("FieldCanBeLocal")
public final class LoginWidgetWithHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as parentLoginWidget; both are the inflated root.
   */
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginBannerImg;

  /**
   * The same object as rootView; bind casts the root rather than searching for it, so this field
   * can never appear in a missing-view error.
   */
  @NonNull
  public final LinearLayout parentLoginWidget;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final ImageView widgetHeaderIcon;

  @NonNull
  public final FrameLayout widgetHeaderLayout;

  @NonNull
  public final BoldCustomTextView widgetTitleLabel;

  /**
   * Parameter order must match the argument order in bind; the two LinearLayouts parentLoginWidget
   * and textLayout share a type, so swapping them would still compile.
   */
  private LoginWidgetWithHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginBannerImg, @NonNull LinearLayout parentLoginWidget,
      @NonNull LinearLayout textLayout, @NonNull LinearLayout widgetContainer,
      @NonNull ImageView widgetHeaderIcon, @NonNull FrameLayout widgetHeaderLayout,
      @NonNull BoldCustomTextView widgetTitleLabel) {
    this.rootView = rootView;
    this.loginBannerImg = loginBannerImg;
    this.parentLoginWidget = parentLoginWidget;
    this.textLayout = textLayout;
    this.widgetContainer = widgetContainer;
    this.widgetHeaderIcon = widgetHeaderIcon;
    this.widgetHeaderLayout = widgetHeaderLayout;
    this.widgetTitleLabel = widgetTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWidgetWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWidgetWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; when attachToParent is true,
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.login_widget_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWidgetWithHeaderBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Order of checks: login_banner_img, textLayout, widget_container, widget_header_icon,
      // widgetHeaderLayout, widget_title_label. With widget_header_icon and widget_title_label
      // both absent, only widget_header_icon is reported.
      id = R.id.login_banner_img;
      ImageView loginBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (loginBannerImg == null) {
        break missingId;
      }

      // Cast between two lookups, so a root that is not a LinearLayout throws ClassCastException
      // once login_banner_img has been found and before textLayout is checked.
      LinearLayout parentLoginWidget = (LinearLayout) rootView;

      // The ids mix camelCase (textLayout, widgetHeaderLayout) and snake_case (widget_container);
      // each R.id name must match the layout exactly, and renaming one in the layout requires the
      // same change here.
      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.widget_header_icon;
      ImageView widgetHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderIcon == null) {
        break missingId;
      }

      id = R.id.widgetHeaderLayout;
      FrameLayout widgetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderLayout == null) {
        break missingId;
      }

      id = R.id.widget_title_label;
      BoldCustomTextView widgetTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null, so every field passed here is non-null.
      return new LoginWidgetWithHeaderBinding((LinearLayout) rootView, loginBannerImg,
          parentLoginWidget, textLayout, widgetContainer, widgetHeaderIcon, widgetHeaderLayout,
          widgetTitleLabel);
    }
    // id holds whichever of the six identifiers was assigned just before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
