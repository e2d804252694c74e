/*
 * Gives typed access to the views of version_update_alert_layout: a title, a message inside a
 * scroll view, an icon, the update, later and ignore buttons, and the panels and divider that hold
 * them. Both inflate overloads end in bind, which resolves the children by ID in a fixed order and
 * builds an instance only when all are present, throwing with the first missing ID otherwise. The
 * root LinearLayout is reachable both through getRoot and the public parentPanel field.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class VersionUpdateAlertLayoutBinding implements ViewBinding {
    public final RegularCustomTextView alertTitle;
    public final LinearLayout buttonPanel;
    public final LinearLayout contentPanel;
    public final ImageView icon;
    public final RegularCustomButton ignoreButton;
    public final RegularCustomButton laterButton;
    public final RegularCustomTextView message;
    /**
     * The root view itself, cast in bind rather than found by ID; it is the same object that
     * getRoot() returns.
     */
    public final LinearLayout parentPanel;
    private final LinearLayout rootView;
    public final ScrollView scrollView;
    public final View titleDivider;
    public final LinearLayout titleTemplate;
    public final LinearLayout topPanel;
    public final RegularCustomButton updateButton;

    /**
     * Stores references without checks. The three RegularCustomButton parameters and the two
     * RegularCustomTextView ones are told apart only by position, so the argument order in bind
     * must match this list.
     */
    private VersionUpdateAlertLayoutBinding(LinearLayout rootView, RegularCustomTextView alertTitle, LinearLayout buttonPanel, LinearLayout contentPanel, ImageView icon, RegularCustomButton ignoreButton, RegularCustomButton laterButton, RegularCustomTextView message, LinearLayout parentPanel, ScrollView scrollView, View titleDivider, LinearLayout titleTemplate, LinearLayout topPanel, RegularCustomButton updateButton) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.buttonPanel = buttonPanel;
        this.contentPanel = contentPanel;
        this.icon = icon;
        this.ignoreButton = ignoreButton;
        this.laterButton = laterButton;
        this.message = message;
        this.parentPanel = parentPanel;
        this.scrollView = scrollView;
        this.titleDivider = titleDivider;
        this.titleTemplate = titleTemplate;
        this.topPanel = topPanel;
        this.updateButton = updateButton;
    }

    /**
     * Returns the root typed as LinearLayout, the same instance as parentPanel.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent: the root gets no container LayoutParams and is left unattached.
     */
    public static VersionUpdateAlertLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lets LayoutInflater build LayoutParams for the root; attaching, when requested,
     * is done by addView before bind, and then parent must be non-null.
     */
    public static VersionUpdateAlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.version_update_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twelve lookups, each nested inside the previous non-null check, plus one cast of the root;
     * an instance is built only in the innermost branch.
     */
    public static VersionUpdateAlertLayoutBinding bind(View rootView) {
        // id tracks the ID being resolved. Example: if alertTitle through icon are found but
        // ignore_button is not, id is R.id.ignore_button when the chain is left, and the error
        // names that view.
        int id = R.id.alertTitle;
        RegularCustomTextView alertTitle = ViewBindings.findChildViewById(rootView, R.id.alertTitle);
        if (alertTitle != null) {
            id = R.id.buttonPanel;
            LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, R.id.buttonPanel);
            if (buttonPanel != null) {
                id = R.id.contentPanel;
                LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, R.id.contentPanel);
                if (contentPanel != null) {
                    id = R.id.icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
                    if (icon != null) {
                        id = R.id.ignore_button;
                        RegularCustomButton ignoreButton = ViewBindings.findChildViewById(rootView, R.id.ignore_button);
                        if (ignoreButton != null) {
                            id = R.id.later_button;
                            RegularCustomButton laterButton = ViewBindings.findChildViewById(rootView, R.id.later_button);
                            if (laterButton != null) {
                                id = R.id.message;
                                RegularCustomTextView message = ViewBindings.findChildViewById(rootView, R.id.message);
                                if (message != null) {
                                    // The root is cast without changing id; a root of another type
                                    // throws ClassCastException after the first seven lookups have
                                    // passed.
                                    LinearLayout parentPanel = (LinearLayout) rootView;
                                    id = R.id.scrollView;
                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                    if (scrollView != null) {
                                        id = R.id.titleDivider;
                                        View titleDivider = ViewBindings.findChildViewById(rootView, R.id.titleDivider);
                                        if (titleDivider != null) {
                                            id = R.id.title_template;
                                            LinearLayout titleTemplate = ViewBindings.findChildViewById(rootView, R.id.title_template);
                                            if (titleTemplate != null) {
                                                id = R.id.topPanel;
                                                LinearLayout topPanel = ViewBindings.findChildViewById(rootView, R.id.topPanel);
                                                if (topPanel != null) {
                                                    id = R.id.update_button;
                                                    RegularCustomButton updateButton = ViewBindings.findChildViewById(rootView, R.id.update_button);
                                                    if (updateButton != null) {
                                                        // parentPanel is passed as both rootView and the
                                                        // public field.
                                                        return new VersionUpdateAlertLayoutBinding(parentPanel, alertTitle, buttonPanel, contentPanel, icon, ignoreButton, laterButton, message, parentPanel, scrollView, titleDivider, titleTemplate, topPanel, updateButton);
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
        // Reached only after a null lookup; getResourceName gives a package:id/entry name, for
        // instance com.fennelin.bradeza:id/update_button when the update button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
