/*
 * Shows the children of one live menu item as a vertical column of buttons that open the live
 * stream or toggle radio playback, logging each tap to Firebase Analytics. The menu item comes
 * from setLiveMenuItem or from saved state and must be present when onCreateView builds the
 * adapter. The radio button's icon follows RadioStreamingService's state, and updateRadioStatus
 * rebinds every cell so it picks up a state change. getBottomMenuIndex reports where the live
 * category sits in the bottom menu, counted from the end.
 */
package com.bradeza.android.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;

import org.apache.commons.collections.CollectionUtils;

public class LiveMenuFragment extends BasePageFragment {


    /**
     * Bundle key under which the live menu item is saved and restored.
     */
    private static final String LIVE_MENU_ITEM_KEY = "liveMenuItem";
    private MenuItem liveMenuItem;
    private RecyclerView recyclerView;



    public static LiveMenuFragment create(MenuItem menuItem) {
        LiveMenuFragment f = new LiveMenuFragment();

        f.setHeaderTitle(menuItem.getDisplayName());
        return f;
    }

    public LiveMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (savedInstanceState != null) {
            // A restored item replaces whatever was set before recreation.
            liveMenuItem = (MenuItem) savedInstanceState.getSerializable(LIVE_MENU_ITEM_KEY);
        }

        View rootView = inflater.inflate(R.layout.fragment_live_menu, null);
       recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);


    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
         recyclerView.setLayoutManager(mLayoutManager);

        LiveMenuAdapter liveMenuAdapter = new LiveMenuAdapter(liveMenuItem,(BaseActivity)getActivity());
        liveMenuAdapter.setLiveMenuItem(liveMenuItem);
        recyclerView.setAdapter(liveMenuAdapter);



        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Nothing is fetched; all content comes from the live menu item.
     */
    @Override
    public void loadData(boolean needsRefresh) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment can rebuild the same buttons.
        outState.putSerializable(LIVE_MENU_ITEM_KEY, liveMenuItem);
    }


    public void setLiveMenuItem(MenuItem liveMenuItem) {
        this.liveMenuItem = liveMenuItem;
    }
    /*
    Rebinds the cells so the radio cell reflects the current radio state.
     */
        public void updateRadioStatus() {
        // The null checks let this be called before the view exists or after it is gone.
        if(recyclerView != null && null != recyclerView.getAdapter()) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
    /**
     * Binds one button cell per child of the live menu item; radioAnimation keeps the most
     * recently started radio animation.
     */
    class LiveMenuAdapter extends RecyclerView.Adapter<ViewHolder> {

            private MenuItem liveMenuItem;
            private BaseActivity baseActivity;
             private AnimationDrawable radioAnimation;


            public LiveMenuAdapter(MenuItem liveMenuItem,BaseActivity baseActivity) {
                this.liveMenuItem = liveMenuItem;
                this.baseActivity = baseActivity;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.live_menu_cell, parent, false);


                View container =   itemView.findViewById(R.id.live_menu_cell_container);
                // The top padding centers the buttons vertically: usable height (screen minus
                // bottom menu, header and status bar) less n cell heights (button, spacing and
                // label), split into n+1 gaps, where n is the child count capped at 4; for
                // example, 1000 px usable, 200 px cells and 3 children give (1000 − 600) / 4 = 100
                // px.
                if(liveMenuItem!=null && liveMenuItem.getChildren()!=null && liveMenuItem.getChildren().length>0){
                    if(liveMenuItem.getChildren().length>4){
                    container.setPadding(0,
                            ((AppUtils.getScreenHeight(parent.getContext()) - baseActivity.getBottomMenuHeight()-
                                    baseActivity.getHeaderHeight()- baseActivity.getStatusbarHeight()
                                    -
                                    (int)(4*(
                                            parent.getContext().getResources().getDimension(R.dimen.live_menu_button_bg_size)+
                                        parent.getContext().getResources().getDimension(R.dimen.default_cell_spacing)+
                                        parent.getContext().getResources().getDimension(R.dimen.live_menu_label_height))
                                    ))/(4+1)),0,0);

                    }
                    else {
                        container.setPadding(0,
                                ((AppUtils.getScreenHeight(parent.getContext()) - baseActivity.getBottomMenuHeight()-
                                        baseActivity.getHeaderHeight()- baseActivity.getStatusbarHeight()
                                        -
                                        (int)(liveMenuItem.getChildren().length*(
                                                parent.getContext().getResources().getDimension(R.dimen.live_menu_button_bg_size)+
                                                        parent.getContext().getResources().getDimension(R.dimen.default_cell_spacing)+
                                                        parent.getContext().getResources().getDimension(R.dimen.live_menu_label_height))
                                        ))/(liveMenuItem.getChildren().length+1)),0,0);

                    }



                }




                return new ViewHolder(itemView,viewType);
            }

            @Override
            public void onBindViewHolder(final ViewHolder viewHolder, int position) {
                // Cell positions map one-to-one onto the children array.
                final MenuItem menuItem = liveMenuItem.getChildren()[position];


                // ICON items hide the label but keep its space, because INVISIBLE still takes part
                // in layout.
                if(menuItem.getDisplayType().equalsIgnoreCase("ICON")) {
                    //Show no text view
                    viewHolder. label.setVisibility(View.INVISIBLE);
                }else{
                     // Show text view
                    viewHolder. label.setText(menuItem.getDisplayName());
                    viewHolder. label.setVisibility(View.VISIBLE);
                }


                // A radio item gets the state-driven icon only while the service instance exists;
                // otherwise it is drawn like any other item.
                if(menuItem.getMenuItemType() == AppConstants.MenuItemType.RADIO && RadioStreamingService.instance != null
                        ) {
                    //this method is to update the icon when the ui is tuned in
                    updateRadioDisplayStatus(viewHolder, RadioStreamingService.instance.getState(),menuItem);
                   } else {
                    ImageUtils.loadImage(menuItem.getImageUrl(),viewHolder.icon,0);
                        viewHolder.progressBar.setVisibility(View.INVISIBLE);
                        viewHolder.icon.setVisibility(View.VISIBLE);
                }

                viewHolder.liveMenuButton.setOnClickListener(new View.OnClickListener() {

                    // Debounce state lives in each bound listener: taps within 1000 ms of the last
                    // accepted one are ignored, and an accepted tap acts after a 300 ms delay.
                    private  long lastClickTime = 0;
                    private  static final int MIN_CLICK_INTERVAL = 1000;

                    @Override
                    public void onClick(final View view) {
                        long currentClickTime = SystemClock.elapsedRealtime();
                        long elapsedTime = currentClickTime - lastClickTime;
                        if (elapsedTime > MIN_CLICK_INTERVAL) {
                            lastClickTime = currentClickTime;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onOneClick(view);
                                }
                            }, 300);
                        }

                    }

					public void onOneClick(View view) {
					
						
					      // Items of other types only log the analytics event.
					      if (menuItem.getMenuItemType() == AppConstants.MenuItemType.LIVE_STREAM) {
	                    	  baseActivity.showLiveStream();
	                        } else if (menuItem.getMenuItemType() == AppConstants.MenuItemType.RADIO) {
	                            playRadio();
	                        
	                    }
					
				     	 Bundle bundle = new Bundle();

				         // Logged with the item type's enum name in lower case and the display
				         // label.
				         bundle.putString("item_type", menuItem.getMenuItemType().name().toLowerCase());
				         bundle.putString("item_label", menuItem.getDisplayName());
				         getBaseActivity().getFirebaseAnalytics().logEvent("live_menu_item", bundle);
					}

                });
            }


            @Override
            public int getItemCount() {
                // Zero rows when no item or no children are set, so the list stays empty instead
                // of failing.
                return liveMenuItem != null && liveMenuItem.getChildren() != null ? liveMenuItem.getChildren().length : 0;
            }

            public void setLiveMenuItem(MenuItem liveMenuItem) {
                this.liveMenuItem = liveMenuItem;
            }


             /**
              * With no connection nothing happens; otherwise Playing stops the stream, Stopped
              * starts it, any other state is ignored, and a missing service instance starts the
              * stream.
              */
             private void playRadio() {
         if ( !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                return;
            }
            if (RadioStreamingService.instance != null) {
                RadioStreamingService.State state = RadioStreamingService.instance.getState();
                switch (state) {
                    case Playing:
                    	baseActivity.stopRadioStream();
                        break;
                    case Stopped:
                    	baseActivity.playRadioStream();
                        break;
                    default:

                        break;
                }
            } else {
            	baseActivity.playRadioStream();
            }
        }

        /**
         * Update display for radio playing status
         * @param state the new playing status of radio stream
         */
        public void updateRadioDisplayStatus(final ViewHolder viewHolder, final RadioStreamingService.State state, final MenuItem menuItem) {

            // While preparing, a spinner replaces the icon.
            if (state == RadioStreamingService.State.Preparing) {
                viewHolder.icon.setVisibility(View.INVISIBLE);
                viewHolder.progressBar.setIndeterminate(true);
                viewHolder.progressBar.setVisibility(View.VISIBLE);


            } else if (state == RadioStreamingService.State.Playing) {
                // If the icon already holds an animation, it is shown and kept running; otherwise
                // the swap to the animated drawable is posted to run after the current bind.
                Drawable image = viewHolder.icon.getDrawable();

                if (image != null && image instanceof AnimationDrawable) {
                    viewHolder.icon.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.INVISIBLE);

                    radioAnimation = (AnimationDrawable) viewHolder.icon.getDrawable();
                    if (!radioAnimation.isRunning()) {
                        radioAnimation.start();
                    }
                 } else {
                    viewHolder.progressBar.setVisibility(View.INVISIBLE);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The posted run checks again and returns if the icon already holds an
                            // animation, so a second post does not restart it.
                            Drawable image = viewHolder.icon.getDrawable();
                            if (image != null && image instanceof AnimationDrawable) {
                                if (!(image instanceof AnimationDrawable)) {
                                   updateRadioDisplayStatus( viewHolder,state,menuItem);
                                }
                                return;
                            }
                            //createAnimation
                            viewHolder.icon.setImageResource(R.drawable.radio_animation);
                            radioAnimation = (AnimationDrawable) viewHolder.icon.getDrawable();



                            // The drawable is made visible before start.
                            radioAnimation.setVisible(true, false);
                            radioAnimation.start();
                        }
                    });

                    viewHolder.icon.setVisibility(View.VISIBLE);
                }
            } else {
                // In other states the static radio icon is shown, taken from the item's image URL
                // with the radio drawable as placeholder, or the radio drawable alone when there
                // is no URL.
                if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
                     ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.icon, R.drawable.radio);

                } else {
                    viewHolder.icon.setImageResource(R.drawable.radio);
                }
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                viewHolder.icon.setVisibility(View.VISIBLE);
            }

        }
        }


/**
 * Looks up the cell's label, icon, spinner and button once per created cell, so binding does not
 * search the view tree again.
 */
class ViewHolder extends RecyclerView.ViewHolder {

        private TextView label;
        private ImageView icon;
        private ProgressBar progressBar;
    private View liveMenuButton;


    public ViewHolder(View view, int position) {
            super(view);
            label = (TextView)view.findViewById(R.id.menu_cell_text);
            icon = (ImageView)view.findViewById(R.id.menu_cell_image);
            progressBar = (ProgressBar)view.findViewById(R.id.cell_progress);
        liveMenuButton = view.findViewById(R.id.live_menu_btn);



        }
    }


    @Override
    public String getPageTitle() {
        return null;
    }
    @Override
    public String getPageUrl() {
        return null;
    }
    @Override
    public int getBottomMenuIndex() {
    	// Returns 0 when there is no bottom menu or it has no items.
    	if(getBaseActivity().getBottomMenuContainer()==null || CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems()))
    		return 0;
    	int i = 0;
    	// If no live category is found, the result is size − 1.
    	int index = getBaseActivity().getBottomMenuContainer().size();
    	for (MenuItem item : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
           if (item.getMenuItemType() == AppConstants.MenuItemType.CATEGORY && AppConstants.MenuItemGroupType.LIVE.name().equalsIgnoreCase(item.getGroupType())){
        	   // The first CATEGORY item whose group type is LIVE sets the result to size − i − 1,
        	   // its position counted from the end; for example, size 5 with the match at i = 1
        	   // gives 3.
        	   index=getBaseActivity().getBottomMenuContainer().size()-i;
        	   break;
            }
           i++;
           }

    	return index - 1;
    
    

    }
}
