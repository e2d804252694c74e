/*
 * Shows a component's video teasers as fixed-width cells in a home page list and opens a player
 * page when a cell is tapped. onCreateViewHolder picks the cell layout from itemsPerRow and sizes
 * the cell and its 16:9 image from the screen width. onBindViewHolder fills the text and image and
 * wires the share button and the item tap. setVideos must be called before the list shows
 * anything, and setComponent before any tap, because a tap always reads component. Binding also
 * reads component when itemsPerRow is 1.
 */
package com.bradeza.android.adapter;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListHomeTopAdapter extends RecyclerView.Adapter<VideoListHomeTopAdapter.ViewHolder>{
    private HomePageActivity activity;
    private ArrayList<ContentFullTeaser> videos;
    private Component component;
    /**
     * A value of exactly 1.0 selects the top_video_cell layout and shows the revision line. Any
     * other value selects video_cell and divides the usable screen width among that many cells.
     */
    private float itemsPerRow = 1.0f;

    public VideoListHomeTopAdapter(HomePageActivity activity) {
        this.activity = activity;
    }

    public ArrayList<ContentFullTeaser> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<ContentFullTeaser> videos) {
        this.videos = videos;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public VideoListHomeTopAdapter(HomePageActivity activity, float itemsPerRow) {
        this.activity = activity;
        this.itemsPerRow = itemsPerRow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (itemsPerRow == 1.0f) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_video_cell, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_cell, parent, false);
        }
        // Screen width minus the default spacing on both sides, divided by itemsPerRow, truncated
        // to int and passed through UrlUtil.roundWidthToMultipleofHundreds. For example, 1080 px
        // with 16 px spacing and two per row gives (1080 - 32) / 2 = 524 before that call.
        view.getLayoutParams().width = UrlUtil.roundWidthToMultipleofHundreds((int) ((AppUtils.getScreenWidth(parent.getContext()) - ((int) activity.getResources().getDimension(R.dimen.default_cell_spacing)) - ((int) activity.getResources().getDimension(R.dimen.default_cell_spacing))) / itemsPerRow));
        int width = view.getLayoutParams().width;
        // The rounded width is cut by a tenth and rounded again, so a 1000 px width loses 100 px.
        // A zero width skips this step.
        if (width != 0) {
            int widthToSubtract = (int) (width * 0.1);
            view.getLayoutParams().width = UrlUtil.roundWidthToMultipleofHundreds(width - widthToSubtract);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        // The image takes the final cell width so it fills the cell. A 900 px width gives a height
        // of 506, because 900 * 0.5625 = 506.25 is truncated.
        viewHolder.icon.getLayoutParams().width = view.getLayoutParams().width;
        // 16:9 image
        viewHolder.icon.getLayoutParams().height = (int) (viewHolder.icon.getLayoutParams().width * 0.5625f);
        // The favourite button is hidden in every cell this adapter creates.
        viewHolder.favBtn.setVisibility(View.GONE);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ContentFullTeaser video = videos.get(position);
        // A null entry returns before any view is set, so the holder keeps whatever it showed
        // last.
        if (video == null) {
            return;
        }

        if (video.getMediaAsset() != null && video.getMediaAsset().getImageUrl() != null) {
            // The image URL is requested at the icon's pixel size, with default_image_large as the
            // placeholder. With no image URL, the icon is cleared instead.
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(video.getMediaAsset().getImageUrl(), new int[]{viewHolder.icon.getLayoutParams().width, viewHolder.icon.getLayoutParams().height}, true), viewHolder.icon, R.drawable.default_image_large);
        } else {
            viewHolder.icon.setImageResource(0);
        }

        viewHolder.categoryText.setText(video.getCategory());
        viewHolder.titleText.setText(video.getHeadline());
        String vidDuration = video.getRunTime();
        // A non-empty run time is read in HH:MM:SS form; a shorter one is shown as it is.
        if (TextUtils.isEmpty(video.getRunTime())) {
            viewHolder.vidDurationText.setVisibility(View.GONE);
        } else {
            viewHolder.vidDurationText.setVisibility(View.VISIBLE);
            // Drop the hours part when it is zero
            if (vidDuration.length() < 8) {
                viewHolder.vidDurationText.setText(vidDuration);
            } else if (vidDuration.substring(0, 2).equals("00")) {
                // "00:04:30" is shown as "04:30", and anything under 8 characters such as "4:30"
                // is shown unchanged.
                viewHolder.vidDurationText.setText(vidDuration.substring(3, 8));
            } else if (!vidDuration.substring(0, 2).equals("00")) {
                // Only the first 8 characters are kept, so "01:02:03.5" shows as "01:02:03".
                viewHolder.vidDurationText.setText(vidDuration.substring(0, 8));
            }
        }

        if (itemsPerRow == 1.0f) {
            viewHolder.videoRevisionTextView_p1.setVisibility(View.VISIBLE);
            // The type check ignores case. Most-popular lists show a view count with a suffix,
            // while other lists show the revision as a relative date.
            if (component.getComponentType().equalsIgnoreCase("MOST_POPULAR")) {
                viewHolder.videoRevisionTextView_p1.setText(video.getViewCount() + " " + activity.getString(R.string.views_post_fix));
            } else {
                AppUtils.displayRelativeDate(video.getRevision(), viewHolder.videoRevisionTextView_p1);
            }
        } else {
            // INVISIBLE rather than GONE keeps the line's space in the multi-column cell.
            viewHolder.videoRevisionTextView_p1.setVisibility(View.INVISIBLE);
        }

        viewHolder.shareBtn.setTag(video);
        viewHolder.shareBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View view) {
                String socialHeadline = "";
                if (video != null && video.getSocialHeadline() != null) {
                    socialHeadline = video.getSocialHeadline();
                }

                String headline = "";
                if (video != null && video.getHeadline() != null) {
                    headline = video.getHeadline();
                }

                String shareText = "";
                // A non-empty social headline is preferred, and the plain headline is used
                // otherwise. Both default to empty strings.
                if (!TextUtils.isEmpty(socialHeadline)) {
                    shareText = socialHeadline;
                } else {
                    shareText = headline;
                }

                String nonUrnIdConverted = "";
                // The non-URN id is read only when getId is non-null, and stays empty otherwise.
                if (video != null && video.getId() != null) {
                    nonUrnIdConverted = video.getNonUrnId();
                }

                String category = "";
                if (video != null && video.getType() != null) {
                    category = video.getType().toLowerCase();
                }

                String summary = "";
                // The summary falls back to the description, then to an empty string.
                if (video != null && video.getSummary() != null) {
                    summary = video.getSummary();
                } else if (video != null && video.getDescription() != null) {
                    summary = video.getDescription();
                }

                // The share URL is passed straight from the teaser, while the other values have
                // already been defaulted to empty strings above.
                BaseActivity.share(shareText, video.getShareUrl(), summary, nonUrnIdConverted, category, headline, activity, activity.getFirebaseAnalytics());
            }
        });

        addOnclickListener(viewHolder, video, position);
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View parentView;
        private ImageView icon;
        TextView mediaIconLabel;
        View mediaIconContainer;
        TextView videoRevisionTextView_p1;
        TextView titleText;
        TextView categoryText;
        TextView vidDurationText;
        Button favBtn;
        ImageButton shareBtn;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;

            icon = (ImageView) view.findViewById(R.id.image_view);
            mediaIconLabel = (TextView) view.findViewById(R.id.media_type_icon_label);
            mediaIconContainer = view.findViewById(R.id.media_type_icon_container);
            videoRevisionTextView_p1 = (TextView) view.findViewById(R.id.storyRevisionTextView_part1);
            titleText = (TextView) view.findViewById(R.id.title_txt);
            categoryText = (TextView) view.findViewById(R.id.category_text);
            vidDurationText = (TextView) view.findViewById(R.id.vid_duration_label);
            favBtn = (Button) view.findViewById(R.id.fav_btn);
            shareBtn = (ImageButton) view.findViewById(R.id.share_btn);
        }
    }

    /**
     * Each bind installs a new listener, and each listener has its own lastClickTime, so the
     * double-tap guard works per listener rather than across the list.
     */
    private void addOnclickListener(final ViewHolder viewHolder, final ContentFullTeaser teaser, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final int MIN_CLICK_INTERVAL = 1000;

            @Override
            public void onClick(View v) {
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - lastClickTime;
                // Taps within 1000 ms of the last accepted tap are dropped. A tap at 5000 ms
                // followed by one at 5800 ms opens the page only once.
                if (elapsedTime <= MIN_CLICK_INTERVAL) return;
                lastClickTime = currentClickTime;
                onOneClick(v);
            }

            public void onOneClick(View view) {
                // Without a connection only a toast is shown, and no page is opened.
                if (!ConnectivityUtil.isConnectionAvailable(activity)) {
                    activity.showNoConnectivityToast();
                } else {
                    Component cpt = new Component();
                    cpt.setTitle(component.getTitle());
                    cpt.setContents(component.getContents());
                    cpt.setComponentType(component.getComponentType());
                    cpt.setRedirectSectionUrl(component.getRedirectSectionUrl());
                    Log.e("component", "headline " + component.getContents().get(0).getHeadline());
                    // Put the tapped video first in the playlist
                    List<ContentFullTeaser> listVideo = new ArrayList<>(component.getContents());
                    // With contents [A, B, C] and position 2, the playlist becomes [C, A, B].
                    ContentFullTeaser selectedVideo = listVideo.get(position);
                    listVideo.remove(position);
                    listVideo.add(0, selectedVideo);
                    // The player page gets the component type, the redirect URL and the reordered
                    // list. It is wrapped in a FullPageFragment and added under
                    // VideoPlayFragment.TAG.
                    activity.addPageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance(component.getComponentType(), component.getRedirectSectionUrl(), listVideo)), true, VideoPlayFragment.TAG);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses one view type, so the layout choice rests only on itemsPerRow at
        // creation time.
        return 0;
    }

    public void setActivity(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * This setter takes whole numbers only, and holders already created keep the layout and width
     * chosen when they were made.
     */
    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }
}
