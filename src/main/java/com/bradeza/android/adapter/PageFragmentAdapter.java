/*
 * Turns a list of menu items into pager pages, one per item in list order. Each page's fragment is
 * chosen by the item's menu type and, for some types, by its content or group type. Any
 * combination with no dedicated page gets the real-time page. instantiateItem and destroyItem keep
 * a position-keyed SparseArray of live fragments, which getRegisteredFragment reads.
 */
package com.bradeza.android.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.fragment.BlogListFragment;
import com.bradeza.android.fragment.ImagesPageFragment;
import com.bradeza.android.fragment.InfographicListFragment;
import com.bradeza.android.fragment.LiveMenuFragment;
import com.bradeza.android.fragment.MyNewsPageFragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.PollsPageFragment;
import com.bradeza.android.fragment.RealTimePageFragment;
import com.bradeza.android.fragment.SectionPageFragment;
import com.bradeza.android.fragment.TopicListPageFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.util.AppConstants;

import java.util.List;

public class PageFragmentAdapter extends FragmentStatePagerAdapter {

	private List<MenuItem> menuItems;
	/**
	 * Holds the fragments currently instantiated by the pager, keyed by position.
	 */
	private SparseArray<Fragment> registeredFragments = new SparseArray<>();

	public PageFragmentAdapter(FragmentManager fragmentManager, List<MenuItem> menuItems) {
		super(fragmentManager);
		this.menuItems = menuItems;
	}

	@Override
	public Fragment getItem(int position) {

		// The pager asks only for positions from 0 to getCount() minus 1. Switching on an enum
		// needs a non-null menu item type, or Java throws NullPointerException.
		MenuItem menuItem = menuItems.get(position);
		switch (menuItem.getMenuItemType()) {
			case SECTION: {
				// The section page is the only one that receives its position.
				return SectionPageFragment.create(menuItem, position);
			}
			case LISTING_PAGE:
				// The content type is compared with enum names as strings. A null or unmatched
				// content type reaches the break and shows the real-time page.
				if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.IMAGE_GALLERY.name())) {
					return ImagesPageFragment.create(menuItem);
				} else if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.VIDEO.name())) {
					// A VIDEO listing page and a VIDEO_WIDGET item both open the same video pager
					// fragment.
					return VideosHomePagerFragmentV2.create(menuItem);
				} else if (menuItem.getContentType() != null && menuItem.getContentType().equals(AppConstants.MenuItemContentType.BLOG.name())) {
					return BlogListFragment.create(menuItem);
				}
				break;
			case INFOGRAPHIC: {
				return InfographicListFragment.create(menuItem);
			}
            case VIDEO_WIDGET: {
                return VideosHomePagerFragmentV2.create(menuItem);
            }
			case CATEGORY:
				// Only LIVE categories get a live page. Other categories, like PROGRAMS, fall through
				// to the real-time page.
				if (menuItem.getGroupType() != null && menuItem.getGroupType().equals(AppConstants.MenuItemGroupType.LIVE.name())) {
					return LiveMenuFragment.create(menuItem);
				}
				break;
            // PROGRAMS items break out of the switch and reach the real-time page at the end of
            // the method.
            case PROGRAMS:
                break;
			case TOPIC_LISTING:
				return TopicListPageFragment.create(menuItem);
			case ARCHIVE_PAGE:
				return NotificationArchivePageFragment.create(menuItem);
			case POLLS:
				return PollsPageFragment.create(menuItem);
			case MY_NEWS: {
				return MyNewsPageFragment.create(menuItem);
			}
			// Any menu type not listed above goes straight to the real-time page.
			default:
				return RealTimePageFragment.create();
		}

		// Reached by the breaks in LISTING_PAGE, CATEGORY and PROGRAMS.
		return RealTimePageFragment.create();
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// The super call may return a fragment restored from saved state rather than one from
		// getItem. Recording it here keeps the map in step with what is actually shown.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// The entry is removed before the framework destroys the fragment, so lookups for this
		// position return null afterwards.
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager rather than an exception.
		return (menuItems != null) ? menuItems.size() : 0;
	}
}
