/*
 * Adds an automatic load-more footer with a progress bar to the pull-to-refresh list. Scrolling
 * near the end moves an integer state from PULL_TO_LOAD_MORE to RELEASE_TO_LOAD_MORE.
 * checkLoadMore then shows the progress, enters LOADING_MORE and calls OnLoadMoreListener 300 ms
 * later. A load starts only when no finger is down and no programmatic smooth scroll is running;
 * lifting the finger and the idle scroll state retry it. The owner ends each load with
 * onLoadMoreComplete or onLoadMoreError, and passing false removes the footer and locks the state
 * at CANNOT_LOAD_MORE until enableLoadMore.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fennelin.bradeza.R;

public class PullAndLoadListView extends PullToRefreshListView {
    private static final int PULL_TO_LOAD_MORE = 2;
    private static final int RELEASE_TO_LOAD_MORE = 3;
    private static final int LOADING_MORE = 4;
    private static final int CANNOT_LOAD_MORE = 5;

    protected FrameLayout mLoadMoreView;
    private ProgressBar mLoadMoreViewProgress;

    private boolean mLoadMoreError;
    private boolean mSmoothScroll;
    private boolean mIsTouchScroll;
    private boolean mTrackScroll;
    private int mLoadMoreViewHeight;
    private int mScrollExtra = 30;
    private int mLoadMoreState;
    private boolean mLoadMoreEnabled = true;

    private OnLoadMoreListener mOnLoadMoreListener;

    public PullAndLoadListView(Context context) {
        super(context);
        initComponent(context);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponent(context);
    }

    /**
     * Inflates the footer without attaching it, then adds it as a list footer; it is measured once
     * here so its height is known before layout.
     */
    public void initComponent(Context context) {
        mLoadMoreView = (FrameLayout) mInflater.inflate(R.layout.load_more, this, false);
        mLoadMoreViewProgress = (ProgressBar) mLoadMoreView.findViewById(R.id.load_more_progress);

        mLoadMoreState = PULL_TO_LOAD_MORE;
        addFooterView(mLoadMoreView);

        measureView(mLoadMoreView);
        mLoadMoreViewHeight = mLoadMoreView.getMeasuredHeight();

        mTrackScroll = true;
        disableOverscrollMode();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // When tracking is off, one scroll callback is swallowed and tracking turns back on.
        if (!mTrackScroll) {
            mTrackScroll = true;
            return;
        }

        if (mLoadMoreState == CANNOT_LOAD_MORE) {
            return;
        }

        // Near the end means the last visible position reaches total-3 for lists over 4 items,
        // else total-1. With 20 items, first 12 and 5 visible give 17 >= 17, so loading is armed;
        // with 3 items, first 0 and 2 visible reach 2.
        boolean loadMore =
                firstVisibleItem + visibleItemCount >= ((totalItemCount > 4) ? totalItemCount - 3 : totalItemCount - 1);
        int measuredHeight = getMeasuredHeight();
        Log.d("PullToRefreshListView", "Load More View Top: " + mLoadMoreView.getTop());
        Log.d("PullToRefreshListView", "Smooth Scroll: " + mSmoothScroll);
        Log.d("PullToRefreshListView", "Is Touch Scroll: " + mIsTouchScroll);

        // Skipping this while LOADING_MORE keeps further scrolling from starting a running load
        // again.
        if (mLoadMoreState != LOADING_MORE) {
            if (loadMore) {
                mLoadMoreState = RELEASE_TO_LOAD_MORE;
                checkLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Settling clears the smooth-scroll hold set by resetFooter, then retries any load that
        // was deferred while the list was moving.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            if (mSmoothScroll) {
                mSmoothScroll = false;
            }

            checkLoadMore();
        }
    }

    public void onLoadMore() {
        Log.d("PullToRefreshListView", "onLoadMore");
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /**
     * With more data the footer returns to PULL_TO_LOAD_MORE; without, it is removed, and onScroll
     * and checkLoadMore stop at CANNOT_LOAD_MORE.
     */
    public void onLoadMoreComplete(boolean more) {
        mLoadMoreError = false;
        if (more) {
            resetFooter();
        } else {
            removeFooterView(mLoadMoreView);
            mLoadMoreEnabled = false;
            mLoadMoreState = CANNOT_LOAD_MORE;
        }
    }

    public void onLoadMoreError() {
        // This flag holds back automatic and click loads until onLoadMoreComplete clears it.
        mLoadMoreError = true;
        resetFooter();
    }

    /**
     * Marks the load as running; if the last item is already in view, the list jumps to the end so
     * the progress bar is shown.
     */
    public void prepareForLoadMore() {
        mLoadMoreViewProgress.setVisibility(View.VISIBLE);
        mLoadMoreState = LOADING_MORE;

        if (getLastVisiblePosition() >= getAdapter().getCount() - 1) {
            setSelection(getAdapter().getCount());
        }
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    private class OnClickLoadMoreListener implements View.OnClickListener {
        public void onClick(View v) {
            // Same guard as checkLoadMore: a click is ignored while loading or after an error.
            if (mLoadMoreState != LOADING_MORE && !mLoadMoreError) {
                prepareForLoadMore();
                postDelayed(new Runnable() {
                    public void run() {
                        onLoadMore();
                    }
                }, 300);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A finger on the list defers any load; lifting it lets checkLoadMore act on the current
        // state.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsTouchScroll = true;
                mSmoothScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mIsTouchScroll = true;
                mSmoothScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsTouchScroll = false;
                checkLoadMore();
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void resetFooter() {
        // Only acts when leaving another state; mSmoothScroll stays true until the next idle
        // scroll state, holding checkLoadMore back meanwhile.
        if (mLoadMoreState != PULL_TO_LOAD_MORE) {
            mSmoothScroll = true;
            mLoadMoreState = PULL_TO_LOAD_MORE;
            mLoadMoreViewProgress.setVisibility(View.GONE);
        }
    }

    private void checkLoadMore() {
        // Loads never start while a finger or a smooth scroll is active, after load-more is
        // disabled, or when there are no items.
        if (mLoadMoreState == CANNOT_LOAD_MORE
                || mIsTouchScroll
                || mSmoothScroll
                || getAdapter() == null
                || getAdapter().getCount() == 0) {
            return;
        }

        final int measuredHeight = getMeasuredHeight();

        if (mLoadMoreState == RELEASE_TO_LOAD_MORE && !mLoadMoreError) {
            prepareForLoadMore();

            postDelayed(new Runnable() {
                public void run() {
                    onLoadMore();
                }
            }, 300);
        } else if (mLoadMoreView.getTop() > 0) {
            // When the footer lies wholly below the visible height, the state falls back to
            // PULL_TO_LOAD_MORE.
            if (mLoadMoreView.getTop() > measuredHeight) {
                mLoadMoreState = PULL_TO_LOAD_MORE;

                int offset = mLoadMoreView.getTop() - getMeasuredHeight();
                if (mLoadMoreView.getTop() != 0 && offset < 0) {
                    postDelayed(new Runnable() {
                        public void run() {
                            if (getLastVisiblePosition() >= getAdapter().getCount() - 1) {
                                mSmoothScroll = true;
                                int offset = mLoadMoreView.getTop() - getMeasuredHeight();
                                smoothScrollBy(offset, 100);
                            }
                        }
                    }, 50);
                }
            }
        }
    }

    private void disableOverscrollMode() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Re-adds the footer removed by onLoadMoreComplete(false); does nothing while load-more is
     * already enabled.
     */
    public void enableLoadMore() {
        if (!mLoadMoreEnabled) {
            addFooterView(mLoadMoreView);
            mLoadMoreEnabled = true;
            mLoadMoreState = PULL_TO_LOAD_MORE;
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // Null is ignored, so an earlier listener stays; any other listener is wrapped so that
        // item clicks are dropped while LOADING_MORE.
        if(listener == null) {
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mLoadMoreState != LOADING_MORE) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
    }
}
