/*
 * Wraps another adapter and, while load-more is enabled, adds a loader row at the end of its list.
 * The wrapped adapter's view types are shifted up by one so that type 0 is free for the loader.
 * Positions before the loader are passed to the wrapped adapter unchanged.
 */
package com.bradeza.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;

public class LoadMoreAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private T adapter;

    private boolean loadMoreEnabled = true;
    public void setLoadMoreEnabled(boolean loadMoreEnabled){
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public LoadMoreAdapter(T adapter){
        this.adapter = adapter;
    }

    public T getWrappedAdapter(){
        return adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Type 0 is always the loader; every other type is moved back down by one before it
        // reaches the wrapped adapter.
        if(viewType == 0){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_loader, parent, false);
            return new RecyclerView.ViewHolder(itemView) {};
        }else{
            return adapter.onCreateViewHolder(parent, viewType - 1);
        }
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // The loader row needs no binding. Other positions line up with the wrapped adapter's
        // positions because the loader is always last.
        if(isLoadMoreEnabled() && position == getItemCount() - 1){

        }else{
            adapter.onBindViewHolder(holder, position);
        }
    }
    @Override
    public int getItemCount() {
        if(isLoadMoreEnabled()) {
            return adapter.getItemCount() + 1;
        }else{
            return adapter.getItemCount();
        }
    }

    public boolean isLoadMoreEnabled(){
        return this.loadMoreEnabled;
    }

    /**
     * The count is read after the flag is cleared, so it no longer includes the loader row and
     * equals the position that row had. A second call has no row left to remove.
     */
    public void disableLoadMore() {
        if (loadMoreEnabled) {
            loadMoreEnabled = false;
            notifyItemRemoved(getItemCount());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(isLoadMoreEnabled() && position == getItemCount() - 1){
            return 0;
        }else{
            // Adding one keeps wrapped types clear of 0; for example a wrapped type 1 becomes 2
            // here and is turned back into 1 when the view is created.
            return adapter.getItemViewType(position) + 1;
        }
    }
}
