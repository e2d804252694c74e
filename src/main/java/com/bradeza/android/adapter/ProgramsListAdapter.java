/*
 * Binds TV program teasers into list cells showing image, name, description, broadcast day, two
 * time zone lines and a follow toggle. Follow state is read from FollowedNewsDataManager when a
 * cell binds and again when the toggle is tapped, so the button always reflects stored state.
 * Tapping a cell opens the program's episode pager through the activity, and following a program
 * logs an analytics event. setActivity and setProgramContainer must be called before binding or
 * clicks.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

import org.apache.commons.lang3.StringUtils;

public class ProgramsListAdapter extends RecyclerView.Adapter<ProgramsListAdapter.ViewHolder> {



    private ProgramContainer programContainer;
    private BaseActivity activity;

    /**
     * Stored by setItemsPerRow; nothing shown here reads it.
     */
    private int itemsPerRow;
    /**
     * Passed to UrlUtil.getMainImageUrl as the requested image size; both start at 0.
     */
    int imageWidth =0;
    int imageHeight =0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.programs_list_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ProgramTeaser programTeaser = programContainer.getPrograms().get(position);
        if( programTeaser == null)
            return;

        // Programs without a list image get their image cleared, so a recycled cell does not keep
        // the previous program's picture.
        if (!TextUtils.isEmpty(programTeaser.getListImagePath())) {

                // The image path gets "?watermark=false" appended before the sized image URL is
                // built.
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(programTeaser.getListImagePath() + "?watermark=false", new int[] { imageWidth,imageHeight }, false), holder.icon,0);



            } else {
                holder.icon.setImageResource(0);
            }

        holder.titleText.setText(programTeaser.getDisplayName());
        holder.summaryText.setText(programTeaser.getDescription());
        holder.timingText.setText(programTeaser.getDay());

        // A time zone line appears only when both time and zone are non-blank, e.g. "20:00" and
        // "GMT" give "20:00 GMT"; otherwise it is cleared so recycled cells show no stale text.
        if(StringUtils.isNotBlank(programTeaser.getTimezone1Time()) && StringUtils.isNotBlank(programTeaser.getTimezone1()))
            holder.timeZoneText1.setText(programTeaser.getTimezone1Time() +" "+ programTeaser.getTimezone1());
        else
            holder.timeZoneText1.setText("");

        if(StringUtils.isNotBlank(programTeaser.getTimezone2Time()) && StringUtils.isNotBlank(programTeaser.getTimezone2()))
            holder.timeZoneText2.setText(programTeaser.getTimezone2Time()+" "+ programTeaser.getTimezone2());
        else
            holder.timeZoneText2.setText("");

        // Followed shows the unfollow icon with colored text on white; not followed shows the
        // follow icon with white text on the tab color.
        boolean isProgramFollowed = isProgramFollowed(programTeaser.getProgramId(),holder.itemView.getContext());
        if(isProgramFollowed){
            holder.followProgramBtnImg.setImageResource(R.drawable.unfollow_icon);
            holder.followProgramText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.selected_tab_color));
            holder.followProgramText.setText(holder.itemView.getContext().getString(R.string.unfollow_program_text));
            holder.followProgramText.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        }else {
            holder.followProgramBtnImg.setImageResource(R.drawable.follow_icon);
            holder.followProgramBtnImg.setBackgroundResource(R.color.white);
            holder.followProgramText.setText(holder.itemView.getContext().getString(R.string.follow_program_text));
            holder.followProgramText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.followProgramText.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.selected_tab_color));

        }
        holder.itemView.invalidate();
        // Both listeners are reattached on each bind, so they capture the program now shown in
        // this cell.
        addOnclickListener(holder, programTeaser, position);
        addFollowProgramListener(programTeaser.getProgramId(),programTeaser.getDisplayName(),holder.followProgramButton,holder.followProgramBtnImg,holder.followProgramText);
    }

    @Override
    public int getItemCount() {

        if (programContainer == null || programContainer.getPrograms() == null)
            return 0;
        else
            return programContainer.getPrograms().size();
    }
    /**
     * Checks the shared followed-news store for the program id.
     */
    private boolean isProgramFollowed(String programId, Context context){
        FollowedNewsDataManager followedNewsDataManager = FollowedNewsDataManager.getInstance(context);
        return followedNewsDataManager.isProgramFllowed(programId);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView timeZoneText1;
        private TextView timeZoneText2;
        private TextView titleText;
        private TextView summaryText;
        private TextView timingText;
        private TextView followProgramText;
        private View followProgramButton;
        private ImageView icon;
        private ImageView followProgramBtnImg;

        public ViewHolder(View view) {
            super(view);

            icon = (ImageView) view.findViewById(R.id.cell_image);
            timeZoneText1 = (TextView) view.findViewById(R.id.time_1_txt);
            timeZoneText2 = (TextView) view.findViewById(R.id.time_2_txt);
            timingText = (TextView) view.findViewById(R.id.timing_text);
            titleText = (TextView) view.findViewById(R.id.title_text);
            summaryText = (TextView) view.findViewById(R.id.summary_text);
            followProgramButton = view.findViewById(R.id.follow_program_btn);
            followProgramText = (TextView) view.findViewById(R.id.follow_program_btn_label);
            followProgramBtnImg = (ImageView) view.findViewById(R.id.follow_program_btn_img);

        }
    }


    private void addOnclickListener(ViewHolder holder, final ProgramTeaser program, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            private static final int MIN_CLICK_INTERVAL = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                long currentTime = SystemClock.elapsedRealtime();
                if((currentTime - lastClickTime) > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentTime;
                    onOneClick(v);
                }
            }

            // Logs the episodes URL for page size 10 from offset 0, then hands the program and a
            // new MostPopularContainer to the activity's episode pager.
            public void onOneClick(View v) {
                Log.e("programURL", UrlUtil.getProgramEpisodesUrlV2(program.getName(), 10,0,true));
                activity.showEpisodePagerHome(program.getDisplayName(),false, new MostPopularContainer(),program);
            }
        });

    }

    /**
     * Toggles the follow state and restyles the button in place without rebinding the row.
     */
    private void addFollowProgramListener(final String programId,final String programName, final View followProgramButton,ImageView followProgramBtnImg,TextView followProgramText) {
        OneClickListener oneClickListener = new OneClickListener(100) {
            @Override
            public void onOneClick(View v) {
                // State is re-read at click time, so the toggle follows the store even if it
                // changed after binding.
                boolean isFollowed =  isProgramFollowed(programId,followProgramButton.getContext());
                if(isFollowed) {
                    final FollowedNewsDataManager followedNewsDataManager = FollowedNewsDataManager.getInstance(followProgramButton.getContext());
                    // Unfollowing restores the follow look, shows a removal toast and logs no
                    // analytics.
                    followedNewsDataManager.unfollowProgram(programId,true,null);
                    followProgramBtnImg.setImageResource(R.drawable.follow_icon);
                    followProgramText.setText(v.getContext().getString(R.string.follow_program_text));
                    followProgramText.setTextColor(v.getContext().getResources().getColor(R.color.white));
                    followProgramText.setBackgroundColor(v.getContext().getResources().getColor(R.color.selected_tab_color));
                    ToastPopup.getInstance(v.getContext(), LayoutInflater.from(v.getContext())).show(v.getContext().getString(R.string.program_removed),R.drawable.topic_removed);
                } else{
                    final FollowedNewsDataManager followedNewsDataManager = FollowedNewsDataManager.getInstance(v.getContext());
                    // Following switches to the unfollow look, shows a saved toast and logs the
                    // follow event.
                    followedNewsDataManager.followProgram(programId,true,null);
                    followProgramBtnImg.setImageResource(R.drawable.unfollow_icon);
                    followProgramText.setText(v.getContext().getString(R.string.unfollow_program_text));
                    followProgramText.setTextColor(v.getContext().getResources().getColor(R.color.selected_tab_color));
                    followProgramText.setBackgroundColor(v.getContext().getResources().getColor(R.color.white));
                    ToastPopup.getInstance(v.getContext(), LayoutInflater.from(v.getContext())).show(v.getContext().getString(R.string.program_saved),R.drawable.unfollow_icon);
                    logFollowProgram(programId,programName);
                }
            }
        };

        followProgramButton.setOnClickListener(oneClickListener);

    }

    /**
     * Sends "program_follow_program" with program_id and program_name to the activity's Firebase
     * Analytics instance, so the activity must be set first.
     */
    public void logFollowProgram(String programId , String programName)
    {
        Bundle bundle = new Bundle();
        bundle.putString("program_id",programId);
        bundle.putString("program_name",programName);
        activity.getFirebaseAnalytics().logEvent("program_follow_program", bundle);
    }
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

    public void setProgramContainer(ProgramContainer programContainer) {
        this.programContainer = programContainer;
    }
}
