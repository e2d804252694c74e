/*
 * Adds a header row at position 0 of the list and moves it by changing its top padding: a large
 * negative padding hides it, and onTouchEvent lowers that padding as the finger drags down from
 * the top. mRefreshState decides what a release does, and REFRESHING blocks further dragging until
 * the owner calls onRefreshComplete. Scroll events reach the list itself first and are forwarded
 * to the listener given to setOnScrollListener. Item clicks are shifted so that their positions
 * count past the header.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennelin.bradeza.R;

/**
 * List with a header that is pulled down to refresh. Pulling past the header height and releasing
 * calls the OnRefreshListener; onRefreshComplete hides the header again. States 0 and 1 describe
 * only that header (pulling, released and refreshing).
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * The three state values are only compared with each other, never used as numbers.
     */
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 6;

    protected LayoutInflater mInflater;

    private OnRefreshListener mOnRefreshListener;
    private OnScrollListener mOnScrollListener;

    private RelativeLayout mRefreshView;
    private View mRefreshViewImage;
    private ProgressBar mRefreshViewProgress;
    private TextView mRefreshViewText;
    private TextView mRefreshViewLastUpdatedP1;
    private TextView mRefreshViewLastUpdatedP2;

    private int mRefreshState;
    private int mRefreshViewHeight;
    private int mRefreshOriginalTopPadding;
    private float mLastMotionY;
    private boolean mPulling;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRefreshView = (RelativeLayout) mInflater.inflate(R.layout.pull_to_refresh_header, this, false);
        mRefreshViewImage = mRefreshView.findViewById(R.id.pull_to_refresh_image);
        mRefreshViewProgress = (ProgressBar) mRefreshView.findViewById(R.id.pull_to_refresh_progress);
        mRefreshViewText = (TextView) mRefreshView.findViewById(R.id.pull_to_refresh_text);
        mRefreshViewLastUpdatedP1 = (TextView) mRefreshView.findViewById(R.id.pull_to_refresh_updated_at_p1);
        mRefreshViewLastUpdatedP2 = (TextView) mRefreshView.findViewById(R.id.pull_to_refresh_updated_at_p2);
        mRefreshOriginalTopPadding = mRefreshView.getPaddingTop();

        mRefreshState = PULL_TO_REFRESH;
        // Added in the constructor, before any adapter can be set, so the header comes before
        // every adapter row at position 0.
        addHeaderView(mRefreshView);

        // Registered through super because the override below only stores an outside listener;
        // calling it here would store this list as its own listener, and onScroll would then call
        // itself without end.
        super.setOnScrollListener(this);

        // The header is not laid out yet, so it is measured by hand to learn its natural height,
        // which every later padding is computed from.
        measureView(mRefreshView);
        mRefreshViewHeight = mRefreshView.getMeasuredHeight();
        resetHeader();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    /**
     * The last update time is shown in two parts (for example the date and the time).
     */
    public void setLastUpdated(CharSequence lastUpdatedP1, CharSequence lastUpdatedP2) {
        mRefreshViewLastUpdatedP1.setText(lastUpdatedP1);
        mRefreshViewLastUpdatedP2.setText(lastUpdatedP2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                // Pulling starts only when the header row is the first visible one.
                mPulling = getFirstVisiblePosition() == 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPulling && mRefreshState != REFRESHING) {
                    // Halving makes the header trail the finger. With a header 100 px high, a 240
                    // px drag gives pulled 120, a padding of 120 - 100 = 20 above the original,
                    // and the state turns to RELEASE_TO_REFRESH. A 150 px drag gives 75, a padding
                    // of -25, and the state stays PULL_TO_REFRESH.
                    int pulled = (int) ((event.getY() - mLastMotionY) / 2);
                    // Dragging back above the start point changes nothing, so the header stays at
                    // its last downward position until release.
                    if (pulled > 0) {
                        applyHeaderPadding(pulled - mRefreshViewHeight);
                        int newState = pulled >= mRefreshViewHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                        if (newState != mRefreshState) {
                            mRefreshState = newState;
                            int label = newState == RELEASE_TO_REFRESH
                                    ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label;
                            mRefreshViewText.setText(label);
                            mRefreshViewImage.setRotation(newState == RELEASE_TO_REFRESH ? 180 : 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL takes this branch too, so a cancelled gesture past the header
                // height still starts a refresh. prepareForRefresh runs first so the state is
                // REFRESHING before the listener is called.
                if (mPulling && mRefreshState == RELEASE_TO_REFRESH) {
                    prepareForRefresh();
                    onRefresh();
                } else if (mRefreshState != REFRESHING) {
                    resetHeader();
                }
                mPulling = false;
                break;
        }
        // The event always goes on to ListView as well, so the list scrolls normally during and
        // after a pull.
        return super.onTouchEvent(event);
    }

    private void applyHeaderPadding(int topPadding) {
        // The clamp keeps the header no higher than fully hidden. The original top padding from
        // the layout is added on top, so with a 100 px height and 10 px original padding the
        // hidden header gets -90.
        mRefreshView.setPadding(mRefreshView.getPaddingLeft(), Math.max(topPadding, -mRefreshViewHeight) + mRefreshOriginalTopPadding,
                mRefreshView.getPaddingRight(), mRefreshView.getPaddingBottom());
    }

    private void prepareForRefresh() {
        mRefreshState = REFRESHING;
        // Zero shows the header at its full natural height while refreshing.
        applyHeaderPadding(0);
        mRefreshViewImage.setVisibility(View.GONE);
        mRefreshViewProgress.setVisibility(View.VISIBLE);
        mRefreshViewText.setText(R.string.pull_to_refresh_refreshing_label);
    }

    private void resetHeader() {
        mRefreshState = PULL_TO_REFRESH;
        // The header is hidden above the list by a negative top padding of its own height.
        applyHeaderPadding(-mRefreshViewHeight);
        mRefreshViewImage.setRotation(0);
        mRefreshViewImage.setVisibility(View.VISIBLE);
        mRefreshViewProgress.setVisibility(View.GONE);
        mRefreshViewText.setText(R.string.pull_to_refresh_pull_label);
    }

    /**
     * Public, so a direct call fires the listener without changing the header; nothing happens
     * without a listener.
     */
    public void onRefresh() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * Called by the owner once the refresh has finished; hides the header.
     */
    public void onRefreshComplete() {
        resetHeader();
        invalidateViews();
    }

    protected void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int childHeightSpec = p.height > 0
                ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Item-click listeners get the position in the adapter's data, past the pull-to-refresh header.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // With only the refresh header added, tapping the first data row reports 0 instead
                // of 1, and tapping the header itself reports -1.
                listener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
            }
        });
    }
}
