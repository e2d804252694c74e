/*
 * Gives typed access to the views of the user_profile_screen_dialog layout: the e-mail and
 * user-name edit fields, the e-mail-service switch and its texts, the logout, delete-user,
 * forgot-password and settings rows, the update button, a loading indicator and an overlay. Both
 * inflate overloads end in bind, and bind is also the entry point for a root that was inflated
 * elsewhere. bind looks up each child by ID in a fixed order and builds an instance only when all
 * of them are present; otherwise it throws, naming the first ID it could not find. The fields are
 * final, so one binding stays tied to one view tree.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

/**
 * Instances come only from bind, because the constructor is private; callers keep the returned
 * object and read its public fields directly.
 */
public final class UserProfileScreenDialogBinding implements ViewBinding {
    public final MaterialSwitch checkboxEmailService;
    public final LinearLayout deleteUserLayout;
    public final EditText emailEditText;
    public final LinearLayout emailLayout;
    public final RegularCustomTextView emailServiceDesText;
    public final BoldCustomTextView emailServiceHeadingText;
    public final LinearLayout emailServiceLayout;
    public final ProgressBar loadingIndicator;
    public final LinearLayout logoutLayout;
    public final View overlay;
    /**
     * Not looked up by ID: it is the root view itself, cast in bind, so it is the same object that
     * getRoot() returns.
     */
    public final RelativeLayout parentLayout;
    public final LinearLayout sendForgotPasswordLink;
    public final RelativeLayout sendForgotPasswordLinkBtn;
    /**
     * Backs getRoot(); it is kept private, while the same view is public as parentLayout.
     */
    private final RelativeLayout rootView;
    public final RegularCustomButton updateBtn;
    public final BoldCustomTextView userDataHeadingText;
    public final LinearLayout userDataLayout;
    public final EditText userNameEditText;
    public final LinearLayout userNameLayout;
    public final RelativeLayout userSettings;
    public final ImageView userSettingsArrowBtn;
    public final RelativeLayout userSettingsBtn;

    /**
     * Only stores references and checks nothing, because bind calls it after every lookup has
     * succeeded. Several parameters share a type (seven LinearLayout, two EditText and two
     * BoldCustomTextView), so a swapped argument in bind would still compile yet point a field at
     * the wrong view; the call in bind must follow this parameter order.
     */
    private UserProfileScreenDialogBinding(RelativeLayout rootView, MaterialSwitch checkboxEmailService, LinearLayout deleteUserLayout, EditText emailEditText, LinearLayout emailLayout, RegularCustomTextView emailServiceDesText, BoldCustomTextView emailServiceHeadingText, LinearLayout emailServiceLayout, ProgressBar loadingIndicator, LinearLayout logoutLayout, View overlay, RelativeLayout parentLayout, LinearLayout sendForgotPasswordLink, RelativeLayout sendForgotPasswordLinkBtn, RegularCustomButton updateBtn, BoldCustomTextView userDataHeadingText, LinearLayout userDataLayout, EditText userNameEditText, LinearLayout userNameLayout, RelativeLayout userSettings, ImageView userSettingsArrowBtn, RelativeLayout userSettingsBtn) {
        this.rootView = rootView;
        this.checkboxEmailService = checkboxEmailService;
        this.deleteUserLayout = deleteUserLayout;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.emailServiceDesText = emailServiceDesText;
        this.emailServiceHeadingText = emailServiceHeadingText;
        this.emailServiceLayout = emailServiceLayout;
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
        this.userSettings = userSettings;
        this.userSettingsArrowBtn = userSettingsArrowBtn;
        this.userSettingsBtn = userSettingsBtn;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers need no cast; the value is
     * the instance stored as both rootView and parentLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent: the root gets no LayoutParams from a container and is not attached
     * anywhere, so the caller decides where it goes.
     */
    public static UserProfileScreenDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to LayoutInflater only so it can build matching LayoutParams for the
     * root; the attach flag passed there is always false, and attaching happens through addView
     * instead. When attachToParent is true, parent must be non-null.
     */
    public static UserProfileScreenDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_profile_screen_dialog, parent, false);
        if (attachToParent) {
            // Runs before bind, so the inflated root is already inside parent even if bind then
            // throws for a missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere. Performs twenty findChildViewById lookups, each
     * nested inside the previous non-null check, plus a cast of the root; an instance is returned
     * only from the innermost branch, and any null result falls through to the throw at the end.
     */
    public static UserProfileScreenDialogBinding bind(View rootView) {
        // id always holds the ID currently being resolved, so when a lookup returns null the code
        // after the nesting reports that exact view. Example: if the switch and delete_user_layout
        // are found but email_edit_text is not, id is R.id.email_edit_text when control leaves the
        // chain.
        int id = R.id.checkbox_email_service;
        // findChildViewById searches below rootView, and the result is cast to the variable's type
        // here, so a view with this ID but another class fails with ClassCastException, not the
        // missing-view error.
        MaterialSwitch checkboxEmailService = ViewBindings.findChildViewById(rootView, R.id.checkbox_email_service);
        if (checkboxEmailService != null) {
            id = R.id.delete_user_layout;
            LinearLayout deleteUserLayout = ViewBindings.findChildViewById(rootView, R.id.delete_user_layout);
            if (deleteUserLayout != null) {
                id = R.id.email_edit_text;
                EditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.email_edit_text);
                if (emailEditText != null) {
                    id = R.id.email_layout;
                    LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);
                    if (emailLayout != null) {
                        id = R.id.email_service_des_text;
                        RegularCustomTextView emailServiceDesText = ViewBindings.findChildViewById(rootView, R.id.email_service_des_text);
                        if (emailServiceDesText != null) {
                            id = R.id.email_service_heading_text;
                            BoldCustomTextView emailServiceHeadingText = ViewBindings.findChildViewById(rootView, R.id.email_service_heading_text);
                            if (emailServiceHeadingText != null) {
                                id = R.id.email_service_layout;
                                LinearLayout emailServiceLayout = ViewBindings.findChildViewById(rootView, R.id.email_service_layout);
                                if (emailServiceLayout != null) {
                                    id = R.id.loading_indicator;
                                    ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading_indicator);
                                    if (loadingIndicator != null) {
                                        id = R.id.logout_layout;
                                        LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, R.id.logout_layout);
                                        if (logoutLayout != null) {
                                            id = R.id.overlay;
                                            View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
                                            if (overlay != null) {
                                                // The root is cast, not searched for, and this step
                                                // does not change id; a root that is not a
                                                // RelativeLayout throws ClassCastException here,
                                                // after the first ten lookups have passed.
                                                RelativeLayout parentLayout = (RelativeLayout) rootView;
                                                id = R.id.send_forgot_password_link;
                                                LinearLayout sendForgotPasswordLink = ViewBindings.findChildViewById(rootView, R.id.send_forgot_password_link);
                                                if (sendForgotPasswordLink != null) {
                                                    id = R.id.send_forgot_password_link_btn;
                                                    RelativeLayout sendForgotPasswordLinkBtn = ViewBindings.findChildViewById(rootView, R.id.send_forgot_password_link_btn);
                                                    if (sendForgotPasswordLinkBtn != null) {
                                                        id = R.id.update_btn;
                                                        RegularCustomButton updateBtn = ViewBindings.findChildViewById(rootView, R.id.update_btn);
                                                        if (updateBtn != null) {
                                                            id = R.id.user_data_heading_text;
                                                            BoldCustomTextView userDataHeadingText = ViewBindings.findChildViewById(rootView, R.id.user_data_heading_text);
                                                            if (userDataHeadingText != null) {
                                                                id = R.id.user_data_layout;
                                                                LinearLayout userDataLayout = ViewBindings.findChildViewById(rootView, R.id.user_data_layout);
                                                                if (userDataLayout != null) {
                                                                    id = R.id.user_name_edit_text;
                                                                    EditText userNameEditText = ViewBindings.findChildViewById(rootView, R.id.user_name_edit_text);
                                                                    if (userNameEditText != null) {
                                                                        id = R.id.user_name_layout;
                                                                        LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, R.id.user_name_layout);
                                                                        if (userNameLayout != null) {
                                                                            id = R.id.user_settings;
                                                                            RelativeLayout userSettings = ViewBindings.findChildViewById(rootView, R.id.user_settings);
                                                                            if (userSettings != null) {
                                                                                id = R.id.user_settings_arrow_btn;
                                                                                ImageView userSettingsArrowBtn = ViewBindings.findChildViewById(rootView, R.id.user_settings_arrow_btn);
                                                                                if (userSettingsArrowBtn != null) {
                                                                                    id = R.id.user_settings_btn;
                                                                                    RelativeLayout userSettingsBtn = ViewBindings.findChildViewById(rootView, R.id.user_settings_btn);
                                                                                    if (userSettingsBtn != null) {
                                                                                        // parentLayout appears twice, as rootView and as the
                                                                                        // public field, so both refer to the same
                                                                                        // RelativeLayout.
                                                                                        return new UserProfileScreenDialogBinding(parentLayout, checkboxEmailService, deleteUserLayout, emailEditText, emailLayout, emailServiceDesText, emailServiceHeadingText, emailServiceLayout, loadingIndicator, logoutLayout, overlay, parentLayout, sendForgotPasswordLink, sendForgotPasswordLinkBtn, updateBtn, userDataHeadingText, userDataLayout, userNameEditText, userNameLayout, userSettings, userSettingsArrowBtn, userSettingsBtn);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int into a
        // package:type/entry name, so a missing update button yields
        // com.fennelin.bradeza:id/update_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with a message naming the view replaces a later, anonymous null dereference
        // in whatever code reads the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
