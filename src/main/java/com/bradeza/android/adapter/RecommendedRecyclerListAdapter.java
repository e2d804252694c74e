/*
 * Shows a list of content teasers as story-cell rows in a RecyclerView, with an optional loading
 * row at the end, and opens the matching page when a row is tapped. The constructor takes the
 * first list from a container and works out a square thumbnail size from the screen width. The two
 * addData overloads later merge new teasers into that same list by id and refresh every row.
 * getItemViewType picks the row kind for a position, onCreateViewHolder inflates it, and
 * onBindViewHolder styles story rows by teaser flags and type and attaches the share and open
 * handlers. bannerAd builds one medium-rectangle ad view and moves it into each new wrapper, and
 * getItemId uses isAdEnabled and findAdIndex to shift positions around an ad slot.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.StoryElementType;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecommendedRecyclerListAdapter extends RecyclerView.Adapter<StoryElementViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    private LayoutInflater layoutInflater;
    /**
     * Backing list for all story rows. It stays null when the constructor's container has no
     * items. Only the TopicsContainer overload of addData creates a list in that case, and
     * getItemCount reports 0 while it is null.
     */
    private List<ContentFullTeaser> mData;
    private HomePageActivity activity;
    MostPopularContainer   container;
    /**
     * Created at most once, by bannerAd, and only when ad settings exist. Later bannerAd calls
     * detach it from its old wrapper and reuse it.
     */
    AdManagerAdView adView = null;
    public int adRowCount = 0;
    private final int               screenWidth;
    /**
     * Thumbnail width and height, set to the same value in the constructor: a quarter of the
     * screen width, rounded.
     */
    private       int               storyImgWidth;
    private       int               storyImgHeight;
    /**
     * Half the default cell spacing, in whole pixels.
     */
    private final int separatorHeight;
    private String pageTitle;
    /**
     * One animation instance, started on the pulse image of every live-story row.
     */
    private final Animation animFade;
    private final float   fontScale;

    /**
     * View id given to every banner wrapper that bannerAd builds, so all of them share it.
     */
    private int id = 1007;
    double screenSizeInches = 0.0;
    private boolean isRealTimeTab;

    /**
     * Only stored and exposed through the getter and setter below. The getter returns the list
     * itself.
     */
    private ArrayList<Integer> audioClipPositions = new ArrayList<>();
    /**
     * When true, getItemCount adds one row after the teasers and getItemViewType makes that last
     * position a LOAD_MORE row. The setter does not notify the adapter, so the caller must refresh
     * it.
     */
    boolean showLoader = false;

    /**
     * The activity must be non-null. Only the inflater lookup is guarded, and the screen size,
     * resources, animation and font scale calls that follow all use it.
     */
    public RecommendedRecyclerListAdapter(String title, MostPopularContainer container, HomePageActivity activity, boolean isRealTimeTab) {

        this.isRealTimeTab = isRealTimeTab;
        this.container = container;
        // With no content items mData is left unset, so the adapter starts with zero rows.
        if(container.getContentItems() != null) {
            this.mData = container.getContentItems();
        }
        pageTitle = title;
        if (activity != null) {
            this.activity = activity;
            final Object service = activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            if ( service != null )
              layoutInflater = (LayoutInflater)service;
        }
        screenWidth = AppUtils.getScreenWidth( activity );
        // Square thumbnail side. For example, a 1080 px screen gives 1080 × 0.25 = 270, so
        // thumbnails are 270 × 270 px.
        storyImgHeight = storyImgWidth = (int) Math.round( screenWidth * 0.25 );
        // The cast binds to the dimension before the division, so the halving is integer division.
        // For example, 25.0 px becomes 25 / 2 = 12.
        separatorHeight = (int) activity.getResources().getDimension( R.dimen.default_cell_spacing ) / 2;
        animFade = AnimationUtils.loadAnimation( activity, R.anim.live_story_fade_out );
        fontScale = AppUtils.getFontScale( activity );
        screenSizeInches = AppUtils.getScreenSizeInches( activity );
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public boolean isRealTimeTab() {
        return isRealTimeTab;
    }

    public void setRealTimeTab(boolean realTimeTab) {
        isRealTimeTab = realTimeTab;
    }

    /**
     * A null or empty contents list changes nothing and triggers no refresh. The merge compares
     * every incoming teaser against every stored one, so its cost grows with the product of the
     * two sizes. For example, stored ids [a, b] merged with [b, c] give [a, b′, c].
     */
    public void addData(TopicsContainer tpContainer) {
        if(tpContainer.getContents() != null && !tpContainer.getContents().isEmpty()) {
            if(mData == null) {
                mData = new ArrayList<>();
            }

            // replace teasers already present with the same id, append the rest
            for(ContentFullTeaser contentFullTeaser : tpContainer.getContents()) {
                boolean isUpdated = false;
                // The loop does not stop at the first match, so every stored entry with the same
                // id is replaced. Stored teasers must have non-null ids, because equals is called
                // on them.
                for(int i=0; i<mData.size(); i++) {
                    if(mData.get(i).getId().equals(contentFullTeaser.getId())) {
                        mData.set(i, contentFullTeaser);
                        isUpdated = true;
                    }
                }
                if(!isUpdated) {
                    mData.add(contentFullTeaser);
                }
            }

            // Every row is rebound, including rows that were only appended.
            notifyDataSetChanged();
        }
    }

    /**
     * Same id-based merge as the TopicsContainer overload. This one does not create the list, so
     * mData must already be non-null, either from the constructor or from setmData.
     */
    public void addData(MostPopularContainer mContainer) {
        if(mContainer.getContentItems() != null && !mContainer.getContentItems().isEmpty()) {

            for(ContentFullTeaser contentFullTeaser : mContainer.getContentItems()) {
                boolean isUpdated = false;
                for(int i=0; i<mData.size(); i++) {
                    if(mData.get(i).getId().equals(contentFullTeaser.getId())) {
                        mData.set(i, contentFullTeaser);
                        isUpdated = true;
                    }
                }
                if(!isUpdated) {
                    mData.add(contentFullTeaser);
                }
            }

            notifyDataSetChanged();
        }
    }



    @Override
    public long getItemId( int position ) {
        // When the ad slot is enabled, positions after the ad index step back one to reach the
        // teaser index. For example, with ads on and 8 teasers, findAdIndex returns 5, so position
        // 6 reads teaser 5 and position 5 itself is not shifted.
        if( isAdEnabled()&& position>findAdIndex()) {
            position = position - 1;
        }
        // The id is the teaser's non-URN id parsed as a long, so that value must be numeric. With
        // a null or empty list, the position itself serves as the id.
        return mData != null ? ( !mData.isEmpty() ? Long.parseLong( mData.get( position ).getNonUrnId() ) : position ) : position;
    }

    @Override
    public int getItemCount() {
        int count = isShowLoader() ? 1 : 0;
        // A null list gives zero rows even when the loader flag is set.
        return mData != null ? mData.size() + count : 0;
    }

    @NonNull
    @Override
    public StoryElementViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        // Only the two types that getItemViewType returns are handled. Any other type leaves vh
        // null, and null is returned.
        RecyclerView.ViewHolder vh = null;

        StoryElementType storyElementType = StoryElementType.get( viewType );
        switch ( storyElementType ) {
            case WATCH_NOW_STORY_CELL:
                View storyCellView = LayoutInflater
                .from( parent.getContext() )
                .inflate( R.layout.story_cell_updated, parent, false );
                vh = new StoryCellHolder( storyCellView );

                final StoryCellHolder holder = (StoryCellHolder) vh;
                // Sizes the image container to the square thumbnail size once per holder.
                // onBindViewHolder later reads these layout sizes to request an image of matching
                // size.
                holder.imageContainer.getLayoutParams().width = storyImgWidth;
                holder.imageContainer.getLayoutParams().height = storyImgHeight;
                // The favourite button is always hidden in this list.
                holder.favBtn.setVisibility( View.GONE );
                break;
            case LOAD_MORE:
                View loadMoreView = LayoutInflater
                        .from( parent.getContext() )
                        .inflate( R.layout.recycler_loader, parent, false );
                vh = new LoadingViewHolder( loadMoreView );
                break;
        }
        return (StoryElementViewHolder) vh;
    }

    @Override
    public void onBindViewHolder( @NonNull final StoryElementViewHolder holder, final int position ) {
        // Loader rows fall through with nothing to bind.
        if ( getItemViewType( position ) == StoryElementType.WATCH_NOW_STORY_CELL.ordinal() ) {
            final StoryCellHolder storyCellHolder = (StoryCellHolder) holder;
            // Holders are recycled, so the play icon is hidden first. Only the video, program
            // episode and 360-video branches below show it again.
            if(storyCellHolder.playIcon != null) {
                storyCellHolder.playIcon.setVisibility( View.GONE );
            }

            // Here the position is used directly as the list index, with no ad offset.
            final ContentFullTeaser storyTeaser = mData.get( position );
            if ( storyTeaser != null ) {
                if(storyCellHolder.playIcon != null) {
                    storyCellHolder.playIcon.setVisibility(View.GONE);
                }


                AppConstants.ImageSizeType imgSizeType = AppConstants.ImageSizeType.REGULAR;
                // Resets what the live-story branch changes, since a recycled holder may still
                // show a live row's layout.
                if(storyCellHolder.categoryLayout != null) {
                    storyCellHolder.categoryLayout.setVisibility( View.VISIBLE );
                }
                if(storyCellHolder.liveStoryLayout != null){
                    storyCellHolder.liveStoryLayout.setVisibility( View.GONE );
                }
                // Breaking (either flag) takes priority over exclusive, and exclusive over the
                // plain style. Each branch sets the background, share icon and text colours,
                // because a recycled row keeps whatever style it showed before.
                if ( storyTeaser.getBreaking() || storyTeaser.getIsBreaking()) {
                    storyCellHolder.breakingLayout.setVisibility( View.VISIBLE );
                    storyCellHolder.specialReportLayout.setVisibility( View.GONE );
                    storyCellHolder.categoryTextView.setVisibility( View.GONE );
                    storyCellHolder.storyCellContainer.setBackgroundColor( activity.getResources().getColor( R.color.breaking_news_bg ) );
                    storyCellHolder.shareImg.setImageResource( R.drawable.ic_share_dark );
                    storyCellHolder.storyRevisionTextView_p1.setTextColor( activity.getResources().getColor( R.color.breaking_time_text_color ) );
                    storyCellHolder.headlineTextView.setTextColor( activity.getResources().getColor( R.color.breaking_time_text_color ) );
                }  else if(storyTeaser.isExclusive()) {
                    // The special-report label shows the teaser's exclusive text. It is applied
                    // only when both of its views exist in the layout.
                    if(storyCellHolder.specialReportLayout != null && storyCellHolder.specialReportText != null){
                        storyCellHolder.specialReportLayout.setVisibility( View.VISIBLE );
                        storyCellHolder.categoryTextView.setVisibility( View.GONE );
                        storyCellHolder.specialReportText.setText(storyTeaser.getExclusiveText());
                        storyCellHolder.specialReportBg.setVisibility(View.GONE);
                    }
                    storyCellHolder.breakingLayout.setVisibility( View.GONE );
                    storyCellHolder.storyCellContainer.setBackgroundResource( R.drawable.white_bg );
                    storyCellHolder.shareImg.setImageResource( R.drawable.ic_share );
                    storyCellHolder.storyRevisionTextView_p1.setTextColor( activity.getResources().getColor( R.color.story_date_color ) );
                    storyCellHolder.headlineTextView.setTextColor( activity.getResources().getColor( R.color.story_headline_text_color ) );
                }else {
                    if(storyCellHolder.categoryTextView != null) {
                        storyCellHolder.categoryTextView.setVisibility( View.VISIBLE );
                        storyCellHolder.specialReportLayout.setVisibility( View.GONE );
                        // Audio types show the program name in place of the category. A shorthand
                        // story with no category gets a fixed label. Any other type without a
                        // category shows an empty label.
                        if( storyTeaser.getType().equalsIgnoreCase( "podcast" )||storyTeaser.getType().equalsIgnoreCase( "audioClip" ) || storyTeaser.getType().equalsIgnoreCase( "audio_clip" )) {
                            storyCellHolder.categoryTextView.setText( storyTeaser.getProgramName() );
                        } else {
                            if(!TextUtils.isEmpty( storyTeaser.getCategory() )) {
                                storyCellHolder.categoryTextView.setText( storyTeaser.getCategory() );
                            } else if(storyTeaser.getType().equalsIgnoreCase( "shorthand-story" )) {
                                storyCellHolder.categoryTextView.setText( activity.getString( R.string.short_hand_text ) );
                            } else {
                                storyCellHolder.categoryTextView.setText( "" );
                            }
                        }
                        storyCellHolder.specialReportBg.setVisibility(View.GONE);
                    }



                    storyCellHolder.breakingLayout.setVisibility( View.GONE );
                    storyCellHolder.storyCellContainer.setBackgroundResource( R.drawable.white_bg );
                    storyCellHolder.shareImg.setImageResource( R.drawable.ic_share );
                    storyCellHolder.storyRevisionTextView_p1.setTextColor( activity.getResources().getColor( R.color.story_date_color ) );
                    storyCellHolder.headlineTextView.setTextColor( activity.getResources().getColor( R.color.story_headline_text_color ) );
                }
                // The image URL is built for the container's pixel size set in onCreateViewHolder.
                // A teaser with no media asset gets the default square image.
                if ( storyTeaser.getMediaAsset() != null ) {
                    final String mainImgUrl = UrlUtil.getMainImageUrl( storyTeaser.getMediaAsset().getImageUrl(), new int[]{ storyCellHolder.imageContainer.getLayoutParams().width,
                                                                                                                              storyCellHolder.imageContainer.getLayoutParams().height }, true );
                    ImageUtils.loadImage( mainImgUrl, storyCellHolder.storyThumbnail, R.drawable.default_img_square );
                } else {
                    storyCellHolder.storyThumbnail.setImageResource( R.drawable.default_img_square );
                }
                // A null headline leaves the text view unchanged.
                if ( storyTeaser.getHeadline() != null ) {
                    storyCellHolder.headlineTextView.setText( storyTeaser.getHeadline().trim() );
                }
                if ( storyCellHolder.storyRevisionTextView_p1 != null ) {
                    if ( storyCellHolder.subTitleText != null ) {
                        // Clears the subtitle left over from an earlier binding.
                        storyCellHolder.subTitleText.setText( "" );
                    }

                    // Program episodes show their ready date when it exists and fall back to the
                    // revision date. Every other type shows the revision date.
                    if( storyTeaser.getType().equalsIgnoreCase( "PROGRAM_EPISODE" ) ) {
                        Date readyDate = storyTeaser.getReadyDate();
                        if(readyDate != null) {
                            AppUtils.displayRelativeDate(storyTeaser.getReadyDate(), storyCellHolder.storyRevisionTextView_p1);
                        }else{
                            AppUtils.displayRelativeDate( storyTeaser.getRevision(), storyCellHolder.storyRevisionTextView_p1 );
                        }
                    }else
                        AppUtils.displayRelativeDate( storyTeaser.getRevision(), storyCellHolder.storyRevisionTextView_p1 );
                }

                // Hidden by default; only the audio branch below shows it again.
                if(storyCellHolder.audioClipIcon != null) {
                    storyCellHolder.audioClipIcon.setVisibility( View.GONE );
                }

                // The media badge depends on the type. Galleries show the image count with either
                // the gallery icon or, for infographics, the infographic icon. Video, vod and
                // program episodes show the play icon and duration. Audio types show the audio
                // icon and duration. A live story shows the live layout instead.
                if ( (storyTeaser.getType().equalsIgnoreCase( "photogallery" ) || storyTeaser.getType().equalsIgnoreCase( "image_gallery" ))
                     && !( storyTeaser.isInfographic() || storyTeaser.isInfographicContent() ) ) {
                    storyCellHolder.mediaIconContainer.setVisibility( View.VISIBLE );
                    storyCellHolder.mediaIcon.setVisibility( View.VISIBLE );
                    storyCellHolder.mediaIconInfographic.setVisibility( View.GONE );
                    storyCellHolder.mediaIconLabel.setText( String.valueOf( storyTeaser.getImageCount() ) );
                    storyCellHolder.mediaIconLabel.setVisibility( View.VISIBLE );
                    storyCellHolder.playIcon.setVisibility( View.GONE );
                } else if ( ( storyTeaser.getType().equalsIgnoreCase( "photogallery" ) || storyTeaser.getType().equalsIgnoreCase( "image_gallery" ) )
                            && ( storyTeaser.isInfographic() || storyTeaser.isInfographicContent() ) ) {
                    storyCellHolder.mediaIconContainer.setVisibility( View.VISIBLE );
                    storyCellHolder.mediaIcon.setVisibility( View.GONE );
                    storyCellHolder.mediaIconInfographic.setVisibility( View.VISIBLE );
                    storyCellHolder.mediaIconLabel.setText( String.valueOf( storyTeaser.getImageCount() ) );
                    storyCellHolder.mediaIconLabel.setVisibility( View.VISIBLE );
                    storyCellHolder.playIcon.setVisibility( View.GONE );
                } else if ( ( storyTeaser.getType().equalsIgnoreCase( "vod" ) || storyTeaser.getType().equalsIgnoreCase( "video" ) ) || storyTeaser.getType().equalsIgnoreCase( "PROGRAM_EPISODE" ) ) {
                    storyCellHolder.mediaIconContainer.setVisibility( View.GONE );
                    storyCellHolder.playIconImage.setBackgroundResource( R.drawable.play );
                    storyCellHolder.playIcon.setVisibility( View.VISIBLE );

                    // run time is "HH:mm:ss..."; the hours are dropped when zero
                    final String durationString = storyTeaser.getRunTime();
                    if (TextUtils.isEmpty( durationString ))
                    { storyCellHolder.vidDurationText.setVisibility( View.GONE ); }
                    else
                    { storyCellHolder.vidDurationText.setVisibility( View.VISIBLE );
                        // The run time must be at least 8 characters long, or substring throws.
                        // For example, "00:04:35" shows as "04:35" and "01:02:03" shows as
                        // "01:02:03".
                        if( durationString.substring( 0,2 ).equals( "00" ) )
                        { storyCellHolder.vidDurationText.setText( durationString.substring( 3,8 ) ); }
                        else if( !durationString.substring( 0,2 ).equals( "00" ) )
                        { storyCellHolder.vidDurationText.setText( durationString.substring( 0,8 ) ); }
                    }
                } else if ( storyTeaser.getType().equalsIgnoreCase( "podcast" )||storyTeaser.getType().equalsIgnoreCase( "audioClip" ) || storyTeaser.getType().equalsIgnoreCase( "audio_clip" )) {
                    if(storyCellHolder.audioClipIcon != null) {
                        storyCellHolder.audioClipIcon.setVisibility( View.VISIBLE );
                        final String durationString = storyTeaser.getRunTime();
                        if (TextUtils.isEmpty( durationString ))
                        { storyCellHolder.podcastDurationText.setVisibility( View.GONE ); }
                        else
                        { storyCellHolder.podcastDurationText.setVisibility( View.VISIBLE );
                            // Same trimming as the video duration. For example, "00:12:07" shows
                            // as "12:07".
                            if( durationString.substring( 0,2 ).equals( "00" ) )
                            { storyCellHolder.podcastDurationText.setText( durationString.substring( 3,8 ) ); }
                            else if( !durationString.substring( 0,2 ).equals( "00" ) )
                            { storyCellHolder.podcastDurationText.setText( durationString.substring( 0,8 ) ); }
                        }
                    }
                }else if( storyTeaser.getType().equalsIgnoreCase( "live_story" ) )
                {
                    // INVISIBLE rather than GONE, so the category space stays reserved while the
                    // live layout is shown.
                    if( storyCellHolder.categoryLayout != null )
                    { storyCellHolder.categoryLayout.setVisibility( View.INVISIBLE ); }
                    storyCellHolder.liveStoryLayout.setVisibility( View.VISIBLE );
                    storyCellHolder.liveStoryCategoryText.setText( storyTeaser.getCategory() );
                    // Starts the shared fade animation on this row's pulse image.
                    storyCellHolder.animImage.startAnimation( animFade );
                    if(storyCellHolder.mediaIconContainer != null) {
                        storyCellHolder.mediaIconContainer.setVisibility( View.GONE );
                    }
                }
                else {
                    // Other types show no media badge.
                    if(storyCellHolder.mediaIconContainer != null)
                    storyCellHolder.mediaIconContainer.setVisibility( View.GONE );
                }

                // Applied after the type branches, so a 360 video always gets the 360 play icon
                // even if its type set up a different badge.
                if (storyTeaser.is360Video()) {
                    storyCellHolder.mediaIconContainer.setVisibility(View.GONE);
                    storyCellHolder.playIconImage.setBackgroundResource(R.drawable.video_360_play_icon_active);
                    storyCellHolder.playIcon.setVisibility(View.VISIBLE);
                }

                // Rebuilt on every bind, so the handler always shares the teaser that is currently
                // bound.
                storyCellHolder.shareBtn.setOnClickListener( new OneClickListener() {
                    @Override
                    public void onOneClick( View v ) {
                        // Any exception while building or sending the share is caught and dropped,
                        // so nothing is shown to the user.
                        try {
                            // socialHeadline is never null after this line. shareText is therefore
                            // the social headline, or the headline when there is none.
                            final String socialHeadline = storyTeaser.getSocialHeadline() != null ? storyTeaser.getSocialHeadline() : "";
                            final String headline = storyTeaser.getHeadline() != null ? storyTeaser.getHeadline() : "";
                            final String shareText = !TextUtils.isEmpty( socialHeadline ) ? socialHeadline : headline;
                            // The id sent with the share is the non-URN form, and it is used only
                            // when the full id is non-null.
                            final String articleId = storyTeaser.getId() != null ? storyTeaser.getNonUrnId() : "";
                            final String contentType = storyTeaser.getType() != null ? storyTeaser.getType().toLowerCase() : "";
                            // The summary is preferred, then the description, then an empty
                            // string.
                            final String description = storyTeaser.getSummary() != null ? storyTeaser.getSummary() : (storyTeaser != null ? (storyTeaser.getDescription() != null ? storyTeaser.getDescription() : "") : "");
                            // Passes the activity's analytics instance along so the share can be
                            // logged.
                            BaseActivity.share( shareText, storyTeaser.getShareUrl(), description, articleId, contentType, headline,  activity, activity.getFirebaseAnalytics() );
                        } catch ( Exception e ) {
                        }
                    }
                } );
            }
        }
        // This runs only for story rows; the loader row has no item to open.
        if ( getItemViewType( position ) == StoryElementType.WATCH_NOW_STORY_CELL.ordinal() ) {
            addOnclickListener(holder, position);
        }

    }
    /**
     * Attaches a new tap listener on every bind, capturing the bound position, and reads the
     * teaser from mData only at tap time. The tap is routed by type: story or article opens the
     * article page after posting a recommendation request. Video or vod opens the player when
     * online and shows a toast otherwise. Galleries open either the infographic or the gallery
     * page. A live story opens the live page. Audio types load the audio clips, and a program
     * episode opens the episode player.
     */
    private void addOnclickListener(@NonNull final StoryElementViewHolder holder,final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private static final int MIN_CLICK_INTERVAL = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick( View v ) {
                final int pos = position;
                // The last-tap time lives in this listener, so the debounce starts over each time
                // the row is rebound.
                long currentClickTime = SystemClock.elapsedRealtime();
                // ignore repeated taps within 350 ms
                if (currentClickTime - lastClickTime > 350) {
                    lastClickTime = currentClickTime;
                    final ContentFullTeaser teaser = mData.get( pos );
                    // Type names are compared case-insensitively in every branch.
                    if ( teaser.getType().equalsIgnoreCase( "story" )||teaser.getType().equalsIgnoreCase( "article" ) )
                    {
                        AppUtils.postArticleRecommendedRequest( activity,teaser.getContentId(),  null, null );
                        activity.replacePageWithoutBottom( new FullPageFragment( ArticlePageFragment.create( teaser.convertToContentTeaser(), 0 ) ), true, "ArticleFragment", false );
                    } else if ( teaser.getType().equalsIgnoreCase( AppConstants.ContentType.VIDEO.getName() )||teaser.getType().equalsIgnoreCase( "vod" ) )
                    {
                        if ( ConnectivityUtil.isConnectionAvailable( activity ) )
                        { activity.replacePageWithoutBottom( new FullPageFragment( VideoPlayFragment.newInstance( "RELATED_VIDEOS", new ArrayList<>( Arrays.asList( teaser ) ) ) ), true, VideoPlayFragment.TAG, false ); }
                        else
                        { activity.showNoConnectivityToast(); }
                    }
                    else if ( teaser.getType().equalsIgnoreCase( AppConstants.ContentType.IMAGE_GALLERY.getName() )||teaser.getType().equalsIgnoreCase( "photogallery" ) )
                    {
                        if( teaser.isInfographic() || teaser.isInfographicContent() )
                        {
                            activity.replacePageWithoutBottom( new FullPageFragment( InfographicFragment.create( teaser ) ), true, "InfographicFragment", false );
                        }
                        else
                        {
                            activity.replacePageWithoutBottom( new FullPageFragment( ImageGalleryPageFragmentV2.create( teaser.convertToContentTeaser() ) ), true, "ImageGalleryFragment", false );
                        }
                    }
                    else if ( teaser.getType().equalsIgnoreCase( "live_story" ) )
                    {
                        activity.replacePageWithoutBottom( new FullPageFragment( LiveStoryPageFragment.create( teaser, null ) ), true,"" ,false );
                    }
                    else if(teaser.getType().equalsIgnoreCase( "audioClip" ) || teaser.getType().equalsIgnoreCase( "podcast" ))
                    {
                        activity.loadAudioClips( teaser, 0 );
                    }
                    else if( teaser.getType().equalsIgnoreCase( "PROGRAM_EPISODE" ) )
                    {
                        // Every slash is removed from the program URL before the episodes URL is
                        // built, for example "/shows/x/" becomes "showsx". The request asks for 10
                        // episodes from offset 0, and the list holds only the tapped teaser, at
                        // index 0.
                        String url = UrlUtil.getProgramEpisodesUrlV2( teaser.getProgramUrl().replace( "/","" ) , 10, 0, true);
                        ArrayList<ContentFullTeaser> data = new ArrayList<>();
                        data.add(teaser);
                        activity.showProgramEpisodesPlayerPage( url,data, 0, 0 );
                    }
                    else if( teaser.getType().equalsIgnoreCase( "podcast" ) || teaser.getType().equalsIgnoreCase( "audioClip" ) || teaser.getType().equalsIgnoreCase( "audio_clip" ) )
                    {
                        // Only "audio_clip" reaches this branch, because the earlier branch
                        // already takes "audioClip" and "podcast".
                        activity.loadAudioClips( teaser, 0 );
                    }
                }
            }
        } );
    }

    @Override
    public int getItemViewType( int position ) {
        // The loader row is the last position only while showLoader is set. Every other position
        // is a story cell.
        if ( isShowLoader() && position == getItemCount() - 1)
            return StoryElementType.LOAD_MORE.ordinal();
        return StoryElementType.WATCH_NOW_STORY_CELL.ordinal();
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the adapter
     * afterwards.
     */
    public void setmData(List<ContentFullTeaser> mData) {
        this.mData = mData;
    }

    public String getPageTitle() {
        // Uses the recommended tab name from the tab settings when they exist, otherwise the
        // string resource. The title passed to the constructor is not read here.
        return( activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null ) ? activity.getRestInfo().getTabSettings().getRecommendedTabName() : activity.getString( R.string.recommended_page_label );
    }

    public RelativeLayout bannerAd() {
        float width = 300;
        float height = 250;

        // The ad area is 300 × 250 dp converted to pixels, the same size as the medium rectangle
        // requested below.
        final float finalWidth = AppUtils.convertDpToPixel( width );//px
        final float finalheight = AppUtils.convertDpToPixel( height );//px

        RelativeLayout parentBannerLayout = new RelativeLayout(activity);
        // The wrapper blocks focus for its children and is itself neither focusable nor clickable,
        // so it does not take focus or row taps away from the list.
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

        ImageView imageFlipboard =new ImageView(activity);
        imageFlipboard.setOnClickListener( flipBoardClickListener );
        parentBannerLayout.setId( id );
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int)activity.getResources().getDimension(R.dimen.default_cell_spacing_for_ads);
        params.bottomMargin = (int)activity.getResources().getDimension(R.dimen.default_cell_spacing_for_ads);
        parentBannerLayout.setLayoutParams(params);

        final  RelativeLayout.LayoutParams bannerAdParams = new RelativeLayout.LayoutParams((int) finalWidth, (int) finalheight);
        bannerAdParams.addRule( RelativeLayout.CENTER_IN_PARENT);
        imageFlipboard.setLayoutParams(bannerAdParams);

        // The ad view is built only on the first call that finds ad settings. Later calls skip the
        // request and reuse the same view.
        if(adView == null) {

            if(activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null) {
                Log.e("bannerAdCall", "going make ad call");
                // The targeting section comes from the settings, and falls back to
                // "inapp_recommended" when that value is null or empty.
                String sectionString = (activity.getRestInfo().getDfpAdSettings().getMpu_recommended_section() != null && !activity.getRestInfo().getDfpAdSettings().getMpu_recommended_section().equalsIgnoreCase("")) ? activity.getRestInfo().getDfpAdSettings().getMpu_recommended_section() : "inapp_recommended";
                String mpuUnitId = activity.getRestInfo().getDfpAdSettings().getSectionMPUUnitID();

                // Sends one custom targeting pair: the key from the ad settings with the chosen
                // section as its value.
                final AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().addCustomTargeting(activity.getRestInfo().getDfpAdSettings().getKey(), sectionString).build();
                adView = new AdManagerAdView(activity);
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                adView.setLayoutParams(bannerAdParams);
                adView.setAdUnitId(mpuUnitId);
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
                        Log.e("mostPopular", "adLoaded");
                        // Makes the wrapper visible once the ad has arrived.
                        parentBannerLayout.setVisibility(View.VISIBLE);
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

        // The loading placeholder is added first and the ad view after it. Both are centred with
        // the same size, so the ad is drawn over the placeholder.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(activity, bannerAdParams));
        // A view can have only one parent, so the reused ad view is removed from its previous
        // wrapper before it is added here. Otherwise addView would throw an IllegalStateException.
        if(adView != null && adView.getParent() != null){
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if(adView != null) {
            parentBannerLayout.addView(adView);
        }

        return  parentBannerLayout;

    }

    /**
     * Opens a fixed web page through an ACTION_VIEW intent, which the system hands to whichever
     * app handles the link.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("clickListener", "flipboard clicked");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            activity.startActivity(intent);
        }
    };
    public boolean isAdEnabled(){
        // True only when the activity, its rest info, the ad settings and the section MPU flag are
        // all present and set.
        if(activity != null && activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null && activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled())
        { return true; }
        else
        { return false; }
    }

    /**
     * Returns the list size capped at 5. For example, 3 teasers give 3 and 12 teasers give 5.
     * mData must be non-null.
     */
    public int findAdIndex(){
        int indexAd = 5;
        int size = mData.size();

        if (size <= 5){
            indexAd = size;
        }else{
            indexAd = 5;
        }
        return indexAd;
    }

    public ArrayList<Integer> getAudioClipPositions() {
        return audioClipPositions;
    }

    public void setAudioClipPositions(ArrayList<Integer> audioClipPositions) {
        this.audioClipPositions = audioClipPositions;
    }
}
