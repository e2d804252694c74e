/*
 * Builds a horizontal pager from the children of one explore menu item. Children whose type does
 * not open as a page are dropped, and the rest are shown in reverse order. The starting index is
 * shifted to match the filtered list and then mirrored into the reversed order, and it survives
 * recreation through the saved-state bundle. Each page selection toggles controls on the container
 * fragment, pauses video and live players, and logs analytics events. Loading, resume, header,
 * saving and sharing queries are forwarded to the fragment registered at the current pager item.
 */
package com.bradeza.android.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.PageFragmentAdapterV2;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ArticleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the children of a menu item as pages in a ViewPager2 and forwards
 * sharing, loading and header queries to the current page.
 */
public class PageFragmentV2 extends BasePageFragment implements BaseSharingFragment {

    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreateView, so each
     * pair must stay in step.
     */
    private static final String POSITION = "position";
    private static final String POSITION_SHIFTED = "positionShifted";
    private static final String EXPLORE_MENU_ITEM = "exploreMenuItem";
    /**
     * Starting index into the children of exploreMenuItem; after onCreateView it indexes the
     * filtered list before reversal, and it is not updated as the user swipes.
     */
    private int position;
    /**
     * Must be set through setExploreMenuItem before the view is created when there is no saved
     * state, because its children are read unconditionally.
     */
    private MenuItem exploreMenuItem;
    private ViewPager2 viewPager;
    /**
     * Dereferenced without a null check in the page selection handler, so it should be set before
     * any page is selected; a null there ends that handler in its catch block.
     */
    private FullPageFragment containerFragment;
    /**
     * Null until onCreateView runs; the page selection handler checks it before use.
     */
    PageFragmentAdapterV2 pageFragmentAdapterV2;
    /**
     * Filtered and reversed children, in the same order as the pager items, so a pager index can
     * be used on it directly.
     */
    private List<MenuItem> menuItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, null);
        // Tells whether the saved position has already been through the shift below, so a
        // recreated fragment does not shift it twice.
        boolean restoredInstance = false;
        if (savedInstanceState != null) {
            restoredInstance = savedInstanceState.getBoolean(POSITION_SHIFTED);
            setPosition(savedInstanceState.getInt(POSITION));
            setExploreMenuItem((MenuItem) savedInstanceState.getSerializable(EXPLORE_MENU_ITEM));
        }
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A mutable copy, since the fixed-size list from Arrays.asList would reject
        // iterator.remove().
        menuItemList = new ArrayList<>(Arrays.asList(exploreMenuItem.getChildren()));
        // Drop menu items that are not shown as pages, keeping the position in step unless it
        // was saved after this shift
        {
            Iterator<MenuItem> iterator = menuItemList.iterator();
            int menuItemIndex = 0;
            // Example: position 4 with items removed at indices 1 and 3 gives 2, which is the same
            // kept item in the shorter list; items after the position never change it.
            int newPosition = position;
            while (iterator.hasNext()) {
                MenuItem menuItem = iterator.next();
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.RADIO
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.SEARCH
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.EXTERNAL_LINK
                        || (menuItem.getMenuItemType() == AppConstants.MenuItemType.INTERNAL_LINK && !ArticleUtils.isLiveStory(menuItem.getUrl()) && !ArticleUtils.isTopicDetail(menuItem.getUrl()) && !ArticleUtils.isRecommended(menuItem.getUrl()) && !ArticleUtils.isMostPopular(menuItem.getUrl()))
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.LIVE_STREAM
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.UGC
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.DAILY_DIGEST
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.APP_SETTINGS
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.SNA_SERVICES
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.LIVE_EVENTS
                        || menuItem.getMenuItemType() == AppConstants.MenuItemType.USER_LOGIN) {
                    // A removed item at the position itself also counts, so the index lands on the
                    // kept item just before it.
                    if (!restoredInstance && menuItemIndex <= position) {
                        newPosition--;
                    }
                    iterator.remove();
                }
                menuItemIndex++;
            }
            position = newPosition;
        }
        //pages are shown in reverse order
        Collections.reverse(menuItemList);
        // The adapter gets the reversed list, so adapter indices and menuItemList indices match.
        pageFragmentAdapterV2 = new PageFragmentAdapterV2(this, menuItemList);
        viewPager.setAdapter(pageFragmentAdapterV2);
        // The position parameter of these callbacks is a pager index in reversed order and shadows
        // the field.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Any selected page other than the adapter's video page returns the activity
                    // to portrait. When there is no video page (index -1), every selection
                    // qualifies.
                    if (pageFragmentAdapterV2 != null && getActivity() != null && pageFragmentAdapterV2.getVideoIndex() != position && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    // The players on the video page are paused only when such a page exists and
                    // the user has moved away from it; the registered fragment there is cast to
                    // the video pager type.
                    if (pageFragmentAdapterV2 != null && pageFragmentAdapterV2.getVideoIndex() != -1 && pageFragmentAdapterV2.getVideoIndex() != position) {
                        ((VideosHomePagerFragmentV2) pageFragmentAdapterV2.getRegisteredFragment(pageFragmentAdapterV2.getVideoIndex())).pausePlayers();
                    }
                    // A page counts as a live story when its type string matches the internal link
                    // type, ignoring case, and its URL is recognised as a live story.
                    if (pageFragmentAdapterV2 != null && menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.INTERNAL_LINK)) && ArticleUtils.isLiveStory(menuItemList.get(position).getUrl())) {
                        if (containerFragment.getBookmarkBtn() != null)
                            containerFragment.getBookmarkBtn().setVisibility(View.VISIBLE);

                        // Once the adapter knows the live story page's index, that page refreshes
                        // the bookmark button at once.
                        if (pageFragmentAdapterV2.getLiveStoryIndex() != -1) {
                            ((LiveStoryPageFragment) pageFragmentAdapterV2.getRegisteredFragment(pageFragmentAdapterV2.getLiveStoryIndex())).updateBookmarkBtn();
                        } else {
                            // The live story page may not be registered yet while its index is -1.
                            // The bookmark update is retried once after 500 ms on this thread's
                            // looper, if the page is registered by then. That delayed call runs
                            // outside the surrounding try block.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (pageFragmentAdapterV2.getLiveStoryIndex() != -1)
                                        ((LiveStoryPageFragment) pageFragmentAdapterV2.getRegisteredFragment(pageFragmentAdapterV2.getLiveStoryIndex())).updateBookmarkBtn();
                                }
                            }, 500);
                        }
                    } else {
                        // Leaving a live story for any other page pauses that page's live event
                        // player and hides the bookmark button.
                        if (pageFragmentAdapterV2.getLiveStoryIndex() != -1) {
                            ((LiveStoryPageFragment) pageFragmentAdapterV2.getRegisteredFragment(pageFragmentAdapterV2.getLiveStoryIndex())).pauseLiveEventPlayer();
                        }
                        if (containerFragment.getBookmarkBtn() != null)
                            containerFragment.getBookmarkBtn().setVisibility(View.GONE);
                    }
                    // The search field is shown for the page the adapter reports as My News, or
                    // for any page whose type is My News, and hidden otherwise.
                    if (containerFragment != null && containerFragment.getEditTextLayout() != null && (pageFragmentAdapterV2.getMyNewsIndex() == position || menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.MY_NEWS)))) {
                        containerFragment.getEditTextLayout().setVisibility(View.VISIBLE);
                    } else if (containerFragment != null && containerFragment.getEditTextLayout() != null) {
                        containerFragment.getEditTextLayout().setVisibility(View.GONE);
                    }
                    // The follow controls are visible only on topic detail pages.
                    if (menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.INTERNAL_LINK)) && ArticleUtils.isTopicDetail(menuItemList.get(position).getUrl())) {
                        if (containerFragment.getFollowLayout() != null)
                            containerFragment.getFollowLayout().setVisibility(View.VISIBLE);
                    } else {
                        if (containerFragment.getFollowLayout() != null)
                            containerFragment.getFollowLayout().setVisibility(View.GONE);
                    }
                    // Share is offered only for topic detail and live story pages.
                    if (menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.INTERNAL_LINK)) && (ArticleUtils.isTopicDetail(menuItemList.get(position).getUrl()) || ArticleUtils.isLiveStory(menuItemList.get(position).getUrl()))) {
                        if (containerFragment.getShareBtn() != null)
                            containerFragment.getShareBtn().setVisibility(View.VISIBLE);
                    } else {
                        if (containerFragment.getShareBtn() != null)
                            containerFragment.getShareBtn().setVisibility(View.GONE);
                    }
                    // The header title follows the selected item's display name.
                    if (containerFragment != null && containerFragment.titleTextView != null)
                        containerFragment.titleTextView.setText(menuItemList.get(position).getDisplayName());
                    if (menuItemList != null) {
                        // At most one analytics event per selection: most_popular for popular
                        // pages, videos for listing pages with video content, and recommended_news
                        // for recommended links.
                        if (menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.MOST_POPULAR)) || (menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.INTERNAL_LINK)) && ArticleUtils.isMostPopular(menuItemList.get(position).getUrl()))) {
                            if (getActivity() != null) {
                                ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("most_popular", null);
                            }

                        } else if (menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.LISTING_PAGE))) {
                            if (menuItemList.get(position).getContentType() != null && menuItemList.get(position).getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.VIDEO.name())) {
                                if (getActivity() != null) {
                                    ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("videos", null);
                                }
                            }
                        } else if (menuItemList.get(position).getType().equalsIgnoreCase(String.valueOf(AppConstants.MenuItemType.INTERNAL_LINK)) && ArticleUtils.isRecommended(menuItemList.get(position).getUrl())) {
                            if (getActivity() != null) {
                                ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("recommended_news", null);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the remaining updates for this selection and is only
                    // printed, so swiping goes on.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Maps the filtered index into reversed order without animation. Example: kept items A, B,
        // C shown as C, B, A with position 2 give pager item 0, which is C.
        viewPager.setCurrentItem(menuItemList.size() - position - 1, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The field holds the starting position, not the page the user has swiped to. It is
        // shifted only once the pager has an adapter.
        outState.putInt(POSITION, position);
        outState.putBoolean(POSITION_SHIFTED, viewPager != null && viewPager.getAdapter() != null);
        // Stored as Serializable, matching the cast back to MenuItem on restore.
        outState.putSerializable(EXPLORE_MENU_ITEM, exploreMenuItem);
    }

    /**
     * Gives access to the host fragment whose header controls the page selection handler toggles.
     */
    public FullPageFragment getContainerFragment() {
        return containerFragment;
    }

    public void setContainerFragment(FullPageFragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    @Override
    public void loadData(boolean userAction) {
        // Does nothing before the view has an adapter. Otherwise it loads the current page and
        // both neighbours, so pages the pager has already built beside it are refreshed too;
        // neighbours not registered come back null and are skipped.
        if (viewPager != null && viewPager.getAdapter() != null) {
            BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                    .getAdapter()).getRegisteredFragment(this.viewPager.getCurrentItem());
            if (pageFragment != null) {
                pageFragment.loadData(userAction);
            }
            // Previous pager item, which in reversed order is the next child in menu order.
            pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                    .getAdapter()).getRegisteredFragment(this.viewPager.getCurrentItem() - 1);
            if (pageFragment != null) {
                pageFragment.loadData(userAction);
            }
            pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                    .getAdapter()).getRegisteredFragment(this.viewPager.getCurrentItem() + 1);
            if (pageFragment != null) {
                pageFragment.loadData(userAction);
            }
        }
    }


    public void setExploreMenuItem(MenuItem exploreMenuItem) {
        this.exploreMenuItem = exploreMenuItem;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public synchronized void handleNotificationReceive(Intent intent) {
        Fragment fragment = ((PageFragmentAdapterV2) viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            if (fragment instanceof NotificationArchivePageFragment) {
                ((NotificationArchivePageFragment) fragment).handleNotificationReceive(intent);
            }
        }
    }

    /**
     * May return null when no fragment has been registered at the current item yet.
     */
    public Fragment getCurrentFragment() {
        return ((PageFragmentAdapterV2) viewPager.getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
    }

    @Override
    public String getHeaderTitle() {
        // Falls back to the base title when the current page has no registered fragment.
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null) {
            return pageFragment.getHeaderTitle();
        } else {
            return super.getHeaderTitle();
        }
    }

    @Override
    public void fragmentResumed() {
        // Runs its own resume handling before passing the event to the current page.
        super.fragmentResumed();
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null) {
            pageFragment.fragmentResumed();
        }
    }

    @Override
    public String getShareUrl() {
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        // The current page must exist, report itself sharable and implement the sharing interface;
        // in any other case there is nothing to share and null is returned.
        if (pageFragment != null && pageFragment.isSharable() && pageFragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment) pageFragment).getShareUrl();
        } else {
            return null;
        }
    }

    @Override
    public String getShareSubject() {
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null && pageFragment.isSharable() && pageFragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment) pageFragment).getShareSubject();
        } else {
            return null;
        }
    }

    @Override
    public String getShareBody() {
        // The body is the same text as the subject.
        return getShareSubject();
    }

    @Override
    public String getShareSummary() {
        // Takes the same null path as the other share getters and also returns the current page's
        // share subject.
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null && pageFragment.isSharable() && pageFragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment) pageFragment).getShareSubject();
        } else {
            return null;
        }
    }

    @Override
    public String getPageType() {
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null && pageFragment.isSharable() && pageFragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment) pageFragment).getPageType();
        } else {
            return null;
        }
    }

    @Override
    public String getPageId() {
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null && pageFragment.isSharable() && pageFragment instanceof BaseSharingFragment) {
            return ((BaseSharingFragment) pageFragment).getPageId();
        } else {
            return null;
        }
    }

    @Override
    public String getPageTitle() {
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        // The title comes from the page's header title rather than from the sharing interface.
        if (pageFragment != null && pageFragment.isSharable() && pageFragment instanceof BaseSharingFragment) {
            return pageFragment.getHeaderTitle();
        } else {
            return null;
        }
    }

    @Override
    public String getPageUrl() {
        // Always null; only the page-level getters above carry share data.
        return null;
    }

    @Override
    public boolean isSharable() {
        // The current page decides when it is registered.
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null) {
            return pageFragment.isSharable();
        } else {
            //if the child fragment is null, then return the internal cached information about the menu item
            return menuItemList.get(viewPager.getCurrentItem()).getMenuItemType() == AppConstants.MenuItemType.TIMELINE;
        }
    }

    @Override
    public boolean isSavable() {
        // Uses the current page's answer when one is registered, otherwise the base class default.
        BasePageFragment pageFragment = (BasePageFragment) ((PageFragmentAdapterV2) viewPager
                .getAdapter()).getRegisteredFragment(viewPager.getCurrentItem());
        if (pageFragment != null) {
            return pageFragment.isSavable();
        } else {
            return super.isSavable();
        }
    }
}
