/*
 * Consumes only the bottom system-window inset and hides the left, top and right insets from
 * RelativeLayout, keeping those three in systemInsets.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout

/**
 * SystemWindowのInsetのうち下端のみを適用するRelativeLayout
 */
class SystemFitRelativeLayout : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * SystemWindowのInsetを格納する
     * 0 : left
     * 1 : top
     * 2 : right
     */
    private val systemInsets = IntArray(4)


    /**
     * [View.onApplyWindowInsets]
     * @param insets WindowInsets
     * @return WindowInsets
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        systemInsets[0] = insets.systemWindowInsetLeft
        systemInsets[1] = insets.systemWindowInsetTop
        systemInsets[2] = insets.systemWindowInsetRight

        // Example: insets of 0, 63, 0 and 126 reach RelativeLayout as 0, 0, 0 and 126. With
        // fitsSystemWindows set, only bottom padding is applied.
        return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom))
    }
}
