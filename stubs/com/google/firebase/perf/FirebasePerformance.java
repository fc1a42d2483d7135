// Stand-in for firebase-perf's FirebasePerformance (no registry serves firebase-perf): one
// instance per process that keeps whether performance collection is enabled.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean performanceCollectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        // Held in memory only; Firebase persists it across launches.
        performanceCollectionEnabled = enable;
    }
}
