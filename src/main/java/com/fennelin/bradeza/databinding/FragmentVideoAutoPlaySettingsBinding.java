/*
 * Binds the fragment_video_auto_play_settings layout into final fields: a FrameLayout root, a
 * RadioGroup with three RegularCustomRadioButton fields, and the pip layouts with their
 * MaterialSwitch and text. Both inflate overloads end in bind, which looks up the nine children in
 * a fixed order. It returns a binding with every field set, or throws naming the first view it
 * could not find.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.view.RegularCustomRadioButton;
import com.bradeza.android.view.RegularCustomTextView;

public final class FragmentVideoAutoPlaySettingsBinding implements ViewBinding {
    public final RadioGroup autoPlayRgroup;
    public final RelativeLayout disableView;
    public final RegularCustomRadioButton disabledRbtn;
    public final RelativeLayout pipCheckBoxLayout;
    public final RelativeLayout pipSettings;
    public final MaterialSwitch pipSwitch;
    public final RegularCustomTextView pipText;
    /**
     * Kept private and reached only through getRoot, which returns it typed as FrameLayout instead
     * of a plain View.
     */
    private final FrameLayout rootView;
    public final RegularCustomRadioButton wifiAndDataRb;
    public final RegularCustomRadioButton wifiOnlyRbtn;

    /**
     * Private, so the only instances are those built by bind after every view has been checked for
     * null.
     */
    private FragmentVideoAutoPlaySettingsBinding(FrameLayout rootView, RadioGroup autoPlayRgroup, RelativeLayout disableView, RegularCustomRadioButton disabledRbtn, RelativeLayout pipCheckBoxLayout, RelativeLayout pipSettings, MaterialSwitch pipSwitch, RegularCustomTextView pipText, RegularCustomRadioButton wifiAndDataRb, RegularCustomRadioButton wifiOnlyRbtn) {
        this.rootView = rootView;
        this.autoPlayRgroup = autoPlayRgroup;
        this.disableView = disableView;
        this.disabledRbtn = disabledRbtn;
        this.pipCheckBoxLayout = pipCheckBoxLayout;
        this.pipSettings = pipSettings;
        this.pipSwitch = pipSwitch;
        this.pipText = pipText;
        this.wifiAndDataRb = wifiAndDataRb;
        this.wifiOnlyRbtn = wifiOnlyRbtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentVideoAutoPlaySettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is inflated with no parent layout parameters and
        // left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    public static FragmentVideoAutoPlaySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true the root is added
        // afterwards by addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_video_auto_play_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoAutoPlaySettingsBinding bind(View rootView) {
        // Each lookup first stores its identifier in id. Because the null checks are nested, a
        // missing view skips every later lookup and falls through to the throw with id still
        // naming it. For example, if pip_switch is absent, the message names pip_switch even when
        // pip_text and both wifi buttons are also missing.
        int id = R.id.auto_play_rgroup;
        RadioGroup autoPlayRgroup = ViewBindings.findChildViewById(rootView, R.id.auto_play_rgroup);
        if (autoPlayRgroup != null) {
            id = R.id.disable_view;
            RelativeLayout disableView = ViewBindings.findChildViewById(rootView, R.id.disable_view);
            if (disableView != null) {
                id = R.id.disabled_rbtn;
                RegularCustomRadioButton disabledRbtn = ViewBindings.findChildViewById(rootView, R.id.disabled_rbtn);
                if (disabledRbtn != null) {
                    id = R.id.pip_check_box_layout;
                    RelativeLayout pipCheckBoxLayout = ViewBindings.findChildViewById(rootView, R.id.pip_check_box_layout);
                    if (pipCheckBoxLayout != null) {
                        id = R.id.pip_settings;
                        RelativeLayout pipSettings = ViewBindings.findChildViewById(rootView, R.id.pip_settings);
                        if (pipSettings != null) {
                            id = R.id.pip_switch;
                            MaterialSwitch pipSwitch = ViewBindings.findChildViewById(rootView, R.id.pip_switch);
                            if (pipSwitch != null) {
                                id = R.id.pip_text;
                                RegularCustomTextView pipText = ViewBindings.findChildViewById(rootView, R.id.pip_text);
                                if (pipText != null) {
                                    id = R.id.wifi_and_data_rb;
                                    RegularCustomRadioButton wifiAndDataRb = ViewBindings.findChildViewById(rootView, R.id.wifi_and_data_rb);
                                    if (wifiAndDataRb != null) {
                                        id = R.id.wifi_only_rbtn;
                                        RegularCustomRadioButton wifiOnlyRbtn = ViewBindings.findChildViewById(rootView, R.id.wifi_only_rbtn);
                                        if (wifiOnlyRbtn != null) {
                                            // The cast requires the inflated root to be a
                                            // FrameLayout; any other root type throws
                                            // ClassCastException here, even after every child was
                                            // found.
                                            return new FragmentVideoAutoPlaySettingsBinding((FrameLayout) rootView, autoPlayRgroup, disableView, disabledRbtn, pipCheckBoxLayout, pipSettings, pipSwitch, pipText, wifiAndDataRb, wifiOnlyRbtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left by the failed lookup into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
