/*
 * Supplies one ProgramDetailsFragment for each ProgramTeaser, in the order of the given list. Live
 * fragments are tracked by position as the pager instantiates and destroys them. refreshFragments
 * asks each live fragment to reload with loadData(false).
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.fragment.ProgramDetailsFragment;

import java.util.List;

public class ProgramPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Keyed by pager position. It holds only fragments that have not yet been destroyed.
	 */
	private SparseArray<ProgramDetailsFragment> registeredFragments = new SparseArray<>();
    private List<ProgramTeaser> mPrograms;
	/**
	 * Starts as the constructor argument. getItem sets it to false after the first fragment is
	 * created.
	 */
	private boolean refreshEpisodes;

	public ProgramPagerAdapter(FragmentManager fragmentManager, List<ProgramTeaser> programs, boolean refreshEpisodes) {
		super(fragmentManager);
        mPrograms = programs;
		this.refreshEpisodes = refreshEpisodes;
	}

	@Override
	public Fragment getItem(int position) {
        // The list must hold an element at position. The pager ensures this by asking only below
        // getCount().
        ProgramDetailsFragment detailsFragment = ProgramDetailsFragment.create(mPrograms.get(position));
		if (refreshEpisodes){
			// refresh only once
			refreshEpisodes = false;
		}
		return detailsFragment;
	}

	@Override
	public int getCount() {
		if (mPrograms == null) 
			return 0;
		else
			return mPrograms.size();
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		ProgramDetailsFragment fragment = (ProgramDetailsFragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	public ProgramDetailsFragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}
	
	public void refreshFragments(){
		
		// The loop goes by index and uses keyAt because the keys are pager positions that need not
		// be contiguous. For example, live pages 3, 4 and 5 sit at indices 0 to 2.
		for (int i = 0; i < registeredFragments.size(); i++) {
			int key = registeredFragments.keyAt(i);
			ProgramDetailsFragment fragment = registeredFragments.get(key);
			if (fragment != null){
				fragment.loadData(false);
			}
        }
	}
}
