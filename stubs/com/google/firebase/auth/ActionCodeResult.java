// Stand-in for Firebase Authentication (not served by any registry): what a valid action code is for.
package com.google.firebase.auth;

public class ActionCodeResult {

    final String email;

    ActionCodeResult(String email) {
        this.email = email;
    }
}
