/*
 * Empty abstract Fragment base class; it adds no members of its own.
 */
package com.bradeza.android.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseIrisFragment extends Fragment {

}
