/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID). The served
 * library gets its token from Google Play services and Google's push servers; this one makes a
 * token locally, once per process, and hands out that same token on every call.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = "local-" + UUID.randomUUID();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
