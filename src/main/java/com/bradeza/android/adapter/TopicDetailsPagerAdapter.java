/*
 * Supplies one TopicDetailsFragment page per topic to a ViewPager through
 * FragmentStatePagerAdapter and keeps a position-keyed map of the fragments currently
 * instantiated. instantiateItem records each fragment the base class returns, whether newly made
 * by getItem or restored, and destroyItem drops it. As a result, getRegisteredFragment and
 * refreshFragments reach only live pages.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.fragment.TopicDetailsFragment;

import java.util.List;

public class TopicDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Topic> topics;
    /**
     * Maps page positions to fragments currently attached; entries are added in instantiateItem
     * and removed in destroyItem.
     */
    SparseArray<TopicDetailsFragment> registeredFragments = new SparseArray<TopicDetailsFragment>();

    public TopicDetailsPagerAdapter(FragmentManager fm, List<Topic> topics) {
        super(fm);
        this.topics = topics;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment carrying the topic and its page position.
        return TopicDetailsFragment.create(topics.get(position), position);
    }

    @Override
    public int getCount() {
        // Null topics yield zero pages, so getItem is never asked to read the list.
        int count = 0;
        if (topics != null) {
            count = topics.size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TopicDetailsFragment fragment = (TopicDetailsFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public TopicDetailsFragment getRegisteredFragment(int position) {
        // Returns null for a position whose page is not currently instantiated.
        return registeredFragments.get(position);
    }
    /**
     * Calls loadData(false) on every live fragment; pages not currently instantiated are not
     * touched.
     */
    public void refreshFragments(){

        for(int i =0; i < registeredFragments.size(); i++){

            int fragmentKey =registeredFragments.keyAt(i);
            TopicDetailsFragment topicDetailsFragment= registeredFragments.get(fragmentKey);
            if(topicDetailsFragment!=null){
                topicDetailsFragment.loadData(false);
            }

        }

    }
}
