/*
 * Hosts a ViewPager of pages supplied by MyNewsPageAdapter with matching tabs, opening on page 1
 * and logging an analytics event for each page the user selects. It loads no data itself: loadData
 * is empty and fragmentResumed asks the adapter to refresh, so fragmentResumed must only run after
 * onCreateView has created the adapter. Both onResume and fragmentResumed show the activity's edit
 * button when hosted by HomePageActivity.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.MyNewsPageAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;

import org.apache.commons.collections.CollectionUtils;

public class MyNewsPageFragment extends BasePageFragment {

  private ViewPager viewPager;
  private MyNewsPageAdapter myNewsPageAdapter;

  public static MyNewsPageFragment create(final MenuItem menuItem) {
    final MyNewsPageFragment myNewsPageFragment = new MyNewsPageFragment();
    // The menu item supplies the header title and type; it must be non-null.
    myNewsPageFragment.setHeaderTitle(menuItem.getDisplayName());
    myNewsPageFragment.setType(menuItem.getType());
    return myNewsPageFragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    final View view = inflater.inflate(R.layout.fragment_my_news_page, null);
    initViews(view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The edit button belongs to HomePageActivity, so other hosts show nothing.
    if (getContext() instanceof HomePageActivity) {
      ((HomePageActivity) getActivity()).showMyNewsEditButton();
    }
  }

  @Override public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  private void initViews(final View view) {
    viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    myNewsPageAdapter = new MyNewsPageAdapter(getChildFragmentManager(), getBaseActivity(), getBaseActivity().getRestInfo());
    viewPager.setAdapter(myNewsPageAdapter);
    // The page-change listener is attached afterwards and so does not report this first selection,
    // which is why the event for page 1 is logged directly below.
    viewPager.setCurrentItem(1);
    getBaseActivity().getFirebaseAnalytics().logEvent("my_news_followed", null);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Page 1 counts as the followed view and every other page as saved.
        if (position == 1) {
          getBaseActivity().getFirebaseAnalytics().logEvent("my_news_followed", null);
        } else {
          getBaseActivity().getFirebaseAnalytics().logEvent("my_news_saved", null);
        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
    // Tab labels come from the adapter's page titles.
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public void loadData(final boolean reload) {
  }

  @Override
  public int getBottomMenuIndex() {
    // Same end-counting rule as in the other bottom-menu pages, matching MY_NEWS: size 4 with a
    // match at i = 0 gives 4 - 0 - 1 = 3.
    int index = 0;
    if (getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
      for (int i = 0; i < getBaseActivity().getBottomMenuContainer().getMenuItems().size(); i++) {

        if (getBaseActivity().getBottomMenuContainer().getMenuItems().get(i).getMenuItemType() == AppConstants.MenuItemType.MY_NEWS) {
          index = getBaseActivity().getBottomMenuContainer().size() - i;
          break;
        } else {
          index = getBaseActivity().getBottomMenuContainer().size();
        }
      }
      index--;
    }
    return index;
  }

  @Override
  public void fragmentResumed() {
    if (getContext() instanceof HomePageActivity) {
      ((HomePageActivity) getActivity()).showMyNewsEditButton();
    }

    super.fragmentResumed();
    // Depends on initViews having run; before onCreateView the adapter field is null.
    myNewsPageAdapter.refreshData();
  }

  @Override
  public String getPageTitle() {
    return "أخبار وتقارير فيديو | أخبار سكاي نيوز عربية";
  }

  @Override
  public String getPageUrl() {
    // This page reports no URL path.
    return "";
  }
}
