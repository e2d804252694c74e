/*
 * Extends NestedScrollView so that horizontal drags are left to child views and a listener is told
 * when vertical scrolling comes to rest. Touch handling starts a check that compares getScrollY
 * with its value 100 ms earlier and repeats until the two match.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class VerticalScrollview extends NestedScrollView {

	private int initialPosition;

	OnScrollStoppedListener onScrollStoppedListener;

	private boolean isScrolling = false;

	/**
	 * Polling interval, in milliseconds, between scroll position checks.
	 */
	private long newCheck = 100;

	private Runnable scrollerTask = new Runnable() {

		public void run() {
			int newPosition = getScrollY();
			// A position unchanged since the previous check counts as stopped; the listener fires
			// once and polling ends.
			if (initialPosition - newPosition == 0) {
				if (onScrollStoppedListener != null) {
					onScrollStoppedListener.onScrollStopped();
				}
			} else {
				initialPosition = getScrollY();
				postDelayed(scrollerTask, newCheck);
			}
		}
	};

	public VerticalScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OnScrollStoppedListener getOnScrollStoppedListener() {
		return onScrollStoppedListener;
	}

	public void setOnScrollStoppedListener(OnScrollStoppedListener onScrollStoppedListener) {
		this.onScrollStoppedListener = onScrollStoppedListener;
	}

	private float lastX;
	private float lastY;
	private float xDistance;
	private float yDistance;

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = true;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			yDistance = xDistance = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();
			// Distances are summed since ACTION_DOWN; for example, moves of (10,3) and then (8,4)
			// give 18 against 7, so the gesture is not intercepted.
			xDistance += Math.abs(curX - lastX);
			yDistance += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;

			isScrolling = true;

			if (xDistance > yDistance) {
				intercept = false;
				break;
			}
			// vertical movement falls through and restarts the stop check
		case MotionEvent.ACTION_UP:
			if (isScrolling) {
				startScrollerTask();
				isScrolling = false;
			}
			break;
		}
		return intercept ? super.onInterceptTouchEvent(ev) : intercept;
	}

	public void startScrollerTask() {

		initialPosition = getScrollY();
		// Removing the pending task first keeps at most one check scheduled.
		removeCallbacks(scrollerTask);
		postDelayed(scrollerTask, newCheck);
	}

	public interface OnScrollStoppedListener {
		void onScrollStopped();
	}
}
