/*
 * Pages through infographic teasers, creating one InfographicFragment per position. It keeps a map
 * from position to fragment for the pages currently instantiated, so callers can fetch a page or
 * reload all of them.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.fragment.InfographicFragment;

import java.util.List;

public class InfographicPagerAdapter extends FragmentStatePagerAdapter {

    private List<PhotoGalleryTeaser> contentItems;

    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only live pages.
     */
    private SparseArray<InfographicFragment> registeredFragments = new SparseArray<>();

    public InfographicPagerAdapter(FragmentManager fragmentManager, List<PhotoGalleryTeaser> galleryContentItems) {
        super(fragmentManager);
        contentItems = galleryContentItems;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment each time the base class asks for this position.
        return InfographicFragment.create(contentItems.get(position));
    }

    @Override
    public int getCount() {
        return contentItems != null ? contentItems.size() :0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        InfographicFragment fragment = (InfographicFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public InfographicFragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Reloads each live page by calling loadData(false). Destroyed pages are not reached because
     * they were removed from the map.
     */
    public void refreshFragments() {
        for (int i = 0; i < registeredFragments.size(); i++) {
            int key = registeredFragments.keyAt(i);
            // get the object by the key.
            InfographicFragment fragment = registeredFragments.get(key);
            if(fragment != null) {
                fragment.loadData(false);
            }
        }
    }
}
