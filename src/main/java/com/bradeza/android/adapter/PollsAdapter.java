/*
 * Shows a list of polls, each cell a fixed-aspect card with the poll message and image, and opens
 * the poll's details full screen when tapped. The polls container and the activity are set through
 * setters and must both be set before cells are created, since cell sizing and navigation use the
 * activity. Clicks on a cell are throttled to one per second.
 */
package com.bradeza.android.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.Poll;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.PollDetailsFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;

public class PollsAdapter extends RecyclerView.Adapter<PollsAdapter.ViewHolder> {

    /**
     * Source of rows; a null container or null poll list gives an empty list.
     */
    private PollsContainer pollsContainer;
    private BaseActivity activity;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_cell, parent, false);
        // Card width is the screen width minus one side margin on each side, and height is 0.5625
        // of that (16:9); e.g. 1080px screen and 16px margin give 1048 by 589.
        view.getLayoutParams().width = AppUtils.getScreenWidth(parent.getContext()) - (int)(activity.getResources().getDimension(R.dimen.default_side_margin)*2);
        view.getLayoutParams().height = (int)(view.getLayoutParams().width*0.5625f);
        ViewHolder holder = new ViewHolder(view);
        // The logo spans half the screen width whatever the card size.
        holder.logo.getLayoutParams().width = (int)(AppUtils.getScreenWidth(parent.getContext())*.5);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Poll poll = pollsContainer.getPolls().get(position);
        // A null poll entry is skipped without binding.
        if( poll == null)
            return;

        holder.label.setText(poll.getMessage().trim());
        ImageUtils.loadImage(poll.getImage(), holder.icon, 0);

        // A new listener is attached on each bind, so its click throttle starts afresh for the
        // recycled view.
        addOnclickListener(holder, poll, position);
    }

    @Override
    public int getItemCount() {
        if (pollsContainer == null || pollsContainer.getPolls() == null)
            return 0;
        else
            return pollsContainer.getPolls().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView label;
        private ImageView icon, logo;

        public ViewHolder(View view) {
            super(view);

            label = (TextView) view.findViewById(R.id.cell_text);
            icon = (ImageView) view.findViewById(R.id.cell_image);
            logo = (ImageView) view.findViewById(R.id.logo);
        }
    }

    private void addOnclickListener(ViewHolder holder, final Poll poll, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            // A second tap within 1000 ms of the last accepted one is ignored, preventing the
            // details page from opening twice.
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

            // Wraps the poll details in a FullPageFragment and adds it through the activity
            // without the bottom bar, under the tag "POLL_DETAILS_FRAGMENT".
            public void onOneClick(View v) {

                PollDetailsFragment pollDetailsFragment = PollDetailsFragment.create(poll);
                FullPageFragment fullPageFragment = new FullPageFragment(pollDetailsFragment);
                activity.addPageWithoutBottom(fullPageFragment,true,"POLL_DETAILS_FRAGMENT");
            }
        });

    }

    public void setPollsContainer(PollsContainer pollsContainer) {
        this.pollsContainer = pollsContainer;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
