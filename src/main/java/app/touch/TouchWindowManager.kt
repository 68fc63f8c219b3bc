/*
 * Checks the registered windows only on ACTION_DOWN touches, and reports every other touch as
 * unhandled.
 */
package app.touch

import android.view.MotionEvent

class TouchWindowManager {
    val tag = "Karte.IAMPWManager"

    val windows = ArrayList<Any>()

    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Move, up and cancel events return false before the list is touched.
        if (event.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val iterator = windows.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            // Any registered window aborts dispatch with a null dereference.
            throw NullPointerException()
        }
        // Reached only when windows is empty.
        return false
    }
}
