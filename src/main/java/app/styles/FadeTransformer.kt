/*
 * Paints fades over a wheel picker's top and bottom edges by reusing one vertical gradient through
 * a shared Paint and Matrix. setFadeColor must run before draw because it builds that gradient.
 * draw then sizes the gradient for each edge and fills a fadeSize-high strip there, but only while
 * the color is nonzero.
 */
package app.styles

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

import net.crimsonwoods.wheelpicker.WheelPicker

class FadeTransformer : WheelPickerTransformer {
    private val paint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
    private val matrix: Matrix = Matrix()
    /**
     * Set only by setFadeColor, and reading it before that throws.
     */
    private lateinit var fade: Shader
    private var fadeColor: Int = 0

    override fun draw(view: WheelPicker, canvas: Canvas, factor: Float, density: Float, fadeSize: Float) {
        val width = view.right - view.left
        val height = view.bottom - view.top
        // Bottom edge: the gradient is flipped and moved to the bottom
        matrix.setScale(1.0f, factor * density)
        // Rotating about the origin moves the span onto negative y, and translating by height puts
        // the opaque end at the bottom. With factor 30, density 2 and height 400, the fade covers
        // y 340 to 400.
        matrix.postRotate(180f)
        matrix.postTranslate(0f, height.toFloat())
        fade.setLocalMatrix(matrix)
        paint.shader = fade
        if (fadeColor != 0) {
            canvas.drawRect(0f, height - fadeSize, width.toFloat(), height.toFloat(), paint)
        }
        // Top edge
        matrix.setScale(1.0f, factor * density)
        // setScale above resets the matrix and drops the rotation, so the top gradient runs from
        // opaque at y 0 to clear further down.
        matrix.postTranslate(0f, 0f)
        fade.setLocalMatrix(matrix)
        paint.shader = fade
        if (fadeColor != 0) {
            canvas.drawRect(0f, 0f, width.toFloat(), fadeSize, paint)
        }
    }

    fun setFadeColor(color: Int) {
        fadeColor = color
        fade = createGradient(fadeColor)
        paint.xfermode = createXfermode(fadeColor)
    }

    companion object {

        private const val DEFAULT_FADE_COLOR = Color.BLACK

        private fun createGradient(elementColor: Int): LinearGradient {
            // Forces full alpha at the start, so 0x80FF0000 fades from 0xFFFF0000 to 0x00FF0000.
            // CLAMP keeps the clear end past the span.
            return if (elementColor != 0) LinearGradient(
                    0f, 0f, 0f, 1f,
                    Color.argb(0xFF, Color.red(elementColor), Color.green(elementColor), Color.blue(elementColor)),
                    Color.argb(0x00, Color.red(elementColor), Color.green(elementColor), Color.blue(elementColor)),
                    Shader.TileMode.CLAMP
            ) else LinearGradient(0f, 0f, 0f, 1f, DEFAULT_FADE_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        }

        private fun createXfermode(elementColor: Int): PorterDuffXfermode? {
            return if (elementColor != 0) null else PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }
}
