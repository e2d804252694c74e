/*
 * Gives typed access to the video_indicator layout, whose RelativeLayout root is itself exposed as
 * playIcon, along with the play_icon_view image and the vid_duration_label text beneath it. bind
 * casts the root, then runs two ID lookups and throws naming the first one that is missing.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class VideoIndicatorBinding implements ViewBinding {
    public final RelativeLayout playIcon;
    public final ImageView playIconView;
    private final RelativeLayout rootView;
    public final TextView vidDurationLabel;

    private VideoIndicatorBinding(RelativeLayout rootView, RelativeLayout playIcon, ImageView playIconView, TextView vidDurationLabel) {
        this.rootView = rootView;
        this.playIcon = playIcon;
        this.playIconView = playIconView;
        this.vidDurationLabel = vidDurationLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static VideoIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoIndicatorBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException first.
        RelativeLayout playIcon = (RelativeLayout) rootView;
        int id = R.id.play_icon_view;
        ImageView playIconView = ViewBindings.findChildViewById(rootView, R.id.play_icon_view);
        if (playIconView != null) {
            id = R.id.vid_duration_label;
            TextView vidDurationLabel = ViewBindings.findChildViewById(rootView, R.id.vid_duration_label);
            if (vidDurationLabel != null) {
                // playIcon is passed as both rootView and the public field, so getRoot() and
                // playIcon are the same view.
                return new VideoIndicatorBinding(playIcon, playIcon, playIconView, vidDurationLabel);
            }
        }
        // Example: if play_icon_view is found but vid_duration_label is not, id is
        // R.id.vid_duration_label here, and the message ends with id/vid_duration_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
