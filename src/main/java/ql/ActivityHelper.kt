package ql

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the activity attached to it, weakly, until it is detached.
 */
class ActivityHelper {
    private var activity: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun detach() {
        activity = null
    }
}
