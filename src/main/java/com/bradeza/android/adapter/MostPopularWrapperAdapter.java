/*
 * Wraps the most-popular adapter so that two of its rows share one horizontal row. Row 0 passes
 * through to inner position 0, and row 1 is a LinearLayout holding inner positions 2 and 1 as
 * equal-width children. Every later row n shows inner position n + 1, so the count is one less
 * than the inner count once that exceeds 2. Data-set observers are registered on the inner
 * adapter, so its notifyDataSetChanged refreshes this list.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MostPopularWrapperAdapter implements WrapperListAdapter {

    private final MostPopularListAdapter adapter;
    /**
     * Held weakly so this adapter does not keep the context alive; row 1 gets no view (null) once
     * the context has been collected.
     */
    private final WeakReference<Context> mContextReference;
    private final LinearLayout.LayoutParams mItemLayoutParams;

    public MostPopularWrapperAdapter(Context context, MostPopularListAdapter adapter) {
        mContextReference = new WeakReference<Context>(context);
        this.adapter = adapter;
        // Width 0 with weight 1 splits the merged row into equal shares among its children.
        mItemLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        mItemLayoutParams.setMargins(0, 0, 0, 0);
        mItemLayoutParams.weight = 1;
    }

    @Override
    public boolean isEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    /**
     * Two inner rows collapse into one, so 13 inner rows give 12; counts of 2 or fewer pass
     * through unchanged.
     */
    @Override
    public int getCount() {
        if (adapter != null) {
            if (adapter.getCount() > 2) {
                return adapter.getCount() - 1;
            }
            return adapter.getCount();
        }
        return 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        if (adapter != null) {
            return adapter.areAllItemsEnabled();
        }
        return true;
    }

    @Override
    public Object getItem(int position) {
        if (adapter != null) {
            // the second row holds two items, every other row holds one
            final int c = position == 1 ? 2 : 1;
            List<Object> items = new ArrayList<Object>(c);
            for (int i = 0; i < c; i++) {
                // Row 1 reads inner positions 1 and 2. Rows from 2 on read position + 1, so row 3
                // gives inner 4. Indexes past the inner count are left out of the list.
                int p = position < 2 ? i : i + 1;
                if ((position + p) < adapter.getCount()) {
                    Object item = adapter.getItem(position + p);
                    items.add(item);
                }
            }
            return items;
        }
        return null;
    }

    /**
     * Ids are row positions, not the inner adapter's ids.
     */
    @Override
    public long getItemId(int position) {
        if (adapter != null) {
            return position;
        }
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        if (adapter != null) {
            return adapter.hasStableIds();
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // c is the number of inner views in the row, 2 for row 1 and 1 otherwise. It also serves
        // as the tag that marks a reusable merged row.
        final int c = position == 1 ? 2 : 1;
        if (position == 0)
            return adapter.getView(position, convertView, parent);
        else if (position > 1) {
            // Skips one inner position to account for the two merged into row 1.
            return adapter.getView((position + 1), convertView, parent);
        } else {

            // Obtain weak reference of the context object
            Context context = mContextReference.get();

            // Check whether context is alive or not
            if (context != null && adapter != null) {
                // rowLayout holds the row content
                final LinearLayout rowLayout;
                // A convertView is reused only if its tag equals c; a recycled single story view
                // carries a holder tag instead, so a fresh row is built.
                if (convertView != null && convertView instanceof LinearLayout && convertView.getTag().equals(c)) {
                    rowLayout = (LinearLayout) convertView;
                } else {
                    rowLayout = new LinearLayout(context);
                    rowLayout.setTag(c);
                }

                for (int i = 0; i < c; i++) {
                    View v = null;
                    if (i < rowLayout.getChildCount()) {
                        v = rowLayout.getChildAt(i); // Try to recycle existing children
                    }

                    View item = null;
                    // The first child slot shows inner position 2 and the second shows inner
                    // position 1.
                    int pos = position == 1 ? (2 - i) : 0;
                    if (pos < adapter.getCount()) {
                        item = adapter.getView(pos, v, rowLayout);
                    } else if (v == null || !(v instanceof PlaceholderView)) {
                        item = new PlaceholderView(context); // Create a new placeholder if we
                        // don't have one that can be reused
                    } else {
                        item = v; // Recycle existing placeholder
                    }


                    if (item != v || i >= rowLayout.getChildCount()) {
                        // If the current view is not the one that was recycled
                        // Or if the view was recycled, but the layout is larger than rowLayout's children,
                        // Then the view must be added to the rowLayout.
                        if (i < rowLayout.getChildCount()) rowLayout.removeView(v);
                        item.setLayoutParams(mItemLayoutParams);
                        rowLayout.addView(item, i);
                    }
                }

                return rowLayout;
            }
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        if (adapter != null) {
            if (position > 1) {
                // Later rows shift the inner type down by one: row 3 reads inner position 4, whose
                // type 1 is reported as 0.
                return adapter.getItemViewType(position + 1) - 1;
            }
            return adapter.getItemViewType(position);
        }
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public int getViewTypeCount() {
        if (adapter != null) {
            // Reports one view type fewer than the inner adapter, matching the shift applied in
            // getItemViewType.
            return adapter.getViewTypeCount() - 1;
        }
        return 1;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returns true for every row without asking the wrapped adapter.
        return true;
    }

    /**
     * A class that represents a placeholder that may be used to replace a normal item view when it is out of bounds.
     */
    public static class PlaceholderView extends View {
        public PlaceholderView(Context context) {
            super(context);
        }
    }
}
