// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection, which is not served
// here: it is a monitoring service, so the connection is handed back unchanged and unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    /** Returns the connection as it is. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
