// Stand-in for firebase-perf's FirebasePerfUrlConnection (no registry serves firebase-perf).
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /**
     * The stand-in sends no network traces, so the connection is used as it is.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
