package com.bradeza.android.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennelin.bradeza.databinding.FragmentAppVersionUpdateBinding;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.dto.RestInfo;

/**
 * The forced-update screen shown over the splash when the installed version is below the minimum
 * the info response supports. It covers the whole screen, so the app cannot be used; its button
 * opens the download URL of the info response, or the store page of this app when there is none.
 */
public class AppVersionUpdateFragment extends Fragment {

    private FragmentAppVersionUpdateBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAppVersionUpdateBinding.inflate(inflater, container, false);

        // Touches must not reach the page below.
        binding.getRoot().setClickable(true);

        binding.actionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDownloadPage();
            }
        });
        return binding.getRoot();
    }

    private void openDownloadPage() {
        String url = null;
        RestInfo restInfo = ((SNAApplication) requireActivity().getApplicationContext()).getInfoObject();
        if (restInfo != null && restInfo.getApplicationVersion() != null) {
            url = restInfo.getApplicationVersion().getAppDownloadUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = "market://details?id=" + requireActivity().getPackageName();
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No store app: the store page is opened in the browser instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
