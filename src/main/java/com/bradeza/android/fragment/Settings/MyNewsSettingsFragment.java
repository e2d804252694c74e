/*
 * Hosts a tabbed pager of My News settings pages, served by a child-fragment adapter with followed
 * sorting on and linked to the tab layout. The pager opens on page 1. Each later page change logs
 * "topics" for page 1 and "programs" for any other index. Every resume asks the adapter to refresh
 * its data.
 */
package com.bradeza.android.fragment.Settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.MyNewsSettingsPageAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.view.CustomViewPager;

public class MyNewsSettingsFragment extends BasePageFragment {

    private Bitmap backgroundBitmap;

    private CustomViewPager viewPager;
    private MyNewsSettingsPageAdapter myNewsPageAdapter;
    private TabLayout tabLayout;

    public static MyNewsSettingsFragment create(MenuItem menuItem) {
        return new MyNewsSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_news_settings, null);
        initViews(v);
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_my_news", null);
        return v;
    }

    private void initViews(View v) {
        viewPager = (CustomViewPager) v.findViewById(R.id.view_pager);

        // The child fragment manager makes the pages children of this fragment, so they share its
        // lifecycle.
        myNewsPageAdapter = new MyNewsSettingsPageAdapter(this.getChildFragmentManager());
        myNewsPageAdapter.setFollowedSorting(true);
        viewPager.setAdapter(myNewsPageAdapter);
        // The listener is added after this, so the opening selection of page 1 logs no event.
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

                if(i == 1)
                    getBaseActivity().getFirebaseAnalytics().logEvent("settings_my_news_topics", null);
                else
                    getBaseActivity().getFirebaseAnalytics().logEvent("settings_my_news_programs", null);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ((TabLayout) v.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    /**
     * Relies on onCreateView having set myNewsPageAdapter before the first resume call.
     */
    @Override
    public void fragmentResumed() {
        super.fragmentResumed();
        myNewsPageAdapter.refreshData();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
