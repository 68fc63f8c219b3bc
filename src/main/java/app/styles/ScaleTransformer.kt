/*
 * Shrinks each item view in both axes by scaleFactor for every position it sits away from the
 * selected one.
 */
package app.styles

import android.view.View

import kotlin.math.abs

class ScaleTransformer(private val scaleFactor: Float = DEFAULT_SCALE_FACTOR) : ViewTransformer {

    override fun transform(view: View, current: Int, selected: Int) {
        // At distance 2 with 0.2, the scale is 0.6.
        val scale = (1.0f - abs(selected - current) * scaleFactor)
        view.scaleX = scale
        view.scaleY = scale
    }

    companion object {
        const val DEFAULT_SCALE_FACTOR: Float = 0.2f
    }
}
