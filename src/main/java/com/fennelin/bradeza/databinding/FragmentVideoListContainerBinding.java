/*
 * Binds the fragment_video_list_container layout: a FrameLayout root with a LinearLayout parent, a
 * ShimmerFrameLayout, a skeleton LinearLayout and a skeleton RecyclerView. bind casts the root
 * first, then looks up the four children in order and throws naming the first missing one.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;

public final class FragmentVideoListContainerBinding implements ViewBinding {
    /**
     * Not a looked-up child: bind passes the root FrameLayout for both rootView and container, so
     * container is the same object getRoot returns.
     */
    public final FrameLayout container;
    public final LinearLayout parent;
    private final FrameLayout rootView;
    public final ShimmerFrameLayout shimmerFragViewContainer;
    public final LinearLayout skeletonFragParent;
    public final RecyclerView skeletonFragRecycler;

    private FragmentVideoListContainerBinding(FrameLayout rootView, FrameLayout container, LinearLayout parent, ShimmerFrameLayout shimmerFragViewContainer, LinearLayout skeletonFragParent, RecyclerView skeletonFragRecycler) {
        this.rootView = rootView;
        this.container = container;
        this.parent = parent;
        this.shimmerFragViewContainer = shimmerFragViewContainer;
        this.skeletonFragParent = skeletonFragParent;
        this.skeletonFragRecycler = skeletonFragRecycler;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentVideoListContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoListContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters to the inflater; attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video_list_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoListContainerBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child is present.
        FrameLayout frameLayout = (FrameLayout) rootView;
        // id tracks the lookup in progress, so if any of the four lookups returns null the
        // exception names that view and the later ones are skipped.
        int id = R.id.parent;
        LinearLayout parent = ViewBindings.findChildViewById(rootView, R.id.parent);
        if (parent != null) {
            id = R.id.shimmer_frag_view_container;
            ShimmerFrameLayout shimmerFragViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_frag_view_container);
            if (shimmerFragViewContainer != null) {
                id = R.id.skeleton_frag_parent;
                LinearLayout skeletonFragParent = ViewBindings.findChildViewById(rootView, R.id.skeleton_frag_parent);
                if (skeletonFragParent != null) {
                    id = R.id.skeleton_frag_recycler;
                    RecyclerView skeletonFragRecycler = ViewBindings.findChildViewById(rootView, R.id.skeleton_frag_recycler);
                    if (skeletonFragRecycler != null) {
                        // Arguments follow the constructor order; parent and skeletonFragParent
                        // are both LinearLayout, so swapping them would still compile but bind the
                        // wrong views.
                        return new FragmentVideoListContainerBinding(frameLayout, frameLayout, parent, shimmerFragViewContainer, skeletonFragParent, skeletonFragRecycler);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
