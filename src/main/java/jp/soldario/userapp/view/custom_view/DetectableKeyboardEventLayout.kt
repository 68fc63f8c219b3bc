/*
 * Detects the soft keyboard opening or closing from how much the height offered to this layout
 * changes between measures. When a listener is set and the size changes, onMeasure posts a
 * KeyboardHeightRunnable that compares the change with a fixed pixel threshold.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DetectableKeyboardEventLayout : LinearLayout {
    interface KeyboardEventListener {
        fun onKeyboardShown()

        fun onKeyboardHidden()
    }

    private var keyboardListener: KeyboardEventListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (keyboardListener == null) {
            return
        }

        val newHeight = MeasureSpec.getSize(heightMeasureSpec)
        // height still holds the size from the last layout pass, so this is old minus new. Going
        // from 1800 to 1000 gives 800 (shown), going from 1000 to 1800 gives -800 (hidden), and
        // any change within 300 reports nothing.
        val heightDifference = height - newHeight
        if (heightDifference == 0) {
            return
        }
        // Posted so the listener runs after the current measure pass rather than inside it.
        handler.post(KeyboardHeightRunnable(heightDifference, this))
    }

    fun setKeyboardListener(keyboardListener: KeyboardEventListener) {
        this.keyboardListener = keyboardListener
    }

    private class KeyboardHeightRunnable(private val heightDifference: Int, private val layout: DetectableKeyboardEventLayout) : Runnable {
        override fun run() {
            // A large shrink of the layout means the keyboard opened, a large growth that it closed
            when {
                (heightDifference > threshold) -> layout.keyboardListener!!.onKeyboardShown()
                (heightDifference < -threshold) -> layout.keyboardListener!!.onKeyboardHidden()
            }
        }
    }

    companion object {
        private const val threshold = 300
    }
}
