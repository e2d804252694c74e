// Stand-in for Firebase Authentication (not served by any registry): what a sign-in is made with.
package com.google.firebase.auth;

public abstract class AuthCredential {

    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
