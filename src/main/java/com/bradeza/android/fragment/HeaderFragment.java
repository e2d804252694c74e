/*
 * Builds the header bar: a logo and two square buttons, live stream and menu, sized from the
 * screen dimensions and hosted by a BaseMenuActivity that handles their actions. onAttach stores
 * the activity, and onCreateView needs it for sizing and for reading the application's info
 * object. While that object is null, both button containers start invisible until
 * showLiveStreamButton or showMenuButton reveals them. Each button sits inside a wider container
 * so that touches near it still count, and enableViews and disableViews switch containers and
 * buttons together. Every method that touches the buttons must run after onCreateView, because the
 * fields are null before then.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.util.AppUtils;

public class HeaderFragment extends Fragment {

    private final String TAG = getClass().getSimpleName();
    private BaseMenuActivity mActivity;

    private RelativeLayout headerContainer;
    private ImageView logoImage;

    private Button mLiveStreamButton;
    private FrameLayout mLiveStreamButtonContainer;
    private FrameLayout mMenuButtonContainer;
    private Button mMenuButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_header, container, false);

        headerContainer = view.findViewById(R.id.main_top_bar);

        logoImage = view.findViewById(R.id.layout_logo);
        // The logo is 40% of the screen width, e.g. 432 px on a 1080 px screen.
        logoImage.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(mActivity) * 0.4f);

        mLiveStreamButtonContainer = view.findViewById(R.id.button_live_container);
        mLiveStreamButton = mLiveStreamButtonContainer.findViewById(R.id.button_live);

        // The button height is 4.4% of the screen height, e.g. 88 px on a 2000 px screen, and the
        // width is then set to the same value so the button is square.
        mLiveStreamButton.getLayoutParams().height = Math.round(AppUtils.getScreenHeight(getActivity()) * 0.044f);

        mLiveStreamButton.getLayoutParams().width = Math.round(mLiveStreamButton.getLayoutParams().height);
        // The container is the button width plus AppUtils' pixel value for 10 dp plus the
        // clickable-margin dimension, so its touch area is wider than the button.
        mLiveStreamButtonContainer.getLayoutParams().width = mLiveStreamButton.getLayoutParams().width + AppUtils.convertDpToPixel(10);
        mLiveStreamButtonContainer.getLayoutParams().width += (int) getResources().getDimension(R.dimen.header_button_clickable_margin);

        // INVISIBLE rather than GONE keeps the container's space in the layout until
        // showLiveStreamButton makes it visible.
        if (((SNAApplication) mActivity.getApplicationContext()).getInfoObject() == null) {
            mLiveStreamButtonContainer.setVisibility(View.INVISIBLE);
        }

        mLiveStreamButtonContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Show the button as pressed while its container is touched
                int action = event.getActionMasked();
                // The container's touch state is copied onto the button: pressed on DOWN and MOVE,
                // released on UP and CANCEL. Returning false lets the container's click listener
                // still fire.
                mLiveStreamButton.setPressed(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
                return false;
            }
        });

        // Both the container and the button open the live stream, so a tap on either area works.
        mLiveStreamButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showLiveStream();
            }
        });

        mLiveStreamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showLiveStream();
                // The pressed state is cleared after the click so the button does not stay drawn
                // as pressed.
                mLiveStreamButton.setPressed(false);
            }
        });

        mMenuButtonContainer = view.findViewById(R.id.button_menu_container);
        mMenuButton = mMenuButtonContainer.findViewById(R.id.button_menu);
        // The menu button uses the same square sizing and widened container as the live stream
        // button.
        mMenuButton.getLayoutParams().height = Math.round(AppUtils.getScreenHeight(getActivity()) * 0.044f);
        mMenuButton.getLayoutParams().width = Math.round(mMenuButton.getLayoutParams().height);
        mMenuButtonContainer.getLayoutParams().width = mMenuButton.getLayoutParams().width + AppUtils.convertDpToPixel(10);
        mMenuButtonContainer.getLayoutParams().width += (int) getResources().getDimension(R.dimen.header_button_clickable_margin);

        if (((SNAApplication) mActivity.getApplicationContext()).getInfoObject() == null) {
            mMenuButtonContainer.setVisibility(View.INVISIBLE);
        }

        mMenuButtonContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow touches while the menu is animating
                if (mActivity.isMenuInAction()) {
                    return true;
                }
                // When no menu animation is running, the button's pressed state is cleared and
                // returning false hands the touch on to the container.
                mMenuButton.setPressed(false);
                return false;
            }
        });

        return view;
    }

    /**
     * Reveals the container that was left invisible when the info object was missing at creation.
     */
    public void showLiveStreamButton() {
        mLiveStreamButtonContainer.setVisibility(View.VISIBLE);
    }

    public void showMenuButton() {
        mMenuButtonContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseMenuActivity; any other activity throws
        // ClassCastException here.
        mActivity = (BaseMenuActivity) activity;
    }

    public void hideMenu() {
    }

    public void showMenu() {
    }

    /**
     * Containers and buttons are disabled together so that neither the wide touch area nor the
     * button itself reacts.
     */
    public void disableViews() {
        mMenuButtonContainer.setEnabled(false);
        mMenuButton.setEnabled(false);
        mLiveStreamButtonContainer.setEnabled(false);
        mLiveStreamButton.setEnabled(false);

    }

    public void enableViews() {
        mMenuButtonContainer.setEnabled(true);
        mMenuButton.setEnabled(true);
        mLiveStreamButtonContainer.setEnabled(true);
        mLiveStreamButton.setEnabled(true);

    }

}
