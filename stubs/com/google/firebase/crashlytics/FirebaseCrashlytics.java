// Stand-in for firebase-crashlytics (18.4.3 is served, but its classes need firebase-sessions and a started
// Crashlytics, and its reports go to Google's servers): the reports the app records are held in memory, on no server.
// Only the members callers use are here.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<>());
    public volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
