/*
 * Shows a horizontal list of audio clips taken from a content component, and starts, pauses or
 * resumes them through the shared radio streaming service. The bind step loads each clip's square
 * image, then sets the play icon from the service's current clip and state. A row tap is debounced
 * and may first ask to end a cast session before playback begins. Both setActivity and
 * setAudioClipsComponent must be called before the list is shown, because view creation reads the
 * activity's screen width and counting and binding read the component.
 */
package com.bradeza.android.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.List;

/**
 * Lists the component's contents by position, so the clip at a position is the one played when
 * that row is tapped.
 */
public class LatestAudioClipsAdapter extends RecyclerView.Adapter<LatestAudioClipsAdapter.ViewHolder> {

    private HomePageActivity activity;
    private RadioProgramsContainer radioProgramsContainer;
    private Component audioClipComponent;
    private List<ContentFullTeaser> audioClips;
    /**
     * Shared by all rows and written on each view creation; binding reads it, and RecyclerView
     * always creates a holder before binding it.
     */
    int imageWidthAndHeight = 0;
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView radioProgramHeadlineNameText;
        private TextView clipDurationText;
        private ImageView audioImage;
        private ImageView playIcon;
        private View parentView;
        private ProgressBar progressBar;
        private ImageView radioProgramNameBg;


        /**
         * radioProgramNameBg is never looked up here, so it stays null.
         */
        public ViewHolder(View view) {
            super(view);
            parentView = view;
            radioProgramHeadlineNameText = view.findViewById(R.id.radio_program_headline_text);
            clipDurationText = view.findViewById(R.id.clip_time_text);
            audioImage = view.findViewById(R.id.audio_image);
            playIcon = view.findViewById(R.id.play_icon_view);
            progressBar = view.findViewById(R.id.loader);
        }
    }

    @Override
    public LatestAudioClipsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.latest_audio_clip_2, parent, false);
        LatestAudioClipsAdapter.ViewHolder holder = new LatestAudioClipsAdapter.ViewHolder(itemView);


        // Makes the image a square 19% of the screen width; for example a 1080 px wide screen
        // gives round(205.2) = 205 px per side.
        holder.audioImage.getLayoutParams().height =  Math.round(AppUtils.getScreenWidth(activity) * 0.19F);
        holder.audioImage.getLayoutParams().width= holder.audioImage.getLayoutParams().height;

        // The requested image size comes from the on-screen size passed through UrlUtil, so every
        // row asks for the same image size.
        imageWidthAndHeight = UrlUtil.roundWidthToMultipleofHundredsWithMax(holder.audioImage.getLayoutParams().height);
        return holder;

    }

    @Override
    public int getItemViewType(int position) {

        // All rows share one layout; when the list is wrapped in LoadMoreAdapter this becomes view
        // type 2.
        return 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ContentFullTeaser clip = audioClipComponent.getContents().get(position);
        // A null entry is still counted but left unbound, so a recycled row keeps whatever it last
        // showed.
        if(clip==null)
            return;
        if(clip.getMediaAsset()!=null && clip.getMediaAsset().getImageUrl()!=null){
            String imagePath=clip.getMediaAsset().getImageUrl();
            String imageUrl = UrlUtil.getMainImageUrl(imagePath,new int[]{imageWidthAndHeight,imageWidthAndHeight},true);
            // The query string is appended to whatever URL getMainImageUrl returns, as the literal
            // text "?watermark=false".
            imageUrl=imageUrl+("?watermark=" + false);

            ImageUtils.loadImageDontTransform(imageUrl, holder.audioImage, imageWidthAndHeight,
                    imageWidthAndHeight, R.drawable.default_img_square);

        }
        else{
            // Clears the image so a recycled row does not keep the previous clip's picture.
            holder.audioImage.setImageResource(0);
        }



        // Only the clip the service is currently playing as a radio program shows live status; the
        // other branches reset the row to the static play icon, which recycled rows need.
        if (RadioStreamingService.instance != null && RadioStreamingService.instance.isRadioProgram() && RadioStreamingService.instance.currentRadioProgramClip != null && RadioStreamingService.instance.currentRadioProgramClip.getContentId().equalsIgnoreCase(clip.getId()) ) {
            updateRadioStatus(holder);

        } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.isRadioProgram() && RadioStreamingService.instance.currentRadioProgramClip != null && RadioStreamingService.instance.currentRadioProgramClip.getContentId().equalsIgnoreCase(clip.getId()) &&
                (RadioStreamingService.instance.getState() == RadioStreamingService.State.Ended ||RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused||RadioStreamingService.instance.getState() ==RadioStreamingService.State.Stopped)){
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setImageResource(0);
            holder.playIcon.setBackgroundResource(R.drawable.play_2);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setImageResource(0);
            holder.playIcon.setBackgroundResource(R.drawable.play_2);
            holder.progressBar.setVisibility(View.GONE);

        }

        holder.radioProgramHeadlineNameText.setText(clip.getHeadline());
        // Uses only the first nine characters of the run time, so the string must be at least nine
        // characters long or substring throws.
        holder.clipDurationText.setText(AppUtils.getVideoRunTime(clip.getRunTime().substring(0, 9)));

        addOnclickListener(holder, clip, position);


    }



    @Override
    public int getItemCount() {
        return audioClipComponent != null && audioClipComponent.getContents() != null ? audioClipComponent.getContents().size() : 0;
    }


    /**
     * The animation drawable is set before the switch so the Playing case can cast getDrawable()
     * to AnimationDrawable. Ended, Stopped and Paused swap it for the static play background.
     * Preparing hides the icon and shows the spinner. Any other state leaves the animation frame
     * in place without starting it.
     */
    public void updateRadioStatus(ViewHolder holder) {
        holder.playIcon.setImageResource(R.drawable.live_radio_animation);
        holder.playIcon.setBackgroundResource(0);
        if (RadioStreamingService.instance != null) {
            RadioStreamingService.State state = RadioStreamingService.instance.getState();
            switch (state) {
                case Playing:
                    AnimationDrawable anim = (AnimationDrawable) holder.playIcon.getDrawable();
                    holder.playIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    anim.start();
                    Log.e("updateRadioStatus", "playing ");
                    break;
                case Ended:
                case Stopped:
                    holder.playIcon.setVisibility(View.VISIBLE);
                    holder.playIcon.setImageResource(0);
                    holder.playIcon.setBackgroundResource(R.drawable.play_2);
                    holder.progressBar.setVisibility(View.GONE);
                    Log.e("updateRadioStatus", "stopped & paused ");

                    break;
                case Paused:

                    holder.playIcon.setVisibility(View.VISIBLE);
                    holder.playIcon.setImageResource(0);
                    holder.playIcon.setBackgroundResource(R.drawable.play_2);
                    holder.progressBar.setVisibility(View.GONE);
                    Log.e("updateRadioStatus", "stopped & paused ");

                    break;
                case Preparing:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.playIcon.setVisibility(View.GONE);
                    Log.e("updateRadioStatus", "preparing ");

                    break;
            }
        }

    }

    /**
     * Does nothing but show a toast when offline. Otherwise it logs an analytics event and then
     * picks between pause, resume and fresh playback.
     */
    public void playAudioClip(int position){
        if (!ConnectivityUtil.isConnectionAvailable(activity)) {

            activity.showNoConnectivityToast();
            return;
        }

        ContentFullTeaser clip = audioClipComponent.getContents().get(position);

        // Any exception from the analytics calls, such as a null type, is caught so that playback
        // still goes ahead.
        try {
            //send analytics info
            if(clip.getType().equalsIgnoreCase("PODCAST")){
                Bundle bundle = new Bundle();
                bundle.putString("podcast_clip_id", clip.getId());
                bundle.putString("podcast_clip_headline", clip.getHeadline());
                bundle.putString("podcast_show_name", clip.getProgramName());
                activity.getFirebaseAnalytics().logEvent("podcast_clip", bundle);

            }else{
                Bundle bundle = new Bundle();
                bundle.putString("audio_clip_id", clip.getId());
                bundle.putString("audio_clip_headline", clip.getHeadline());
                bundle.putString("radio_program_name", clip.getProgramName());
                activity.getFirebaseAnalytics().logEvent("audio_clip", bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String radioProgramName = clip.getProgramUrl().replace("/", "");

        if (RadioStreamingService.instance != null) { //radio already running
            int currentRadio = RadioStreamingService.instance.getCurrentRadio();
            // Matches the clip against the item at the service's current index in its own response
            // list, not against this adapter's list.
            if (RadioStreamingService.instance.isRadioProgram() && RadioStreamingService.instance.response.getContentItems().get(currentRadio).getContentId().equalsIgnoreCase(clip.getId())) {//if already playing the selected radio program
                if (RadioStreamingService.instance != null && RadioStreamingService.instance.response.getContentItems() != null && RadioStreamingService.instance.response.getContentItems().get(currentRadio).getContentId().equalsIgnoreCase(clip.getId())
                        && (RadioStreamingService.instance.mState == RadioStreamingService.State.Playing || RadioStreamingService.instance.mState == RadioStreamingService.State.Preparing)) {
                    Log.e("radioProgramsFlag", " play Radio program 2.");
                    // The rows are redrawn after the pause delay, once the service's state has had
                    // time to change.
                    activity.pauseProgram(RadioStreamingService.instance.response.getContentItems().get(currentRadio).getUrl());
                    pauseDelay();
                } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.response.getContentItems() != null && RadioStreamingService.instance.response.getContentItems().get(currentRadio).getContentId().equalsIgnoreCase(clip.getId())
                        && (RadioStreamingService.instance.mState == RadioStreamingService.State.Paused || RadioStreamingService.instance.mState == RadioStreamingService.State.Stopped || RadioStreamingService.instance.mState == RadioStreamingService.State.Ended)) {
                    Log.e("radioProgramsFlag", " play Radio program 3.");
                    RadioStreamingService.instance.resume();
                }
            } else { //playing another radio program
                // Fresh playback passes the whole component list with the tapped position, so the
                // service holds every clip of this row and not only the tapped one.
                RadioProgramDetailsContainer mRadioProgramDetailsContainer = new RadioProgramDetailsContainer();
                mRadioProgramDetailsContainer.setContentItems(audioClipComponent.getContents());
                String url = mRadioProgramDetailsContainer.getContentItems().get(position).getUrl();
                activity.playRadioProgram(url, String.valueOf(clip.getProgramId()), position, mRadioProgramDetailsContainer.getContentItems().get(position), null, 0.0f, mRadioProgramDetailsContainer, true, true);
                Log.e("radioProgramsFlag", " play Radio program 1.");
            }
        }  else {
            Log.e("radioProgramsFlag", " play radio program 4.");
            RadioProgramDetailsContainer mRadioProgramDetailsContainer = new RadioProgramDetailsContainer();
            mRadioProgramDetailsContainer.setContentItems(audioClipComponent.getContents());
            String url = mRadioProgramDetailsContainer.getContentItems().get(position).getUrl();
            activity.playRadioProgram(url, String.valueOf(clip.getProgramId()), position, mRadioProgramDetailsContainer.getContentItems().get(position), null, 0.0f, mRadioProgramDetailsContainer, true, true);
        }
    }

    private void addOnclickListener(final LatestAudioClipsAdapter.ViewHolder holder, final ContentFullTeaser clip, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            // Each bind installs a new listener, so the 1000 ms window starts again whenever a row
            // is rebound.
            private final static int MIN_CLICK_INTERVAL=1000;
            private long lastClickTime=0;
            @Override
            public void onClick(View v) {
                long currentClickTime= SystemClock.elapsedRealtime();
                long elapsedTime=currentClickTime-lastClickTime;
                // The interval is measured with elapsedRealtime, so clock changes do not affect
                // it; for example clicks at 5000 and 5800 ms let the second one through only if it
                // is more than 1000 ms after the first, so 5800 is ignored and 6100 passes.
                if(elapsedTime>MIN_CLICK_INTERVAL){
                    lastClickTime=currentClickTime;
                    onOneClick(v);
                }
            }


            public void onOneClick(View v) {
                if (CastUtils.isCastSessionConnected(activity)) {
                    // Playback goes ahead only from the confirm button, which first ends the cast
                    // session; the cancel listener does nothing.
                    AppUtils.showAlertDialogWithMessage(activity, activity.getString(R.string.disconnect_cast_to_play_audio_confirmation_message),"", activity.getString(R.string.confirm_podcast), null, new OneClickListener() {

                        @Override
                        public void onOneClick(View v) {
                            CastUtils.disableCastSession(activity);
                            playAudioClip(position);
                        }

                    }, new OneClickListener() {

                        @Override
                        public void onOneClick(View v) {

                        }

                    });
                } else {
                    playAudioClip(position);
                }
            }
        });

    }


    /**
     * Waits one 500 ms tick and then redraws every row, so the icons reflect the service's state
     * after the pause call.
     */
    public void pauseDelay() {

        new CountDownTimer(500, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                notifyDataSetChanged();
            }
        }.start();
    }


    /**
     * Must be set before any view is created, since view creation, playback and the cast check all
     * use it.
     */
    public void setActivity(HomePageActivity activity) {
        this.activity = activity;
    }

    public void setAudioClipsComponent(Component audioClipsComponent) {
        this.audioClipComponent = audioClipsComponent;
    }

    public List<ContentFullTeaser> getAudioClips() {
        return this.audioClips;
    }

    public void setRadioProgramsContainer(RadioProgramsContainer radioProgramsContainer) {
        this.radioProgramsContainer = radioProgramsContainer;
    }

}
