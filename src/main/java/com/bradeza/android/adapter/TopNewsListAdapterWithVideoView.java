/*
 * Backs a ListView of news teasers that starts from a TopNewsContainer's list and can later merge
 * in topic or most-popular items, matched by id. Each row is one of three types: 1 for video, 2
 * for image gallery, 0 otherwise. getView inflates or reuses a layout per type, sets image heights
 * to a width-derived value, and fills the image, headline and media badge, including a runtime
 * label for 360 videos. A selected index gates the VideoView prepare and completion callbacks, so
 * only the selected row loops its muted video. The constructor reads screen metrics from the
 * activity it is given, so that activity must be non-null.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.TopNewsContainer;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopNewsListAdapterWithVideoView extends BaseAdapter {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the same list object that getNews returned, so addData adds into that caller-visible
     * list.
     */
    private List<ContentFullTeaser> mData;
    private LayoutInflater layoutInflater;
    private BaseMenuActivity activity;

    /**
     * -1 means no row is selected; the video callbacks act only when this equals their captured
     * position.
     */
    private int selectedIndex = -1;
    /**
     * The image area is a 4:3 box across the width inside the side margins.
     */
    private int imageHeight;

    /**
     * Multiplies media-icon sizes once, when a row is inflated.
     */
    private final float fontScale;

    private HashMap<Integer, Integer> imageIndex = new HashMap<Integer, Integer>();

    public TopNewsListAdapterWithVideoView(TopNewsContainer topNewsContainer, BaseMenuActivity activity) {
        // A null news list becomes an empty one, so getCount returns 0 and addData can still add
        // to it.
        if (topNewsContainer.getNews() != null) {
            mData = topNewsContainer.getNews();
        } else {
            mData = new ArrayList<ContentFullTeaser>();
        }
        if (activity != null) {
            this.activity = activity;
            Object systemService = this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (systemService != null) {
                layoutInflater = (LayoutInflater) systemService;
            }
        }
        float screenWidth = AppUtils.getScreenWidth(activity);
        float margin = activity.getResources().getDimension(R.dimen.default_side_margin) * 2;
        // For example, a 1080 px screen with a 32 px side margin gives (1080 - 64) * 0.75 = 762
        // px.
        imageHeight = Math.round((screenWidth - margin) * 0.75f);
        this.fontScale = AppUtils.getFontScale(activity);
    }

    /**
     * Merges by id: each incoming teaser replaces every existing entry with an equal id in place,
     * or is appended when none matches. For example, [A, B] merged with [B', C] becomes [A, B',
     * C]. Existing entries need non-null ids, and null or empty input returns without notifying.
     */
    public void addData(TopicsContainer topicsContainer) {
        if (topicsContainer.getContents() == null || topicsContainer.getContents().isEmpty()) {
            return;
        }

        for (ContentFullTeaser contentFullTeaser : topicsContainer.getContents()) {
            boolean alreadyExist = false;
            for (int item = 0; item < mData.size(); item++) {
                if (mData.get(item).getId().equals(contentFullTeaser.getId())) {
                    mData.set(item, contentFullTeaser);
                    alreadyExist = true;
                }
            }
            if (!alreadyExist) {
                mData.add(contentFullTeaser);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three codes 0, 1 and 2 returned by getItemViewType.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        // The video test runs first, so an item that qualifies as both video and gallery is a
        // video row (1). A gallery row (2) needs the IMAGE_GALLERY type or more than one
        // main-asset image, and everything else is 0. The teaser's type must be non-null.
        if (mData != null && mData.get(position) != null &&
            (this.mData.get(position).getType().equalsIgnoreCase("VIDEO") ||
                AppUtils.hasVideoAsMainAsset(this.mData.get(position)))) {
            return 1;
        } else if (mData != null && mData.get(position) != null &&
            (this.mData.get(position).getType().equalsIgnoreCase("IMAGE_GALLERY") ||
                AppUtils.hasMultiImageAsMainAsset(this.mData.get(position)) > 1)) {
            return 2;
        }
        return 0;
    }

    /**
     * Uses the same id-based replace-or-append merge as the topics overload.
     */
    public void addData(MostPopularContainer mostPopularContainer) {
        if (mostPopularContainer.getContentItems() == null ||
            mostPopularContainer.getContentItems().isEmpty()) {
            return;
        }

        for (ContentFullTeaser contentFullTeaser : mostPopularContainer.getContentItems()) {
            boolean alreadyExist = false;
            for (int item = 0; item < mData.size(); item++) {
                if (mData.get(item).getId().equals(contentFullTeaser.getId())) {
                    mData.set(item, contentFullTeaser);
                    alreadyExist = true;
                }
            }
            if (!alreadyExist) {
                mData.add(contentFullTeaser);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return (mData != null && !mData.isEmpty() && position < mData.size()) ?
            mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from parsing each teaser's non-URN id as a long; the position is used only
        // when the list is empty.
        return (mData != null && !mData.isEmpty()) ?
            Long.parseLong(mData.get(position).getNonUrnId()) : position;
    }

    /**
     * Only the views of the inflated layout are set: gallery rows fill animImage1 and animImage2
     * and leave image null, and only video rows set playIcon and progressBar.
     */
    static class TopNewsViewHolder {
        ImageView image;
        TextView titleText;
        View separator;

        View mediaIconContainer;
        ImageView mediaIcon;
        TextView mediaIconLabel;

        ImageView playIcon;

        ProgressBar progressBar;

        ImageView animImage1;
        ImageView animImage2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final TopNewsViewHolder holder;

        // The holder travels as the view's tag, and a recycled convertView is cast back to it;
        // this relies on ListView passing back only views of the same type, as declared by
        // getViewTypeCount.
        switch (getItemViewType(position)) {
            case 1:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.top_news_video_frame, null);
                    holder = new TopNewsViewHolder();
                    convertView.setTag(holder);

                    holder.image = (ImageView) convertView.findViewById(R.id.image_view);
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.loading_progress);

                    holder.titleText = (TextView) convertView.findViewById(R.id.title_view);
                    holder.image.getLayoutParams().height = imageHeight;

                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);
                    holder.playIcon = (ImageView) convertView.findViewById(R.id.play_icon);

                    // Keeps the loading spinner drawn above the image in the video frame.
                    holder.progressBar.bringToFront();
                    if (holder.mediaIcon != null) {
                        // Scaling happens only at inflation, so reuse does not compound it; for
                        // example, 48 px at a 1.25 font scale becomes 60 px, and the height copies
                        // it to stay square.
                        holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * this.fontScale);
                        holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
                    }
                    holder.separator = convertView.findViewById(R.id.separator);


                } else {
                    holder = (TopNewsViewHolder) convertView.getTag();
                }
                break;
            case 0:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.top_news_list_cell, null);
                    holder = new TopNewsViewHolder();
                    convertView.setTag(holder);

                    holder.image = (ImageView) convertView.findViewById(R.id.image_view);
                    holder.image.getLayoutParams().height = imageHeight;

                    holder.titleText = (TextView) convertView.findViewById(R.id.title_view);
                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);
                    if (holder.mediaIcon != null) {
                        holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * this.fontScale);
                        holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
                    }
                    holder.separator = convertView.findViewById(R.id.separator);

                } else {
                    holder = (TopNewsViewHolder) convertView.getTag();
                }
                break;
            case 2:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.top_news_image_gallery, null);
                    holder = new TopNewsViewHolder();
                    convertView.setTag(holder);

                    holder.animImage1 = (ImageView) convertView.findViewById(R.id.image_slide_1);
                    holder.animImage2 = (ImageView) convertView.findViewById(R.id.image_slide_2);

                    holder.titleText = (TextView) convertView.findViewById(R.id.title_view);
                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);
                    holder.separator = convertView.findViewById(R.id.separator);
                    if (holder.mediaIcon != null) {
                        holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * this.fontScale);
                        holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
                    }

                    // Both slide images take the shared 4:3 height so that galleries line up with
                    // the other rows.
                    holder.animImage1.getLayoutParams().height = imageHeight;
                    holder.animImage2.getLayoutParams().height = imageHeight;
                } else {
                    holder = (TopNewsViewHolder) convertView.getTag();
                }
                break;
            default:
                holder = null;
                break;
        }

        // When no teaser is found, binding is skipped and only the separator is hidden.
        ContentFullTeaser contentFullTeaser = (ContentFullTeaser) getItem(position);

        if (contentFullTeaser != null) {

            // Types 0 and 1 load the TOP-size main image into the single image view; galleries
            // load into animImage1 below.
            if (getItemViewType(position) == 0) {
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(contentFullTeaser, AppConstants.ImageSizeType.TOP, activity), holder.image);
            } else if (getItemViewType(position) == 1) {

                ImageUtils.loadImage(UrlUtil.getMainImageUrl(contentFullTeaser, AppConstants.ImageSizeType.TOP, activity), holder.image);
            }

            // The headline must be non-null; trimming drops surrounding whitespace from the feed
            // text.
            holder.titleText.setText(contentFullTeaser.getHeadline().trim());

            if (getItemViewType(position) == 1) {

                // Any exception from these runtime lookups, such as a missing media asset, is
                // printed and binding continues.
                try {
                    if (contentFullTeaser.getType().equalsIgnoreCase("video")) {
                        contentFullTeaser.getRunTime();
                    } else {
                        mData.get(position).getMediaAsset().getRunTime();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Video rows hide the badge entirely and show the play overlay instead.
                if (holder.mediaIconContainer != null) {
                    holder.mediaIconContainer.setVisibility(View.GONE);
                }
                holder.playIcon.setVisibility(View.VISIBLE);

            } else if (getItemViewType(position) == 2) {

                // The badge count comes from the teaser's own images for IMAGE_GALLERY and from
                // the media asset's images otherwise; for example, 5 images show "5". Index 0 is
                // read, so at least one image is required.
                String mainImageURL = "";
                int size = 0;
                if (contentFullTeaser.getType().equalsIgnoreCase("IMAGE_GALLERY")) {
                    size = contentFullTeaser.getImages().length;
                    mainImageURL = UrlUtil.getMainImageURL(AppConstants.ImageSizeType.REGULAR, activity, contentFullTeaser.getImages()[0].getImageUrl(), true);
                    ImageUtils.loadImage(mainImageURL, holder.animImage1, 0);
                } else {
                    size = contentFullTeaser.getMediaAsset().getImages().length;
                    mainImageURL = UrlUtil.getMainImageURL(AppConstants.ImageSizeType.REGULAR, activity, contentFullTeaser.getMediaAsset().getImages()[0].getImageUrl(), true);
                    ImageUtils.loadImage(mainImageURL, holder.animImage1, 0);
                }

                holder.mediaIcon.setImageResource(R.drawable.carousel);
                holder.mediaIconLabel.setText(String.valueOf(size));
                if (holder.mediaIconContainer != null) {
                    holder.mediaIconContainer.setVisibility(View.VISIBLE);
                }


            } else {
                // INVISIBLE keeps the badge's space in the layout so that default rows keep the
                // same height.
                if (holder.mediaIconContainer != null) {
                    holder.mediaIconContainer.setVisibility(View.INVISIBLE);
                }
            }

            // A 360 video overrides the badge on any row type, using the 360 icon and a runtime
            // label that is hidden when the runtime is null.
            if (contentFullTeaser.is360Video()) {
                holder.mediaIconContainer.setVisibility(View.VISIBLE);
                holder.mediaIcon.setVisibility(View.VISIBLE);
                holder.mediaIcon.setImageResource(R.drawable.media_video_360_icon);
                String runtime = contentFullTeaser.getRunTime();
                if(runtime == null) {
                    holder.mediaIconLabel.setVisibility(View.GONE);
                }else{
                    holder.mediaIconLabel.setVisibility(View.VISIBLE);
                    // Runtime is read as "HH:MM:SS"; a shorter one is shown as it is. A zero hour is
                    // dropped: "00:03:25" shows "03:25", while "01:03:25" is shown whole.
                    if(runtime.length() < 8){
                        holder.mediaIconLabel.setText(runtime);
                    }else if(runtime.substring(0,2).equals("00")){
                        holder.mediaIconLabel.setText(runtime.substring(3,8));
                    }else if(!runtime.substring(0,2).equals("00")){
                        holder.mediaIconLabel.setText(runtime.substring(0,8));
                    }
                }
            }
        }

        // The separator is hidden on every row.
        holder.separator.setVisibility(View.INVISIBLE);

        return convertView;
    }

    /**
     * Swaps the backing list without notifying the list, so the caller must call
     * notifyDataSetChanged.
     */
    public void setmData(List<ContentFullTeaser> mData) {
        this.mData = mData;
    }

    /**
     * This runs only when the view is not already playing, and it clears the media controller and
     * shows the spinner. When prepared, the video loops muted and starts, and the spinner and
     * background are removed, but only if this row is still selected. Completion restarts it under
     * the same check, the error listener returns false so VideoView's default error handling runs,
     * and any thrown exception is printed.
     */
    private void setVideo(final VideoView videoView, String url, final ProgressBar pBar, final int position) {
        try {
            if (!videoView.isPlaying()) {
                pBar.setVisibility(View.VISIBLE);
                videoView.setMediaController(null);

                videoView.setVideoURI(Uri.parse(url));

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (selectedIndex == position) {
                            mp.setLooping(true);
                            mp.setVolume(0, 0);
                            pBar.setVisibility(View.GONE);
                            videoView.setBackground(null);
                            playVideo(videoView);
                        }
                    }
                });

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (selectedIndex == position) {
                            videoView.start();
                        }
                    }
                });

                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<ContentFullTeaser> getmData() {
        return mData;
    }

    /**
     * Falls back to the top news label string when the REST info or its tab settings are absent.
     */
    public String getPageTitle() {
        String title = this.activity.getString(R.string.top_news_page_label);
        if (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null) {
            title = activity.getRestInfo().getTabSettings().getMostPopularTabName();
        }
        return title;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The isPlaying check avoids restarting a video that is already running.
     */
    public void playVideo(VideoView videoView) {
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }
}
