// Stand-in for Firebase Authentication (not served by any registry): Google credentials. Sign-in with them fails here, as
// there is no Google sign-in service to check them with.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID) {
        };
    }
}
