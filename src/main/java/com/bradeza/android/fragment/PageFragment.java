/*
 * Shows the child entries of one menu item as swipeable pages in a ViewPager and forwards header,
 * loading, notification and sharing requests to whichever child page is current. The caller sets
 * the menu item and a starting position before the view is created, or both come back from saved
 * state. onCreateView drops child types that are not shown as pages, moves the position to match,
 * and reverses the list before handing it to PageFragmentAdapter. Most other methods look up the
 * current child through the adapter's registered fragments and return null or a default when that
 * child is absent.
 */
package com.bradeza.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.PageFragmentAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PageFragment extends BasePageFragment implements BaseSharingFragment {
    /**
     * Bundle keys for saved state; the shifted flag tells onCreateView whether the stored position
     * has already been adjusted for the filtered-out items.
     */
    private static final String POSITION = "position";
    private static final String EXPLORE_MENU_ITEM = "exploreMenuItem";
    private static final String POSITION_SHIFTED = "positionShifted";

    private ViewPager viewPager;

    /**
     * Index into the unfiltered children, shifted by onCreateView to index the filtered list
     * before reversal; paging never updates it, since onPageSelected's parameter shadows it.
     */
    private int position;
    /**
     * Must be non-null by onCreateView, set through setExploreMenuItem or restored from the
     * bundle, because its children are read straight away.
     */
    private MenuItem exploreMenuItem;
    private List<MenuItem> menuItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View exploreView = inflater.inflate(R.layout.fragment_page, null);
        boolean restored = false;

        // A position saved after the shift below is not shifted again.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(POSITION);
            exploreMenuItem = (MenuItem) savedInstanceState.getSerializable(EXPLORE_MENU_ITEM);
            restored = savedInstanceState.getBoolean(POSITION_SHIFTED);
        }

        viewPager = (ViewPager) exploreView.findViewById(R.id.view_pager);

        // The array is copied into a new ArrayList because Arrays.asList alone is fixed-size, and
        // the iterator removal below would fail on it.
        menuItemList = new ArrayList<>(Arrays.asList(exploreMenuItem.getChildren()));

        //filter out menu item types that are not shown as pages, shifting the position accordingly
        {
            int newPosition = position;
            int index = 0;
            for (Iterator<MenuItem> menuItemIter = menuItemList.iterator(); menuItemIter.hasNext();) {
                MenuItem menuItem = menuItemIter.next();
                if (menuItem.getMenuItemType()== AppConstants.MenuItemType.RADIO ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.SEARCH ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.EXTERNAL_LINK ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.INTERNAL_LINK ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.LIVE_STREAM ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.UGC ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.DAILY_DIGEST ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.MY_NEWS ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.APP_SETTINGS||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.SNA_SERVICES ||
                        menuItem.getMenuItemType()== AppConstants.MenuItemType.LIVE_EVENTS) {
                    // Each removed item at or before the position moves the position down by one;
                    // for example, with children [RADIO, B, SEARCH, D] and position 2, both
                    // removals count and the position ends at 0.
                    if (!restored && index <= position) {
                        newPosition--;
                    }
                    menuItemIter.remove();
                }
                index++;
            }
            // The shifted position can go negative when the selected item and everything before it
            // were filtered out.
            position = newPosition;
        }

        //pages are shown in reverse order
        Collections.reverse(menuItemList);
        // The child fragment manager is used, so the page fragments belong to this fragment.
        viewPager.setAdapter(new PageFragmentAdapter(getChildFragmentManager(), menuItemList));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // This position is the pager index in the reversed list and is unrelated to the
                // field of the same name.
                BasePageFragment fragment = (BasePageFragment) ((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(position);
                if (fragment != null) {
                    if (getBaseActivity() instanceof  HomePageActivity) {
                        getBaseActivity().updateHeaderTitle(fragment.getHeaderTitle());
                        // Only savable children report a saved state; any other child gets false
                        // for the third header option.
                        if (fragment instanceof BaseSavableFragment) {
                            getBaseActivity().updateHeaderOptions(fragment.isSharable(), fragment.isSavable(), ((BaseSavableFragment) fragment).isSaved());
                        } else {
                            getBaseActivity().updateHeaderOptions(fragment.isSharable(), fragment.isSavable(), false);
                        }

                        setHeaderTitle(fragment.getHeaderTitle());


                    }
                    // Every time a page is selected, its view is logged and its data is loaded
                    // with isUserTriggered false.
                    fragment.logPageView();
                    fragment.loadData(false);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Converts an index in the filtered original order to an index in the reversed list; in
        // the example above, the list [B, D] reverses to [D, B] and position 0 becomes 2 - 0 - 1 =
        // 1.
        viewPager.setCurrentItem(menuItemList.size() - position - 1);

        return exploreView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // position is shifted only once the pager has an adapter, meaning the view was created.
        outState.putInt(POSITION, position);
        // The flag is false when the view was never created, so a position that was never shifted
        // gets shifted on the next onCreateView.
        outState.putBoolean(POSITION_SHIFTED, viewPager != null && viewPager.getAdapter() != null);
        outState.putSerializable(EXPLORE_MENU_ITEM, exploreMenuItem);
    }

    @Override
    public void loadData(boolean isUserTriggered) {
        // Loads the current page and the pages on either side of it; only neighbours the adapter
        // has registered are loaded, and nothing happens before the view exists.
        if (viewPager != null && viewPager.getAdapter() != null) {
            BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.loadData(isUserTriggered);
            }

            fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem() - 1);
            if (fragment != null) {
                fragment.loadData(isUserTriggered);
            }

            fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem() + 1);
            if (fragment != null) {
                fragment.loadData(isUserTriggered);
            }
        }
    }

    public void setExploreMenuItem(MenuItem exploreMenuItem) {
        this.exploreMenuItem = exploreMenuItem;
    }

    /**
     * Expects an index into the unfiltered children of the menu item, because onCreateView applies
     * the shift afterwards.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public synchronized void handleNotificationReceive(Intent intent) {
        // Only a current page that is a NotificationArchivePageFragment receives the intent; for
        // any other page it is dropped.
        Fragment fragment = ((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            if (fragment instanceof NotificationArchivePageFragment) {
                ((NotificationArchivePageFragment)fragment).handleNotificationReceive(intent);
            }
        }
    }

    public Fragment getCurrentFragment() {
        return ((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
    }

    /**
     * Falls back to this fragment's own title while the current page has not been registered yet.
     */
    @Override
    public String getHeaderTitle() {
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            return fragment.getHeaderTitle();
        }

        return super.getHeaderTitle();
    }

    @Override
    public void fragmentResumed() {
        super.fragmentResumed();

        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.fragmentResumed();
        }
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public String getShareUrl() {
        // This and the following share getters return null unless the current page exists, reports
        // itself sharable and implements BaseSharingFragment.
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isSharable() && fragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment) fragment).getShareUrl();
        } else {
            return null;
        }
    }

    @Override
    public String getShareSubject() {
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isSharable() && fragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment)fragment).getShareSubject();
        } else {
            return null;
        }
    }

    @Override
    public String getShareBody() {
        // The share body is the same text as the current page's share subject.
        return getShareSubject();
    }

    @Override
    public String getShareSummary() {
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isSharable() && fragment instanceof BaseSharingFragment) {
            // Returns the current page's share subject, so the summary and the subject are the
            // same text.
            return ((BaseSharingFragment)fragment).getShareSubject();
        } else {
            return null;
        }
    }

    @Override
    public String getPageType() {
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isSharable() && fragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment)fragment).getPageType();
        } else {
            return null;
        }
    }

    @Override
    public String getPageId() {
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isSharable() && fragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment)fragment).getPageId();
        } else {
            return null;
        }
    }

    @Override
    public String getPageTitle() {
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isSharable() && fragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment)fragment).getPageTitle();
        } else {
            return null;
        }
    }

    @Override
    public boolean isSharable() {
        BasePageFragment fragment = (BasePageFragment)((PageFragmentAdapter)viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            return fragment.isSharable();
        } else {
            // When the current page has not been registered yet, sharability is decided from its
            // menu item: only TIMELINE entries count as sharable.
            return menuItemList.get(viewPager.getCurrentItem()).getMenuItemType() == AppConstants.MenuItemType.TIMELINE;
        }
    }

}
