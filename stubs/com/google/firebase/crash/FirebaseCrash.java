/*
 * Stand-in for Firebase crash reporting, which no registry here serves: a crash-reporting
 * service is not rebuilt, so this only lets the app's start-up call run and reports nothing.
 */
package com.google.firebase.crash;

import com.google.firebase.FirebaseApp;

public class FirebaseCrash {

    private FirebaseCrash() {
    }

    public static FirebaseCrash getInstance(FirebaseApp app) {
        return new FirebaseCrash();
    }
}
