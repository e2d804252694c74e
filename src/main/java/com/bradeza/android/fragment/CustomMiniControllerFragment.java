/*
 * Cast mini controller that turns its second button slot, index 1, into a close button: tapping it
 * calls disableCastSession on the host activity, which is cast to HomePageActivity, and the slot
 * shows the close drawable. The layout and the other buttons come from the base
 * MiniControllerFragment, so this must run after the base view is created.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.view.OneClickListener;

public class CustomMiniControllerFragment extends MiniControllerFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);

        // Index 1 is the second of the controller's button slots; the base view must already
        // exist, hence the call after super.onCreateView.
        ImageView imageView = getButtonImageViewAt(1);
        imageView.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                ((HomePageActivity)getActivity()).disableCastSession();
            }
        });
        imageView.setBackgroundResource(R.drawable.close);

        return view;
    }

    /**
     * Keeps the given view and passes media status updates to UIController unchanged; nothing in
     * this class registers it.
     */
    class MyCustomUIController extends UIController {

        private final View mView;
        public MyCustomUIController (View view) {
            this.mView = view;
        }

        @Override
        public void onMediaStatusUpdated() {
            super.onMediaStatusUpdated();
        }

    }
}
