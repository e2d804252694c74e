/*
 * Hosts a ViewPager of program detail pages. It is built from a program list and a start position
 * that are supplied through the setters before the view is created, or restored from saved state.
 * The pager shows the list reversed, so pager index i maps to contents index size - 1 - i. On each
 * page change, the neighbouring pages reload and page views are logged. The share and page-info
 * getters ask the currently shown detail fragment, and return null when that fragment is not
 * visible and attached.
 */
package com.bradeza.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BaseSharingFragment;
import com.bradeza.android.fragment.ProgramDetailsFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ParselyHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProgramPagerFragment extends BasePageFragment implements BaseSharingFragment {

	private ViewPager mPager;
	private Activity activity;
	private ArrayList<ProgramTeaser> contents;
	private int position;
	private boolean refreshEpisodes;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_program_pager, container, false);
		
		// Saved state replaces any values given through setContents and setPosition.
		if (savedInstanceState != null) {
			contents = (ArrayList<ProgramTeaser>) savedInstanceState.getSerializable("contents");
			position = savedInstanceState.getInt("position");
		}
		
		initViews(view);
		
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must be a BaseMenuActivity, or this cast throws ClassCastException.
		activity = (BaseMenuActivity) context;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("contents", contents);
		// The stored position is the one given at setup. Paging does not change this field,
		// because the listener's parameter shadows it.
		outState.putInt("position", position);
	}

	public void logPageViewForParsely(ProgramTeaser program){
		// Prefixes the site's base address to the program's canonical path before tracking the
		// view.
		String url = "https://www.bradeza.com" + program.getCanonicalURL();
		ParselyHelper.trackPageView(url, activity);
	}

	private void initViews(ViewGroup view) {
		
		mPager = (ViewPager) view.findViewById(R.id.view_pager);
		// Stops the ViewPager from saving and restoring itself with the parent view hierarchy.
		mPager.setSaveFromParentEnabled(false);
		mPager.setPageMargin(AppUtils.convertDpToPixel(15));
		mPager.setPageMarginDrawable(R.color.background);

		// With null contents no adapter is set, so loadData does nothing and the pager stays
		// empty.
		if (contents != null) {
			// pager shows the programs in reverse order
			final List<ProgramTeaser> contentItems = new ArrayList<>(contents);
			Collections.reverse(contentItems);
			// The child fragment manager makes the detail pages belong to this fragment.
			final ProgramPagerAdapter mPagerAdapter = new ProgramPagerAdapter(getChildFragmentManager(), contentItems, refreshEpisodes);		
			mPager.setAdapter(mPagerAdapter);
			
			// Converts the original index to a reversed pager index. With 5 programs and position
			// 1, the pager opens at 3, which holds contents[1]. The position must be in range, or
			// get throws.
			mPager.setCurrentItem(contentItems.size() - position - 1);
			logPageViewForParsely(contentItems.get(contentItems.size() - position - 1));
			mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageSelected(int position) {

					ProgramPagerAdapter programPagerAdapter = (ProgramPagerAdapter) mPager.getAdapter();

					// While this callback runs, getCurrentItem equals the selected page. Positions
					// that are not live, including -1 and the list size, return null and are
					// skipped.
					ProgramDetailsFragment previousFragment = programPagerAdapter.getRegisteredFragment(mPager.getCurrentItem() - 1);
					if (previousFragment != null) {
						previousFragment.loadData(false);
					}
					
					ProgramDetailsFragment nextFragment = programPagerAdapter.getRegisteredFragment(mPager.getCurrentItem() + 1);
					if (nextFragment != null) {
						nextFragment.loadData(false);
					}
					
					ProgramDetailsFragment currentFragment = programPagerAdapter.getRegisteredFragment(mPager.getCurrentItem());
					if (currentFragment != null) {
						currentFragment.logPageView();
					}

					// contentItems is the reversed list, so the pager position indexes it
					// directly.
					logPageViewForParsely(contentItems.get(position));
				}
			});
		}

	}

	/**
	 * Must be called before the view is created, because initViews reads it.
	 */
	public void setContents(ArrayList<ProgramTeaser> contents) {
		this.contents = contents;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public boolean isSharable() {
		return true;
	}

	@Override
	public boolean isSavable() {
		return false;
	}

	@Override
	public String getPageUrl() {
		String url = null;
		if (mPager != null) {
			// Maps the pager index back to the original list: with size 5 and current item 3, it
			// reads contents[1]. The URL is /type-in-lowercase/id/suffix, and it is null when the
			// type is blank or the pager does not exist yet.
			ProgramTeaser content = contents.get(contents.size() - 1 - mPager.getCurrentItem());
			if (content != null && !StringUtils.isBlank(content.getType())) {
				url = "/" + content.getType().toLowerCase() + "/" + content.getId() + "/" + content.getUrlFriendlySuffix();
			}
		}

		return url;
	}

	/**
	 * The pull-down flag is ignored. Both overloads reload every live detail page.
	 */
	@Override
	public void loadData(boolean isPullDown) {
        if (mPager != null && mPager.getAdapter() != null) {
            loadData();
        }
	}

	public void loadData() {
		if (mPager != null && mPager.getAdapter() != null) {
			((ProgramPagerAdapter)mPager.getAdapter()).refreshFragments();
		}
	}

	@Override
	public String getShareUrl() {
		
		String shareUrl = null;
		
		ProgramDetailsFragment fragment = ((ProgramPagerAdapter)mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
		// Only a fragment that is visible, added, and neither removing nor detached is asked.
		// Otherwise null is returned.
		if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()){
			shareUrl = fragment.getShareUrl();
		}
		
		return shareUrl;
	}

	@Override
	public String getShareSubject() {
		
		String shareSubject = null;
		
		ProgramDetailsFragment fragment = ((ProgramPagerAdapter)mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
		if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()){
			shareSubject = fragment.getShareSubject();
		}
		
		return shareSubject;
	}

	@Override
	public String getShareBody() {
		// The share body is the same text as the share subject.
		return getShareSubject();
	}

	@Override
	public String getShareSummary() {
		
		String shareSummary = null;
		
		ProgramDetailsFragment fragment = ((ProgramPagerAdapter)mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
		if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()){
			shareSummary = fragment.getShareSummary();
		}
		
		return shareSummary;
	}

	@Override
	public String getPageType() {
		String retVal = null;
		
		ProgramDetailsFragment fragment = ((ProgramPagerAdapter)mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
		if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()){
			retVal = fragment.getPageType();
		}
		return retVal;
	}

	@Override
	public String getPageId() {
		
		String retVal = null;

		ProgramDetailsFragment fragment = ((ProgramPagerAdapter)mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
		if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()){
			retVal = fragment.getPageId();
		}
		
		return retVal;
	}

	@Override
	public String getPageTitle() {
		
		String retVal = null;

		ProgramDetailsFragment fragment = ((ProgramPagerAdapter)mPager.getAdapter()).getRegisteredFragment(mPager.getCurrentItem());
		if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()){
			retVal = fragment.getPageTitle();
		}
		
		return retVal;
	}

	/**
	 * Must be set before the view is created, because initViews passes it to the adapter.
	 */
	public void setRefreshEpisodes(boolean refreshEpisodes) {
		this.refreshEpisodes = refreshEpisodes;
	}
}
