/*
 * Renders the Cast queue list as a plain RecyclerView adapter that reads rows from a MediaQueue it
 * holds, which callers can swap with setMediaQueue. Rows are bound by index, and each carries its
 * item id as a view tag. A tap on a non-current row asks the remote client to jump there and
 * covers the list with disabledView. After a successful reply it polls every half second until the
 * receiver reports that item, then hides the cover and rebinds all rows. Rows whose item has not
 * loaded carry a null id tag, so taps on them are dropped.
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
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.fennelin.bradeza.R;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.view.OneClickListener;

public class QueueAdapterWrapper extends RecyclerView.Adapter<QueueAdapterWrapper.QueueViewHolder> {
    private static final int DELAY_MS = 500;
    // Polling gives up after 20 tries (10 s) and frees the list again.
    private static final int MAX_POLLS = 20;
    /**
     * Source of rows and count; when null the list is empty.
     */
    MediaQueue mediaQueue;
    RelativeLayout disabledView;
    Activity activity;
    private Handler handler;


    /**
     * Swaps the row source without notifying RecyclerView, so visible rows change only on the next
     * notify call.
     */
    public void setMediaQueue(MediaQueue mediaQueue) {
        this.mediaQueue = mediaQueue;
    }

    /**
     * seed only becomes the initial row source; no listener is attached to it here.
     */
    public QueueAdapterWrapper(MediaQueue seed, RelativeLayout disabledView, Activity activity) {
        this.disabledView = disabledView;
        this.activity = activity;
        mediaQueue = seed;

    }

    @NonNull
    @Override
    public QueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.queue_item_expanded_view, parent, false);

        QueueViewHolder holder = new QueueViewHolder(itemView);
        // Width is 30% of the screen and height 0.5625 of that, a 16:9 frame: a 720 px screen
        // gives 216 wide and (int) 121.5 = 121 high.
        final int queueImageWidth = (int) Math.round(AppUtils.getScreenWidth(itemView.getContext()) * 0.3);
        // Replaced each time a row is built, so polling posts go to the newest Handler. It is null
        // until the first row exists, which any click already requires.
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

        public QueueViewHolder(View view) {
            super(view);
            queueItemTitleText = view.findViewById(R.id.queue_item_heading_text);
            queueImageView = view.findViewById(R.id.queue_item_image);
            currentPlayingText = view.findViewById(R.id.current_playing_txt);
            currPlayingShadow = view.findViewById(R.id.curr_playing_shadow);
            playIconImage = view.findViewById(R.id.play_icon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QueueViewHolder holder, int position) {
        // With no queue nothing is rebound. getItemCount is then 0, so this branch matters only if
        // the queue is cleared without a notify.
        if (mediaQueue != null) {
            // Can be null while the queue is still fetching that index. The title then keeps
            // whatever the recycled holder showed; the image is cleared.
            MediaQueueItem qItem = mediaQueue.getItemAtIndex(position);
            if (qItem != null && qItem.getMedia() != null && qItem.getMedia().getMetadata() != null) {
                String mediaTitle = qItem.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE);
                holder.queueItemTitleText.setText(mediaTitle);
            }

            // Only the first image is used; otherwise the drawable is cleared so a recycled holder
            // does not keep the old picture.
            if (qItem != null && qItem.getMedia() != null && qItem.getMedia().getMetadata() != null && !qItem.getMedia().getMetadata().getImages().isEmpty()) {

                String expandedImageUrl = qItem.getMedia().getMetadata().getImages().get(0).getUrl().toString();
                Log.e("expandedImageUrl", "url adapter " + expandedImageUrl);
                ImageUtils.loadImage(expandedImageUrl, holder.queueImageView);

            } else {
                holder.queueImageView.setImageDrawable(null);
            }


            // The plain tag holds the position; the R.id.player_view key holds the Cast item id
            // that onOneClick needs for queueJumpToItem.
            holder.itemView.setTag(position);
            if(qItem != null){
                holder.itemView.setTag(R.id.player_view, qItem.getItemId());
            } else {
                // Clears an id left by an earlier bind of this recycled holder, so a tap on an
                // unloaded row hits the null check in onOneClick instead of jumping to the old
                // item.
                holder.itemView.setTag(R.id.player_view, null);
            }

            // Marks the row as playing when its id matches the client's current item. Both
            // branches set all three views because holders are recycled.
            if (CastUtils.getRemoteMediaClient(activity) != null && qItem != null
                    && CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null
                    && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId() == qItem.getItemId()) {

                holder.currentPlayingText.setVisibility(View.VISIBLE);
                holder.currPlayingShadow.setVisibility(View.VISIBLE);
                holder.playIconImage.setVisibility(View.GONE);
            }else{
                holder.currentPlayingText.setVisibility(View.GONE);
                holder.currPlayingShadow.setVisibility(View.GONE);
                holder.playIconImage.setVisibility(View.VISIBLE);
            }

            // One shared listener serves every row, told apart only by the id tag.
            holder.itemView.setOnClickListener(oneClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // Non-positive counts from the queue are reported as 0.
        if (mediaQueue != null && mediaQueue.getItemCount() > 0) {
            return mediaQueue.getItemCount();
        }
        return 0;
    }

    OneClickListener oneClickListener = new OneClickListener() {

        @Override
        public void onOneClick(View v) {
            final Object tag = v.getTag(R.id.player_view);
            if (tag == null) {
                return;
            }
            // Unboxes the Integer item id stored during binding.
            final int itemId = (int) tag;
            // Tapping the current row, or tapping with no client or no current item, does nothing.
            if (CastUtils.getRemoteMediaClient(activity)!= null && CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId() != itemId) {
                disabledView.setVisibility(View.VISIBLE);
                CastUtils.getRemoteMediaClient(activity).queueJumpToItem(itemId, null).setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        // Only a successful jump starts polling; a failure uncovers the list at
                        // once, since no poll will run to do it.
                        if (mediaChannelResult.getStatus().isSuccess()) {
                            Log.e("queueAdapter", "queue item selected ");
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
     * Polls every DELAY_MS (500 ms) until the receiver reports itemId as current, the remote client
     * is gone, MAX_POLLS tries have passed or the activity is finishing. On a match it hides
     * disabledView and rebinds every row so the highlight moves.
     */
    private void checkConditionPeriodically(int itemId) {
        handler.postDelayed(new Runnable() {
            // Counter private to this jump. The first run is at 500 ms; the twentieth miss, at
            // 10000 ms, makes polls 20 and ends the wait.
            private int polls = 0;

            @Override
            public void run() {
                // Returns without rescheduling and without touching disabledView.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (CastUtils.getRemoteMediaClient(activity) == null) {
                    disabledView.setVisibility(View.GONE);
                    return;
                }
                // Keep polling until the receiver reports the requested item as current
                if (CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId() == itemId) {
                    Log.e("queueAdapter", "current item is not null " + CastUtils.getRemoteMediaClient(activity).getCurrentItem().getItemId());
                    disabledView.setVisibility(View.GONE);
                    // Rebinding every row moves the now-playing marker to the new item.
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
     * Returns the remote client's current queue, independent of the mediaQueue field, or null with
     * no client.
     */
    public MediaQueue getMediaQueue() {
        if (CastUtils.getRemoteMediaClient(activity) != null) {
            return CastUtils.getRemoteMediaClient(activity).getMediaQueue();
        }
        return null;
    }
}
