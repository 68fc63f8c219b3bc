/*
 * Makes RecyclerView smooth scrolls travel at a fixed 100 ms per inch on any screen density.
 */
package app.styles

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 320 dpi, each pixel takes 100/320 = 0.3125 ms.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
