/*
 * Shows a paged list of the latest videos, with pull-to-refresh and load-more, fetched through
 * VideoGalleryDataManager. loadData decides whether a request is needed and builds a success and
 * an error listener for it. The success listener either installs the first page into the held
 * videoContainer and adapter or appends a further page to the adapter. The error listener retries
 * once after 300 ms and then shows a network error. onCreateView must run before loadData, because
 * loadData and both listeners use views that initViews looks up.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.VideoGalleryListAdapter;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.VideoContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.VideoGalleryDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import org.apache.commons.collections.CollectionUtils;

/**
 * Fragment class representing latest videos page
 */

public class LatestVideosPageFragment extends BaseLoadMorePageFragment {

	private static final String TAG = LatestVideosPageFragment.class.getSimpleName();

    private PullAndLoadListView listView;
    private VideoGalleryListAdapter adapter;
    private LinearLayout noDataLayout;
    private VideoContainer videoContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each request asks for 15 videos; load-more passes the number of videos already held as the
     * start index.
     */
    private static final int PAGE_SIZE = 15;
    private ProgressBar progressBar;

    public static LatestVideosPageFragment create(MenuItem menuItem) {
        LatestVideosPageFragment f = new LatestVideosPageFragment();

        // Only the header title is taken from the menu item; no arguments bundle is set.
        f.setHeaderTitle(menuItem.getDisplayName());
        return f;
    }

    public LatestVideosPageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_latest_videos, null);

        initViews(rootView);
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

    @Override
    public void loadData(boolean forceRefresh) {
   loadData(forceRefresh, PAGE_SIZE, 0, false);
    }
/**
 * Three cases reach the request: first load (no container yet, shows the spinner), refresh
 * (container present and either forced or stale per the cache expiry), and load-more (spinner
 * hidden, list footer shown instead); a present, fresh container with no load-more does nothing.
 */
public void loadData(boolean forceRefresh,Integer maxResults,Integer fromIndex, boolean isLoadMore) {
    	
    	// Runs before the lifecycle check, so a stale no-data message is hidden even when the call
    	// then bails out.
    	noDataLayout.setVisibility(View.GONE);

        if (getBaseActivity() == null || getBaseActivity().isFinishing()
                || isRemoving() || isDetached() || !isAdded()) {
            return;
        }
        // Called only after the activity null check, because the expiry lookup dereferences the
        // activity's application.
        long cacheExpiryTime = getVideoGalleryCacheExpiry();
        // Refreshing only applies when data is already present
        boolean isRefresh = (forceRefresh || AppUtils.dataNeedsRefresh(videoContainer, cacheExpiryTime))
                && videoContainer != null;
        if (videoContainer == null || isRefresh || isLoadMore) {
        	
           
            // If data is already shown, disable showing the loading layout.
            if (!isRefresh && !isLoadMore){
                 showLoadingProgress();
            	}
            // The final flag is !isRefresh, so only refreshes pass false; the error listener gets
            // shouldRetry as !isLoadMore, so first loads and refreshes retry once but load-more
            // pages do not.
            VideoGalleryDataManager.getInstance().getData(UrlUtil.getVideoGalleryUrl(maxResults,fromIndex), cacheExpiryTime,
                    createVideosRequestSuccessListener(isRefresh,isLoadMore,fromIndex),
                    createVideosRequestErrorListener(getBaseActivity(), !isLoadMore, isRefresh,isLoadMore,fromIndex),
                    !isRefresh);
                }
    }

   
    /**
     * Finds the views
     *
     * @param parentView
     */
    private void initViews(View parentView) {
   	 progressBar = (ProgressBar) parentView.findViewById(R.id.loading_progress);
        listView = (PullAndLoadListView) parentView.findViewById(R.id.list_view);
        noDataLayout = (LinearLayout) parentView.findViewById(R.id.no_data_layout);
       
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
        	 // Debounce state is per listener: a second tap within 350 ms of the last accepted one
        	 // is ignored.
        	 private long lastClickTime = 0;
             private static final int MIN_CLICK_INTERVAL = 350;
       
             
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(videoContainer==null || CollectionUtils.isEmpty(videoContainer.getVideos())){
        			return;
        			}
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - lastClickTime;
                if ( elapsedTime > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentClickTime;
                    
                    // When the adapter has an ad row, a tap on it is dropped and rows after it
                    // shift down by one; for example, with the ad at row 3, tapping row 5 opens
                    // video 4.
                    if((adapter.adRowCount>0)&&(position == adapter.findAdIndex()))
                    	return;
                    
                    if((adapter.adRowCount>0)&&(position >adapter.findAdIndex()))
                    	position--;
                    
                    // The bounds check keeps taps on rows past the held list, such as appended
                    // rows, from indexing out of range.
                    if(position<videoContainer.getVideos().size() && getBaseActivity() instanceof HomePageActivity)
                    	((HomePageActivity) getBaseActivity()).showVideoPlaylistDetails((videoContainer.getVideos()),position);
                }
			}
        });
        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset comes from the size of the held container's video list.
                loadData(false,PAGE_SIZE,videoContainer.getVideos().size(),true);
            }
        });
      
         swipeRefreshLayout = (SwipeRefreshLayout) parentView.findViewById(R.id.swipe_refresh_view);
         swipeRefreshLayout.setColorSchemeColors( getContext().getResources().getColor(R.color.primary)) ;
         swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				swipeRefreshLayout.setRefreshing(true);
				 // A swipe always restarts at index 0 with forceRefresh true, so it takes the
				 // refresh branch whenever data is already held.
				 loadData(true,PAGE_SIZE,0,false);
				
			}
		});
		
		  // Screens of 7 inches or more get the large refresh spinner.
		  if ( AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
			  swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		    }
		 
    }
    
    protected DataManager.Listener<VideoContainer> createVideosRequestSuccessListener(
            final boolean isRefresh,final boolean isLoadMore,final int fromIndex) {
        return new DataManager.Listener<VideoContainer>() {

            @Override
            public void onResponse(VideoContainer videoContainer, boolean isCache) {
                Log.v(TAG, "Videos data loaded");
                // The spinner is hidden before the lifecycle guard, so it is cleared even when the
                // response is then ignored.
                hideLoadingProgress();
                if (LatestVideosPageFragment.this == null
                        || LatestVideosPageFragment.this.isRemoving()
                        || getBaseActivity().isFinishing()) {
                    return;
                }

                // An empty page turns load-more off; the no-data message appears only for a first
                // page when no adapter exists yet, so a failed refresh keeps the old list.
                if (videoContainer == null || videoContainer.getVideos() == null
                        || videoContainer.getVideos().isEmpty()) {
                	listView.onLoadMoreComplete(false);
                	if(fromIndex==0 && adapter==null)
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                	// Only a first-page or refresh response replaces the held container and
                	// re-enables load-more; appended pages go to the adapter alone.
                	if(!isLoadMore){
                		 LatestVideosPageFragment.this.videoContainer = videoContainer;
                		 listView.enableLoadMore();
                		 listView.onLoadMoreComplete(true);
                		}

            // The adapter is created once; later responses either append (load-more) or swap its
            // container and redraw.
            if (adapter == null) {
                    adapter = new VideoGalleryListAdapter(getBaseActivity(), videoContainer);
                    listView.setAdapter(adapter);
                } else {
                	 if(isLoadMore )
                		 adapter.addData(videoContainer);
                	 else {
                		 adapter.setmVideoContainer(videoContainer);
                		 adapter.notifyDataSetChanged();
                	 }
                }
            }
                // Every response that is not a load-more stops the pull-to-refresh spinner.
                if(isRefresh || !isLoadMore) 
                	swipeRefreshLayout.setRefreshing(false);
                if(isLoadMore){
                	// Load-more stops once the held list reaches 150 videos (ten pages of 15) or
                	// when the response reports no more results.
                	boolean isMaxedResultsViewable=( LatestVideosPageFragment.this.videoContainer!=null && LatestVideosPageFragment.this.videoContainer.getVideos()!=null 
            				&& LatestVideosPageFragment.this.videoContainer.getVideos().size()>=150);
            				
                	listView.onLoadMoreComplete(videoContainer != null && videoContainer.isHasMore()&& !isMaxedResultsViewable);
                	}
            }
        };
    }

    protected Response.ErrorListener createVideosRequestErrorListener(final FragmentActivity context,
                                                                      final boolean shouldRetry, final boolean isRefresh,final boolean isLoadMore,final int fromIndex) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // The retry passes shouldRetry as false, so a second failure falls into the else
                // branch; it always requests PAGE_SIZE items and uses the getData overload without
                // the expiry and final flag.
                if (shouldRetry) {
                    // retry
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoGalleryDataManager.getInstance().getData(UrlUtil.getVideoGalleryUrl(PAGE_SIZE, fromIndex),
                                    createVideosRequestSuccessListener(isRefresh,isLoadMore,fromIndex), createVideosRequestErrorListener(context, false,isRefresh,isLoadMore,fromIndex));
                        }
                    }, 300);
                } else {
                    hideLoadingProgress();
                    if(isRefresh || !isLoadMore)
                    	swipeRefreshLayout.setRefreshing(false);
                    // Failure also turns load-more off on the list.
                    listView.onLoadMoreComplete(false);
                    ConnectivityUtil.showNetworkError(context, ConnectivityUtil.CONNECTION_ERROR_TYPE.VIDEO_GALLERY_LOAD, false);
                    
                    // As on success, the no-data message is shown only when no list has been shown
                    // yet.
                    if(fromIndex==0 && adapter==null)
                        noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Defaults to 1800000 ms and is overridden only by the fourth cache-expiry entry when that
     * entry is named "VideoGallery"; for example, 10 minutes gives 10 × 60 × 1000 = 600000 ms.
     */
    private long getVideoGalleryCacheExpiry() {
        long videoGalleryExpiry = 1800000L; // 30 minutes
        RestInfo restInfo = ((SNAApplication) getBaseActivity().getApplicationContext()).getInfoObject();

        if (restInfo != null && restInfo.getCacheSettings() != null
                && restInfo.getCacheSettings().getCacheExpiry()[3] != null
                && restInfo.getCacheSettings().getCacheExpiry()[3].getCacheName()
                .equalsIgnoreCase("VideoGallery")) {
            videoGalleryExpiry = restInfo.getCacheSettings().getCacheExpiry()[3].getExpiryTimeInMinutes() * 60L
                    * 1000L;
        }

        return videoGalleryExpiry;
    }

@Override
public PullAndLoadListView getListView() {
	return listView;
}

private void showLoadingProgress(){
    progressBar.setVisibility(View.VISIBLE);
   
}
private void hideLoadingProgress(){
    progressBar.setVisibility(View.GONE);
 
}
@Override
public String getPageTitle() {
	return null;
}
@Override
public String getPageUrl() {
	return null;
}




}
