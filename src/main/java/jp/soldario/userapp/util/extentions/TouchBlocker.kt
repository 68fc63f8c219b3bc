/*
 * Consumes every touch event, so a view using it ignores touches.
 */
package jp.soldario.userapp.util.extentions

import android.view.MotionEvent
import android.view.View

internal object TouchBlocker : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
