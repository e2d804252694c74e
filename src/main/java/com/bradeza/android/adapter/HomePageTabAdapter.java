/*
 * Supplies the home screen pager with one fragment per tab, building the tab list either from the
 * server's tab settings (after unsupported types are removed) or from a fixed three-tab default,
 * then ordering it by descending rank. getItem and instantiateItem record the position of each
 * known tab type in index fields that callers read through the getters. instantiateItem and
 * destroyItem keep a position-to-fragment map of the pages currently alive. getCount and
 * getPageTitle consult restInfo directly rather than the sorted tabs list.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.Tab;
import com.bradeza.android.fragment.BaseLoadMorePageFragment;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.WatchNowPageFragment;
import com.bradeza.android.util.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class HomePageTabAdapter extends FragmentStatePagerAdapter {
	private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
	/**
	 * Each index stays -1 until a tab of that type has been created or instantiated at some
	 * position.
	 */
	int mostPopularIndex = -1, homePageIndex = -1, archivePageIndex = -1, recommendedIndex = -1, size;
	private ArrayList<Tab> tabs;
	private HomePageActivity context;
	private RestInfo restInfo;

	public HomePageTabAdapter(FragmentManager fm, HomePageActivity context,
	                          RestInfo info) {
		super(fm);
		this.context = context;
		this.restInfo = info;
		// Default ranks 1, 2 and 3 sort to ARCHIVE, MOST_POPULAR, LATEST_NEWS, which is the order
		// getPageTitle's position branches assume.
		if (info == null || info.getTabSettings() == null || info.getTabSettings().getTabs() == null) {
			tabs = new ArrayList<Tab>(3);
			tabs.add(new Tab("HOME_PAGE",
					"LATEST_NEWS", "Home Page Latest News",
					context.getString(R.string.latest_news_page_label), 1));
			tabs.add(new Tab("HOME_PAGE",
					"MOST_POPULAR", "Home Page Most Popular",
					context.getString(R.string.most_popular_page_label), 2));
			tabs.add(new Tab("HOME_PAGE",
					"ARCHIVE", "Home Page Breaking",
					context.getString(R.string.breaking_news), 3));
			sortByRank();
		} else {
			// Must run after restInfo is assigned above, because the filtering reads from restInfo
			// rather than from the constructor argument.
			excludeUnSupportedTabs();
			tabs = info.getTabSettings().getTabs();
			sortByRank();
		}


	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		// LATEST_NEWS and MOST_POPULAR match case-insensitively and exactly, while ARCHIVE and
		// RECOMMENDED match as case-sensitive substrings; any other type yields null.
		if (tabs.get(position).getType().equalsIgnoreCase("LATEST_NEWS")) {
			fragment = LatestNewsPageFragment.create();
			this.homePageIndex = position;
		} else if (tabs.get(position).getType().equalsIgnoreCase("MOST_POPULAR")) {
			fragment = WatchNowPageFragment.create();

			((WatchNowPageFragment) fragment).setAnalyticsInterval("SHORT_INTERVAL");
			this.mostPopularIndex = position;
		} else if (tabs.get(position).getType().contains("ARCHIVE")) {
			// The archive position is also pushed to the activity, not only stored here.
			fragment = NotificationArchivePageFragment.create(context.getMenuItemByType(AppConstants.MenuItemType.ARCHIVE_PAGE));
			context.setArchivePageIndex(position);
			this.archivePageIndex = position;
		} else if (tabs.get(position).getType().contains("RECOMMENDED")) {
			fragment = RecommendedPageFragment.create();
			this.recommendedIndex = position;
		} else {
			fragment = null;
		}

		return fragment;

	}


	@Override
	public int getCount() {

		if (restInfo == null || restInfo.getTabSettings() == null || restInfo.getTabSettings().getTabs() == null) {
			// Matches the size of the default tab list built in the constructor.
			return 3;
		} else {
			return restInfo.getTabSettings().getTabs().size();

		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The cast requires every page fragment to extend BaseLoadMorePageFragment.
		BaseLoadMorePageFragment fragment = (BaseLoadMorePageFragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);

		// Repeats the index bookkeeping from getItem because the pager can hand back a fragment
		// restored from saved state without calling getItem.
		if (tabs.get(position).getType().equalsIgnoreCase("LATEST_NEWS")) {
			this.homePageIndex = position;
		} else if (tabs.get(position).getType().equalsIgnoreCase("MOST_POPULAR")) {
			this.mostPopularIndex = position;
		}else if (tabs.get(position).getType().contains("ARCHIVE")) {
			this.archivePageIndex = position;

		} else if (tabs.get(position).getType().contains("RECOMMENDED")) {
			this.recommendedIndex = position;
		}
		return fragment;
	}

	// Unregister when the item is inactive
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The entry is dropped before the superclass detaches the fragment, so
		// getRegisteredFragment returns null for that position afterwards.
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	// Returns the fragment for the position (if instantiated)
	public Fragment getRegisteredFragment(int position) {
		// Returns null for positions that are not currently instantiated.
		return registeredFragments.get(position);
	}


	@Override
	public CharSequence getPageTitle(int position) {
		if (restInfo == null || restInfo.getTabSettings() == null || restInfo.getTabSettings().getTabs() == null) {
			// Position 0 maps to breaking news, 1 to most popular, and 2 to latest news; any other
			// position gets an empty title.
			if (position == 0)
				return context.getString(R.string.breaking_news);
			else if (position == 1)
				return context.getString(R.string.most_popular_page_label);
			else if (position == 2)
				return context.getString(R.string.latest_news_page_label);
			else
				return "";
		} else
			return restInfo.getTabSettings().getTabs().get(position).getTitle();
	}

	/**
	 * Sort by descending order of rank
	 */
	public void sortByRank() {
		// Null or empty lists are left untouched.
		if (tabs != null && tabs.size() > 0) {
			Collections.sort(tabs, new Comparator<Tab>() {
				@Override
				public int compare(Tab tab, Tab t1) {
					// Arguments are swapped to get descending order, so ranks 1, 2, 3 become 3, 2,
					// 1; Integer.compare avoids overflow from subtracting ranks.
					return Integer.compare(t1.getRank(), tab.getRank());
				}
			});
		}
	}

	public int getMostPopularIndex() {
		return mostPopularIndex;
	}

	public void setMostPopularIndex(int mostPopularIndex) {
		this.mostPopularIndex = mostPopularIndex;
	}

	public int getHomePageIndex() {
		return homePageIndex;
	}

	public void setHomePageIndex(int homePageIndex) {
		this.homePageIndex = homePageIndex;
	}

	public int getArchivePageIndex() {
		return archivePageIndex;
	}

	public void setArchivePageIndex(int archivePageIndex) {
		this.archivePageIndex = archivePageIndex;
	}

	public int getRecommendedIndex() {
		return recommendedIndex;
	}

	public void setRecommendedIndex(int recommendedIndex) {
		this.recommendedIndex = recommendedIndex;
	}

	public SparseArray<Fragment> getRegisteredFragments() {
		return registeredFragments;
	}

	/**
	 * Replaces the map; pages instantiated afterwards are recorded in the new map.
	 */
	public void setRegisteredFragments(SparseArray<Fragment> registeredFragments) {
		this.registeredFragments = registeredFragments;
	}

	public void excludeUnSupportedTabs() {
		// With no server tab settings there is nothing to filter, and the constructor falls back
		// to the default tabs.
		if (restInfo == null || restInfo.getTabSettings() == null || restInfo.getTabSettings().getTabs() == null) {
			return;
		}
		ArrayList<Tab> tabs = restInfo.getTabSettings().getTabs();
		Iterator<Tab> it = tabs.iterator();
		while (it.hasNext()) {
			Tab tempTab = it.next();
			// Keeps a tab only when its exact, case-sensitive type string is in the supported set.
			if (!AppConstants.supportedHomepages.contains(tempTab.getType())) {
				// Removing through the iterator avoids a ConcurrentModificationException during
				// the loop.
				it.remove();

			}
		}
		restInfo.getTabSettings().setTabs(tabs);
	}



}
