/*
 * Binds the user_profile_screen layout. It holds the root plus twenty-three public view
 * references: two EditText inputs, a MaterialSwitch, a ProgressBar, buttons, headings and the
 * LinearLayout sections that group them. Both inflate methods produce a root and pass it to bind,
 * which checks twenty-two ids in turn and stores each match in a final field. parentLayout is the
 * root itself rather than a looked-up child, so it and getRoot return the same object. The first
 * id not found ends bind with a NullPointerException naming that resource, and no binding is
 * built.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomButton;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Holds one reference per required view. Instances exist only through bind and every field is
 * final, so the set of views is fixed for the binding's whole life.
 */
public final class UserProfileScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialSwitch checkboxEmailService;

  @NonNull
  public final LinearLayout deleteUserLayout;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final BoldCustomTextView emailServiceDesText;

  @NonNull
  public final BoldCustomTextView emailServiceHeadingText;

  @NonNull
  public final LinearLayout emailServiceLayout;

  @NonNull
  public final RegularCustomTextView emailText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout logoutLayout;

  /**
   * Declared as plain View, so any view class carrying the overlay id satisfies bind.
   */
  @NonNull
  public final View overlay;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout sendForgotPasswordLink;

  @NonNull
  public final BoldCustomButton sendForgotPasswordLinkBtn;

  @NonNull
  public final RegularCustomButton updateBtn;

  @NonNull
  public final BoldCustomTextView userDataHeadingText;

  @NonNull
  public final LinearLayout userDataLayout;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final RegularCustomTextView userNameText;

  @NonNull
  public final RelativeLayout userSettings;

  @NonNull
  public final ImageView userSettingsArrowBtn;

  @NonNull
  public final BoldCustomButton userSettingsBtn;

  /**
   * Receives the root twice, once as rootView and once for parentLayout. The argument order here
   * must match the call in bind exactly: several parameters share a type, so a swap would still
   * compile but bind the wrong views.
   */
  private UserProfileScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialSwitch checkboxEmailService, @NonNull LinearLayout deleteUserLayout,
      @NonNull EditText emailEditText, @NonNull LinearLayout emailLayout,
      @NonNull BoldCustomTextView emailServiceDesText,
      @NonNull BoldCustomTextView emailServiceHeadingText,
      @NonNull LinearLayout emailServiceLayout, @NonNull RegularCustomTextView emailText,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout logoutLayout,
      @NonNull View overlay, @NonNull RelativeLayout parentLayout,
      @NonNull LinearLayout sendForgotPasswordLink,
      @NonNull BoldCustomButton sendForgotPasswordLinkBtn, @NonNull RegularCustomButton updateBtn,
      @NonNull BoldCustomTextView userDataHeadingText, @NonNull LinearLayout userDataLayout,
      @NonNull EditText userNameEditText, @NonNull LinearLayout userNameLayout,
      @NonNull RegularCustomTextView userNameText, @NonNull RelativeLayout userSettings,
      @NonNull ImageView userSettingsArrowBtn, @NonNull BoldCustomButton userSettingsBtn) {
    this.rootView = rootView;
    this.checkboxEmailService = checkboxEmailService;
    this.deleteUserLayout = deleteUserLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.emailServiceDesText = emailServiceDesText;
    this.emailServiceHeadingText = emailServiceHeadingText;
    this.emailServiceLayout = emailServiceLayout;
    this.emailText = emailText;
    this.loadingIndicator = loadingIndicator;
    this.logoutLayout = logoutLayout;
    this.overlay = overlay;
    this.parentLayout = parentLayout;
    this.sendForgotPasswordLink = sendForgotPasswordLink;
    this.sendForgotPasswordLinkBtn = sendForgotPasswordLinkBtn;
    this.updateBtn = updateBtn;
    this.userDataHeadingText = userDataHeadingText;
    this.userDataLayout = userDataLayout;
    this.userNameEditText = userNameEditText;
    this.userNameLayout = userNameLayout;
    this.userNameText = userNameText;
    this.userSettings = userSettings;
    this.userSettingsArrowBtn = userSettingsArrowBtn;
    this.userSettingsBtn = userSettingsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout, the same instance exposed as parentLayout.
    return rootView;
  }

  @NonNull
  public static UserProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only takes the parent's layout parameters. addView below
    // attaches it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null result from any lookup breaks here with id left at that view, so the lookups after it
    // never run. If checkbox_email_service and delete_user_layout are found but email_edit_text is
    // not, id equals R.id.email_edit_text when the block is left, and the message names it.
    missingId: {
      id = R.id.checkbox_email_service;
      // findChildViewById is generic, so the cast to MaterialSwitch happens at this assignment. A
      // view of another class under this id raises ClassCastException here rather than the
      // missing-view exception, and the same holds for every typed lookup below.
      MaterialSwitch checkboxEmailService = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmailService == null) {
        break missingId;
      }

      id = R.id.delete_user_layout;
      LinearLayout deleteUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_service_des_text;
      BoldCustomTextView emailServiceDesText = ViewBindings.findChildViewById(rootView, id);
      if (emailServiceDesText == null) {
        break missingId;
      }

      id = R.id.email_service_heading_text;
      BoldCustomTextView emailServiceHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (emailServiceHeadingText == null) {
        break missingId;
      }

      id = R.id.email_service_layout;
      LinearLayout emailServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailServiceLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      RegularCustomTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so parentLayout can never be reported
      // missing. This cast runs after the first eleven lookups. A non-RelativeLayout root with all
      // of those present throws ClassCastException here, while an earlier missing view still
      // yields the NullPointerException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Lookups resume after the cast, and id is reassigned before each one so that a failure
      // below reports the right name.
      id = R.id.send_forgot_password_link;
      LinearLayout sendForgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (sendForgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.send_forgot_password_link_btn;
      BoldCustomButton sendForgotPasswordLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendForgotPasswordLinkBtn == null) {
        break missingId;
      }

      id = R.id.update_btn;
      RegularCustomButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.user_data_heading_text;
      BoldCustomTextView userDataHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (userDataHeadingText == null) {
        break missingId;
      }

      id = R.id.user_data_layout;
      LinearLayout userDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataLayout == null) {
        break missingId;
      }

      id = R.id.user_name_edit_text;
      EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      RegularCustomTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_settings;
      RelativeLayout userSettings = ViewBindings.findChildViewById(rootView, id);
      if (userSettings == null) {
        break missingId;
      }

      id = R.id.user_settings_arrow_btn;
      ImageView userSettingsArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (userSettingsArrowBtn == null) {
        break missingId;
      }

      id = R.id.user_settings_btn;
      BoldCustomButton userSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (userSettingsBtn == null) {
        break missingId;
      }

      // Only reached once all twenty-two lookups have returned non-null views, so the constructed
      // binding never holds a null field.
      return new UserProfileScreenBinding(parentLayout, checkboxEmailService, deleteUserLayout,
          emailEditText, emailLayout, emailServiceDesText, emailServiceHeadingText,
          emailServiceLayout, emailText, loadingIndicator, logoutLayout, overlay, parentLayout,
          sendForgotPasswordLink, sendForgotPasswordLinkBtn, updateBtn, userDataHeadingText,
          userDataLayout, userNameEditText, userNameLayout, userNameText, userSettings,
          userSettingsArrowBtn, userSettingsBtn);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message. This
    // runs only on the break path, after the labelled block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
