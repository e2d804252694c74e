/*
 * Feeds a RecyclerView with episode teasers and, when the host activity's ad settings turn program
 * listing ads on, splices one ad row into the list. getItemCount, getItemViewType and findAdIndex
 * agree on where that row sits: at index 2, or at the end of a list shorter than three.
 * onBindViewHolder shifts positions after the ad back by one to index mEpisodes, binds headline,
 * summary, image, run time and relative date, and routes share and open-player clicks through the
 * HomePageActivity it holds. A single AdManagerAdView is built once in bannerAd and moved into
 * whichever ad layout is bound next. addData appends unseen episodes by id and refreshes on the UI
 * thread.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.Segment;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;

public class EpisodesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Stays null when the constructor gets null; getItemCount then reports no rows and addData
     * does nothing.
     */
    private ArrayList<ContentFullTeaser> mEpisodes;
    /**
     * One ad view shared by every ad row; created by the first bannerAd call that finds ad
     * settings, then reused and re-parented.
     */
    AdManagerAdView adView = null;
    /**
     * View id given to each ad parent layout built in bannerAd.
     */
    int id = 1001;
    int idForPlaceHolder = 2001;
    /**
     * Recomputed on each getItemCount call: 1 when program listing ads are enabled, else 0.
     */
    public int adRowCount = 0;
    /**
     * Set from default_cell_spacing in the constructor.
     */
    int cellMargin = 0;
    private int imageWidth;
    ArrayList<Segment> segments;
    /**
     * Starts at 1 and is only read and written through its getter and setter.
     */
    int selectedSegment = 1;
    Segment selectedSegmentObj = null;
    /**
     * The constructor casts its Context to this type, so the adapter must be built with a
     * HomePageActivity.
     */
    private HomePageActivity ctx;
    private String programUrl="";

    public ArrayList<ContentFullTeaser> getmEpisodes() {
        return mEpisodes;
    }

    public EpisodesListAdapter(Context ctx, ArrayList<ContentFullTeaser> episodes) {
        if (episodes != null){
            this.mEpisodes = episodes;
        }

        if (ctx != null){
            this.ctx = (HomePageActivity) ctx;
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (ctx != null){
            this.ctx = (HomePageActivity) ctx;
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // For example, a 1080 px screen with a 20.5 px side margin gives 1080 - 41 = 1039.0,
            // rounded to 1039.
            float imageWidth_f = AppUtils.getScreenWidth(this.ctx)  - (this.ctx.getResources().getDimension(R.dimen.default_side_margin) * 2);
            // image width is the screen width minus both side margins
            imageWidth = Math.round(imageWidth_f);

            this.cellMargin = (int)this.ctx.getResources().getDimension(R.dimen.default_cell_spacing);
        }
    }
    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public void setSelectedSegmentObj(Segment selectedSegmentObj) {
        this.selectedSegmentObj = selectedSegmentObj;
    }

    public int getSelectedSegment() {
        return selectedSegment;
    }

    public void setSelectedSegment(int selectedSegment) {
        this.selectedSegment = selectedSegment;
    }

    /**
     * Add more data to the array list and notify the list of changes
     * @param obj to add to the list
     */
    public void addData(MostPopularContainer obj) {
        // obj must be non-null. Nothing is added when it has no items or when the list was never
        // set.
        if (obj.getContentItems() != null && !obj.getContentItems().isEmpty() && mEpisodes != null){
            // The item list is cast through the raw type so it can be walked as teasers; an
            // element of another type throws ClassCastException here.
            for (ContentFullTeaser item : (ArrayList<ContentFullTeaser>) (ArrayList) obj.getContentItems()){
                // Duplicates are matched by id equality, so with ids A, B already present,
                // incoming B, C leaves A, B, C.
                boolean itemExist = false;

                // ignore item if it exists in the array
                for (int i = 0; i < mEpisodes.size(); i++){
                    if (mEpisodes.get(i).getId().equals(item.getId())){
                        itemExist = true;
                    }
                }

                if (!itemExist){ // not exists
                    mEpisodes.add(item); // add item to the end of the list
                }
            }

            // runOnUiThread lets addData be called from a worker thread; the list itself is
            // changed on the caller's thread before this refresh runs.
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged(); // notify all changes
                }
            });
        }
    }

    /**
     * This method specifies if an item is enabled to allow selection;
     * the ad row is not selectable
     * @param position the row position
     * @return false for the ad row, true otherwise
     */
    public boolean isEnabled(int position) {
        // Not an override of RecyclerView.Adapter; callers must ask for it themselves.
        if (isAdEnabled() && position == findAdIndex())
            return false;
        return true;
    }

    @Override
    public int getItemCount() {
        if (mEpisodes == null)
            return 0;

        adRowCount = 0;

        // one extra row when program listing ads are enabled
        if (ctx.getRestInfo() != null && ctx.getRestInfo().getDfpAdSettings() != null && ctx.getRestInfo().getDfpAdSettings().isProgramListingEnabled()){
            adRowCount = 1;
        }

        // For example, 5 episodes with ads on give 6 rows. An empty list gives 0 rows even with
        // ads on, so no lone ad row appears.
        return mEpisodes.size() > 0 ? mEpisodes.size() + adRowCount : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is an episode cell; any other type, which getItemViewType only returns as 1,
        // becomes an ad cell.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.episode_cell, parent, false);
            return new EpisodeListViewHolder(view);
        } else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mpu_ad_program, parent, false);
            return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vholder, int position) {
        if (getItemViewType(position) == 1){
            AdViewHolder holder = (AdViewHolder) vholder;
            // Only an empty ad layout gets a banner, so rebinding a recycled ad holder does not
            // stack a second ad in it.
            if (holder.adParentLayout != null && holder.adParentLayout.getChildCount() == 0){
                holder.adParentLayout.addView(bannerAd());
                Log.e("mpuAd", "going to add adLayout "+position + " " +holder.adParentLayout.getChildCount());
            }
        } else {
            EpisodeListViewHolder holder = (EpisodeListViewHolder) vholder;
            // Rows after the ad map one index back: with ads on and the ad at 2, position 3 reads
            // episode 2 while position 1 reads episode 1.
            if (position > findAdIndex() && isAdEnabled()){
                position = position - 1;
            }

            ContentFullTeaser episode = null;

            // An out-of-range position leaves episode null; its texts are then not updated, but
            // the click listeners below are still set.
            if (mEpisodes.size() > position)
                episode = mEpisodes.get(position);

            if (episode != null) {
                holder.headlineText.setText(episode.getHeadline());
                holder.summaryText.setText(episode.getSummary());



                // getMediaAsset is dereferenced without a check, so every bound episode needs a
                // media asset.
                String url = episode.getMediaAsset().getImageUrl();
                String mainUrl = UrlUtil.getMainImageUrl(url, AppConstants.ImageSizeType.TOP, ctx, true);
                if (url != null) {
                    ImageUtils.loadImage(mainUrl, holder.programImage);
                }

                //duration view
                String duration = episode.getRunTime();
                // The run time is read in the "HH:MM:SS" form; a shorter one is shown as it is. A
                // zero hour is dropped: "00:04:35" shows "04:35", while "01:04:35" shows in full.
                if (duration != null){
                    if (duration.length() < 8) {
                        holder.duration.setText(duration);
                    } else if (duration.substring(0,2).equals("00")) {
                        holder.duration.setText(duration.substring(3, 8));
                    }
                    else if(!duration.substring(0,2).equals("00")){
                        // A value longer than eight characters is cut to its first eight.
                        holder.duration.setText(duration.substring(0, 8));
                    }
                }

                //Relative Date
                if (holder.revisionTextView_p1 != null) {
                    AppUtils.displayRelativeDate(episode.getReadyDate(), holder.revisionTextView_p1);
                }
            }

            // Final copy for the anonymous share listener; it can be null when the position was
            // out of range.
            final ContentFullTeaser finalEpisode = episode;
            holder.shareBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                    String notifHead = "";
                    String head = "";
                    String id = "";
                    String type = "";
                    String Description = "";

                    // The share title prefers the social headline, and the share text prefers the
                    // summary over the description; missing fields stay empty strings.
                    if (finalEpisode != null && finalEpisode.getSocialHeadline() != null){
                        notifHead = finalEpisode.getSocialHeadline();
                    }

                    if (finalEpisode != null && finalEpisode.getHeadline() != null){
                        head = finalEpisode.getHeadline();
                    }

                    // The id is only taken when getId is set, and the value passed on is
                    // getNonUrnId.
                    if (finalEpisode != null && finalEpisode.getId() != null){
                        id = finalEpisode.getNonUrnId();
                    }

                    if (finalEpisode != null && finalEpisode.getType() != null){
                        type = finalEpisode.getType().toLowerCase();
                    }

                    if (finalEpisode != null && finalEpisode.getSummary() != null){
                        Description = finalEpisode.getSummary();
                    } else if (finalEpisode != null && finalEpisode.getDescription() != null){
                        Description = finalEpisode.getDescription();
                    }

                    // An empty social headline falls back to the plain headline as the share
                    // title.
                    BaseActivity.share(!notifHead.isEmpty() ? notifHead : head, finalEpisode.getShareUrl(), Description, id, type, head, ctx, ctx.getFirebaseAnalytics());
                }
            });

            // The tag holds the shifted list index, not the adapter position, so the click handler
            // can index mEpisodes directly: adapter position 3 after an ad at 2 stores 2.
            holder.itemView.setTag(position);

            holder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    int position = (int) v.getTag();


                    Log.e("position", "position " + position);


                    // The whole list and the tapped index are handed to the activity, which opens
                    // the player on that episode.
                    ctx.showProgramEpisodesPlayerPage(programUrl, mEpisodes, position, mEpisodes.size());
                }
            });

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when an ad row shifts items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the single ad row; findAdIndex must see the same list as getItemCount for
        // the two to line up.
        if (isAdEnabled() && position == findAdIndex())
            return 1;

        return 0;
    }

    public RelativeLayout bannerAd(){
        // 300 by 250 dp turned into pixels, the size of AdSize.MEDIUM_RECTANGLE requested below.
        final float densityMultiplier = (float) AppUtils.convertDpToPixel(300);
        final float densityMultiplier2 = (float) AppUtils.convertDpToPixel(250);

        final RelativeLayout localParentLayout = new RelativeLayout(ctx);
        // The wrapper blocks focus and clicks so it does not take them from the list.
        localParentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        localParentLayout.setFocusableInTouchMode(false);
        localParentLayout.setFocusable(false);
        localParentLayout.setClickable(false);


        ImageView placeHolder = new ImageView(ctx);
        placeHolder.setId(idForPlaceHolder);
        placeHolder.setOnClickListener(flipBoardClickListener);

        localParentLayout.setId(id);

        localParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams((int)densityMultiplier,(int)densityMultiplier2);
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        placeHolder.setLayoutParams(bannerParams);

        // Only the first call that finds ad settings builds and loads the ad; later calls reuse
        // the already loaded view.
        if (adView == null){
            if (ctx.getRestInfo() != null && ctx.getRestInfo().getDfpAdSettings() != null){
                // Custom targeting uses the key and program listing value from the activity's ad
                // settings.
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                        .addCustomTargeting(ctx.getRestInfo().getDfpAdSettings().getKey(), ctx.getRestInfo().getDfpAdSettings().getProgramListingKeyvalue())
                        .build();
                adView = new AdManagerAdView(ctx);
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                adView.setLayoutParams(bannerParams);
                adView.setAdUnitId(ctx.getRestInfo().getDfpAdSettings().getProgramListingUnitId());
                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The wrapper is shown once the ad has loaded.
                        localParentLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                    }
                });
            }
        }


        // The loading layout is added before the ad view, so the ad view is drawn above it in the
        // RelativeLayout.
        localParentLayout.addView(AppUtils.adLoadingLayout(ctx, bannerParams));

        // A View can have only one parent; the shared ad view must leave the previous ad row's
        // layout, or addView would throw IllegalStateException.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        //add ads
        localParentLayout.addView(adView);



        return localParentLayout;
    }


    /**
     * Opens a fixed web address with ACTION_VIEW in whatever app handles it; attached to the
     * placeholder image.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            ctx.startActivity(intent);
        }
    };

    public boolean canLoadMoreData() {
        return false;
    }

    /**
     * Does not notify the list; the caller must refresh it after replacing the data.
     */
    public void setmEpisodes(ArrayList<ContentFullTeaser> mEpisodes) {
        this.mEpisodes = mEpisodes;
    }

    /**
     * Returns false when getRestInfo() or its ad settings are null.
     */
    public boolean isAdEnabled(){
        if (ctx.getRestInfo() != null && ctx.getRestInfo().getDfpAdSettings() != null && ctx.getRestInfo().getDfpAdSettings().isProgramListingEnabled()){
            return true;
        }
        return false;
    }

    /**
     * Gives the ad row index: at most 2, or the list size when shorter. For example 5 episodes
     * give 2, 1 gives 1, 0 gives 0.
     */
    public int findAdIndex(){
        int index = mEpisodes.size();


        if (index > 2){
            return 2;
        }

        return index;
    }

    private class EpisodeListViewHolder extends RecyclerView.ViewHolder {

        TextView duration;
        TextView headlineText;
        TextView summaryText;
        ImageView programImage;
        ImageButton shareBtn;

        TextView revisionTextView_p1;

        public EpisodeListViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            revisionTextView_p1 = (TextView) itemView.findViewById(R.id.storyRevisionTextView_part1);

            duration = (TextView) itemView.findViewById(R.id.vid_duration_label);
            this.programImage = (ImageView) itemView.findViewById(R.id.topStoryThumbnail);

            headlineText = (TextView) itemView.findViewById(R.id.headlineTextView);
            summaryText = (TextView) itemView.findViewById(R.id.summary_text);


            View playTV = itemView.findViewById(R.id.play_icon);
            // Every episode cell shows the play icon.
            playTV.setVisibility(View.VISIBLE);
            shareBtn = (ImageButton) itemView.findViewById(R.id.share_btn);
        }

    }

    private class AdViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout adParentLayout;

        public AdViewHolder(@NonNull View view) {
            super(view);
            adParentLayout = (RelativeLayout) view.findViewById(R.id.adParentLayout);
            View bottomDivider = view.findViewById(R.id.cell_divider_bottom);
            // The ad cell hides its bottom divider.
            bottomDivider.setVisibility(View.GONE);
        }
    }

    static class ProgramListViewHolder {
        LinearLayout parentLayout;
        TextView timeZone1, timeZone2;
        TextView revisionTextView_p1, revisionTextView_p2;
        TextView duration;
        View separator;
        TextView day;
        TextView programDescription;
        ImageView arrowImage;
        ImageView programImage;
        ImageView programImageBanner;

        RelativeLayout adParentLayout;
        LinearLayout bannerFooter;
        RelativeLayout spinnerLayout;
        Spinner segmentsSpinner;
    }


    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }
}
