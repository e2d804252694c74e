/*
 * Pages with a pull-and-load list that re-enable loading more items when the connection returns.
 */
package com.bradeza.android.fragment;

import com.bradeza.android.view.PullAndLoadListView;

public abstract class BaseLoadMorePageFragment extends BasePageFragment {

    @Override
    public void connectionStatusChanged(boolean connected) {
        // Only a reconnect triggers this; a disconnect or a null list does nothing.
        if(connected && getListView()!=null)
            getListView().enableLoadMore();
    }

    public abstract PullAndLoadListView getListView();

}
