/*
 * Shows one still image in the top-news pager. Fragment inflates the layout passed to the
 * superclass constructor, and onViewCreated then loads a resized copy of the image URL into its
 * image view. The URL survives recreation through the saved-state bundle.
 */
package com.bradeza.android.topnews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

public class TopNewsImageFragment extends Fragment implements TopNewsPagerFragment.TopNewsFragment {

    private static final String IMAGE_URL_KEY = "imageUrl";

    private String imageUrl;

    public TopNewsImageFragment() {
        super(R.layout.fragment_topnews_image);
    }


    /**
     * The system recreates fragments through the no-argument constructor, so the URL passed here
     * is lost at that point and has to come back from the saved bundle.
     */
    public TopNewsImageFragment(String imageUrl) {
        this();
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString(IMAGE_URL_KEY);
        }

        initViews();
    }

    private void initViews() {
        ViewGroup rootView = (ViewGroup) getView();

        ImageView imageView = rootView.findViewById(R.id.image_view);


        int screenWidth = AppUtils.getScreenWidth(getActivity());
        // Asks for a square image two thirds of the screen width. For example, 1080 px gives
        // (1080/3)*2 = 720 before rounding, and integer division drops any remainder first.
        int imageRequredSize = UrlUtil.roundWidthToMultipleofHundredsWithMax((screenWidth/3)*2);
        String mainImageUrl = UrlUtil.getMainImageUrl(this.imageUrl, new int[]{imageRequredSize, imageRequredSize}, true);

        ImageUtils.loadImageNoPlaceHolder(mainImageUrl, imageView);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(IMAGE_URL_KEY, imageUrl);
    }




}
