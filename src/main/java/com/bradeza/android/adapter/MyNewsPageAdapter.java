/*
 * Builds a two-page pager of personal news: position 1 is the followed-news page and any other
 * position is the saved-news page. Page titles come from the tab names in RestInfo when they are
 * set and non-empty, otherwise from string resources. The latest instance of each page is kept
 * both in a position-keyed SparseArray and in two typed fields, so refreshData can ask whichever
 * pages exist to reload.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fennelin.bradeza.R;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.fragment.FollowedNewsV2Fragment;
import com.bradeza.android.fragment.SavedNewsFragment;

public class MyNewsPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds pages that are currently instantiated, keyed by position. instantiateItem adds entries
     * and destroyItem removes them.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    private Context context;
    private RestInfo restInfo;
    /**
     * Both typed fields are set by getItem and again by instantiateItem. destroyItem clears only
     * the SparseArray entry, not these fields.
     */
    private SavedNewsFragment savedNewsFragment;
    private FollowedNewsV2Fragment followedNewsFragment;

    public MyNewsPageAdapter(FragmentManager fragmentManager, Context context, RestInfo restInfo) {
        super(fragmentManager);
        this.context = context;
        this.restInfo = restInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 is the followed page. Every other value, 0 included, gives a saved page.
        if (position == 1) {
            followedNewsFragment = new FollowedNewsV2Fragment();
            return followedNewsFragment;
        } else {
            savedNewsFragment = new SavedNewsFragment();
            return savedNewsFragment;
        }

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position == 1) {
            // The super call may hand back a fragment restored from saved state without calling
            // getItem, so the typed field is reassigned here. The cast holds because position 1
            // only ever holds a FollowedNewsV2Fragment.
            followedNewsFragment = (FollowedNewsV2Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, followedNewsFragment);
            return followedNewsFragment;
        } else {
            savedNewsFragment = (SavedNewsFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, savedNewsFragment);
            return savedNewsFragment;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed first so that getRegisteredFragment returns null once the page is
        // gone.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for any position that has no live page.
     */
    public Fragment getRegisteredFragment (int position){
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        return 2; // Right now showing only two items
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            // The tab name from RestInfo is used only when RestInfo, its tab settings and the name
            // are all present and the name is non-empty. Otherwise the resource label is used.
            return (restInfo != null && restInfo.getTabSettings() != null && !TextUtils.isEmpty(restInfo.getTabSettings().getMyNewsSavedTabName())) ? restInfo.getTabSettings().getMyNewsSavedTabName() : context.getString(R.string.my_news_saved_page_label);
        } else {
            return (restInfo != null && restInfo.getTabSettings() != null && !TextUtils.isEmpty(restInfo.getTabSettings().getMyNewsFollowedTabName())) ? restInfo.getTabSettings().getMyNewsFollowedTabName() : context.getString(R.string.my_news_followed_page_label);
        }
    }

    /**
     * Reloads each page held in the typed fields with loadData(true). A page that was never
     * created is skipped.
     */
    public void refreshData(){
        if (followedNewsFragment != null){
            followedNewsFragment.loadData(true);
        }

        if (savedNewsFragment != null){
            savedNewsFragment.loadData(true);
        }
    }
}
