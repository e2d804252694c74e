// Stand-in for Firebase Authentication (not served by any registry): one provider a user signs in with.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
