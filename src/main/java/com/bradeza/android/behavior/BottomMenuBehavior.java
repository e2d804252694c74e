/*
 * Hides or shows sibling FrameLayouts as the content under a CoordinatorLayout scrolls, building
 * on the app-bar scrolling behavior. layoutDependsOn makes every FrameLayout a dependency of the
 * attached view. Vertical nested scrolls are accepted. onNestedScroll and onNestedFling each call
 * the superclass first, then walk the coordinator's dependency list. They set each FrameLayout
 * there to GONE when moving down and VISIBLE when moving up, and leave visibility unchanged for
 * zero movement.
 */
package com.bradeza.android.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class BottomMenuBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * The two-argument constructor is the form CoordinatorLayout uses when it creates a behavior
     * named in a layout attribute.
     */
    public BottomMenuBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

        // The loops below only toggle FrameLayouts found in getDependencies(child), and this
        // clause is what places them in that list.
        return super.layoutDependsOn(parent, child, dependency) || dependency instanceof FrameLayout;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target,
                                       int nestedScrollAxes) {

        // Exact equality means a scroll reported on the vertical axis alone is always accepted, so
        // the handlers below run even where the superclass would decline; other axis values fall
        // back to the superclass.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX,
                                 float velocityY, boolean consumed) {

        // The superclass result is ignored, since the method reports true further down.
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);

        // The fling's direction alone decides visibility: velocityY 1200 hides every FrameLayout
        // dependency, -1200 shows them, and 0 changes nothing.
        if (velocityY > 0) {
            // Scrolled downwards
            for (View dependency : coordinatorLayout.getDependencies(child)) {
                if (dependency instanceof FrameLayout) {
                    ((FrameLayout) dependency).setVisibility(View.GONE);
                }
            }
        } else if (velocityY < 0) {
            // Scrolled upwards
            for (View dependency : coordinatorLayout.getDependencies(child)) {
                if (dependency instanceof FrameLayout) {
                    ((FrameLayout) dependency).setVisibility(View.VISIBLE);
                }
            }
        }
        // The fling is reported as handled whatever its velocity.
        return true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX,
                                    float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Only consumed distance counts: a scroll at the end of the content that is entirely
        // unconsumed (dyConsumed 0) leaves the FrameLayouts as they are.
        if (dyConsumed > 0) {
            // Scrolled downwards
            for (View dependency : coordinatorLayout.getDependencies(child)) {
                if (dependency instanceof FrameLayout) {
                    ((FrameLayout) dependency).setVisibility(View.GONE);
                }
            }
        } else if (dyConsumed < 0) {
            // Scrolled upwards
            for (View dependency : coordinatorLayout.getDependencies(child)) {
                if (dependency instanceof FrameLayout) {
                    ((FrameLayout) dependency).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
