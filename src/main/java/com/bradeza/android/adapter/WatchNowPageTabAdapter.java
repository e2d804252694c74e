/*
 * Supplies the pages of a tabbed pager with up to three views: a long-term and a short-term page,
 * both WatchNowPageFragment with different interval strings, and a real-time page. Two skip flags
 * decide which pages exist. setSize turns the flags into the page count, and getItem and
 * getPageTitle use the same flags to map positions to pages, with the long-term page always at
 * position 0. Fragments the pager currently holds are tracked by position so callers can reach
 * live pages.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fennelin.bradeza.R;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.fragment.RealTimePageFragment;
import com.bradeza.android.fragment.WatchNowPageFragment;

public class WatchNowPageTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count derived from the skip flags; each flag that is set removes one page, so the count
     * ranges from 1 to 3.
     */
    public int size = 3;
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only the pages the pager
     * has live.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private Context context;
    private boolean skip24Hours;
    private RestInfo restInfo;
    private boolean skipRealTime;

    public WatchNowPageTabAdapter(FragmentManager fm, Context context, RestInfo restInfo, int currentPagerSelection, boolean skipRealTime, boolean skip24Hours) {
        super(fm);
        this.context = context;
        this.restInfo = restInfo;
        this.skipRealTime = skipRealTime;
        this.skip24Hours = skip24Hours;
        // Runs after both flags are stored, because it reads them to compute the count.
        setSize();
    }

    @Override
    public Fragment getItem(int position) {
        {
            // Skipped pages close the gap: with only real time skipped, the count is 2, position 0
            // gives the long-term page and position 1 the short-term page. Each call builds a new
            // fragment.
            if (skip24Hours && skipRealTime)
                return getLongTermFragment();
            else if (skipRealTime)
                return (position == 1) ? getShortTermFragment() : getLongTermFragment();
            else if (skip24Hours)
                return (position == 1) ? getRealTimeFragment() : getLongTermFragment();
            else
                return (position == 2) ? getRealTimeFragment() : (position == 1) ? getShortTermFragment() : getLongTermFragment();
        }
    }

    @Override
    public int getCount() {

        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment instead of calling getItem, so the map
        // records whatever it returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public int getItemPosition(Object item) {
        // Tells the pager that no page keeps its position, so notifyDataSetChanged rebuilds every
        // page after the flags change.
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";

        // A tab name from the tab settings wins when present; otherwise a string resource supplies
        // the title.
        if (position == 0) {
            if (restInfo != null && restInfo.getTabSettings() != null && restInfo.getTabSettings().getLongTermTabName() != null)
                title = restInfo.getTabSettings().getLongTermTabName();
            else
                title = context.getString(R.string.watch_now_long_label);
        } else if (position == 1 && skip24Hours == false)/* 24 hours tab */ {
            if (restInfo != null && restInfo.getTabSettings() != null && restInfo.getTabSettings().getShortTermTabName() != null)
                title = restInfo.getTabSettings().getShortTermTabName();
            else
                title = context.getString(R.string.watch_now_short_label);
        } else if (position == 1) /* RealTime tab */ {
            // Position 1 reaches this branch only when the 24-hour page is skipped, so it is the
            // real-time tab.
            if (restInfo != null && restInfo.getTabSettings() != null && restInfo.getTabSettings().getRealTimeTabName() != null)
                title = restInfo.getTabSettings().getRealTimeTabName();
            else
                title = context.getString(R.string.real_time_label);
        } else if (position == 2) /* RealTime tab */ {
            // Position 2 exists only when neither page is skipped.
            if (restInfo != null && restInfo.getTabSettings() != null && restInfo.getTabSettings().getRealTimeTabName() != null)
                title = restInfo.getTabSettings().getRealTimeTabName();
            else
                title = context.getString(R.string.real_time_label);
        }
        return title;
    }


    public Fragment getRealTimeFragment() {
        return new RealTimePageFragment();
    }

    public Fragment getShortTermFragment() {

        WatchNowPageFragment fragment = new WatchNowPageFragment();
        fragment.setAnalyticsInterval("SHORT_INTERVAL");
        return fragment;
    }

    public Fragment getLongTermFragment() {
        WatchNowPageFragment fragment = new WatchNowPageFragment();
        fragment.setAnalyticsInterval("LONG_INTERVAL");
        return fragment;
    }

    public boolean isSkipRealTime() {
        return skipRealTime;
    }

    /**
     * The count is not recomputed here, so call setSize afterwards to keep getCount in step.
     */
    public void setSkipRealTime(boolean skipRealTime) {
        this.skipRealTime = skipRealTime;
    }

    public boolean isSkip24Hours() {
        return skip24Hours;
    }

    public void setSkip24Hours(boolean skip24Hours) {
        this.skip24Hours = skip24Hours;
    }

    public void setSize() {
        // With both flags set, the count is 3 - 1 - 1 = 1, the long-term page.
        int size = 3;
        if (skipRealTime)
            size = size - 1;
        if (skip24Hours)
            size = size - 1;

        this.size = size;
    }

    public SparseArray<Fragment> getRegisteredFragments() {
        return registeredFragments;
    }
}
