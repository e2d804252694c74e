/*
 * Shows a list of search suggestion elements in a RecyclerView, turning each element's type string
 * into one of three row layouts: heading, suggestion or separator. getItemViewType drives which
 * layout onCreateViewHolder inflates and what onBindViewHolder fills in. The click handler checks
 * the view type again, so only suggestion rows navigate. A suggestion's content picks the
 * destination on the host HomePageActivity: a Section opens a section page and a Topic opens topic
 * details.
 */
package com.bradeza.android.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.Section;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.util.AppUtils;

import java.util.ArrayList;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.SearchSuggestionViewHolder> {

    /**
     * Divisor for cellHeight: the screen height is split into this many equal slices.
     */
    int noOfcells = 8;
    int type = 1;

    /**
     * Replaced in the constructor by the caller's list, which is kept by reference, so later
     * changes to that list show up here.
     */
    ArrayList<SearchSuggestionElement> searchSuggestionElements = new ArrayList<SearchSuggestionElement>();
    int screenHeight, screenWidth, cellHeight;
    HomePageActivity activity;

    public SearchSuggestionsAdapter(HomePageActivity activity, ArrayList<SearchSuggestionElement> searchSuggestionElements) {
        screenHeight = AppUtils.getScreenHeight(activity);
        screenWidth = AppUtils.getScreenWidth(activity);
        // Integer division, e.g. a 1600 px tall screen gives 1600 / 8 = 200 px.
        cellHeight = screenHeight / noOfcells;
        this.searchSuggestionElements = searchSuggestionElements;
        this.activity = activity;
    }

    @Override
    public SearchSuggestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the value from getItemViewType: 1 gets a suggestion cell, 0 a heading cell, and any
        // other value (2 for separators) the separator layout.
        if (i == 1) {
            // inflate your layout and pass it to view holder
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topics_cell, viewGroup, false);
            return new SearchSuggestionViewHolder(v);
        } else if (i == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topics_cell_heading, viewGroup, false);
            return new SearchSuggestionViewHolder(v);
        }
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_suggestions_separator, viewGroup, false);
        return new SearchSuggestionViewHolder(v);
    }

    /**
     * Called on every bind, so a recycled row's earlier listener is replaced. position and element
     * are captured at bind time. Each listener keeps its own lastClickTime, so the 1000 ms
     * throttle applies per bound row, not across the list.
     */
    private void addOnclickListener(SearchSuggestionViewHolder holder, final SearchSuggestionElement searchSuggestionElement, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;
            private static final int MIN_CLICK_INTERVAL = 1000;

            @Override
            public void onClick(View view) {
                // elapsedRealtime counts from boot and ignores wall-clock changes. With
                // lastClickTime at 0 the first click passes once the device has been up over a
                // second; a second tap 400 ms later is dropped.
                final long currentClickTime = SystemClock.elapsedRealtime();
                final long elapsedTime = currentClickTime - lastClickTime;

                if (elapsedTime > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentClickTime;
                    onOneClick(view);
                }
            }

            public void onOneClick(View view) {
                AppUtils.hideSoftKeyboard(activity, view);
                // Headers and separators also get this listener, but only type 1 (suggestion) rows
                // act on a click. Their keyboard is still hidden first.
                int itemViewType = getItemViewType(position);
                if (itemViewType == 1) {
                    // Content that is neither a Section nor a Topic does nothing beyond hiding the
                    // keyboard.
                    if (searchSuggestionElement.getContent() instanceof Section)
                        activity.showSectionPageWithoutBottom(((Section) searchSuggestionElement.getContent()).converToMenuItemObj());
                    else if (searchSuggestionElement.getContent() instanceof Topic)
                        activity.showTopicDetails((Topic) searchSuggestionElement.getContent());
                }
            }
        });
    }

    // 0 = header, 2 = separator, 1 = suggestion item
    @Override
    public int getItemViewType(int position) {
        // Case-insensitive match, so "Header" and "SEPARATOR" also count; any other string,
        // including an empty one, makes a suggestion row.
        if (searchSuggestionElements.get(position).getType().equalsIgnoreCase("header"))
            return 0;
        else if (searchSuggestionElements.get(position).getType().equalsIgnoreCase("separator"))
            return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(SearchSuggestionViewHolder viewHolder, int i) {

        // Separator rows (type 2) get no text, only the click listener below.
        if (getItemViewType(i) == 0) {
            viewHolder.titleHeadingText.setText(searchSuggestionElements.get(i).getText());
        } else if (getItemViewType(i) == 1) {
            if (searchSuggestionElements.get(i).getContent() instanceof Topic)
                viewHolder.titleText.setText(((Topic) searchSuggestionElements.get(i).getContent()).getHeadline());
            else if (searchSuggestionElements.get(i).getContent() instanceof Section) {
                // Suggestion content of any other class leaves titleText holding whatever a
                // recycled view last showed.
                viewHolder.titleText.setText(((Section) searchSuggestionElements.get(i).getContent()).getDisplayName());
            }
        }

        addOnclickListener(viewHolder, searchSuggestionElements.get(i), i);
    }

    @Override
    public int getItemCount() {
        return searchSuggestionElements.size();
    }

    class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView titleHeadingText;

        public SearchSuggestionViewHolder(View itemView) {
            super(itemView);
            // Both lookups run for every layout; the view missing from the inflated layout stays
            // null, so binding touches only the field that matches the row type.
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            titleHeadingText = (TextView) itemView.findViewById(R.id.title_heading_text);
        }
    }
}
