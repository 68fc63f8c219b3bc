package ql

import android.app.Activity

/**
 * A screen that attaches itself to an [ActivityHelper] while its lifecycle bridge reports it active, and releases it
 * otherwise (RideProgramActivity).
 */
interface ActivityAttachListener {
    fun bindActivity(activity: Activity)
    fun onCancel()
}
