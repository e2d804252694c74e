/*
 * Shows a most-popular list of stories, or of videos only when isVideoOnly is set, with
 * pull-to-refresh and paged load-more. loadData asks MostPopularDataManager for the first page
 * when nothing is held, the cache has expired or a refresh is forced, and createSuccessListener
 * stores the result, building the adapter on the first response and swapping its data afterwards.
 * Load-more requests use the current item count as the offset, and their listener appends each new
 * page onto the existing list until 150 items are held. The host HomePageActivity, cached in
 * onAttach, is used to disable and enable views, open stories and report errors.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.MostPopularListAdapter;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.MostPopularDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;
import com.bradeza.android.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class MostPopularPageFragment extends BaseLoadMorePageFragment {

  /**
   * Items asked for per request; the load-more cap is derived from it as 3 * 30 + 60 = 150 items.
   */
  public static final int PAGE_SIZE = 30;
  private PullAndLoadListView listView;

  private MostPopularListAdapter adapter;
  private MostPopularContainer mostPopularContainer;
  /**
   * Read by every request and tap, so it must be set before loadData runs for the first page to
   * use the VIDEO content type.
   */
  public boolean isVideoOnly = false;
  private SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Set in onAttach; the cast there throws ClassCastException if the host is not a
   * HomePageActivity.
   */
  private HomePageActivity activity;

  public static MostPopularPageFragment create() {
    return new MostPopularPageFragment();
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_most_popular, null);
    initViews(view);
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Undoes any disableViews left by a request that finished while the fragment was paused.
    activity.setEnabled(true);
  }

  @Override public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);

    activity = (HomePageActivity) context;
  }

  /**
   * Both attach overloads assign the same field, so it is set before onCreateView whichever one
   * the framework calls.
   */
  @Override public void onAttach(final Activity activity) {
    super.onAttach(activity);

    this.activity = (HomePageActivity) activity;
  }

  private void initViews(final ViewGroup view) {
    listView = (PullAndLoadListView) view.findViewById(R.id.storiesList);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Kept per listener instance; starting at 0 lets the first tap through once the device has
      // been up longer than 350 ms.
      private long lastClickTime = 0;

      @Override
      public void onItemClick(final AdapterView<?> parent, final View view, final int position,
          final long id) {
        final long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime > 350) { // ignore rapid repeated taps
          int correctedPosition = position;
          // The ad row takes one list position, so taps below it shift back by one: with the ad at
          // 5, position 7 maps to item 6, while positions up to 5 keep their index.
          if (adapter.adRowCount > 0 && (position > adapter.findAdIndex())) {
            correctedPosition = position - 1;
          }

          lastClickTime = currentTime;
          if (isVideoOnly) {
            // A tap on the ad row itself opens nothing. The size check only stops an index past the end.
            if (adapter.adRowCount > 0 && position == adapter.findAdIndex()) {
              return;
            }
            // The cast requires the list to actually be an ArrayList.
            if (correctedPosition < mostPopularContainer.getContentItems().size()) {
              if (getBaseActivity() instanceof HomePageActivity) {
                ((HomePageActivity) getBaseActivity()).showVideoPlaylistDetails(
                    (ArrayList<ContentFullTeaser>) mostPopularContainer.getContentItems(),
                    correctedPosition);
              }
            }
          } else {
            if (adapter.adRowCount > 0 && position == adapter.findAdIndex()) {
              return;
            }
            // Opens the story pager over the whole loaded list at the tapped item, with this
            // page's title.
            activity.showStoryPage(mostPopularContainer.getContentItems(), correctedPosition,
                getPageTitle(), true);
          }
        }
      }
    });
    // The list's own pull gesture always forces a network reload, bypassing the expiry check in
    // loadData.
    listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
      @Override public void onRefresh() {
        loadData(true);
      }
    });
    listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
      @Override public void onLoadMore() {
        if (mostPopularContainer != null) {
          // Below 150 items the next page is requested with the current size as offset: after the
          // first 30 items, the request starts at 30.
          if (mostPopularContainer.getContentItems().size() < (3 * PAGE_SIZE) + 60) {
            if (isVideoOnly) {
              MostPopularDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
                  UrlUtil.getMostPopularUrl(mostPopularContainer.getContentItems().size(),
                      AppConstants.MenuItemContentType.VIDEO.name(), PAGE_SIZE),
                  createLoadMoreRequestSuccessListener(), createErrorListener(false), true);
            } else {
              MostPopularDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
                  UrlUtil.getMostPopularUrl(mostPopularContainer.getContentItems().size(),
                      PAGE_SIZE), createLoadMoreRequestSuccessListener(), createErrorListener(false), true);
            }
          }
        }
      }
    });

    swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_view);
    swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));

    swipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // The spinner is stopped only by a listener created with refresh true, which
            // loadData(true) guarantees.
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
          }
        }
    );

    if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) { /* tablets of 7" and larger */
      swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
    }
  }

  @Override public void loadData(final boolean refresh) {
    final long cacheExpiry = activity.getDefaultCacheExpiry();
    // Asks whether the held container is older than the activity's cache expiry.
    final boolean timeOut = AppUtils.dataNeedsRefresh(mostPopularContainer, cacheExpiry);

    // If none of these holds, no request is made and no listener runs, so views are not disabled.
    if (mostPopularContainer == null || timeOut || refresh) {
      // Every request path ends in enableViews, from either the success or the error listener.
      activity.disableViews();

      if (isVideoOnly) {
        MostPopularDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
            UrlUtil.getMostPopularUrl(0, AppConstants.MenuItemContentType.VIDEO.name(), PAGE_SIZE),
            cacheExpiry, createSuccessListener(refresh), createErrorListener(refresh), !refresh);
      } else {
        MostPopularDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
            UrlUtil.getMostPopularUrl(0, PAGE_SIZE), cacheExpiry,
            createSuccessListener(refresh), createErrorListener(refresh), !refresh);
      }
    }
  }

  private DataManager.Listener<MostPopularContainer> createLoadMoreRequestSuccessListener() {
    return new DataManager.Listener<MostPopularContainer>() {
      @Override public void onResponse(final MostPopularContainer mostPopularContainer, final boolean isCached) {
        // Read before the field is replaced; onLoadMore only requests while the field is non-null,
        // so this does not dereference null.
        final List<ContentFullTeaser> oldList = MostPopularPageFragment.this.mostPopularContainer.getContentItems();
        MostPopularPageFragment.this.mostPopularContainer = mostPopularContainer;
        if (oldList != null && MostPopularPageFragment.this.mostPopularContainer.getContentItems() != null) {
          // Appends the new page onto the old list in place and puts the merged list into the new
          // container, so the field keeps the newest hasMore flag with all items: 30 held plus 30
          // received gives 60.
          oldList.addAll(MostPopularPageFragment.this.mostPopularContainer.getContentItems());
          MostPopularPageFragment.this.mostPopularContainer.setContentItems(oldList);
        }

        adapter.addData(mostPopularContainer);

        final List<ContentFullTeaser> contentItems = mostPopularContainer.getContentItems();

        // The parameter and the field are the same object here, so after a merge this checks the
        // merged list; it only sees an empty list when the page brought no items to merge.
        if (contentItems == null || mostPopularContainer.getContentItems().isEmpty()) {
          listView.onLoadMoreComplete(false);
        } else {
          // At 150 items or more, load-more is switched off even if the server reports more.
          final boolean limitReached = (MostPopularPageFragment.this.mostPopularContainer != null &&
              MostPopularPageFragment.this.mostPopularContainer.getContentItems() != null &&
              MostPopularPageFragment.this.mostPopularContainer.getContentItems().size() >= (3 * PAGE_SIZE) + 60);
          listView.onLoadMoreComplete(
              mostPopularContainer.isHasMore() && !limitReached);
        }

        activity.enableViews();
      }
    };
  }

  public DataManager.Listener<MostPopularContainer> createSuccessListener(final boolean refresh) {
    return new DataManager.Listener<MostPopularContainer>() {
      @Override public void onResponse(final MostPopularContainer mostPopularContainer, final boolean isCached) {
        // Re-enables load-more each time, undoing onLoadMoreComplete(false) from an earlier error
        // or end of list.
        listView.enableLoadMore();
        // An empty or null response leaves the previous container and adapter untouched and only
        // ends load-more.
        if (mostPopularContainer != null && mostPopularContainer.getContentItems() != null
            && !mostPopularContainer.getContentItems().isEmpty()) {
          MostPopularPageFragment.this.mostPopularContainer = mostPopularContainer;
          // The adapter is built once, with the ad tag, and later responses only replace its data.
          if (adapter == null) {
            final String adTag =
                activity.getDisplayNameByMenuItemType(AppConstants.MenuItemType.MOST_POPULAR);
            // Falls back to a fixed label when the menu has no display name for this page.
            final String adTagSAFE = StringUtils.isBlank(adTag)
                ? "\u062a\u0641\u0636\u064a\u0644\u0627\u062a \u0627\u0644\u0642\u0631\u0627\u0621"
                : adTag;
            adapter =
                new MostPopularListAdapter(adTagSAFE, mostPopularContainer,
                    activity, isVideoOnly);
            listView.setAdapter(adapter);
          } else {
            adapter.setmData(mostPopularContainer.getContentItems());
            adapter.notifyDataSetChanged();
          }
          listView.setLastUpdated(
              AppUtils.formatSectionLastUpdateDate_part1(mostPopularContainer.getLastRecievedDate()),
              AppUtils.formattedDate_part2(mostPopularContainer.getLastRecievedDate()));

          listView.onLoadMoreComplete(mostPopularContainer.isHasMore());
        } else {
          listView.onLoadMoreComplete(false);
        }
        final Fragment header =
            activity.getSupportFragmentManager().findFragmentById(R.id.fragment_header);
        if (header != null) {
          ((HeaderFragment) header).showMenuButton();
        }
        activity.enableViews();
        activity.hideLoadingProgress();
        // Only refresh requests started the pull and swipe indicators, so only they stop them.
        if (refresh) {
          listView.onRefreshComplete();
          swipeRefreshLayout.setRefreshing(false);
        }
      }
    };
  }

  public Response.ErrorListener createErrorListener(final boolean refresh) {
    return new Response.ErrorListener() {
      @Override public void onErrorResponse(final VolleyError error) {
        // Any failure, first page or later page, ends load-more until a success listener enables
        // it again.
        listView.onLoadMoreComplete(false);
        activity.enableViews();
        activity.hideLoadingProgress();
        if (refresh) {
          listView.onRefreshComplete();
          swipeRefreshLayout.setRefreshing(false);
        }
        ConnectivityUtil.showNetworkError(activity,
            ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);
      }
    };
  }

  public void updateRelativeDate() {
    // The list wraps the adapter in a HeaderViewListAdapter for its header rows, so the real
    // adapter is unwrapped before refreshing its relative dates.
    if (listView != null && listView.getAdapter() != null) {
      ((MostPopularListAdapter) ((HeaderViewListAdapter) listView.getAdapter())
          .getWrappedAdapter()).notifyDataSetChanged();
    }
  }

  public void scrollToTop() {
    // Needs more than one row, and the 200 ms delay lets the list settle before jumping to the
    // first item.
    if (listView != null && listView.getCount() > 1) {
      listView.postDelayed(new Runnable() {
        @Override public void run() {
          listView.setSelection(0);
        }
      }, 200);
    }
  }

  @Override public String getPageTitle() {
    // Uses the tab name from the server settings when present, otherwise the bundled label.
    return activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null ?
        activity.getRestInfo().getTabSettings().getMostPopularTabName() :
        activity.getString(R.string.most_popular_page_label);
  }

  @Override public String getPageUrl() {
    return "/most_popular";
  }

  @Override public PullAndLoadListView getListView() {
    return listView;
  }

  @Override
  public int getBottomMenuIndex() {
    // Counts from the end of the bottom menu: with size 5 and MOST_POPULAR at i = 1, index is 5 -
    // 1 - 1 = 3; with no match it is size - 1, and with no items it stays 0.
    int index = 0;
    if (getBaseActivity().getBottomMenuContainer() != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
      for (int i = 0; i < getBaseActivity().getBottomMenuContainer().getMenuItems().size(); i++) {

        if (getBaseActivity().getBottomMenuContainer().getMenuItems().get(i).getMenuItemType() == AppConstants.MenuItemType.MOST_POPULAR) {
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
}
