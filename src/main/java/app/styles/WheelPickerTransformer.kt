package app.styles

import android.graphics.Canvas
import android.view.View
import net.crimsonwoods.wheelpicker.WheelPicker

/** Draws over a wheel picker, as `FadeTransformer` fades its edges. */
interface WheelPickerTransformer {
    fun draw(view: WheelPicker, canvas: Canvas, factor: Float, density: Float, fadeSize: Float)
}

/** Transforms a wheel picker's item view by its distance from the selected one, as `ScaleTransformer` scales it. */
interface ViewTransformer {
    fun transform(view: View, current: Int, selected: Int)
}
