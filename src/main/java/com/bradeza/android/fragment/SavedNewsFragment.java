/*
 * Shows the user's saved items in a RecyclerView. It reads them from FavoritesDataManager into the
 * content field and hands that list to a SavedNewsRecyclerAdapter. onCreateView loads content
 * first, then initViews wires the views and calls loadData; loadData creates the adapter on first
 * use and otherwise re-queries the store, and fragmentResumed reloads the same way. Items leave
 * the list either by swiping, with a snackbar undo, or through a selection mode toggled by
 * toggleDeleteBtn, whose bottom bar offers select-all and delete. Swipe is switched off while
 * selection mode is shown, and manageNoNewsLayout shows the empty view and closes the bar whenever
 * content is empty.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.SavedNewsRecyclerAdapter;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.firebase.SavedItem;
import com.bradeza.android.handler.SwipeToDeleteCallback;
import com.bradeza.android.interfaces.RefreshComponent;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.view.PullAndLoadListView;
import com.bradeza.android.view.ToastPopup;

import java.util.List;

public class SavedNewsFragment extends BasePageFragment implements RefreshComponent {
    private static final String SEARCH_QUERY_KEY = "searchQuery";

    private static final int PAGE_SIZE = 15;

    private static String searchQuery;

    private TextView searchResultText;
    private View searchResultTextContainer;

    private ListView topTopicsListView;
    private EditText searchQueryText;

    private SearchResultContainer searchResultContainer;

    private RecyclerView listView;

    private List<SavedItem> content ;

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout ;

    private LinearLayout noNewsFragment;
    HomePageActivity activity;
    ImageView editImage;
    FrameLayout parentLayout;

    RelativeLayout bottomSelectionView;
    ImageView deleteBtn, selectBtn;
    View selectLayout,deleteLayout;
    TextView deleteText ,selectAllText;
    private SavedNewsRecyclerAdapter adapter;
    MyNewsPageV2Fragment myNewsPageV2Fragment;
    SwipeToDeleteCallback swipeToDeleteCallback;
    Context context;
    String undoText, undoDeleteMessage;

    private boolean loading = false;
    /**
     * Acts only when the adapter holds at least one item. Entering selection mode swaps the edit
     * icon, shows the bottom bar and disables swipe. Leaving reverses all three and clears every
     * checked row through clearAll.
     */
    public void toggleDeleteBtn(){
        if(adapter != null && adapter.getItemCount() > 0) {
            adapter.toggleDeleteBtn();
            if(adapter.isDeletionShown) {
                editImage.setImageResource(R.drawable.topic_removed);
                bottomSelectionView.setVisibility(View.VISIBLE);
                if (swipeToDeleteCallback!=null)
                swipeToDeleteCallback.setSwipeEnabled(false);
            }else {
                editImage.setImageResource(R.drawable.edit_);
                bottomSelectionView.setVisibility(View.GONE);
                if (swipeToDeleteCallback!=null)
                swipeToDeleteCallback.setSwipeEnabled(true);
                adapter.clearAll();
            }

        }
    }


    /**
     * Forces selection mode off without clearing checked rows. Expects adapter to be set, because
     * isDeletionShown is written without a null check; editImage and the swipe callback are
     * null-checked.
     */
    public void hideDeleteBtnBar(){
        bottomSelectionView.setVisibility(View.GONE);
       adapter.isDeletionShown=false;
        if (swipeToDeleteCallback!=null)
        swipeToDeleteCallback.setSwipeEnabled(true);
        if (editImage!=null)
        editImage.setImageResource(R.drawable.edit_);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Content must be loaded before initViews, because initViews ends with loadData(false),
        // and that first call builds the adapter from this list instead of querying again.
        content =  getContent() ;
        View v = inflater.inflate(R.layout.fragment_saved_v2_news, null);
        initViews(v);
        // When nested in a pager, the edit icon comes from the container fragment; otherwise it
        // comes from the activity. setMyNewsPageV2Fragment must run before this to pick the
        // container's icon.
        if(myNewsPageV2Fragment != null && myNewsPageV2Fragment.getParentPager()!=null) {
            editImage = myNewsPageV2Fragment.getParentPager().getContainerFragment().getEditImage();
        }else {
            editImage = getBaseActivity().getEditImage();

        }
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    /**
     * currentState is the tag the select control held before the click. 1 means everything was
     * just selected, so the tag becomes 2 and the control offers clear-all. 2 means everything was
     * cleared, so the tag returns to 1 and offers select-all. Any other value changes only the
     * delete button.
     */
    public void updateSelectionButton(int currentState){

        if(currentState == 1){
            selectBtn.setTag(2);
            selectBtn.setImageResource(R.drawable.deselect_all);
            selectAllText.setTextColor(activity.getResources().getColor(R.color.de_select_all_text_color));
            selectAllText.setText(activity.getResources().getString(R.string.clear_all_text));
        }else if(currentState == 2){
            selectBtn.setTag(1);
            selectBtn.setImageResource(R.drawable.select_all);
            selectAllText.setTextColor(activity.getResources().getColor(R.color.select_all_text_color));
            selectAllText.setText(activity.getResources().getString(R.string.select_all));
        }
        checkDeleteButton();
    }
    /**
     * The delete control is grey when no row is checked and red otherwise; nothing changes while
     * adapter is null.
     */
    public void checkDeleteButton(){
        if(adapter!=null){
            if(adapter.isAllDeSelected()){
                deleteBtn.setImageResource(R.drawable.delete_gray);
                deleteText.setTextColor(activity.getResources().getColor(R.color.delete_btn_disabled_color));
            }else {
                deleteBtn.setImageResource(R.drawable.delete_red);
                deleteText.setTextColor(activity.getResources().getColor(R.color.delete_btn_enabled_color));
            }
        }
    }

    private void initViews(View  v) {
        progressBar = (ProgressBar) v.findViewById(R.id.result_loading_progress);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));

        noNewsFragment = (LinearLayout) v.findViewById(R.id.no_news_layout);

        parentLayout = (FrameLayout) v.findViewById(R.id.parent_layout);
        bottomSelectionView  = (RelativeLayout) v.findViewById(R.id.bottom_selection_menu);
        selectBtn = (ImageView) v.findViewById(R.id.select_btn);
        deleteBtn = (ImageView) v.findViewById(R.id.delete_btn);
        selectAllText = (TextView) v.findViewById(R.id.select_all_txt);
        deleteText   = (TextView) v.findViewById(R.id.delete_text);
        selectLayout    = v.findViewById(R.id.select_layout);
        deleteLayout    = v.findViewById(R.id.delete_layout);
        // Right margin that lines the select control up with the row checkboxes. The (int) cast
        // truncates the product before the integer halving. For a 1080 px screen, a 32 px side
        // margin and a 48 px checkbox: 1048*0.12=125.76 becomes 125, halved to 62, minus 24 gives
        // 38, so rightMargin becomes 38+16=54.
        int width = (int) ((AppUtils.getScreenWidth(activity)-getResources().getDimension(R.dimen.default_side_margin)) * 0.12f)/2 - (int) (getResources().getDimension(R.dimen.checkbox_size)/2);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) selectLayout.getLayoutParams();
        lp.rightMargin =(int) (width + getResources().getDimension(R.dimen.default_side_margin)/2);

        if(getResources()!=null) {
             undoText = getResources().getString(R.string.undo_text);
             undoDeleteMessage = getResources().getString(R.string.undo_message);
        }
        // Tag 1 means the next click selects all. The click handler casts the tag to int, so it
        // must always hold an Integer.
        selectBtn.setTag(1);
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter != null){
                    int id = (int) selectBtn.getTag();
                    if(id == 1){
                        adapter.selectAll();

                    }
                    else {
                        adapter.deSelectAll();
                    }
                    adapter.notifyDataSetChanged();
                    // Passes the pre-click tag so that updateSelectionButton flips the control to
                    // the opposite state.
                    updateSelectionButton(id);
                }
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter != null){
                    // Select-all takes the bulk path: a single removeAllContentFromFavorites call
                    // instead of per-row removals.
                    boolean isAllSelected = adapter.isAllSelected() ;
                    if(isAllSelected){
                        FavoritesDataManager
                                .getInstance(activity.getSnaApplication().getDaoSession() , activity)
                                .removeAllContentFromFavorites();
                        // getContent reloads from the store and also updates the content field, so
                        // the two stay in step. pageChangeCallback then sees zero items and hides
                        // the edit control.
                        adapter.setmData(getContent());
                        adapter.notifyDataSetChanged();
                        pageChangeCallback(0);
                        ToastPopup.getInstance(v.getContext(), LayoutInflater.from(v.getContext()))
                                .show(getString(R.string.content_removed), R.drawable.bookmark_24);
                    }else{
                        // With nothing checked, the press is only logged.
                        if(adapter.isAllDeSelected()){
                            Log.e("deleteBtn","nothing selected to delete");
                        }else {
                            // Each value in isCheckedHashMap is read as a position into content;
                            // the entity id there is parsed as a long and removed from favorites.
                            // content must still match the rows on screen during the loop, so it
                            // is refreshed only afterwards.
                            for (int selection =0; selection < adapter.isCheckedHashMap.size(); selection++) {
                                FavoritesDataManager
                                        .getInstance(activity.getSnaApplication().getDaoSession() , activity)
                                        .removeContentFromFavorites(Long.parseLong(content.get(adapter.isCheckedHashMap.get(selection)).getEntityId()));
                            }
                            content =  getContent() ;
                            // Checked rows are cleared before the new list is handed to the
                            // adapter.
                            adapter.deSelectAll();
                            adapter.setmData(content) ;
                            adapter.notifyDataSetChanged();
                            ToastPopup.getInstance(v.getContext(), LayoutInflater.from(v.getContext()))
                                    .show(getString(R.string.content_removed), R.drawable.bookmark_24);
                        }

                    }
                    // Runs after either delete path, so a list emptied here shows the empty view
                    // and closes the selection bar.
                    manageNoNewsLayout();

                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                loadData(true);
            }
        });
        // Screens of seven inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        // The pull gesture is disabled, so the user cannot start the refresh listener above unless
        // the layout is enabled again.
        swipeRefreshLayout.setEnabled(false);

        listView = (RecyclerView) v.findViewById(R.id.search_result_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);

        listView.setLayoutManager(mLayoutManager);
        // The swipe helper is attached before loadData creates the adapter. onSwiped reads adapter
        // only when a swipe happens, and by then it is set.
        enableSwipeToDeleteAndUndo();
        loadData(false);

        if(isAutoHideBottomNavigationOnScroll())
            listView. addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolls of five pixels or less are ignored, so small jitter does not move
                    // the bottom menu.
                    if(Math.abs(dy)>5) {
                        // show the bottom menu when scrolling up, hide it when scrolling down
                        if (dy < 0) {
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        }else if (dy > 0) {
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);

                        }
                    }
                }
            });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a HomePageActivity; otherwise the cast throws ClassCastException.
        // initViews and the click handlers use activity for resources and for the favorites store.
        this.activity=(HomePageActivity )activity;
    }

    @Override
    public void fragmentResumed() {
        super.fragmentResumed();
        // Each resume re-reads saved items, so the list reflects the store's current contents.
        loadData(true);
    }

    @Override
    public void loadData(boolean forceReload) {
        Log.e("followedNews", "saved fragment resumed " + forceReload);
        // The first call wraps the content already loaded in onCreateView. Later calls re-query
        // the store and swap the list into the existing adapter. Either way, the refresh spinner
        // is stopped and the empty view updated.
        if (adapter == null) {
            adapter = new SavedNewsRecyclerAdapter(getBaseActivity(), content, this);
            listView.setAdapter(adapter);
            adapter.setFollowedNewsTab(false);
            adapter.notifyDataSetChanged();
        }else {
            content= getContent();
            adapter.setmData(content);
            adapter.setFollowedNewsTab(false);
            adapter.notifyDataSetChanged();
        }

        swipeRefreshLayout.setRefreshing(false);
        manageNoNewsLayout();
    }

    private List<SavedItem> getContent() {
        // Assigns the field as well as returning it, so callers that ignore the return value still
        // refresh content.
        content= FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity()).listFavoritesAsSavedItem();
        return content;
    }

    private void manageNoNewsLayout() {

        // A null or empty list shows the empty view and closes selection mode. INVISIBLE, rather
        // than GONE, keeps the empty view's space in the layout.
        if ((noNewsFragment != null) && (content != null) && (content.size() > 0)) {
            noNewsFragment.setVisibility(View.INVISIBLE);
        } else {
            if (noNewsFragment != null) {
                noNewsFragment.setVisibility(View.VISIBLE);
                hideDeleteBtnBar();
            }
        }
    }

    @Override
    public void refreshUI() {
            // Shows the empty view unconditionally, without checking content.
            if (noNewsFragment != null) {
                noNewsFragment.setVisibility(View.VISIBLE);
                hideDeleteBtnBar();
            }
    }

    @Override
    public void updateSelectButton(int currentState) {
        updateSelectionButton(currentState);
    }

    @Override
    public boolean isAutoHideBottomNavigationOnScroll() {
        // Nested in a pager, the list always auto-hides the bottom navigation on scroll; otherwise
        // the base class decides.
        if(myNewsPageV2Fragment != null && myNewsPageV2Fragment.getParentPager()!=null)
            return true;
        return super.isAutoHideBottomNavigationOnScroll();
    }

    /**
     * initialise swipe to delete callback and attach it to the recycler view
     */
    private void enableSwipeToDeleteAndUndo() {
        swipeToDeleteCallback = new SwipeToDeleteCallback(activity) {
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // Position and item are captured before removal, so the undo button can give
                // restoreItem the same item at the same slot.
                final int position = viewHolder.getAdapterPosition();
                final SavedItem item = adapter.getData().get(position);

                adapter.removeItem(position);
                manageNoNewsLayout();
               // The snackbar's text is empty and its background is transparent with no padding.
               // The inflated snack_bar_undo view, added at index 0, supplies the visible content.
               final Snackbar snackbar = Snackbar.make(viewHolder.itemView, "", Snackbar.LENGTH_LONG);
                View snackView = getLayoutInflater().inflate(R.layout.snack_bar_undo, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setPadding(0,0,0,0);
                Button button = (Button) snackView.findViewById(R.id.undo_btn);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                        // notifyDataSetChanged and scrollToPosition bring the restored row back
                        // into view. manageNoNewsLayout hides the empty view again if the swipe
                        // had emptied the list.
                        adapter.restoreItem(item, position);
                        adapter.notifyDataSetChanged();
                        listView.scrollToPosition(position);
                        manageNoNewsLayout();
                    }
                });
                layout.addView(snackView,0);
                snackbar.show();
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(listView);
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return null;
    }


    public void pageChangeCallback(int position) {
        // position is not read. The edit control's visibility follows the item count, hidden at
        // zero and shown otherwise. It uses the container's edit layout when nested in a pager and
        // the activity's settings button when not.
        if(adapter != null && adapter.getItemCount() == 0){
            if(myNewsPageV2Fragment != null && myNewsPageV2Fragment.getParentPager()!=null)
                myNewsPageV2Fragment.getParentPager().getContainerFragment().getEditTextLayout().setVisibility(View.GONE);
            else activity.getMyNewsSettingsEditButton().setVisibility(View.GONE);
        }else if(adapter != null && adapter.getItemCount() > 0) {
            if(myNewsPageV2Fragment != null && myNewsPageV2Fragment.getParentPager()!=null)
                myNewsPageV2Fragment.getParentPager().getContainerFragment().getEditTextLayout().setVisibility(View.VISIBLE);
            else activity.getMyNewsSettingsEditButton().setVisibility(View.VISIBLE);
        }
    }

    public PullAndLoadListView getListView() {
        return null;
    }
    public boolean onBackPressed(){
        // Returns true, consuming the back press, when it closes selection mode; returns false to
        // let the host handle it.
        if(adapter != null&&adapter.isDeletionShown){
            toggleDeleteBtn();
            return true;
        }
        return false;
    }
    public void scrollToTop(){
        if(listView!=null)
            listView.smoothScrollToPosition(0);
    }


    public MyNewsPageV2Fragment getMyNewsPageV2Fragment() {
        return myNewsPageV2Fragment;
    }


    public void setMyNewsPageV2Fragment(MyNewsPageV2Fragment myNewsPageV2Fragment) {
        this.myNewsPageV2Fragment = myNewsPageV2Fragment;
    }

}
