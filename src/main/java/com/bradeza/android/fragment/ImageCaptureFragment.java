/*
 * Concrete subclass of BaseIrisFragment that adds no members of its own.
 */
package com.bradeza.android.fragment;

public class ImageCaptureFragment extends BaseIrisFragment {
}
