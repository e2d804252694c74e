/*
 * Contract for pages the user can follow, which the header's follow button queries and toggles.
 */
package com.bradeza.android.fragment;

public interface BaseFollowableFragment {
    boolean isFollowed();
    void follow();
    void unfollow();
}
