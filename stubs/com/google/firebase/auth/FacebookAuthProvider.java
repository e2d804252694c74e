// Stand-in for Firebase Authentication (not served by any registry): Facebook credentials. Sign-in with them fails here, as
// there is no Facebook sign-in service to check them with.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID) {
        };
    }
}
