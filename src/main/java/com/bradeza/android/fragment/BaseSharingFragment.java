/*
 * Share data and page identity that a page supplies to the header's share button.
 */
package com.bradeza.android.fragment;

public interface BaseSharingFragment {

    String getShareSubject();

    String getShareSummary();

    String getShareUrl();

    String getShareBody();

    String getPageId();

    String getPageTitle();

    String getPageType();


}
