// Stand-in for Firebase Authentication (not served by any registry): email and password credentials.
package com.google.firebase.auth;

public class EmailAuthProvider {

    static final String PROVIDER_ID = "password";

    public static AuthCredential getCredential(String email, String password) {
        return new EmailCredential(email, password);
    }

    static final class EmailCredential extends AuthCredential {
        final String email;
        final String password;

        EmailCredential(String email, String password) {
            super(PROVIDER_ID);
            this.email = email;
            this.password = password;
        }
    }
}
