/*
 * Declares an empty subclass of BaseIrisFragment that adds no members.
 */
package com.bradeza.android.fragment;

public class VideoCaptureFragment extends BaseIrisFragment {

}
