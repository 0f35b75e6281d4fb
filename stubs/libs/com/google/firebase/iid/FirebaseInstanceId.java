// Stand-in for firebase-iid 17 com.google.firebase.iid.FirebaseInstanceId (not served here; push
// host): there is no Firebase project in this host, so no token is ever issued: getToken()
// returns null.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
