/*
 * Shows the Cast receiver's queue as a list. Each row has a title, a first-image thumbnail and a
 * now-playing marker for the item the remote client reports as current. Tapping a row that is not
 * current asks the remote client to jump to that item and shows disabledView. On a successful
 * reply it polls every half second until the receiver reports the new item, then hides
 * disabledView and rebinds every row so the marker moves. The item id travels from binding to the
 * click listener as a view tag, and the Handler set while rows are built drives the polling.
 */
package com.bradeza.android.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.MediaQueueRecyclerViewAdapter;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.view.OneClickListener;

public class QueueAdapter extends MediaQueueRecyclerViewAdapter<QueueAdapter.QueueViewHolder> {
    private static final int DELAY_MS = 500;
    // Polling gives up after 20 tries (10 s) and frees the list again.
    private static final int MAX_POLLS = 20;
    /**
     * Shown while a jump is in flight. A failed jump, a lost client, a match or running out of
     * polls each set it back to GONE; a poll that finds the activity finishing or destroyed
     * returns without touching it.
     */
    RelativeLayout disabledView;
    Activity activity;
    private Handler handler;

    /**
     * seed goes to the base adapter; disabledView and activity are kept for the click and polling
     * flow and for looking up the remote client.
     */
    public QueueAdapter(MediaQueue seed, RelativeLayout disabledView, Activity activity) {
        super(seed);
        this.disabledView = disabledView;
        this.activity = activity;
    }

    @NonNull
    @Override
    public QueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.queue_item_expanded_view, parent, false);

        QueueViewHolder holder = new QueueViewHolder(itemView);
        // Thumbnail is 30% of the screen width and 0.5625 of that high, a 16:9 frame: on a 1080 px
        // screen, round(324.0) = 324 wide and (int) 182.25 = 182 high.
        final int queueImageWidth = (int) Math.round(AppUtils.getScreenWidth(itemView.getContext()) * 0.3);
        // Replaced on every row creation, so it is null until the first row exists. The polling
        // Runnable reads this field each time it posts, so it uses the newest Handler, bound to
        // the looper of the thread that built the rows.
        handler = new Handler();
        holder.queueImageView.getLayoutParams().width = queueImageWidth;
        holder.queueImageView.getLayoutParams().height = (int) (queueImageWidth * 0.5625F);
        return holder;
    }

    public class QueueViewHolder extends RecyclerView.ViewHolder {
        TextView queueItemTitleText;
        ImageView queueImageView;
        TextView currentPlayingText;
        View currPlayingShadow;
        ImageView playIconImage;
        RelativeLayout parentQueueItemLayout;

        public QueueViewHolder(View view) {
            super(view);
            queueItemTitleText = view.findViewById(R.id.queue_item_heading_text);
            queueImageView = view.findViewById(R.id.queue_item_image);
            currentPlayingText = view.findViewById(R.id.current_playing_txt);
            currPlayingShadow = view.findViewById(R.id.curr_playing_shadow);
            playIconImage = view.findViewById(R.id.play_icon);
            parentQueueItemLayout = view.findViewById(R.id.parent_queue_item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QueueViewHolder holder, int position) {
        // getItem may return null; the row is then collapsed to GONE rather than bound.
        MediaQueueItem qItem = getItem(position);

        if (qItem == null) {
            holder.parentQueueItemLayout.setVisibility(View.GONE);
        } else {
            // Undoes a GONE left by an earlier null bind of this recycled holder.
            holder.parentQueueItemLayout.setVisibility(View.VISIBLE);
            if (qItem != null && qItem.getMedia() != null && qItem.getMedia().getMetadata() != null) {
                String mediaTitle = qItem.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE);
                holder.queueItemTitleText.setText(mediaTitle);
                Log.e("refreshQueue", String.valueOf(mediaTitle));

            } else {
                Log.e("refreshQueue", "media item is null");

            }

            // Only the first image in the metadata is shown; with no images the drawable is
            // cleared so a recycled holder does not keep the previous item's picture.
            if (qItem != null && qItem.getMedia() != null && qItem.getMedia().getMetadata() != null && !qItem.getMedia().getMetadata().getImages().isEmpty()) {

                String expandedImageUrl = qItem.getMedia().getMetadata().getImages().get(0).getUrl().toString();
                Log.e("expandedImageUrl", "url adapter " + expandedImageUrl);
                ImageUtils.loadImage(expandedImageUrl, holder.queueImageView);

            } else {
                holder.queueImageView.setImageDrawable(null);
            }


            // Two tags: the plain tag holds the adapter position, and the R.id.player_view key
            // holds the Cast item id that onOneClick reads back, because queueJumpToItem needs the
            // id, not the position.
            holder.itemView.setTag(position);
            if(qItem != null){
                holder.itemView.setTag(R.id.player_view, qItem.getItemId());
            }

            // A row is marked as playing when its item id equals the remote client's current item
            // id. With no client or no current item every row gets the idle look. Each visibility
            // is set on both branches because holders are recycled.
            if (CastUtils.getRemoteMediaClient(activity) != null && qItem != null
                    && CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null
                    && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId() == qItem.getItemId()) {
                Log.e("refreshQueue", "selected items is " + position);

                Log.e("expandedController", "selected items is " + holder.queueItemTitleText.getText());
                holder.currentPlayingText.setVisibility(View.VISIBLE);
                holder.currPlayingShadow.setVisibility(View.VISIBLE);
                holder.playIconImage.setVisibility(View.GONE);
                // Binding the current row also tells a HomePageActivity host to update its
                // expanded controller; other hosts get only the row change.
                if (activity instanceof HomePageActivity) {
                    ((HomePageActivity) activity).updateExpandedController(true);

                }
            }else{
                Log.e("refreshQueue", "unselected items is " + position);

                holder.currentPlayingText.setVisibility(View.GONE);
                holder.currPlayingShadow.setVisibility(View.GONE);
                holder.playIconImage.setVisibility(View.VISIBLE);
            }

            // One shared listener serves every row and tells rows apart only by the item-id tag
            // set above.
            holder.itemView.setOnClickListener(oneClickListener);
        }
    }

    OneClickListener oneClickListener = new OneClickListener() {

        @Override
        public void onOneClick(View v) {
            // Unboxes the Integer stored under R.id.player_view during binding.
            final int itemId = (int) v.getTag(R.id.player_view);
            // Clicking the row that is already current does nothing, as does clicking with no
            // remote client or no current item.
            if (CastUtils.getRemoteMediaClient(activity)!= null && CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId() != itemId) {
                disabledView.setVisibility(View.VISIBLE);
                // Jumps with no custom data; the outcome arrives in the callback, and the list
                // stays covered until the failure branch or the polling hides disabledView.
                CastUtils.getRemoteMediaClient(activity).queueJumpToItem(itemId, null).setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        if (mediaChannelResult.getStatus().isSuccess()) {
                            Log.e("queueAdapter", "queue item selected ");
                            // Polling starts only on success. A failed jump does not reach
                            // checkConditionPeriodically, so disabledView is hidden here instead.
                            checkConditionPeriodically(itemId);
                        } else {
                            disabledView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };

    /**
     * Re-posts itself every DELAY_MS (500 ms) until the receiver's current item id equals itemId,
     * the remote client is gone, MAX_POLLS tries have passed or the activity is finishing or destroyed.
     * On a match it hides disabledView and rebinds all rows so the highlight moves.
     */
    private void checkConditionPeriodically(int itemId) {
        handler.postDelayed(new Runnable() {
            // Per-jump counter owned by this Runnable, so overlapping jumps keep separate counts.
            // Trace: the run at 500 ms misses and makes polls 1; the run at 10000 ms makes it 20,
            // which fails the < MAX_POLLS test and ends the wait.
            private int polls = 0;

            @Override
            public void run() {
                // Stops without rescheduling and leaves disabledView as it is, since the screen is
                // going away.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A session that ended during the wait cannot report the item, so the wait ends
                // here.
                if (CastUtils.getRemoteMediaClient(activity) == null) {
                    disabledView.setVisibility(View.GONE);
                    return;
                }
                // Keep polling until the receiver reports the requested item as current
                if (CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId() == itemId) {
                    Log.e("queueAdapter", "current item is not null " + CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId());
                    disabledView.setVisibility(View.GONE);
                    // Rebinding every row moves the now-playing marker to the new item and clears
                    // it from the old one.
                    notifyDataSetChanged();
                } else if (++polls < MAX_POLLS) {
                    Log.e("queueAdapter", "reschedule ");
                    handler.postDelayed(this, DELAY_MS);
                } else {
                    disabledView.setVisibility(View.GONE);
                }
            }
        }, DELAY_MS);
    }

    /**
     * Returns the remote client's live queue whenever a client exists, rather than the seed given
     * to the constructor, and null when there is no client.
     */
    @Override
    public MediaQueue getMediaQueue() {
        if (CastUtils.getRemoteMediaClient(activity) != null) {
            return CastUtils.getRemoteMediaClient(activity).getMediaQueue();
        }
        return null;
    }
}
