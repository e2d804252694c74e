/*
 * View holder for the login banner row that finds its parent layout, logo and banner image, then
 * stretches the logo to 70% of the screen width.
 */
package com.bradeza.android.section.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

class LoginWidgetBanner extends SectionListViewHolder {

    RelativeLayout parent;
    ImageView logo, loginBanner;

    public LoginWidgetBanner(View itemView, SectionListItemViewType type) {
        super(itemView);
        setType(type);
    }

    @Override
    protected void initViews() {

        parent = itemView.findViewById(R.id.parent_login_widget);
        logo = itemView.findViewById(com.longtailvideo.jwplayer.R.id.logo);
        loginBanner = itemView.findViewById(R.id.login_banner_img);

        // Layout params can be null when the view has none yet, so the width is set only when they
        // exist; for example, 1080 px gives (int) 756.0 = 756.
        if(logo.getLayoutParams() != null && itemView.getContext() != null) {
            logo.getLayoutParams().width = (int) (AppUtils.getScreenWidth(itemView.getContext()) * 0.7);
        }

    }
}
