/*
 * Supplies the two settings tabs of a ViewPager: position 1 is topic settings and any other
 * position is program settings, with titles from SettingsDataManager. getItem only creates new
 * fragments. instantiateItem records the instance the pager actually attaches, which after a state
 * restore can be an existing fragment, in both a typed field and registeredFragments, and
 * destroyItem drops it from the registry. refreshData reloads whichever pages are held.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.fragment.Settings.ProgramSettingsFragment;
import com.bradeza.android.fragment.Settings.TopicSettingsFragment;

public class MyNewsSettingsPageAdapter extends FragmentStatePagerAdapter {
    private ProgramSettingsFragment programSettingsFragment;
    private TopicSettingsFragment topicSettingsFragment;

    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    public Boolean followedSorting;

    public MyNewsSettingsPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public  void setFollowedSorting(Boolean followedSorting) {
        this.followedSorting=followedSorting;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            topicSettingsFragment = new TopicSettingsFragment();
            return topicSettingsFragment;
        } else {
            programSettingsFragment = new ProgramSettingsFragment();


            return programSettingsFragment;
        }
    }

    /**
     * The cast relies on super returning a fragment of the type getItem builds for this position;
     * capturing the result here keeps the fields pointing at the attached instance.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position == 1) {
            topicSettingsFragment = (TopicSettingsFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, topicSettingsFragment);
            return topicSettingsFragment;
        } else {
            programSettingsFragment = (ProgramSettingsFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, programSettingsFragment);
            return programSettingsFragment;
        }
    }

    /**
     * Removing the entry before super stops getRegisteredFragment from returning a page being torn
     * down, while the typed fields keep their last reference.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A new SettingsDataManager is built on every call and its list is indexed by position, so
        // that list needs at least two entries.
        return new SettingsDataManager().getTitleMyNews().get(position);
    }

    public void refreshData() {
        if (topicSettingsFragment != null) {
            topicSettingsFragment.loadData(true);
        }
        if (programSettingsFragment != null) {
            programSettingsFragment.loadData(true);
        }
    }
}
