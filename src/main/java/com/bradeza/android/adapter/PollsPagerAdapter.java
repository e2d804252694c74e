/*
 * Feeds a swipeable pager of poll detail pages, building one PollDetailsFragment per poll from its
 * URL, header image, id, message and share URL. Fragments the pager instantiates are tracked by
 * position and dropped when the pager destroys them, so getRegisteredFragment returns only pages
 * that currently exist.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bradeza.android.dto.Poll;
import com.bradeza.android.fragment.PollDetailsFragment;

import java.util.List;

public class PollsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * List of Fragments
     */


    private SparseArray<PollDetailsFragment> registeredFragments = new SparseArray<PollDetailsFragment>();

    /**
     * List of Polls
     */
    private List<Poll> polls;

    public PollsPagerAdapter(FragmentManager fm, List<Poll> polls) {
        super(fm);
        this.polls = polls;
    }

    @Override
    public Fragment getItem(int position) {

        // A fresh fragment is configured from the poll at this position each time the pager asks
        // for one.
        PollDetailsFragment pollDetailsFragment = new PollDetailsFragment();
          pollDetailsFragment.setmPollUrl(polls.get(position).getUrl());
        pollDetailsFragment.setmPollHeaderImageUrl(polls.get(position).getHeaderImage());

        // The poll's non-URN id is what the fragment receives as its poll id.
        String title= polls.get(position).getNonUrnId();
         pollDetailsFragment.setPollId(title);
        pollDetailsFragment.setPollMessage(polls.get(position).getMessage());
        pollDetailsFragment.setmPollShareUrl(polls.get(position).getShareUrl());





        return pollDetailsFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a restored instance rather than one from getItem, so recording here
        // tracks whichever fragment is actually attached.
        PollDetailsFragment fragment = (PollDetailsFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass tears the page down, so lookups stop returning it.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public PollDetailsFragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        // An absent poll list yields an empty pager.
        if (polls != null)
            return polls.size();
        else
            return 0;
    }
}
