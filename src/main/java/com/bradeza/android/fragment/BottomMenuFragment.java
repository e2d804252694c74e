/*
 * Hosts the horizontal bottom menu and forwards selection changes to BottomMenuAdapter. The menu
 * container and selection index are stored through setters and handed to the adapter when
 * onCreateView builds it and again on refresh, so values set before the view exists are picked up
 * on creation. The selected index survives recreation by being saved from the adapter and restored
 * before the adapter is built. The host must be a HomePageActivity, since onAttach casts to it.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.BottomMenuAdapter;
import com.bradeza.android.dto.menu.MenuItemContainer;

public class BottomMenuFragment extends Fragment {

    private RecyclerView recyclerView;
    private BottomMenuAdapter adapter;
    /**
     * -1 means no selection; this holds the value to give the adapter, while the adapter holds the
     * live one once it exists.
     */
    private int currentSelection = -1;
    private HomePageActivity activity;
    private MenuItemContainer menuItemsContainer;
    ViewGroup viewGroup = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored index replaces any value set through setCurrentSelection before recreation.
        if(savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt("currentSelection", -1);
        }
        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_bottom_menu, null);
        recyclerView = viewGroup.findViewById(com.longtailvideo.jwplayer.R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BottomMenuAdapter(this, menuItemsContainer, activity, recyclerView);
        adapter.setCurrentSelection(currentSelection);
        recyclerView.setAdapter(adapter);

        return viewGroup;
    }

    public void refresh(){
        // Does nothing before onCreateView has built the adapter or while the fragment is being
        // removed or detached.
        if(adapter!=null && !isRemoving() && !isDetached() && isAdded()) {
            Log.e("bottomMenuFragment", "current selection refresh : " + currentSelection);
            adapter.setCurrentSelection(currentSelection);
            adapter.setMenuItemContainer(menuItemsContainer);
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshBottomMenuSelection() {
        if(adapter != null && !isRemoving() && !isDetached() && isAdded()) adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomePageActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current index, so this assumes onCreateView has already built the
        // adapter.
        outState.putInt("currentSelection", adapter.getCurrentSelection());
    }

    public void setCurrentSelection(int index) {
        currentSelection = index;
    }

    public void setMenuItemsContainer(MenuItemContainer container) {
        this.menuItemsContainer = container;
    }

    public int getCurrentSelection() {
        // Prefers the adapter's live selection, falling back to the stored index before the view
        // exists.
        return adapter != null ? adapter.getCurrentSelection() : currentSelection;
    }

    public void updateRadioStatus() {
        if( recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }



    public void selectHomeBottomMenu() {
        if(adapter != null) adapter.selectHomeBottomMenu();
    }

    public void selectExploreMenu() {
        if(adapter != null) adapter.selectExploreMenu();
    }

    public void clearBottomMenuSelection() {
        Log.e("backStack", "clearBottomMenuSelection");
        if(adapter != null) adapter.clearSelection();
    }

    /**
     * Each select method returns false when the adapter is missing, otherwise the adapter's own
     * result.
     */
    public boolean selectVideoMenu() {
        return adapter != null && adapter.selectVideoMenu();
    }

    public boolean selectMostPopularMenu() {
        return adapter != null && adapter.selectMostPopular();
    }

    public boolean selectTopicMenu() {
        return adapter != null && adapter.selectTopicsHomePage();
    }

    public boolean selectMyNewsMenu() {
        return adapter != null && adapter.selectMyNews();
    }

    public boolean selectLiveStory(String label) {
        return adapter != null && adapter.selectLiveStory(label);
    }
}
