/*
 * Drives a fixed two-tab pager of image galleries, with the most popular gallery at position 0 and
 * the latest images at position 1. getItem builds a new fragment for a tab, instantiateItem
 * records the attached fragment in a typed field and in a position-keyed map, and destroyItem
 * removes it from the map. Tab titles come from RestInfo tab settings when set, or otherwise from
 * string resources.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fennelin.bradeza.R;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.fragment.ImagesPageFragment;
import com.bradeza.android.fragment.MostPopularImageGalleryFragment;

public class ImageGalleryTabAdapter extends FragmentStatePagerAdapter {

    private Context context;

    /**
     * These fields are not cleared in destroyItem, so they can still refer to a fragment that is
     * no longer shown.
     */
    private ImagesPageFragment imagesPageFragment;
    private MostPopularImageGalleryFragment mostPopulateImagePageFragment;
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private RestInfo restInfo;



    public ImageGalleryTabAdapter(FragmentManager fm, Context context, RestInfo restInfo) {
        super(fm);
        this.context = context;
        this.restInfo = restInfo;

    }

    @Override
    public Fragment getItem(int position) {

        // Only position 1 maps to ImagesPageFragment, and any other position, including 0, gets
        // the most popular gallery.
        if (position == 1) {
            imagesPageFragment = new ImagesPageFragment();
            return imagesPageFragment;
        } else {
            mostPopulateImagePageFragment = new MostPopularImageGalleryFragment();
            return mostPopulateImagePageFragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The casts rely on this branch mirroring getItem. The superclass returns the fragment for
        // this position, reusing one it already holds or calling getItem.
        if (position == 1) {
            imagesPageFragment = (ImagesPageFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, imagesPageFragment);
            return imagesPageFragment;
        } else {
            mostPopulateImagePageFragment = (MostPopularImageGalleryFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, mostPopulateImagePageFragment);
            return mostPopulateImagePageFragment;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            // A custom name is used only when restInfo, its tab settings and the name are all
            // non-null and the name is non-empty.
            if (restInfo != null && restInfo.getTabSettings() != null && !TextUtils.isEmpty(restInfo.getTabSettings().getMostPopularImagesTabName())) {
                return restInfo.getTabSettings().getMostPopularImagesTabName();
            } else {
                return context.getString(R.string.most_popular_gallery);
            }
        } else {
            // Any position other than 0 gets the latest-images title, which matches getItem's
            // position 1.
            if (restInfo != null && restInfo.getTabSettings() != null && !TextUtils.isEmpty(restInfo.getTabSettings().getLatestImagesTabName())) {
                return restInfo.getTabSettings().getLatestImagesTabName();
            } else {
                return context.getString(R.string.image_gallery);
            }
        }
    }

}
