/*
 * Runs the search results screen: it reads the query from a header text field it shares with the
 * host activity, requests pages of results from the search endpoint and shows them in a load-more
 * list. When a search finds nothing, it shows hot topics and sections as suggestions instead.
 * Setup waits until the host activity has its sections, then builds the filter state that a filter
 * dialog edits: section and content-type check arrays, sort order and a date range. Every request
 * URL is built from that state. One loading flag guards requests, and a failed first-page request
 * is retried once. Tapping a result opens the story pager, or plays a Facebook or YouTube stream
 * for live feeds.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.VideoPlayActivity;
import com.bradeza.android.adapter.SearchResultListAdapter;
import com.bradeza.android.adapter.SearchSuggestionElement;
import com.bradeza.android.adapter.SearchSuggestionsAdapter;
import com.bradeza.android.dto.FacebookVideo;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.Section;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.interfaces.SectionsCallback;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FacebookVideoDataManager;
import com.bradeza.android.manager.SearchResultDataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.apache.commons.collections.CollectionUtils;

/**
 * The activity field is set in onAttach by casting to HomePageActivity, so attaching this fragment
 * to any other activity type throws ClassCastException there.
 */
public class SearchResultsPageFragment extends BaseLoadMorePageFragment {
    /**
     * Bundle key for the query; onSaveInstanceState writes it and onCreateView reads it back, so a
     * recreated fragment re-runs the same search in initUI.
     */
    private static final String SEARCH_QUERY_KEY = "searchQuery";

    /**
     * Used as the page size of every request and again by the success listener to judge whether a
     * load-more page came back short.
     */
    private static final int PAGE_SIZE = 15;

    private View searchResultTextContainer;
    private TextView searchResultText;
    private TextView searchResultHeadingText;

    private ProgressBar progressBar;

    private PullAndLoadListView listView;
    private RecyclerView topTopicsListView;

    /**
     * Holds the latest first-page response. After each load-more, its item list is replaced by the
     * adapter's accumulated list, so item positions from the list view index into it directly.
     */
    private SearchResultContainer searchResultContainer;

    private SearchResultListAdapter adapter;

    /**
     * Looked up in the activity's view tree, not in this fragment's layout, so the query field,
     * clear button and back button inside it are shared with the activity.
     */
    View searchHeader;

    private EditText searchQueryText;

    private String searchQuery;

    /**
     * When true, initUI neither fetches nor builds the top-topics suggestion list.
     */
    private boolean isFromArticle = false;
    /**
     * Set just before a request is sent and cleared by the success listener or by the final error
     * path; while set, every loadData call returns at once.
     */
    private boolean loading = false;



    Button filterBtn;

    HomePageActivity activity;

    View clearSearchButton;
    View backButton;
    Button clearAllButton;
    View underline;

    /**
     * Dates are stored as day-month-year text with a 1-based month, or as the date_text resource
     * string when no date is chosen; isAnyFilterSet compares against that same resource string.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * sectionType and contentType hold comma-joined ids sent in the URL; the *Str fields hold the
     * comma-joined display names shown in the filter dialog.
     */
    String sectionType = "", sectionTypeStr = "";
    /**
     * Either "RELEVANCE" or "DATE", written by the radio group listener; comparisons elsewhere
     * ignore case.
     */
    String sortBy = "RELEVANCE";
    String contentType = "",contentTypeStr = "";




    /**
     * Sections from the activity, plus two fixed sections that initUI appends;
     * updateSectionTypeSelection reads ids from here by check-array index minus one.
     */
    ArrayList<Section> sections = null;
    /**
     * Display names for the section dialog. Entry 0 is the all-sections label, so each index here
     * lines up with the same index in the section check arrays.
     */
    ArrayList<String> sectionsArr = new ArrayList<>();

    AlertDialog alertDialogForSections = null;
    /**
     * The live array is handed to the multi-choice dialog and changed by its clicks; the temp copy
     * is taken when the dialog opens and restored if the dialog is cancelled.
     */
    boolean[] checkedItemsForSections = null;
    boolean[] tempCheckedItemsForSections = null;

    AlertDialog alertDialogForContents = null;
    boolean[] checkedItemsForContents = null;
    boolean[] tempCheckedItemsForContents = null;


    View suggestTopicsLabelText;
    ImageView filterIndicator;
    String section;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Restoring the query here lets initUI start the search again after the view is recreated.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString(SEARCH_QUERY_KEY);
        }

        View rootView = inflater.inflate(R.layout.fragment_search_result, null);

        initViews(rootView);
        // The clear button starts hidden; afterTextChanged shows it again once the field holds
        // text.
        if (clearSearchButton.getVisibility() == View.VISIBLE) {
            clearSearchButton.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SEARCH_QUERY_KEY, searchQuery);
    }

    private void initViews(final View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.result_loading_progress);
        filterBtn = (Button) rootView.findViewById(R.id.filter_btn);
        suggestTopicsLabelText = rootView.findViewById(R.id.suggest_topics_label);
        listView = (PullAndLoadListView) rootView.findViewById(R.id.search_result_list);
        topTopicsListView = (RecyclerView) rootView.findViewById(R.id.top_topics_list_view);


        // The header views come from the activity, because the header is not part of this
        // fragment's inflated layout.
        searchHeader = getBaseActivity().findViewById(R.id.search_header_container);
        clearSearchButton = searchHeader.findViewById(R.id.clear_search_btn);
        backButton = searchHeader.findViewById(R.id.header_search_back_btn);



        searchResultText = (TextView) rootView.findViewById(R.id.search_result_text);
        searchResultHeadingText = (TextView) rootView.findViewById(R.id.search_result_heading_text);
        searchResultTextContainer = rootView.findViewById(R.id.search_result_text_container);
        searchQueryText = (EditText) searchHeader.findViewById(R.id.search_query_text);
        searchQueryText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        filterIndicator = (ImageView) rootView.findViewById(R.id.filter_indicator);

        // Both dates start as the date_text resource string, which is the value isAnyFilterSet
        // treats as "no date chosen".
        toDate = getBaseActivity().getString(R.string.date_text);
        fromDate = getBaseActivity().getString(R.string.date_text);

        topTopicsListView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));

        // initUI reads the activity's sections container directly, so it runs only once sections
        // exist; if the fetch fails, nothing on this page gets wired up.
        if (getBaseActivity().getSectionsContainer() == null ||
                getBaseActivity().getSectionsContainer().getSections() == null) {
            getBaseActivity().fetchSections(new SectionsCallback() {
                @Override
                public void onSuccess() {
                    initUI(rootView);
                }
                @Override
                public void onFailure() {
                }
            });
        } else {
            initUI(rootView);
        }
    }

    public void initUI(View rootView){
        // Top topics come from the activity's cache if present; otherwise they are fetched and
        // cached on the activity before the list is built.
        if (!isFromArticle) {
            if (getBaseActivity().getTopicsListContainer() == null) {
                String topicsListUrl = UrlUtil.getTopicsListUrl("searchResults");
                TopicListDataManager.getInstance().getData(topicsListUrl, new DataManager.Listener<TopicsListContainer>() {
                    @Override
                    public void onResponse(TopicsListContainer response, boolean isFresh) {
                        if (response != null) {
                            getBaseActivity().setTopicsListContainer(response);
                            initTopTopicsList(rootView);
                        }

                    }
                }, null, true);

            } else {
                initTopTopicsList(rootView);
            }
        }
        // sectionsArr gets the all-sections label first, then every section not named "default",
        // then two fixed entries. For example, five sections with one named "default" give 1 + 4 +
        // 2 = 7 entries.
        sections = getBaseActivity().getSectionsContainer().getSectionsWithHome();
        sectionsArr.clear();
        sectionsArr.add("جميع الأقسام");
        if (sections != null && sections.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                if (!sections.get(i).getName().equalsIgnoreCase("default")) {
                    sectionsArr.add(sections.get(i).getDisplayName());
                }
            }
        }
        // Fixed sections with hard-coded ids are appended to the fetched list, and their names to
        // sectionsArr, so both lists end with the same two entries.
        Section programSection = new Section();
        programSection.setSectionId(21);
        programSection.setDisplayName("برامجنا");

        Section radioSection = new Section();
        radioSection.setSectionId(62);
        radioSection.setDisplayName("راديو سكاي نيوز عربية");

        sections.add(programSection);
        sections.add(radioSection);

        sectionsArr.add("برامجنا");
        sectionsArr.add("راديو سكاي نيوز عربية");

        // All entries start checked, which the section dialog and isAnyFilterSet read as "all
        // sections"; the array must be as long as sectionsArr because the dialog indexes both
        // alike.
        checkedItemsForSections = new boolean[sectionsArr.size()];
        Arrays.fill(checkedItemsForSections, true);


        tempCheckedItemsForSections = new boolean[sectionsArr.size()];
        Arrays.fill(tempCheckedItemsForSections, true);


        // The display strings start as each list's first entry, the "all" choice that
        // isAnyFilterSet expects when no filter is set.
        sectionTypeStr = sectionsArr.get(0);


        // Content-type arrays are sized to AppConstants.supportedTypes, whose entry 0 is the
        // all-types choice, and start fully checked.
        checkedItemsForContents = new boolean[AppConstants.supportedTypes.size()];
        Arrays.fill(checkedItemsForContents, true);


        tempCheckedItemsForContents = new boolean[AppConstants.supportedTypes.size()];
        Arrays.fill(tempCheckedItemsForContents, true);
        contentTypeStr = AppConstants.supportedTypes.get(0);



        // Passes the activity field captured in onAttach, which showSearchFilterDialog uses to
        // build and show its dialog.
        filterBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                showSearchFilterDialog(activity);
            }
        });

        setAutoHideBottomNavigationOnScroll(true);


        // The shared header is sized from the activity's header height each time the UI is built.
        searchHeader.getLayoutParams().height = getBaseActivity().getHeaderHeight();


        // The offset passed here is not what reaches the URL; loadData computes the URL offset
        // itself from the adapter's item count.
        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false, PAGE_SIZE, searchResultContainer.getContentItems().size(), true,fromDate,toDate,contentType,sortBy,sectionType);
            }
        });

        // Taps are ignored while a YouTube video plays. Live-feed items go to the player. Any
        // other item opens the story pager at its position, which matches because the container's
        // items mirror the adapter's.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getBaseActivity() instanceof HomePageActivity && ((HomePageActivity) getBaseActivity()).isYoutubePlaying()) {
                    return;
                }

                ContentFullTeaser content = searchResultContainer.getContentItems().get(position);
                if (content.getType().equals("liveFeed")) {
                    playLiveFeed(content);
                    return;
                }

                getBaseActivity().showStoryPage(searchResultContainer.getV2Stories(), position, "", true);
            }
        });

        // Hides or shows the bottom navigation as the list scrolls, tracking both the first
        // visible item and that row's top offset.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isAutoHideBottomNavigationOnScroll()) {
                    // Within one row, only moves over 5 px count. For example, a top offset going
                    // from 0 to -12 is a 12 px move upward, so (1, 0) is passed, as if the first
                    // visible item had moved forward.
                    if (firstVisibleItem == oldFirstVisibleItem) {
                        if (listView.getChildAt(0) != null && listView.getChildAt(0).getTop() != oldY) {
                            if (Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                                if (listView.getChildAt(0).getTop() < oldY) {
                                    getBaseActivity().updateBottomMenuOnScroll(1, 0);
                                } else {
                                    getBaseActivity().updateBottomMenuOnScroll(0, 1);
                                }
                                oldY = listView.getChildAt(0).getTop();
                            }
                        }
                    } else {
                        // When the first visible item changes, the real indexes are passed, and
                        // the stored row and offset are reset so in-row tracking starts over.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }
                }
            }
        });


        // Clicks within 1000 ms of the last handled one are dropped, so a double tap does not pop
        // two pages.
        backButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    getBaseActivity().onBackPressed();
                }
            }
        });
        searchQueryText.setText(searchQuery);
        // The query field takes 80% of the header height; for example, a 100 px header gives an 80
        // px field.
        searchQueryText.getLayoutParams().height = (int) (searchHeader.getLayoutParams().height * 0.8f);
        Drawable dr = getBaseActivity().getResources().getDrawable(R.drawable.header_search_icon);
        // The search icon is bounded to 18 dp square and placed at the end of the field.
        dr.setBounds(0, 0, AppUtils.convertDpToPixel(18), AppUtils.convertDpToPixel(18));
        searchQueryText.setCompoundDrawables(null, null, dr, null);
        Log.e("searchQuery" , "set compound drawable");
        // The clear button lives in the shared header, so it acts only while this fragment is the
        // top fragment.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnTop()) {
                    searchQueryText.setText("");
                    AppUtils.showSoftKeyboard(getBaseActivity(), searchQueryText);
                }
            }
        });

        searchQueryText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    AppUtils.hideSoftKeyboard(getBaseActivity(), v);
                }
            }
        });
        // On Enter key-up with non-empty text, the field's text becomes the query and a forced
        // first-page load runs, or the no-connectivity dialog shows when offline. The search event
        // is logged in both cases, and the key is consumed.
        searchQueryText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (isOnTop() && event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(searchQueryText.getText().toString())) {
                        AppUtils.hideSoftKeyboard(getBaseActivity(), v);
                        searchQuery = searchQueryText.getText().toString();
                        if (activity!=null&& !ConnectivityUtil.isConnectionAvailable(activity)) {
                            activity.showNoConnectivityDialog();
                        } else{
                            loadData(true);
                        }

                        logSearchEvent();
                        return true;
                    }
                }

                return false;
            }
        });
        // While this fragment is on top, each edit copies the text into searchQuery and toggles
        // the clear button, so a later reload or saved state uses the typed text even before
        // Enter.
        searchQueryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isOnTop()) {
                    searchQuery = searchQueryText.getText().toString();
                    if (TextUtils.isEmpty(searchQuery)) {
                        clearSearchButton.setVisibility(View.GONE);
                    }else{
                        clearSearchButton.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        Log.e("searchQuery" , "set click events");

        // A query set before the view existed, through setSearchQuery or saved state, starts a
        // search at once.
        if (searchQuery != null && !searchQuery.equalsIgnoreCase("")) {
            loadData(true);
            logSearchEvent();
        }

    }

    /**
     * Logs an analytics "search" event carrying the current query.
     */
    private void logSearchEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", searchQuery);
        getBaseActivity().getFirebaseAnalytics().logEvent("search", bundle);
    }

    /**
     * Copies the filter fields back onto the given dialog controls. It is used after
     * clearFilterFlags to show the reset values; sort-order comparisons ignore case, so "DATE"
     * matches here.
     */
    public void reloadSearchFilter(RadioButton dateBtn, RadioButton relevanceBtn ,TextView contentTypeText,TextView sectionTypeText,TextView toDateText, TextView fromDateText){
        if (sortBy.equalsIgnoreCase("Date")) {
            dateBtn.setChecked(true);
        } else {
            relevanceBtn.setChecked(true);
        }

        contentTypeText.setText(contentTypeStr);
        sectionTypeText.setText(sectionTypeStr);


        if (toDate == null || toDate.equalsIgnoreCase("")) {
            toDateText.setText(activity.getResources().getText(R.string.date_text));
        }else{
            toDateText.setText(toDate);

        }
        if (fromDate == null || fromDate.equalsIgnoreCase("")) {
            fromDateText.setText(activity.getResources().getText(R.string.date_text));
        }else{
            fromDateText.setText(fromDate);

        }
    }

    /**
     * Builds a new filter dialog on each call. Views and listeners are bound even if the activity
     * is finishing and the dialog was not shown.
     */
    public void showSearchFilterDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.search_filter);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if(!activity.isFinishing()) {
            dialog.show();
        }

        View sectionSpinner = dialog.findViewById(R.id.section_drop_down_spinner);
        View contentSpinner = dialog.findViewById(R.id.content_type_drop_down_spinner);
        Button closeBtn =  dialog.findViewById(R.id.close_btn);
        final TextView contentTypeText = ((TextView) dialog.findViewById(R.id.content_type_text));
        final TextView sectionTypeText = ((TextView) dialog.findViewById(R.id.section_type_text));
        View toDateLayout =  dialog.findViewById(R.id.to_date_layout);
        View fromDateLayout =  dialog.findViewById(R.id.from_date_layout);
        final TextView toDateText = dialog.findViewById(R.id.to_date_text);
        final TextView fromDateText = dialog.findViewById(R.id.from_date_text);
        Button searchBtn =  dialog.findViewById(R.id.search_btn);
        final RadioButton dateBtn =   dialog.findViewById(R.id.radio_date);
        final RadioButton relevanceBtn =   dialog.findViewById(R.id.radio_relevance);
        // Kept in fields, not locals, so isAnyFilterSet and the success listener can toggle them;
        // they refer to the most recently built dialog.
        clearAllButton =  dialog.findViewById(R.id.clear_all_btn);
        underline =  dialog.findViewById(R.id.underline);

        // Clear-all and its underline are shown only when some filter differs from the defaults.
        if (isAnyFilterSet()) {
            clearAllButton.setVisibility(View.VISIBLE);
            underline.setVisibility(View.VISIBLE);
        }else{
            clearAllButton.setVisibility(View.GONE);
            underline.setVisibility(View.GONE);
        }


        if (sortBy.equalsIgnoreCase("Date")) {
            dateBtn.setChecked(true);
        } else {
            relevanceBtn.setChecked(true);
        }

        contentTypeText.setText(contentTypeStr);
        sectionTypeText.setText(sectionTypeStr);


        if (toDate == null || toDate.equalsIgnoreCase("")) {
            toDateText.setText(activity.getResources().getText(R.string.date_text));
        } else{
            toDateText.setText(toDate);
        }

        if (fromDate == null || fromDate.equalsIgnoreCase("")) {
            fromDateText.setText(activity.getResources().getText(R.string.date_text));
        }else{
            fromDateText.setText(fromDate);
        }

        // Stored in a field because the shared checked-change listener looks the checked button up
        // through it.
        radio = (RadioGroup) dialog.findViewById(R.id.types_checkboxes);

        radio.setOnCheckedChangeListener(onCheckedChangeListener);

        // Resets every filter field, redraws this dialog's controls from the reset fields and
        // hides the clear-all controls; no request is sent until the search button is pressed.
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilterFlags();
                reloadSearchFilter(dateBtn,relevanceBtn,contentTypeText,sectionTypeText,toDateText,fromDateText);
                clearAllButton.setVisibility(View.GONE);
                underline.setVisibility(View.GONE);
            }
        });

        closeBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                dialog.dismiss();
            }
        });

        // Each spinner opens a multi-choice dialog that writes its result into the matching text
        // view of this dialog.
        sectionSpinner.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                showMultipleChoiceSectionDialog(sectionsArr, sectionTypeText);
            }
        });
        contentSpinner.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                showMultipleChoiceContentTypeDialog(AppConstants.supportedTypes, contentTypeText);
            }
        });
        toDateLayout.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                showToDatePickerDialog(toDateText);
            }
        });
        fromDateLayout.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                showFromDatePickerDialog(fromDateText);
            }
        });


        // If neither date text shows the literal label checked here, the range order is validated
        // first; a failed check returns silently and leaves the dialog open.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromDateText.getText().toString().equals("اختيار تاريخ") == false && toDateText.getText().toString().equals("اختيار تاريخ") == false) {
                    if (checkDatePicker() == false) {
                        return;
                    }
                }
                // With only a start date chosen, the end date becomes today and is stored in the
                // to-date fields as well. For example, day 5 of month index 2 in year Y gives
                // "5-3-Y", because Calendar months are zero-based.
                if(fromDateText.getText().toString().equalsIgnoreCase("اختيار تاريخ") == false && toDateText.getText().toString().equals("اختيار تاريخ") == true){
                    Calendar c = Calendar.getInstance();
                    toDay = c.get(Calendar.DAY_OF_MONTH);
                    toMonth = c.get(Calendar.MONTH);
                    toYear = c.get(Calendar.YEAR);
                    toDate = String.valueOf(toDay) + "-" + String.valueOf(toMonth + 1) + "-" + String.valueOf(toYear);
                    loadData(true, PAGE_SIZE, 0, false, fromDate, toDate, contentType, sortBy, sectionType);
                    dialog.dismiss();
                }else{
                    loadData(true, PAGE_SIZE, 0, false, fromDate, toDate, contentType, sortBy, sectionType);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Scroll-tracking state for the list's scroll listener: the first visible item and its top
     * offset at the last handled change.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;
    RadioGroup radio = null;
    /**
     * Maps the checked radio id to the sort order; index is only logged. isAnyFilterSet is called
     * for its side effect of toggling the clear-all controls.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            View radioButton = radio.findViewById(checkedId);
            int index = radio.indexOfChild(radioButton);
            switch (radioButton.getId()) {
                case R.id.radio_date: {
                    sortBy = "DATE";
                    Log.e("sortBy","index "+index);
                }
                break;
                case R.id.radio_relevance: {
                    sortBy = "RELEVANCE";
                    Log.e("sortBy","index "+index);
                }
                break;
            }
            isAnyFilterSet();
        }
    };

    DatePickerDialog fromPicker =null;

    /**
     * A zero day or year means "not chosen"; the pickers and isAnyFilterSet rely on this, since
     * month 0 is a real value (January).
     */
    int fromDay = 0, fromMonth = 0, fromYear = 0;

    public void showFromDatePickerDialog(final TextView textView) {
        final Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        // The picker opens at the stored start date, or at today if none. The stored month is used
        // only when a year is stored, because a month of 0 alone cannot tell "unset" from January.
        day = fromDay != 0 ? fromDay : day;
        month = fromYear != 0 ? fromMonth : month;
        year = fromYear != 0 ? fromYear : year;

        DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int yr, int monthOfYear, int dayOfMonth) {
                // Stores the picked parts and writes the same d-m-yyyy text, with the month made
                // 1-based, to both the dialog label and fromDate.
                fromDay = dayOfMonth;
                fromMonth = monthOfYear;
                fromYear = yr;

                textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + yr);
                fromDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + yr;
                isAnyFilterSet();
            }
        };


        fromPicker = new DatePickerDialog(activity, pickerListener, year, month, day);

        // The start date cannot be later than one second ago; once an end date exists, the limit
        // becomes whichever is earlier, the end date or now.
        long now = System.currentTimeMillis() - 1000;
        fromPicker.getDatePicker().setMaxDate(now);
        if (toYear != 0 && toDay != 0) {
            Calendar c1 = Calendar.getInstance();
            // Calendar.set with year, month and day keeps the current time of day, so the limit is
            // the end day at the present clock time.
            c1.set(toYear, toMonth, toDay);
            long timeInMilliSeconds = c1.getTimeInMillis();
            fromPicker.getDatePicker().setMaxDate(Math.min(c1.getTimeInMillis(), now));
        }
        fromPicker.show();
    }
    DatePickerDialog toPicker =null;
    int toDay = 0, toMonth = 0, toYear = 0;

    public void showToDatePickerDialog(final TextView textView) {
        final Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        // Uses the same defaulting as the start picker: the stored end date if a year is stored,
        // otherwise today.
        day = toDay != 0 ? toDay : day;
        month = toYear != 0 ? toMonth : month;
        year = toYear != 0 ? toYear : year;

        long now = System.currentTimeMillis() - 1000;
        DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int yr, int monthOfYear, int dayOfMonth) {
                toDay = dayOfMonth;
                toMonth = monthOfYear;
                toYear = yr;
                textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + yr);
                toDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + yr;
                isAnyFilterSet();
            }
        };
        toPicker = new DatePickerDialog(activity, pickerListener, year, month, day);

        // Once a start date exists, the end picker cannot go before it; it also can never go past
        // now.
        if (fromYear != 0 && fromDay != 0) {
            Calendar c1 = Calendar.getInstance();
            c1.set(fromYear, fromMonth, fromDay);
            long timeInMilliSeconds = c1.getTimeInMillis();
            toPicker.getDatePicker().setMinDate(c1.getTimeInMillis());
        }

        toPicker.getDatePicker().setMaxDate(now);
        toPicker.show();
    }



    /**
     * Logs an analytics "view_search_results" event for each first-page request, but not for
     * load-more requests.
     */
    private void logViewSearchEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", searchQuery);
        getBaseActivity().getFirebaseAnalytics().logEvent("view_search_results", bundle);
    }

    /**
     * Builds the suggestion list only when hot topics exist: a header, at most 6 topics, a
     * separator, a second header, then every section not named "default". For example, 10 hot
     * topics give 6 topic rows.
     */
    private void initTopTopicsList(View rootView) {
        if (getBaseActivity().getTopicsListContainer() != null) {
            if (!CollectionUtils.isEmpty(getBaseActivity().getTopicsListContainer().getHotTopics())) {
                ArrayList<SearchSuggestionElement> suggestionsList = new ArrayList<>();
                String[] temp = new String[getBaseActivity().getTopicsListContainer().getHotTopics().size()];

                SearchSuggestionElement suggesstionElement = new SearchSuggestionElement("موضوعات شائعة", "header");
                suggestionsList.add(suggesstionElement);


                int count = getBaseActivity().getTopicsListContainer().getHotTopics().size();
                count = count > 6 ? 6 : count;
                for (int i = 0; i < count; i++) {
                    temp[i] = getBaseActivity().getTopicsListContainer().getHotTopics().get(i).getHeadline();
                    suggesstionElement = new SearchSuggestionElement(getBaseActivity().getTopicsListContainer().getHotTopics().get(i), "topic");
                    suggestionsList.add(suggesstionElement);
                }

                suggesstionElement = new SearchSuggestionElement("", "separator");
                suggestionsList.add(suggesstionElement);

                suggesstionElement = new SearchSuggestionElement("أهم الأقسام", "header");
                suggestionsList.add(suggesstionElement);

                if (getBaseActivity().getSectionsContainer() != null && getBaseActivity().getSectionsContainer().getSections() != null) {
                    int sectionsCount = getBaseActivity().getSectionsContainer().getSections().size();
                    for (int i = 0; i < sectionsCount; i++) {
                        if (!getBaseActivity().getSectionsContainer().getSections().get(i).getName().equalsIgnoreCase("default")) {
                            suggestionsList.add(new SearchSuggestionElement(getBaseActivity().getSectionsContainer().getSections().get(i), "section"));
                        }
                    }
                }
                topTopicsListView.setAdapter(new SearchSuggestionsAdapter(activity, suggestionsList));
            }

        }
    }

    /**
     * A topics-only version of the suggestion list, used when a search returns no results. It
     * reads the activity's topics container without a null check, so that container must already
     * exist.
     */
    public void populateTopicSuggestions() {
        ArrayList<SearchSuggestionElement> suggestionsList = new ArrayList<>();
        String[] temp = new String[getBaseActivity().getTopicsListContainer().getHotTopics().size()];

        SearchSuggestionElement suggesstionElement = new SearchSuggestionElement("موضوعات شائعة", "header");
        suggestionsList.add(suggesstionElement);


        int count = getBaseActivity().getTopicsListContainer().getHotTopics().size();
        count = count > 6 ? 6 : count;
        for (int i = 0; i < count; i++) {
            temp[i] = getBaseActivity().getTopicsListContainer().getHotTopics().get(i).getHeadline();
            suggesstionElement = new SearchSuggestionElement(getBaseActivity().getTopicsListContainer().getHotTopics().get(i), "topic");
            suggestionsList.add(suggesstionElement);
        }

        topTopicsListView.setAdapter(new SearchSuggestionsAdapter(activity, suggestionsList));
    }

    /**
     * Keeps the host activity typed as HomePageActivity for dialogs, adapters and connectivity
     * checks.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity)activity;
    }
    /**
     * Requests the first page with the current filter fields; force decides whether a request goes
     * out when no results are loaded yet.
     */
    @Override
    public void loadData(boolean force) {
        Log.e("searchResults" , "load data ");
        loadData(force, PAGE_SIZE, 0, false,fromDate,toDate,contentType,sortBy,sectionType);
    }

    /**
     * Does nothing when the fragment is not attached, its activity is finishing, or a request is
     * already running.
     */
    public void loadData(boolean force, Integer pageSize, Integer offset, boolean loadingMore,String fromDate, String toDate, String contentType, String sortBy, String sectionType) {
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || isDetached() || !isAdded() || loading) {
            return;
        }

        boolean needsRefresh = false;

        // Cached results count as stale when forced or when older than 1800000 ms, which is 30
        // minutes.
        if (searchResultContainer != null && (force || (AppUtils.dataNeedsRefresh(searchResultContainer, 1800000L)))) {
            needsRefresh = true;
        }

        // With no earlier results and force false, nothing is requested; an empty query never
        // sends a request.
        if (needsRefresh || loadingMore || force) {
            if (!TextUtils.isEmpty(searchQuery)) {
                if (!loadingMore) {
                    showLoadingProgress();
                }
                if (loading) {

                    return;
                }
                loading = true;
                if (!loadingMore) {

                    logViewSearchEvent();
                }

                // Load-more pages start after the items already shown; for example, 30 adapter
                // items give offset 30, and a first-page request always uses 0.
                int offsetValue = loadingMore && adapter != null ? adapter.getmData().size() : 0;
                String url = UrlUtil.getSearchUrlV2(searchQuery, pageSize, offsetValue,fromDate,toDate,contentType,sortBy,sectionType);
                Log.e("searchResults" , "load data url "+url);
                // Only first-page requests are retried on error; !needsRefresh is passed as the
                // data manager's final flag.
                SearchResultDataManager.getInstance().getData(url, createRequestSuccessListener(needsRefresh, loadingMore), createRequestErrorListener(!loadingMore, needsRefresh, loadingMore), !needsRefresh);
            }
        }
    }

    /**
     * Clears the loading flag and the progress bar first, before the attachment check, so a late
     * response never leaves loading stuck.
     */
    private DataManager.Listener<SearchResultContainer> createRequestSuccessListener(final boolean refresh, final boolean loadMore) {
        return new DataManager.Listener<SearchResultContainer>() {
            @Override
            public void onResponse(final SearchResultContainer response, boolean isCachedData) {
                loading = false;
                hideLoadingProgress();
                if (topTopicsListView != null) {
                    topTopicsListView.setVisibility(View.GONE);
                    suggestTopicsLabelText.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listView.bringToFront();
                }
                if (isAdded() && !isRemoving() && !getBaseActivity().isFinishing()) {
                    if (response != null && response.getContentItems() != null) {
                        Log.e("searchResults" , "response is not null ");
                        filterBtn.setVisibility(View.VISIBLE);
                        // A first page replaces the container and re-enables load-more. A positive
                        // total shows the heading; otherwise the no-results heading shows, along
                        // with topic suggestions in place of the list.
                        if (!loadMore) {
                            searchResultContainer = response;
                            listView.enableLoadMore();
                            listView.onLoadMoreComplete(true);
                            searchResultTextContainer.setVisibility(View.VISIBLE);
                            if (response.getEnvelope()!= null && response.getEnvelope().getTotalResults() > 0) {
                                searchResultText.setText("\"" + searchQueryText.getText().toString() + "\"");
                                searchResultHeadingText.setText("نتائج البحث");
                                if (clearAllButton!=null){
                                    clearAllButton.setVisibility(View.VISIBLE);
                                }
                                if (underline!=null){
                                    underline.setVisibility(View.VISIBLE);
                                }
                            }else{
                                if (clearAllButton!=null){
                                    clearAllButton.setVisibility(View.GONE);
                                }
                                if (underline!=null){
                                    underline.setVisibility(View.GONE);
                                }
                                listView.onLoadMoreComplete(false);
                                searchResultText.setText("\"" + searchQueryText.getText().toString() + "\"");
                                searchResultHeadingText.setText(getString(R.string.search_result_not_found));
                                // The filter button stays visible on an empty result while a
                                // filter is set, so the user can loosen it.
                                if (!isAnyFilterSet()) {
                                    filterBtn.setVisibility(View.INVISIBLE);
                                }

                                topTopicsListView.setVisibility(View.VISIBLE);
                                topTopicsListView.bringToFront();
                                populateTopicSuggestions();
                                listView.setVisibility(View.GONE);
                                Log.e("searchResults" , "suggested labels visible ");
                            }
                        }
                        // The first response creates the adapter. A later load-more appends and
                        // copies the combined items into the container, so click positions match.
                        // Any other response replaces the data and scrolls to the top.
                        if (adapter == null) {
                            adapter = new SearchResultListAdapter(activity, response);
                            listView.setAdapter(adapter);
                        } else if (loadMore) {
                            adapter.addData(response);
                            searchResultContainer.setContentItems(adapter.getmData());
                        } else {
                            adapter.setmData(response.getContentItems());
                            adapter.notifyDataSetChanged();
                            listView.setSelection(0);
                        }
                        // The small filter indicator is shown whenever any filter differs from the
                        // defaults.
                        if (isAnyFilterSet()){
                            if (filterIndicator!=null){
                                filterIndicator.setVisibility(View.VISIBLE);
                                filterIndicator.bringToFront();
                            }
                        }else{
                            if (filterIndicator!=null){
                                filterIndicator.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Log.e("searchResults" , "response is null");
                        listView.onLoadMoreComplete(false);
                        searchResultHeadingText.setText(getString(R.string.search_result_not_found));
                        searchResultText.setText("");
                        topTopicsListView.setVisibility(View.VISIBLE);
                    }
                    // When the container has items, newItems is PAGE_SIZE if the page is missing
                    // or has fewer than 15 items, else 0. For example, a full 15-item page passes
                    // true, and a 7-item page passes false.
                    if (loadMore) {
                        int newItems = 0;
                        if (searchResultContainer!=null && searchResultContainer.getContentItems()!=null) {
                            newItems = response == null || response.getContentItems() == null || response.getContentItems().size() < PAGE_SIZE ? PAGE_SIZE : 0;
                        }
                        listView.onLoadMoreComplete(newItems != PAGE_SIZE);
                    }
                }
            }
        };
    }

    /**
     * Rebuilds the listener chain, so the retry carries a shouldRetry of false; at most one retry
     * is made per first-page request.
     */
    private Response.ErrorListener createRequestErrorListener(final boolean shouldRetry, final boolean refresh, final boolean loadingMore) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (shouldRetry) {
                    // retry once after a short delay
                    (new Handler()).postDelayed(new Runnable() {
                        // The loading flag stays set during the 300 ms wait. The retry URL is
                        // rebuilt from the fragment's fields at that moment, not from the values
                        // first passed to loadData.
                        @Override
                        public void run() {
                            String url = UrlUtil.getSearchUrlV2(searchQuery, PAGE_SIZE, loadingMore && adapter != null ? adapter.getmData().size() : 0, fromDate, toDate, contentType, sortBy, sectionType);
                            SearchResultDataManager.getInstance().getData(url, createRequestSuccessListener(refresh, loadingMore), createRequestErrorListener(false, refresh, loadingMore));
                        }
                    }, 300);
                } else {
                    // The final failure clears the loading flag and progress, ends load-more, and
                    // shows the shared network error with the type passed here.
                    loading = false;
                    hideLoadingProgress();
                    listView.onLoadMoreComplete(false);
                    ConnectivityUtil.showNetworkError(getBaseActivity(), ConnectivityUtil.CONNECTION_ERROR_TYPE.VIDEO_GALLERY_LOAD, false);
                }
            }
        };
    }

    private void showLoadingProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoadingProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Gives the load-more base class the list it drives.
     */
    @Override
    public PullAndLoadListView getListView() {
        return listView;
    }

    /**
     * The header query field is shared with the activity, so the stored query is written back into
     * it on resume.
     */
    @Override
    public void fragmentResumed() {
        if(searchQueryText != null && searchQuery != null) {
            searchQueryText.setText(searchQuery + "");
        }
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    /**
     * Request code for the video player started by playVideo.
     */
    private final static int VIDEO_REQUEST_CODE = 1001;

    /**
     * An empty source shows a connection error. Facebook and YouTube sources are played; a YouTube
     * URL with no extractable id is ignored silently, and other sources do nothing.
     */
    private void playLiveFeed(ContentFullTeaser content) {

        if (TextUtils.isEmpty(content.getSource())) {
            AppUtils.showConnectionErrorMessage(getBaseActivity());
        } else if (content.getSource().equalsIgnoreCase("facebook")) {
            playFacebookVideo(content);

        } else if (content.getSource().equalsIgnoreCase("youtube")) {
            String videoId = UrlUtil.getYoutubeVideoIdFromYoutubeVideoUrl(content.getUrl());
            if (TextUtils.isEmpty(videoId)) {
                return;
            }
            getBaseActivity().playYoutubeVideo(videoId, false);
        }
    }

    /**
     * An HLS (.m3u8) URL is first fetched at "&q=SD" while the activity is disabled with its
     * progress showing; every callback path re-enables it. URLs that are not HLS play directly.
     */
    public void playFacebookVideo(final ContentFullTeaser content) {
        if (TextUtils.isEmpty(content.getVideoPlayUrl())) {
            AppUtils.showConnectionErrorMessage(getBaseActivity());
        } else {

            if (content.getVideoPlayUrl().indexOf(".m3u8") > -1) {
                getBaseActivity().showLoadingProgress();
                getBaseActivity().setEnabled(false);
                RequestQueue requestQueue = Volley.newRequestQueue(getBaseActivity());
                String url = content.getVideoPlayUrl() + "&q=SD";
                StringRequest request = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String playlist) {
                        // Each probe uses its own request queue, which is stopped once the single
                        // response or error arrives.
                        requestQueue.stop();
                        // Under HLS rules, the ENDLIST and VOD playlist tags mark a finished,
                        // static stream. For that case, a video URL is fetched from the Facebook
                        // video endpoint and stored back on the content item; otherwise the live
                        // URL plays.
                        if (playlist.indexOf("#EXT-X-ENDLIST") > -1 && playlist.indexOf("#EXT-X-PLAYLIST-TYPE:VOD") > -1) {
                            FacebookVideoDataManager.getInstance().getData(UrlUtil.getFacebookVideoUrl(null), new DataManager.Listener<FacebookVideo>() {
                                @Override
                                public void onResponse(FacebookVideo response, boolean isCachedData) {
                                    getBaseActivity().setEnabled(true);
                                    getBaseActivity().hideLoadingProgress();
                                    if (TextUtils.isEmpty(response.getVideoUrl())) {
                                        AppUtils.showConnectionErrorMessage(getBaseActivity());
                                    } else {

                                        playVideo(response.getVideoUrl());
                                        content.setVideoPlayUrl(response.getVideoUrl());
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    getBaseActivity().hideLoadingProgress();
                                    getBaseActivity().setEnabled(true);
                                    AppUtils.showConnectionErrorMessage(getBaseActivity());
                                }
                            }, false);
                        } else {
                            getBaseActivity().hideLoadingProgress();
                            getBaseActivity().setEnabled(true);
                            playVideo(content.getVideoPlayUrl());
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        getBaseActivity().hideLoadingProgress();
                        getBaseActivity().setEnabled(true);
                        AppUtils.showConnectionErrorMessage(getBaseActivity());
                    }
                });


                requestQueue.add(request);

            } else {

                playVideo(content.getVideoPlayUrl());
            }
        }
    }

    /**
     * A running radio stream is stopped and its button hidden before the video player opens, so
     * the two never play at once.
     */
    public void playVideo(String videoUrl) {
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(getBaseActivity().getApplicationContext());
            getBaseActivity().hideRadioButton();
        }
        Intent intent = new Intent(getBaseActivity(), VideoPlayActivity.class);
        intent.putExtra("video_url_param", videoUrl);
        startActivityForResult(intent, VIDEO_REQUEST_CODE);

    }

    /**
     * Setting the query before the view is built makes initUI search for it straight away.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }


    /**
     * Listeners on the shared header act only when the activity's top fragment is this instance.
     */
    public boolean isOnTop() {
        Fragment f = getBaseActivity().getTopFragment();
        return f != null && f == this;
    }

    public boolean isFromArticle() {
        return isFromArticle;
    }

    public void setFromArticle(boolean fromArticle) {
        isFromArticle = fromArticle;
    }

    String pickerMsg = "";
    /**
     * Compares year, then month, then day, and accepts equal dates. For example, a start of (Y,
     * month 4, day 10) against an end of (Y, 4, 9) fails at the day step; pickerMsg is only
     * stored.
     */
    public boolean checkDatePicker() {
        if (fromYear < toYear) {
            return true;
        } else {
            if (fromYear > toYear) {
                pickerMsg = "From Date cannot be greater than To Date";
                return false;
            } else {
                if (fromMonth < toMonth) {
                    return true;
                } else {
                    if (fromMonth > toMonth) {
                        pickerMsg = "From Date cannot be greater than To Date";
                        return false;
                    } else {
                        if (fromDay > toDay) {
                            pickerMsg = "From Date cannot be greater than To Date";
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }



    /**
     * Turns the section check array into ids and a display label. If entry 0 is checked, or every
     * other entry is checked, which re-checks entry 0, the label is the all-sections text and
     * sectionType stays empty.
     */
    public void updateSectionTypeSelection(TextView sectionTypeText) {
        boolean shouldSetAll = true;
        sectionType = "";
        sectionTypeStr = "";
        if (checkedItemsForSections[0] == true) {
            sectionTypeStr = sectionsArr.get(0);
        } else {
            for (int i = 1; i < alertDialogForSections.getListView().getCount(); i++) {
                if(!checkedItemsForSections[i]){
                    shouldSetAll = false;
                }
            }
            if (shouldSetAll) {
                alertDialogForSections.getListView().setItemChecked(0, true);
                sectionTypeStr = sectionsArr.get(0);
                checkedItemsForSections[0] = true;
            } else {
                shouldSetAll = false;
            }
        }
        // When all are selected, the loop starts at the array's length and does not run. Otherwise
        // each checked index i adds the id of sections[i-1]; for example, checked entries 2 and 3
        // with ids a and b give "a,b," with the trailing comma kept.
        for (int i = (shouldSetAll == true ? checkedItemsForSections.length : 1); i < checkedItemsForSections.length; i++) {
            if (checkedItemsForSections[i] == true) {
                sectionType = sectionType.concat(sections.get(i - 1).getSectionId() + ",");
            }
            if (shouldSetAll == false) {
                if (checkedItemsForSections[i] == true) {
                    sectionTypeStr = sectionTypeStr.concat(sections.get(i - 1).getDisplayName() + ",");
                }
            }
        }

        if (shouldSetAll) {
            sectionType = "";
        }
        // The label's trailing comma is trimmed. With nothing selected, the label falls back to
        // the all-sections text and the dialog's done button is disabled.
        if (sectionTypeStr.endsWith(",") == true ){
            sectionTypeStr = sectionTypeStr.substring(0, sectionTypeStr.length() - 1);
            alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
        } else if (sectionTypeStr.equalsIgnoreCase("") == true) {
            sectionTypeStr = sectionsArr.get(0);
            alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.alert_dialog_disabled_button_color));
        } else {
            alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
        }
        sectionTypeText.setText(sectionTypeStr);
        Log.e("anyFilterSet","isAnyFilterSet -2."+isAnyFilterSet());
    }


    /**
     * Like the section version, but the id loop always starts at 1. So even when all types are
     * selected, contentType lists every checked id, taken from supportedTypesNameIds[i-1], while
     * the label uses supportedTypes[i].
     */
    public void updateContentTypeSelection(TextView contentTypeText) {

        boolean shouldSetAll = true;
        contentType = "";
        contentTypeStr = "";

        if (checkedItemsForContents[0] == true) {
            contentTypeStr = AppConstants.supportedTypes.get(0);
        } else {
            for (int i = 1; i < alertDialogForContents.getListView().getCount(); i++) {
                if(!checkedItemsForContents[i]){
                    shouldSetAll = false;
                }
            }
            if (shouldSetAll) {
                alertDialogForContents.getListView().setItemChecked(0, true);
                contentTypeStr = AppConstants.supportedTypes.get(0);
                checkedItemsForContents[0] = true;
            } else {
                shouldSetAll = false;
            }
        }
        for (int i = 1; i < checkedItemsForContents.length; i++) {
            if (checkedItemsForContents[i] == true) {
                contentType = contentType.concat(AppConstants.supportedTypesNameIds.get(i - 1) + ",");
            }
            if (shouldSetAll == false) {
                if (checkedItemsForContents[i] == true) {
                    contentTypeStr = contentTypeStr.concat(AppConstants.supportedTypes.get(i) + ",");
                }
            }
        }
        // Trims the label's trailing comma, or, when nothing is selected, falls back to the
        // all-types label and disables the done button.
        if (contentTypeStr.endsWith(",") == true ){
            contentTypeStr = contentTypeStr.substring(0, contentTypeStr.length() - 1);
            alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
        } else if (contentTypeStr.equalsIgnoreCase("") == true) {
            contentTypeStr = AppConstants.supportedTypes.get(0);
            alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.alert_dialog_disabled_button_color));
        } else {
            alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
        }
        contentTypeText.setText(contentTypeStr);
        Log.e("contentType",contentTypeStr);
        Log.e("anyFilterSet","isAnyFilterSet -1."+isAnyFilterSet());
    }


    /**
     * Method to generate simple AlertDialog with MultiChoice
     */
    public void showMultipleChoiceSectionDialog(ArrayList<String> sections, final TextView sectionTypeText) {

        // The dialog writes straight into checkedItemsForSections, so a cancel must restore the
        // snapshot taken next.
        final AlertDialog.Builder alert = new AlertDialog.Builder(activity,R.style.AlertDialogCustom);
        final CharSequence[] sectionsNames = sections.toArray(new CharSequence[sections.size()]);

        tempCheckedItemsForSections = checkedItemsForSections.clone();

        alert.setMultiChoiceItems(sectionsNames, checkedItemsForSections, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Entry 0 checks or unchecks every row. Unchecking any other row also unchecks
                // entry 0, so entry 0 stays true only while all rows are selected.
                checkedItemsForSections[which] = isChecked;

                if (which == 0) {
                    if (isChecked) {
                        for (int i = 0; i < alertDialogForSections.getListView().getCount(); i++) {
                            alertDialogForSections.getListView().setItemChecked(i, true);
                            checkedItemsForSections[i] = true;
                        }
                    } else {
                        for (int i = 0; i < alertDialogForSections.getListView().getCount(); i++) {

                            alertDialogForSections.getListView().setItemChecked(i, false);
                            checkedItemsForSections[i] = false;
                        }
                    }
                } else {
                    if (isChecked == false) {
                        alertDialogForSections.getListView().setItemChecked(0, false);
                        checkedItemsForSections[0] = false;
                    }
                }
                // The done button is enabled only while at least one row other than the "all" row
                // is checked.
                boolean atLeastOneIsChecked = false;
                for (int i = 1; i < alertDialogForSections.getListView().getCount(); i++) {
                    if (checkedItemsForSections[i]) {
                        atLeastOneIsChecked = true;
                        break;
                    } else {
                        atLeastOneIsChecked = false;
                    }
                }
                if (atLeastOneIsChecked) {
                    alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
                } else {
                    alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    alertDialogForSections.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.alert_dialog_disabled_button_color));
                }
            }
        });
        alert.setCancelable(true);
        // Done applies the dialog's changes; cancel restores the snapshot first, then recomputes
        // the label and ids from it.
        alert.setPositiveButton("تم", (dialog, which) -> updateSectionTypeSelection(sectionTypeText));
        alertDialogForSections = alert.create();

        alertDialogForSections.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkedItemsForSections = tempCheckedItemsForSections.clone();
                updateSectionTypeSelection(sectionTypeText);
            }
        });
        alertDialogForSections.show();
        // Buttons exist only once the dialog is shown, hence the styling after show() and the null
        // check.
        if (alertDialogForSections.getButton(alertDialogForSections.BUTTON_POSITIVE) != null) {
            alertDialogForSections.getButton(alertDialogForSections.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.alert_dialog_button_text_size));
            alertDialogForSections.getButton(alertDialogForSections.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
        }

    }
    /**
     * Mirrors the section dialog for content types, using checkedItemsForContents and its
     * snapshot.
     */
    public void showMultipleChoiceContentTypeDialog(ArrayList<String> contentTypes, final TextView contentTypeText) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);

        final CharSequence[] contentNames = contentTypes.toArray(new CharSequence[contentTypes.size()]);

        tempCheckedItemsForContents = checkedItemsForContents.clone();
        alert.setMultiChoiceItems(contentNames, checkedItemsForContents, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItemsForContents[which] = isChecked;

                if (which == 0) {
                    if (isChecked) {
                        for (int i = 0; i < alertDialogForContents.getListView().getCount(); i++) {
                            alertDialogForContents.getListView().setItemChecked(i, true);
                            checkedItemsForContents[i] = true;
                        }
                    } else {
                        for (int i = 0; i < alertDialogForContents.getListView().getCount(); i++) {

                            alertDialogForContents.getListView().setItemChecked(i, false);
                            checkedItemsForContents[i] = false;
                        }
                    }
                } else {
                    if (isChecked == false) {
                        alertDialogForContents.getListView().setItemChecked(0, false);
                        checkedItemsForContents[0] = false;
                    }
                }
                boolean atLeastOneIsChecked = false;
                for (int i = 1; i < alertDialogForContents.getListView().getCount(); i++) {
                    if (checkedItemsForContents[i]) {
                        atLeastOneIsChecked = true;
                        break;
                    } else {
                        atLeastOneIsChecked = false;
                    }
                }
                if (atLeastOneIsChecked) {
                    alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
                } else {
                    alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    alertDialogForContents.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.alert_dialog_disabled_button_color));
                }
            }
        });
        alert.setCancelable(true);
        alert.setPositiveButton("تم", (dialog, which) -> {
            updateContentTypeSelection(contentTypeText);
        });
        alertDialogForContents = alert.create();

        alertDialogForContents.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkedItemsForContents = tempCheckedItemsForContents.clone();
                updateContentTypeSelection(contentTypeText);
            }
        });
        alertDialogForContents.show();
        if (alertDialogForContents.getButton(alertDialogForContents.BUTTON_POSITIVE) != null) {
            alertDialogForContents.getButton(alertDialogForContents.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.alert_dialog_button_text_size));
            alertDialogForContents.getButton(alertDialogForContents.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.side_menu_text_color));
        }
    }

    /**
     * Debug logging of both content-type check arrays and their lengths.
     */
    public void printArrays() {

        Log.e("searchArray", "checkedItemsForContents checkedItemsForContents.length " + checkedItemsForContents.length);
        for (boolean i : checkedItemsForContents) {
            Log.e("searchArray", "checkedItemsForContents " + i);
        }

        Log.e("searchArray", "========================================");

        Log.e("searchArray", "tempCheckedItemsForContents tempCheckedItemsForContents.length " + tempCheckedItemsForContents.length);
        for (boolean i : tempCheckedItemsForContents) {
            Log.e("searchArray", "tempCheckedItemsForContents " + i);
        }
    }


    /**
     * Restores every filter field to the exact defaults that isAnyFilterSet checks for; the
     * snapshot arrays are left as they are.
     */
    public void clearFilterFlags() {
        contentType = "";
        sectionType = "";
        sectionTypeStr = sectionsArr.get(0);
        contentTypeStr = AppConstants.supportedTypes.get(0);
        sortBy = "RELEVANCE";
        toDate = activity.getString(R.string.date_text);
        fromDate = activity.getString(R.string.date_text);

        fromDay = 0;
        fromMonth = 0;
        fromYear = 0;

        toDay = 0;
        toMonth = 0;
        toYear = 0;
        Arrays.fill(checkedItemsForContents, true);
        Arrays.fill(checkedItemsForSections, true);
    }

    /**
     * Returns false only when every filter is at its default. As a side effect, it shows or hides
     * clear-all and its underline, which is why several callers ignore the result.
     */
    public boolean isAnyFilterSet() {
        String checkedItemsFlag = areAllTrue(checkedItemsForContents)+" "+areAllFalse(checkedItemsForContents);
        Log.e("filterSet", "contentType " + contentType
                + " sectionType " + sectionType
                + " sectionTypeStr " + sectionTypeStr
                + " contentTypeStr " + contentTypeStr
                + " sortBy " + sortBy
                + " toDate " + toDate
                + " fromDate " + fromDate
                + " checked items flag "+checkedItemsFlag);
        // A check array counts as default when it is all true or all false, since an empty
        // selection also means no narrowing.
        if (sectionTypeStr.equalsIgnoreCase(sectionsArr.get(0)) &&
                contentTypeStr.equalsIgnoreCase(AppConstants.supportedTypes.get(0)) &&
                sortBy.equalsIgnoreCase("RELEVANCE") &&
                toDate.equalsIgnoreCase(activity.getString(R.string.date_text)) &&
                fromDate.equalsIgnoreCase(activity.getString(R.string.date_text)) &&
                fromDay == 0 &&
                fromMonth == 0 &&
                fromYear == 0 &&
                toDay == 0 &&
                toMonth == 0 &&
                toYear == 0 &&
                (areAllTrue(checkedItemsForContents) || areAllFalse(checkedItemsForContents)) &&
                (areAllTrue(checkedItemsForSections) || areAllFalse(checkedItemsForSections))) {
            if (clearAllButton!=null){
                clearAllButton.setVisibility(View.GONE);
            }
            if (underline!=null){
                underline.setVisibility(View.GONE);
            }
            return false;
        }else{
            if (clearAllButton!=null){
                clearAllButton.setVisibility(View.VISIBLE);
            }
            if (underline!=null){
                underline.setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    /**
     * Returns true for an empty array, since no element is false.
     */
    public static boolean areAllTrue(boolean[] array)
    {
        for(boolean b : array) if(!b) return false;
        return true;
    }
    /**
     * Returns true for an empty array, since no element is true.
     */
    public static boolean areAllFalse(boolean[] array)
    {
        for(boolean b : array) if(b) return false;
        return true;
    }
    /**
     * A spinner adapter over a list of strings; getItem always returns null and getItemId always
     * returns 0, so callers can only read rows through the views.
     */
    public class CustomAdapter extends BaseAdapter {
        Activity context;
        ArrayList<String> countryNames;
        LayoutInflater inflter;

        public CustomAdapter(Activity context, ArrayList<String> countryNames) {
            this.context = context;
            this.countryNames = countryNames;
            inflter = (LayoutInflater.from(context));
        }

        @Override
        public int getCount() {
            return countryNames.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled view when given one; the text view id comes from the
            // com.google.firebase.icing R class.
            if (view == null) {
                view = inflter.inflate(R.layout.spinner_header, null);
            }
            TextView country = (TextView) view.findViewById(com.google.firebase.icing.R.id.text1);
            country.setText(countryNames.get(i));
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view;

            if (convertView == null) {
                view = inflter.inflate(R.layout.spinner_drop_down, null);
            } else {
                view = convertView;
            }

            TextView result = (TextView) view.findViewById(com.google.firebase.icing.R.id.text1);

            result.setText(countryNames.get(position));

            return view;
        }
    }
}
