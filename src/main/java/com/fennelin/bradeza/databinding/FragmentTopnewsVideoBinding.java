/*
 * Holds direct references to the PlayerView and ImageView of the fragment_topnews_video layout and
 * to its ConstraintLayout root. Both inflate overloads inflate the layout and pass the new root to
 * bind, and callers with an already inflated root can call bind directly. bind checks that both
 * children exist before the private constructor stores them.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennelin.bradeza.R;

public final class FragmentTopnewsVideoBinding implements ViewBinding {
    public final PlayerView exoPlayerView;
    public final ImageView imageView;
    private final ConstraintLayout rootView;

    private FragmentTopnewsVideoBinding(ConstraintLayout rootView, PlayerView exoPlayerView, ImageView imageView) {
        this.rootView = rootView;
        this.exoPlayerView = exoPlayerView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTopnewsVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopnewsVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater with attach set to false, so it can supply layout
        // parameters while the adding is done separately below; a true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_topnews_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTopnewsVideoBinding bind(View rootView) {
        // id always holds the identifier being looked up, so when a lookup returns null the
        // exception names that exact view.
        int id = R.id.exo_player_view;
        PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, R.id.exo_player_view);
        if (exoPlayerView != null) {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
            if (imageView != null) {
                return new FragmentTopnewsVideoBinding((ConstraintLayout) rootView, exoPlayerView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
