/*
 * Hosts a two-tab ViewPager of image galleries, built by ImageGalleryTabAdapter and linked to a
 * TabLayout, starting on tab 1, which is logged as latest; tab 0 is logged as popular. Page views
 * and tab changes log analytics events, but tab events only while this fragment is visible to the
 * user. loadData passes the reload on to whichever child tab fragments the adapter has registered.
 * getBottomMenuIndex finds the video listing item in the bottom menu and counts its position from
 * the end.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.ImageGalleryTabAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ParselyHelper;

import org.apache.commons.collections.CollectionUtils;

public class ImagesHomePageFragment extends BasePageFragment {

    private ViewPager viewPager;
    private ImageGalleryTabAdapter imageGalleryTabAdapter;

    /**
     * Only the header title is taken from the menu item.
     */
    public static ImagesHomePageFragment create(final MenuItem menuItem) {
        ImagesHomePageFragment fragment = new ImagesHomePageFragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        return fragment;
    }

    public ImagesHomePageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view returned by super is discarded; this fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent, so root layout attributes that need a parent are not applied.
        final View rootView = inflater.inflate(R.layout.fragment_images_home, null);
        initViews(rootView);

        // Logs only on first creation while visible, so a recreation with saved state does not
        // count the view twice.
        if (getUserVisibleHint() && savedInstanceState == null)
            logPageView();

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    private void initViews(View rootView) {


        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);

        // Uses the child fragment manager so the tab pages are owned by this fragment.
        imageGalleryTabAdapter = new ImageGalleryTabAdapter(getChildFragmentManager(), getBaseActivity(), getBaseActivity().getRestInfo());

        // Setup the pager, starting on the latest images tab.
        viewPager.setAdapter(imageGalleryTabAdapter);
        // Set before the listener is added, so this first selection logs no tab event.
        viewPager.setCurrentItem(1);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {


                if (!getUserVisibleHint())
                    return;

                // Position 1 logs latest_images; any other position logs popular_images.
                if (position == 1) {

                    getBaseActivity().getFirebaseAnalytics().logEvent("latest_images", null);

                } else {
                    getBaseActivity().getFirebaseAnalytics().logEvent("popular_images", null);
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });




        // Setup the tabs.
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);

        // Builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void loadData(boolean promptLoadingIfNoCache) {
        // Pages not yet created are not registered, so a null fragment is skipped; the latest tab
        // reloads before the popular one.
        if (imageGalleryTabAdapter != null && viewPager != null) {
            final Fragment latestPageFragment = imageGalleryTabAdapter.getRegisteredFragment(1);
            if (latestPageFragment != null && latestPageFragment instanceof BasePageFragment) {
                ((BasePageFragment) latestPageFragment).loadData(promptLoadingIfNoCache);
            }

            final Fragment popularPageFragment = imageGalleryTabAdapter.getRegisteredFragment(0);
            if (popularPageFragment != null && popularPageFragment instanceof BasePageFragment) {
                ((BasePageFragment) popularPageFragment).loadData(promptLoadingIfNoCache);
            }

        }

    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public String getPageTitle() {
        // Fixed title that does not depend on the selected tab.
        return "أخبار وتقارير فيديو | أخبار سكاي نيوز عربية";
    }

    @Override
    public int getBottomMenuIndex() {

        // Returns 0 when there is no bottom menu or it is empty.
        if (getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            int index = 0;
            int videoIndex = getBaseActivity().getBottomMenuContainer().size();
            for (MenuItem menuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                // Stops at the first LISTING_PAGE item whose content type is VIDEO, ignoring case.
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && AppConstants.MenuItemContentType.VIDEO.name().equalsIgnoreCase(menuItem.getContentType())) {
                    videoIndex = getBaseActivity().getBottomMenuContainer().size() - index;
                    break;
                }
                index++;
            }

            // Yields size - index - 1, e.g. 5 items with the match at index 1 give 3; with no
            // match the result is size - 1.
            return videoIndex - 1;
        }
        return 0;
    }

    @Override
    public void fragmentResumed() {
        super.fragmentResumed();

    }

    @Override
    public void logPageView() {
        // Logs images_list and tracks a fixed page URL through ParselyHelper.
        super.logPageView();
        getBaseActivity().getFirebaseAnalytics().logEvent("images_list", null);

        final String pageURL = "https://www.bradeza.com/image_gallery";
        ParselyHelper.trackPageView(pageURL, getBaseActivity());


        // A null pager or tab 1 logs latest_images; any other tab logs popular_images.
        if (viewPager != null && viewPager.getCurrentItem() != 1) {
            getBaseActivity().getFirebaseAnalytics().logEvent("popular_images", null);
        } else {
            getBaseActivity().getFirebaseAnalytics().logEvent("latest_images", null);
        }


    }
}
