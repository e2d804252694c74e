/*
 * Builds the page from a ContentFullTeaser that is set before the view exists or restored from
 * saved state, then loads the first page of episodes through RadioProgramDetailsDataManager into
 * container, which EpisodesAdapter reads directly. loadMore appends later pages to that same
 * container when the scroll view reaches its end, and the loadingMore flag allows only one such
 * request at a time. Playback goes through the hosting BaseActivity and RadioStreamingService's
 * static instance. Each row compares the service's program id and current index with its own
 * position to draw play, pause or a preparing spinner. Outside code redraws the rows through
 * updateRadioStatus as the service state changes.
 */
package com.bradeza.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.fennelin.bradeza.databinding.FragmentRadioProgramV2DetailsBinding;
import com.fennelin.bradeza.databinding.RadioProgramV2RowBinding;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.RadioProgramDetailsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

/**
 * Page of one radio program or podcast show (component): its picture, title and description, and
 * its episodes. An episode plays through the activity as a clip of the program, so the service
 * and the continue-listening sheet know the whole episode list. With shouldAutoPlay the episode
 * audioClipItem (or the first one) starts once the list has loaded.
 */
public class RadioProgramDetailsFragment extends Fragment {

    /**
     * Null from onDestroyView until the next onCreateView; network callbacks check it before
     * touching views because they can arrive after the view is gone.
     */
    private FragmentRadioProgramV2DetailsBinding binding;
    /**
     * Set in onAttach; the host must be a BaseActivity, or the cast throws ClassCastException.
     */
    private BaseActivity activity;
    /**
     * Must be set through setComponent before the view is created, or come back from the saved
     * state; while it is null or has no id, nothing loads.
     */
    private ContentFullTeaser component;
    /**
     * Cleared after the first load that returns episodes, so a later refresh does not start
     * playback again.
     */
    private boolean shouldAutoPlay;
    private String audioClip;
    /**
     * Only its id is used, to pick the episode to auto-play; if that id is not in the first page,
     * the first episode plays instead.
     */
    private ContentFullTeaser audioClipItem;
    /**
     * Holds every loaded episode, and adapter positions are indexes into its list. loadMore
     * appends to it in place, and the same object is handed to the activity when an episode plays.
     */
    private RadioProgramDetailsContainer container;
    private EpisodesAdapter adapter;
    /**
     * True while a next-page request is out; it blocks further loadMore calls and shows the
     * spinner on the last row.
     */
    private boolean loadingMore;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // After recreation the fragment is built again without setComponent, so the teaser comes
        // back from the state written in onSaveInstanceState.
        if (savedInstanceState != null) {
            component = (ContentFullTeaser) savedInstanceState.getSerializable("component");
        }
        binding = FragmentRadioProgramV2DetailsBinding.inflate(inflater, parent, false);

        // With no teaser the header stays blank, and loadData returns before making any request.
        if (component != null) {
            binding.podcastTitleText.setText(component.getHeadline());
            binding.podcastTitle2Text.setText(component.getHeadline());
            binding.podcastDesText.setText(component.getSummary());
            ImageUtils.loadImage(component.getImageUrl(), binding.imageView);
            ImageUtils.loadImage(component.getImageUrl(), binding.squareLogo);
        }

        adapter = new EpisodesAdapter();
        binding.radioProgramsList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.radioProgramsList.setAdapter(adapter);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The next page of episodes loads once the end of the page shows.
                if (!v.canScrollVertically(1)) {
                    // This fires on every scroll event while at the bottom; the loadingMore check
                    // in loadMore stops repeat requests.
                    loadMore();
                }
            }
        });

        // Each pair of back and share buttons shares one listener.
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        };
        binding.backBtn.setOnClickListener(backListener);
        binding.backBtn2.setOnClickListener(backListener);

        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (component != null) {
                    share(component);
                }
            }
        };
        binding.shareBtn.setOnClickListener(shareListener);
        binding.shareBtn2.setOnClickListener(shareListener);

        binding.swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // The first load runs on each view creation, including a return from the back stack, and
        // may be answered from the cache.
        loadData(false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable requires the teaser type to be Serializable. shouldAutoPlay and
        // audioClipItem are not saved, so a recreated fragment does not auto-play.
        outState.putSerializable("component", component);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Called with null for the first page and with the container's token for later pages. Any
     * other type, including null, uses the radio program URL; the caller must ensure component is
     * not null.
     */
    private String getDetailsUrl(String nextPageToken) {
        // Podcast shows and radio programs have their own episode lists.
        if ("PODCAST".equalsIgnoreCase(component.getType()) || "PODCAST_SHOW".equalsIgnoreCase(component.getType())) {
            return UrlUtil.getPodcastShowDetailURL(component.getId(), nextPageToken);
        }
        return UrlUtil.getRadioProgramDetailURL(component.getId(), nextPageToken);
    }

    /**
     * refresh skips the cache, as for a pull on the list.
     */
    private void loadData(final boolean refresh) {
        // Without a teaser id no URL can be built, so the page stays empty.
        if (component == null || component.getId() == null) {
            return;
        }
        // A pull-to-refresh already shows the swipe layout's spinner, so the full-page loader is
        // shown only for a normal load.
        if (!refresh) {
            binding.loader.setVisibility(View.VISIBLE);
        }
        RadioProgramDetailsDataManager.getInstance(activity.getSnaApplication().getDaoSession()).getData(getDetailsUrl(null),
                new DataManager.Listener<RadioProgramDetailsContainer>() {
                    @Override
                    public void onResponse(RadioProgramDetailsContainer data, boolean isCached) {
                        if (binding == null) {
                            return;
                        }
                        binding.loader.setVisibility(View.GONE);
                        binding.swipeRefreshView.setRefreshing(false);
                        // The response replaces the whole list and drops any pages that loadMore
                        // appended. Its token and hasMore flag decide where the next loadMore
                        // starts.
                        container = data;
                        // A null response or a null item list counts as zero episodes, which also
                        // skips auto-play.
                        int count = data != null && data.getContentItems() != null ? data.getContentItems().size() : 0;
                        binding.episodeCountText.setText(String.valueOf(count));
                        adapter.notifyDataSetChanged();
                        if (shouldAutoPlay && count > 0) {
                            shouldAutoPlay = false;
                            // Example: if audioClipItem's id matches the fourth loaded episode,
                            // index is 3 and that episode plays. If the id is absent or
                            // audioClipItem is null, index is -1 and episode 0 plays.
                            int index = audioClipItem != null ? findIndexOfAudioClip(audioClipItem.getId()) : -1;
                            loadAudioClip(index != -1 ? index : 0);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (binding == null) {
                            return;
                        }
                        // Both spinners are hidden on failure so the page does not stay in a
                        // loading state.
                        binding.loader.setVisibility(View.GONE);
                        binding.swipeRefreshView.setRefreshing(false);
                        ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.IMAGE_GALLERY_LIST_LOAD, false);
                    }
                }, activity.getDefaultCacheExpiry(), !refresh);
    }

    /**
     * Appends the next page of episodes while the loaded one says there is more; the last row shows
     * its load-more spinner meanwhile.
     */
    private void loadMore() {
        // Each condition stops a request: one is already running, nothing is loaded yet, or the
        // last page said there is no more or gave no token.
        if (loadingMore || container == null || container.getContentItems() == null || !container.isHasMore() || container.getNextPageToken() == null) {
            return;
        }
        loadingMore = true;
        // Redraws the rows so the last one shows the load-more spinner while the request runs.
        notifyAllAdapter();
        // The final true lets the cache be used here, as for a normal first load.
        RadioProgramDetailsDataManager.getInstance(activity.getSnaApplication().getDaoSession()).getData(getDetailsUrl(container.getNextPageToken()),
                new DataManager.Listener<RadioProgramDetailsContainer>() {
                    @Override
                    public void onResponse(RadioProgramDetailsContainer data, boolean isCached) {
                        // Cleared first, so even a discarded answer unblocks further loads.
                        loadingMore = false;
                        // A missing view or an empty page leaves the token and hasMore unchanged,
                        // so the next scroll to the bottom asks for the same page again.
                        if (binding == null || data == null || data.getContentItems() == null) {
                            notifyAllAdapter();
                            return;
                        }
                        // Appending in place keeps earlier positions valid, so an index already
                        // given to the service still refers to the same episode.
                        container.getContentItems().addAll(data.getContentItems());
                        container.setNextPageToken(data.getNextPageToken());
                        container.setHasMore(data.isHasMore());
                        binding.episodeCountText.setText(String.valueOf(container.getContentItems().size()));
                        notifyAllAdapter();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingMore = false;
                        notifyAllAdapter();
                    }
                }, activity.getDefaultCacheExpiry(), true);
    }

    private void share(ContentFullTeaser teaser) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, teaser.getHeadline());
        // The canonical URL is used when the teaser has no share URL.
        intent.putExtra(Intent.EXTRA_TEXT, teaser.getShareUrl() != null ? teaser.getShareUrl() : teaser.getCanonicalURL());
        startActivity(Intent.createChooser(intent, teaser.getHeadline()));
    }

    /**
     * Index of the episode with this id in the loaded list, or -1.
     */
    public int findIndexOfAudioClip(String id) {
        if (id == null || container == null || container.getContentItems() == null) {
            return -1;
        }
        for (int i = 0; i < container.getContentItems().size(); i++) {
            // Ids are compared without regard to case, and the first match wins.
            if (id.equalsIgnoreCase(container.getContentItems().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True while the service holds episode index of this program.
     */
    private boolean isCurrentClip(int index) {
        // All parts must hold: the service exists and reports a radio program, that program's id
        // equals this teaser's id, and its current index equals this row's position.
        return RadioStreamingService.instance != null && RadioStreamingService.instance.isRadioProgram()
                && component != null && component.getId() != null
                && component.getId().equalsIgnoreCase(RadioStreamingService.instance.getmRadioProgramID())
                && RadioStreamingService.instance.currentRadio == index;
    }

    /**
     * Toggles episode index: pauses it while it plays, resumes it while it is paused, and starts it
     * otherwise.
     */
    public void playBtnClick(int index) {
        // The checks run in order, so a current episode that is neither playing nor paused, such
        // as one still preparing, is started again through loadAudioClip.
        if (isCurrentClip(index) && RadioStreamingService.instance.getState() == RadioStreamingService.State.Playing) {
            activity.pauseProgram(container.getContentItems().get(index).getUrl());
        } else if (isCurrentClip(index) && RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) {
            RadioStreamingService.instance.resume();
            activity.changeToPauseBtn();
        } else {
            loadAudioClip(index);
        }
        // Redraws at once so the button changes before the service reports its new state.
        notifyAllAdapter();
    }

    /**
     * Starts episode index from its beginning. Indexes outside the list are ignored.
     */
    public void loadAudioClip(int index) {
        // For a list of 5 episodes only indexes 0 to 4 pass; anything else returns silently.
        if (container == null || container.getContentItems() == null || index < 0 || index >= container.getContentItems().size()) {
            return;
        }
        // Without a connection the episode is not started, and only a toast is shown.
        if (!ConnectivityUtil.isConnectionAvailable(activity)) {
            activity.showNoConnectivityToast();
            return;
        }
        ContentFullTeaser clip = container.getContentItems().get(index);
        // Start position 0 plays from the beginning; the teaser and the whole container go with
        // the clip so the activity has the full episode list.
        activity.playRadioProgram(clip.getUrl(), component.getId(), index, clip, component, 0, container, true, true);
        // The sheet gets the same index and container as the playback call.
        activity.populateNextAudioClipForBottomSheet(index, container);
        notifyAllAdapter();
    }

    /**
     * A full redraw is used because a state change can move the play, pause or spinner state
     * between any two rows.
     */
    public void notifyAllAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateRadioStatus() {
        notifyAllAdapter();
    }

    /**
     * Progress ticks (isMediaConItem) do not change the episode buttons, so only status changes
     * redraw them.
     */
    public void updateRadioStatus(boolean isMediaConItem) {
        if (!isMediaConItem) {
            notifyAllAdapter();
        }
    }

    public ContentFullTeaser getComponent() {
        return component;
    }

    /**
     * Must be called before the view is created, because onCreateView shows and loads the teaser
     * set here.
     */
    public void setComponent(ContentFullTeaser component) {
        this.component = component;
    }

    /**
     * Takes effect on the next load that returns at least one episode.
     */
    public void setShouldAutoPlay(boolean shouldAutoPlay) {
        this.shouldAutoPlay = shouldAutoPlay;
    }

    public void setAudioClip(String audioClip) {
        this.audioClip = audioClip;
    }

    public void setAudioClipItem(ContentFullTeaser audioClipItem) {
        this.audioClipItem = audioClipItem;
    }

    /**
     * Reads the fragment's container live instead of a copy, so every change to container must be
     * followed by a notify call.
     */
    class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            RadioProgramV2RowBinding row;

            ViewHolder(RadioProgramV2RowBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RadioProgramV2RowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // position always lies within the list, because getItemCount reads the same list.
            final ContentFullTeaser clip = container.getContentItems().get(position);
            holder.row.headlineText.setText(clip.getHeadline());
            holder.row.summaryText.setText(clip.getSummary());
            // Only the first nine characters of the run time are formatted; a null or shorter
            // value shows no duration.
            holder.row.durationText.setText(clip.getRunTime() != null && clip.getRunTime().length() >= 9
                    ? AppUtils.getVideoRunTime(clip.getRunTime().substring(0, 9)) : "");
            // Dates use the device's date format, taken from the activity.
            holder.row.dateText.setText(clip.getDate() != null ? android.text.format.DateFormat.getDateFormat(activity).format(clip.getDate()) : "");
            // Only the last row shows the spinner, and only while loadingMore is set.
            holder.row.loadMoreProgress.setVisibility(loadingMore && position == getItemCount() - 1 ? View.VISIBLE : View.GONE);

            boolean preparing = isCurrentClip(position) && RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing;
            boolean playing = isCurrentClip(position) && RadioStreamingService.instance.getState() == RadioStreamingService.State.Playing;
            holder.row.loader.setVisibility(preparing ? View.VISIBLE : View.GONE);
            // While preparing, the spinner stands in for the button, which stays INVISIBLE so the
            // row keeps its layout.
            holder.row.playPauseProgramButton.setVisibility(preparing ? View.INVISIBLE : View.VISIBLE);
            // The current row in any state but Playing, and every other row, shows the play icon.
            holder.row.playPauseProgramButton.setImageResource(playing ? R.drawable.pause_button : R.drawable.play_button);

            holder.row.playPauseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time; each full notify binds the rows again, so
                    // it stays current.
                    playBtnClick(position);
                }
            });
            holder.row.shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(clip);
                }
            });
        }

        @Override
        public int getItemCount() {
            return container != null && container.getContentItems() != null ? container.getContentItems().size() : 0;
        }
    }
}
