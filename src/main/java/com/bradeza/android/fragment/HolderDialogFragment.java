/*
 * Dialog fragment whose content view is the fragment_holder layout; newInstance creates it with no
 * arguments.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.fennelin.bradeza.R;

public class HolderDialogFragment extends DialogFragment {

    public static HolderDialogFragment newInstance() {

        return new HolderDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When container is non-null, this two-argument inflate attaches the layout to it and
        // returns container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_holder, container);
        return rootView;
    }
}
