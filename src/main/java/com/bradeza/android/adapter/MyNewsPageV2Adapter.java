/*
 * Supplies the two pages of a ViewPager2 hosted by MyNewsPageV2Fragment: position 0 shows saved
 * news and position 1 shows followed news. createFragment builds each page and stores it in a
 * typed field and in registeredFragments. It also hands each page the parent set through
 * setMyNewsPageV2Fragment, so that setter must run before the pager asks for pages. refreshData
 * and pageChangeCallback reach the pages only through those fields and skip any page not yet
 * created.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.fragment.FollowedNewsV2Fragment;
import com.bradeza.android.fragment.MyNewsPageV2Fragment;
import com.bradeza.android.fragment.SavedNewsFragment;

public class MyNewsPageV2Adapter extends FragmentStateAdapter {
    private FollowedNewsV2Fragment followedNewsFragment;
    private SavedNewsFragment savedNewsFragment;
    /**
     * Maps page position to the fragment last built by createFragment; a re-created page
     * overwrites its entry, and no entry is removed here.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    MyNewsPageV2Fragment myNewsPageV2Fragment;
    private Context context;
    private RestInfo restInfo;

    public MyNewsPageV2Adapter(Fragment parentFragment, Context context, RestInfo restInfo) {
        super(parentFragment);
        this.context = context;
        this.restInfo = restInfo;
    }

    public FollowedNewsV2Fragment getFollowedNewsFragment() {
        return followedNewsFragment;
    }

    public void setFollowedNewsFragment(FollowedNewsV2Fragment followedNewsFragment) {
        this.followedNewsFragment = followedNewsFragment;
    }

    public MyNewsPageV2Fragment getMyNewsPageV2Fragment() {
        return myNewsPageV2Fragment;
    }

    public void setMyNewsPageV2Fragment(MyNewsPageV2Fragment myNewsPageV2Fragment) {
        this.myNewsPageV2Fragment = myNewsPageV2Fragment;
    }

    public SavedNewsFragment getSavedNewsFragment() {
        return savedNewsFragment;
    }

    public void setSavedNewsFragment(SavedNewsFragment savedNewsFragment) {
        this.savedNewsFragment = savedNewsFragment;
    }


    /**
     * Follows the same mapping as createFragment but only returns stored instances, so it gives
     * null for a page not yet created.
     */
    public Fragment getItem(int position) {
        if (position == 0) {

            return savedNewsFragment;
        } else {
            return followedNewsFragment;
        }

    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Reloads both pages, then replays the page-change notice for the pager's current item so the
     * visible page runs its selection logic again.
     */
    public void refreshData() {
        if (followedNewsFragment != null) {
            followedNewsFragment.loadData(true);
        }
        if (savedNewsFragment != null) {
            savedNewsFragment.loadData(true);
        }
        if (myNewsPageV2Fragment != null && myNewsPageV2Fragment.getViewPager() != null) {
            pageChangeCallback(myNewsPageV2Fragment.getViewPager().getCurrentItem());
        }


    }
    
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 falls to the saved page; each call replaces the stored field
        // with a fresh instance.
        if (position == 1) {
            followedNewsFragment = new FollowedNewsV2Fragment();
            followedNewsFragment.setMyNewsPageV2Fragment(myNewsPageV2Fragment);
            registeredFragments.put(position, followedNewsFragment);
            return followedNewsFragment;
        } else {
            savedNewsFragment = new SavedNewsFragment();
            savedNewsFragment.setMyNewsPageV2Fragment(myNewsPageV2Fragment);
            registeredFragments.put(position, savedNewsFragment);
            return savedNewsFragment;
        }
    }

    /**
     * Position 0 goes to the saved page and any other position to the followed page, with the
     * position passed through unchanged.
     */
    public void pageChangeCallback(int position) {
        if (position == 0) {

            if (savedNewsFragment != null) {
                savedNewsFragment.pageChangeCallback(position);
            }

        } else {
            if (followedNewsFragment != null) {
                followedNewsFragment.pageChangeCallback(position);
            }

        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
