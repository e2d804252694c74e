/*
 * Shows a two-tab ViewPager2 page whose fragments come from MyNewsPageV2Adapter: index 0 is the
 * saved tab and index 1 is the followed tab. Swiping is turned off, so the tab layout linked by
 * TabLayoutMediator changes tabs. initViews wires up the adapter, the tab titles, nested scrolling
 * with an optional parent pager, and a login widget for signed-out users. It also registers a
 * local "SIGN_IN_EVENT" receiver, which onDestroyView unregisters. The receiver re-evaluates the
 * widget and, once a user is signed in, refreshes the adapter data. Several methods cast the host
 * activity to HomePageActivity.
 */
package com.bradeza.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.MyNewsPageV2Adapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTabLayout;

import org.apache.commons.collections.CollectionUtils;

public class MyNewsPageV2Fragment extends BasePageFragment {

    private ViewPager2 viewPager;
    private RegularCustomTabLayout tabLayout;
    private ViewGroup parentView;
    LinearLayout loginWidgetView;
    Button loginWidgetBtn, closeLoginWidgetBtn;
    private Bitmap backgroundBitmap;
    private MyNewsPageV2Adapter myNewsPageAdapter;
    /**
     * Must be set before onCreateView for the nested scroll host to be linked to the outer pager.
     * setTabsBackground reads it too.
     */
    PageFragmentV2 parentPager;
    NestedScrollableHost viewPagerParent;
    int lastRenderedHeight = 0;
    public boolean isDestroyed;


    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }


    private BroadcastReceiver signInPopupClosedReceiver;


    /**
     * Copies only the display name and type from the menu item. The parent pager has to be set
     * separately.
     */
    public static MyNewsPageV2Fragment create(MenuItem menuItem) {
        MyNewsPageV2Fragment fragment = new MyNewsPageV2Fragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        fragment.setType(menuItem.getType());
        return fragment;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_my_news_v2_page, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing connection is reported through the host activity as soon as the view exists.
        if (getActivity() != null && !ConnectivityUtil.isConnectionAvailable(getActivity()))
            ((HomePageActivity) getActivity()).showNoConnectivityDialog();

    }

    @Override
    public void onResume() {
        super.onResume();
        // While this page is showing, the header displays the logo with an empty label.
        // fragmentResumed repeats these steps.
        if (getContext() instanceof HomePageActivity) {

            ((HomePageActivity) getActivity()).showMyNewsEditButton();
        }
        ((HomePageActivity) getActivity()).getHeaderLogoImage().setVisibility(View.VISIBLE);
        ((HomePageActivity) getActivity()).getHeaderLabel().setText("");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initViews(View rootView) {
        isDestroyed = false;
        loginWidgetView = (LinearLayout) rootView.findViewById(R.id.my_new_login_widget_parent);
        parentView = (ViewGroup) rootView.findViewById(R.id.my_news_parent);
        viewPager = (ViewPager2) rootView.findViewById(R.id.view_pager);
        tabLayout = (RegularCustomTabLayout) rootView.findViewById(R.id.tabLayout);
        closeLoginWidgetBtn = (Button) rootView.findViewById(R.id.close_widget_btn);
        loginWidgetBtn = (Button) rootView.findViewById(R.id.login_widget_btn);

        // The adapter receives this fragment, the activity and the activity's rest info, and holds
        // a back reference to this fragment.
        myNewsPageAdapter = new MyNewsPageV2Adapter(this, getBaseActivity(), getBaseActivity().getRestInfo());
        myNewsPageAdapter.setMyNewsPageV2Fragment(this);
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(myNewsPageAdapter);
        // Opens on the followed tab. The page-change callback is registered only afterwards, so
        // the event for this opening tab is logged directly on the next line.
        viewPager.setCurrentItem(1);
        getBaseActivity().getFirebaseAnalytics().logEvent("my_news_followed", null);


        // Unregistered in onDestroyView, so a destroyed view no longer logs events or calls the
        // adapter.
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);


        viewPagerParent = (NestedScrollableHost) rootView.findViewById(R.id.view_pager_parent);
        // The nested scroll host is linked only when a parent pager was set before the view was
        // built and the layout contains the host.
        if (parentPager != null && viewPagerParent != null) {
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }

        String savedPageString = getBaseActivity().getString(R.string.my_news_saved_page_label);
        String followedPageString = getBaseActivity().getString(R.string.my_news_followed_page_label);


        // A server-provided tab name is used only when the rest info, the tab settings and a
        // non-empty name are all present. Otherwise the string resource stays.
        savedPageString = (getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getTabSettings() != null && !TextUtils.isEmpty(getBaseActivity().getRestInfo().getTabSettings().getMyNewsSavedTabName()))
                ? getBaseActivity().getRestInfo().getTabSettings().getMyNewsSavedTabName() : savedPageString;

        followedPageString = (getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getTabSettings() != null && !TextUtils.isEmpty(getBaseActivity().getRestInfo().getTabSettings().getMyNewsFollowedTabName()))
                ? getBaseActivity().getRestInfo().getTabSettings().getMyNewsFollowedTabName() : followedPageString;


        String[] tabTitles = {savedPageString, followedPageString};
        // Titles are indexed by page, so index 0 is the saved tab and index 1 the followed tab,
        // matching onPageSelected, scrollToTop and onBackPressed.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, ((tab, position) -> tab.setText(tabTitles[position])));
        tabLayoutMediator.attach();
        // Paired with unregisterReceiver in onDestroyView. The same receiver instance is used for
        // both calls.
        registerReceiver();

        // The widget shows only when there is no signed-in user, login is enabled for this page in
        // the personalization settings, and the "MY_NEWS_SHOULD_SHOW_LOGIN_POPUP" preference is
        // still false. Any missing settings object hides it.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            if (getActivity() != null && ((HomePageActivity) getActivity()).getRestInfo() != null && ((HomePageActivity) getActivity()).getRestInfo().getAppPersonalizationSettings() != null && ((HomePageActivity) getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings() != null && ((HomePageActivity) getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings().getEnabledForMyNews() && !SharedPreferenceUtils.getBoolean(getContext(), "MY_NEWS_SHOULD_SHOW_LOGIN_POPUP"))
                loginWidgetView.setVisibility(View.VISIBLE);
            else loginWidgetView.setVisibility(View.GONE);
        } else {
            loginWidgetView.setVisibility(View.GONE);
        }
        loginWidgetBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                AppUtils.showSignupDialog(false, getBaseActivity(), true);
            }
        });
        closeLoginWidgetBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Storing true keeps the widget hidden on later view builds and on later sign-in
                // broadcasts, because both checks require the flag to be false.
                SharedPreferenceUtils.putBoolean(getContext(), "MY_NEWS_SHOULD_SHOW_LOGIN_POPUP", true);
                loginWidgetView.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Uses the parent container's value when this page sits inside a parent pager, and 0
     * otherwise.
     */
    public void setTabsBackground() {
        if (parentPager != null) {
            backgroundBitmap = AppUtils.getTabsBackgroundBitmap(getBaseActivity(), parentPager.getContainerFragment().getParent());
        } else
            backgroundBitmap = AppUtils.getTabsBackgroundBitmap(getBaseActivity(), 0);
    }

    @Override
    public void loadData(boolean forceRefresh) {
        // forceRefresh is ignored. The followed fragment is always asked for a forced reload, and
        // the saved tab is not reloaded here.
        Log.e("followedNews", "load parent my news");
        if (myNewsPageAdapter != null && myNewsPageAdapter.getFollowedNewsFragment() != null)
            myNewsPageAdapter.getFollowedNewsFragment().loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterReceiver();
        Log.e("explore_page", "on destroy view of my news");

        if (viewPager != null) {
            if (onPageChangeCallback != null)
                viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);

        }
    }


    @Override
    public int getBottomMenuIndex() {
        // Counts from the end of the bottom menu. With 5 items and MY_NEWS at index 1, the result
        // is 5 - 1 - 1 = 3. If no MY_NEWS item exists it is 5 - 1 = 4. If there is no container or
        // no items, it is 0.
        int bottomMenuIndex = 0;
        if (getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            int count = 0;
            int index = -1;
            for (MenuItem item : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (item.getMenuItemType() == AppConstants.MenuItemType.MY_NEWS) {
                    index = count;
                    break;
                }
                count++;
            }
            if (index < 0) bottomMenuIndex = getBaseActivity().getBottomMenuContainer().size();
            else bottomMenuIndex = getBaseActivity().getBottomMenuContainer().size() - index;
            return --bottomMenuIndex;
        }
        return bottomMenuIndex;
    }


    @Override
    public String getPageTitle() {
        // A fixed title, not derived from the menu item used in create.
        return "أخبار وتقارير فيديو" + " | " + "شبكة المثال الإخبارية";
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public void fragmentResumed() {
        if (getContext() instanceof HomePageActivity) {

            ((HomePageActivity) getActivity()).showMyNewsEditButton();
        }
        super.fragmentResumed();
        ((HomePageActivity) getActivity()).getHeaderLogoImage().setVisibility(View.VISIBLE);
        ((HomePageActivity) getActivity()).getHeaderLabel().setText("");
        // Each resume refreshes the adapter's data, which relies on initViews having created the
        // adapter.
        myNewsPageAdapter.refreshData();

    }

    /**
     * Only the saved tab (index 0) can consume the back press, and that fragment's result decides
     * it. Any exception on the way gives false, leaving the press to the caller.
     */
    public boolean onBackPressed() {
        try {

            if (viewPager != null && viewPager.getAdapter() != null) {

                if (viewPager.getCurrentItem() == 0) {
                    return ((MyNewsPageV2Adapter) viewPager.getAdapter()).getSavedNewsFragment().onBackPressed();
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public void scrollToTop() {
        if (viewPager != null && myNewsPageAdapter != null) {
            int currentPage = viewPager.getCurrentItem();
            // Scrolls only the fragment of the visible tab, and only if the adapter currently has
            // it.
            if (currentPage == 1 && myNewsPageAdapter.getFollowedNewsFragment() != null)
                myNewsPageAdapter.getFollowedNewsFragment().scrollToTop();
            else if (currentPage == 0 && myNewsPageAdapter.getSavedNewsFragment() != null)
                myNewsPageAdapter.getSavedNewsFragment().scrollToTop();

        }

    }


    ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // Position 1 logs the followed event, and any other position logs the saved event.
            if (position == 1)
                getBaseActivity().getFirebaseAnalytics().logEvent("my_news_followed", null);
            else
                getBaseActivity().getFirebaseAnalytics().logEvent("my_news_saved", null);

            if (myNewsPageAdapter != null) {
                // Passes the new position to the adapter after logging.
                myNewsPageAdapter.pageChangeCallback(position);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };


    public void registerReceiver() {

        // The receiver is created once and reused, so a later call registers the same instance.
        if (signInPopupClosedReceiver == null) {
            signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    try {
                        Log.e("signInCallback", "omy news nReceived called");
                        // Repeats the visibility rule from initViews on every sign-in event, so
                        // the widget hides after sign-in or after it has been dismissed.
                        if (FirebaseAuth.getInstance().getCurrentUser() == null && !SharedPreferenceUtils.getBoolean(MyNewsPageV2Fragment.this.getContext(), "MY_NEWS_SHOULD_SHOW_LOGIN_POPUP") && getActivity() != null && ((HomePageActivity) MyNewsPageV2Fragment.this.getActivity()).getRestInfo() != null && ((HomePageActivity) MyNewsPageV2Fragment.this.getActivity()).getRestInfo().getAppPersonalizationSettings() != null && ((HomePageActivity) MyNewsPageV2Fragment.this.getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings() != null && ((HomePageActivity) MyNewsPageV2Fragment.this.getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings().getEnabledForMyNews())
                            loginWidgetView.setVisibility(View.VISIBLE);
                        else {
                            loginWidgetView.setVisibility(View.GONE);
                        }
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                            // After a user appears, the adapter data is refreshed two seconds
                            // later through a Handler. The adapter is checked again when the
                            // runnable runs.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (myNewsPageAdapter != null) {
                                        myNewsPageAdapter.refreshData();
                                        Log.e("followedNews", "refresh data ");

                                    }
                                }
                            }, 2000);
                        }

                    } catch (Exception e) {
                        // Exceptions are printed and not rethrown, so a failure leaves the widget
                        // as it was.
                        e.printStackTrace();
                    }
                }
            };
        }

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInPopupClosedReceiver, new IntentFilter("SIGN_IN_EVENT"));
    }

    public void unregisterReceiver() {
        // Removes the instance created in registerReceiver, using the fragment's current context.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInPopupClosedReceiver);
    }

}
