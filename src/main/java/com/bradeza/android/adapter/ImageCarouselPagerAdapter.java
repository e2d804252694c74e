/*
 * Supplies one ImageCarouselFragment per Photo to a view pager, passing every page the same
 * full-screen flag and gallery position, URL and id. It keeps a position-keyed map of the pages
 * currently instantiated so callers can reach a live page.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FixedFragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradeza.android.dto.Photo;
import com.bradeza.android.fragment.ImageCarouselFragment;

import java.io.Serializable;
import java.util.List;

public class ImageCarouselPagerAdapter extends FixedFragmentStatePagerAdapter implements Serializable {
    private List<Photo> mImages;
    private Boolean mFullScreen;
    private int mImageGalleryPosition;
    private String mImageGalleryId;
    private String mImageGalleryUrl;
    private SparseArray<ImageCarouselFragment> registeredFragments = new SparseArray<ImageCarouselFragment>();

    public ImageCarouselPagerAdapter(FragmentManager fm, List<Photo> images, boolean fullScreen,
                                     int imageGalleryPosition, String imageGalleryUrl, String imageGalleryId) {
        super(fm);
        mImages = images;
        mFullScreen = fullScreen;
        mImageGalleryPosition = imageGalleryPosition;
        mImageGalleryUrl = imageGalleryUrl;
        mImageGalleryId = imageGalleryId;
    }

    @Override
    public Fragment getItem(int position) {
        // The second argument counts the pages after this one: with 5 images, position 0 gets 4
        // and the last position gets 0.
        return ImageCarouselFragment.create(mImages.get(position), (mImages.size() - position - 1),
                mFullScreen, mImageGalleryPosition, mImageGalleryUrl, mImageGalleryId);
    }

    @Override
    public int getCount() {

        return mImages.size();

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageCarouselFragment fragment = (ImageCarouselFragment) super.instantiateItem(container, position);
        // Records the fragment the superclass returns, which may be a reused or restored one
        // rather than a fresh getItem result, so the map tracks what is actually attached.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the superclass removes the fragment, so
        // getRegisteredFragment stops returning it.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for any position not currently instantiated.
     */
    public ImageCarouselFragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

}
