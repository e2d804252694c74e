/*
 * Hosts a tabbed ViewPager of most-popular lists and chooses its tabs from two remote feeds
 * fetched one after the other. onCreateView finds the views, sets up a static shimmer skeleton and
 * starts fetchRealTimeData, whose callbacks set skipRealTime and then call fetchWatchNowData. That
 * second fetch sets skip24Hours and only then calls initViews, which builds WatchNowPageTabAdapter
 * from both flags, picks the starting tab and logs analytics events. A null, empty or failed
 * response sets the matching skip flag. loadData forwards refreshes to the child page fragments
 * the adapter has registered.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.adapter.WatchNowPageTabAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.WatchNowDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.Typefaces;
import com.bradeza.android.util.UrlUtil;

import org.apache.commons.collections.CollectionUtils;

public class WatchNowHomePageFragment extends BasePageFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private WatchNowPageTabAdapter adapter;
    /**
     * Kept so that initViews can be called from the second fetch callback, after onCreateView has
     * returned.
     */
    View rootView = null;
    /**
     * Set in onAttach, which runs before onCreateView, so initSkeleton can hand it to the skeleton
     * adapter.
     */
    HomePageActivity activity;


    /**
     * Sets only the header title, from the menu item's display name.
     */
    public static WatchNowHomePageFragment create(MenuItem menuItem) {

        WatchNowHomePageFragment fragment = new WatchNowHomePageFragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        return fragment;
    }

    /**
     * Both flags start false and are set by the fetch callbacks. initViews, removeRealTime and the
     * page listener read them to choose the page count, the starting tab, tab visibility and
     * analytics events.
     */
    private boolean skipRealTime;
    private boolean skip24Hours;

    private RecyclerView skeletonRecycler;
    View shimmerParent;
    ShimmerFrameLayout shimmerContainer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_watch_now_home,null);
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        shimmerParent = rootView.findViewById(R.id.shimmer_parent);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = rootView.findViewById(R.id.skeleton_recycler);
        initSkeleton();
        // The shimmer, skeleton, tab and pager views must be found first, because
        // showLoadingProgress is the first thing this fetch calls.
        fetchRealTimeData();
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    public void initSkeleton(){
        // Scrolling is disabled in both directions so the skeleton rows stay a fixed placeholder
        // under the shimmer.
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(activity));
    }


    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initViews(View view) {

        // The pager is left out of its parent's state save and restore, so it does not bring back
        // its own saved state when the hierarchy does.
        viewPager.setSaveFromParentEnabled(false);
        // With at most three pages, two offscreen pages keep every created page alive whichever
        // tab is selected.
        viewPager.setOffscreenPageLimit(2);
        // Three pages by default. When rest info is present and has watch-now disabled,
        // skipRealTime is forced true and the count drops to 2, overriding the fetch result.
        // skip24Hours never changes the count here and is only passed on to the adapter.
        int pageCount=3;
        if (getBaseActivity().getRestInfo()!=null && !getBaseActivity().getRestInfo().isEnableWatchNow()){
            skipRealTime=true;
            pageCount=2;
        }

        adapter = new WatchNowPageTabAdapter(getChildFragmentManager(),getBaseActivity(),
                getBaseActivity().getRestInfo(),pageCount, skipRealTime,skip24Hours);

        viewPager.setAdapter(adapter);
        // Starts on the last page of a three-page adapter, otherwise on index 1.
        if(adapter.getCount() == 3)
            viewPager.setCurrentItem(2);
        else
            viewPager.setCurrentItem(1);

        // most_popular is always logged first, then one event chosen by the flags. Both skipped
        // gives most_popular_7_days, only skip24Hours gives most_popular_now, only skipRealTime
        // gives most_popular, and neither gives most_popular_now.
        getBaseActivity().getFirebaseAnalytics().logEvent("most_popular",null);
        if(skipRealTime && skip24Hours){
            getBaseActivity().getFirebaseAnalytics().logEvent("most_popular_7_days",null);
        } else if(skip24Hours){
            getBaseActivity().getFirebaseAnalytics().logEvent("most_popular_now",null);
        }else if(skipRealTime){
            getBaseActivity().getFirebaseAnalytics().logEvent("most_popular",null);
        }else
            getBaseActivity().getFirebaseAnalytics().logEvent("most_popular_now",null);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("pageSelected","Page Selected : "+i);
                // Page 2 logs most_popular_now. Page 1 logs most_popular while the 24-hour list is
                // shown and most_popular_now when it is skipped. Page 0 logs most_popular_7_days.
                if(i==2){
                    getBaseActivity().getFirebaseAnalytics().logEvent("most_popular_now",null);

                }else if(i==1 && !skip24Hours){
                    getBaseActivity().getFirebaseAnalytics().logEvent("most_popular",null);
                } else if(i==1){
                    getBaseActivity().getFirebaseAnalytics().logEvent("most_popular_now",null);
                } else
                    getBaseActivity().getFirebaseAnalytics().logEvent("most_popular_7_days",null);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The tab strip is hidden only when both lists are skipped; otherwise it is bound to the
        // pager and takes its titles from the adapter.
        tabLayout = view.findViewById(R.id.tabLayout);
        if(skipRealTime && skip24Hours){
            tabLayout.setVisibility(View.GONE);
        }else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
        }
        // apply the custom font to the tab titles once the tabs are laid out
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                Typeface typeface = Typefaces.get(getBaseActivity(), "sky-fonts/HelveticaNeueW23forSKY-Reg.ttf");
                if (null != typeface) {
                    ViewGroup vvg = (ViewGroup) tabLayout.getChildAt(0);
                    int tabsCount = vvg.getChildCount();
                    for (int j = 0; j < tabsCount; j++) {
                        ViewGroup vgTab = (ViewGroup) vvg.getChildAt(j);
                        int tabChildsCount = vgTab.getChildCount();
                        for (int i = 0; i < tabChildsCount; i++) {
                            View tabViewChild = vgTab.getChildAt(i);
                            if (tabViewChild instanceof TextView) {
                                ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                                // From API 26 the text autosizes uniformly between 1 and 100 in
                                // steps of 1. Older versions instead multiply the current pixel
                                // size by the app's font scale.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                    ((TextView) tabViewChild).setAutoSizeTextTypeUniformWithConfiguration(1, 100, 1, 2);
                                }else {
                                    ((TextView) tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            ((TextView) tabViewChild).getTextSize() * AppUtils.getFontScale(getBaseActivity()));
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadData(boolean forced) {
        // Nothing is forwarded until initViews has built the adapter, which happens only after
        // both fetches answer. Pages are refreshed from index 2 down to 0, and any page the
        // adapter has not registered yet is skipped.
        if(adapter!=null && viewPager!=null){
            Fragment fragment = adapter.getRegisteredFragment(2);
            if(fragment!=null && fragment instanceof BasePageFragment){
                ((BasePageFragment) fragment).loadData(forced);
            }

            fragment = adapter.getRegisteredFragment(1);
            if(fragment!=null && fragment instanceof BasePageFragment){
                ((BasePageFragment) fragment).loadData(forced);
            }

            fragment = adapter.getRegisteredFragment(0);
            if(fragment!=null && fragment instanceof BasePageFragment){
                ((BasePageFragment) fragment).loadData(forced);
            }
        }


    }

    @Override
    public String getPageTitle() {
        return "الأكثر قراءة | أخبار سكاي نيوز عربية";
    }

    @Override
    public String getPageUrl() {
        return "/most-popular";
    }

    @Override
    public int getBottomMenuIndex() {
        // Counts from the end of the bottom menu. Example: for items A, B, MOST_POPULAR, C with
        // size 4, the loop finds the match at index 2, so index becomes 4 - 2 = 2 and then 1 after
        // the final decrement. With no match the result is size - 1; with no container or no items
        // it stays 0.
        int index = 0;
        if(getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            boolean found = false;
            for (MenuItem bottomMenuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (bottomMenuItem.getMenuItemType() == AppConstants.MenuItemType.MOST_POPULAR) {
                    index = getBaseActivity().getBottomMenuContainer().size() - index;
                    found = true;
                    break;
                }
                index++;
            }
            if (!found) {
                index = getBaseActivity().getBottomMenuContainer().size();
            }
            index--;
        }
        return index;
    }


    /**
     * Rebuilds the pager adapter with a page count of 3 and the current skip flags. It then
     * selects index 0 when both lists are skipped and index 1 otherwise.
     */
    public void removeRealTime(){
        Log.e("removeTabs" ,"remove tabs called :skipRealTime "+skipRealTime
                +" skip24Hours "+skip24Hours);
        adapter = new WatchNowPageTabAdapter(getChildFragmentManager(),getBaseActivity(),
                getBaseActivity().getRestInfo(),3,skipRealTime,skip24Hours);
        viewPager.setAdapter(adapter);
        Log.e("removeTabs" ,"size : "+adapter.getCount()+" Tab count: "+tabLayout.getTabCount());

        if(skipRealTime && skip24Hours)
            viewPager.setCurrentItem(0);
        else
            viewPager.setCurrentItem(1);

    }

    /**
     * First step of the two-fetch chain: shows the skeleton, requests the real-time feed with
     * arguments 0 and 50 and the default cache expiry, and always continues to fetchWatchNowData.
     * A non-empty item list clears skipRealTime; a null or empty response or an error sets it.
     */
    public void fetchRealTimeData(){


        showLoadingProgress();
        long expiryTime = getBaseActivity().getDefaultCacheExpiry();
        WatchNowDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(UrlUtil.getRealTimeUrl(0, 50), expiryTime, new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isLoadedFromCache) {
                if(response!=null && response.getContentItems()!=null && !response.getContentItems().isEmpty()){
                    skipRealTime=false;
                }else{
                    skipRealTime= true;
                }
                fetchWatchNowData();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                skipRealTime=true;
                fetchWatchNowData();
            }
        }, false);

    }


    /**
     * Second step: sets skip24Hours the same way, then builds the tabs through initViews only if
     * the fragment is still added, because the callback can arrive after it was removed. The
     * skeleton is hidden in both outcomes.
     */
    public void fetchWatchNowData(){

        long expiryTime = getBaseActivity().getDefaultCacheExpiry();
        WatchNowDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(UrlUtil.getWatchNowUrl(0, 50, "SHORT_INTERVAL"), expiryTime, new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isLoadedFromCache) {
                if(response!=null && response.getContentItems()!=null && !response.getContentItems().isEmpty()){
                    skip24Hours=false;
                }else{
                    skip24Hours= true;
                }
                if (isAdded())
                    initViews(rootView);
                // Runs after initViews here, so the tab strip ends up visible even when initViews
                // hid it. In the error branch the order is reversed, and initViews' choice stands.
                hideLoadingProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                skip24Hours=true;
                hideLoadingProgress();
                if (isAdded())
                    initViews(rootView);
            }
        },false);
    }

    /**
     * Shows the shimmer skeleton in front and hides the tabs and pager. hideLoadingProgress
     * reverses each of these visibility changes.
     */
    public void showLoadingProgress(){
        Log.e("watchNow","show loading progrss called");
        shimmerParent.setVisibility(View.VISIBLE);
        shimmerParent.bringToFront();
        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    public void hideLoadingProgress(){
        shimmerParent.setVisibility(View.GONE);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    public boolean isSkipRealTime() {
        return skipRealTime;
    }

    /**
     * Only changes the flag. It takes effect at the next initViews or removeRealTime call.
     */
    public void setSkipRealTime(boolean skipRealTime) {
        this.skipRealTime = skipRealTime;
    }

    public boolean isSkip24Hours() {
        return skip24Hours;
    }

    /**
     * Only changes the flag. Besides the next initViews or removeRealTime call, the page listener
     * reads it on each page selection.
     */
    public void setSkip24Hours(boolean skip24Hours) {
        this.skip24Hours = skip24Hours;
    }
}
