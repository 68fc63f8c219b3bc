/*
 * Maps each WidthState to a call on the WidthSizer so the origin/destination button takes a width
 * set by the screen. SHORT and LONG ask the sizer to change from the button's current width to the
 * display width minus a fixed margin, COMPLETE asks it to finish, and NONE leaves it alone.
 */
package jp.soldario.userapp.view.top.wagon_mode

import layout.WidthState
import sizing.WidthSizer
import jp.soldario.userapp.util.Dp
import jp.soldario.userapp.util.extentions.toPx

/**
 * 予約地点と目的地のWidthを合わせる
 */
internal class MeasureWidth(
    private val fragment: WagonModeFragment,
    private val sizer: WidthSizer,
) {

    suspend fun runSuspend(state: WidthState) {

        when (state) {
            WidthState.SHORT, WidthState.LONG -> {
                // The start width is the raw layoutParams value, so a button laid out as
                // MATCH_PARENT or WRAP_CONTENT passes -1 or -2 to changeWidth rather than a pixel
                // size.
                val collapsedOriginDestinationButtonWidth = fragment.bindingProperty.originDestinationButton.layoutParams.width
                // SHORT takes 78dp off the full display width and LONG only 24dp, so the same
                // screen gives LONG the larger target.
                val originDestinationDesPaddingWidth = if (state == WidthState.SHORT) {
                    fragment.resources.displayMetrics.widthPixels - Dp(78f).toPx(fragment.resources).toInt()
                } else {
                    fragment.resources.displayMetrics.widthPixels - Dp(24f).toPx(fragment.resources).toInt()
                }

                val entireWidth = originDestinationDesPaddingWidth

                val changeWidth = entireWidth

                sizer.changeWidth(collapsedOriginDestinationButtonWidth, changeWidth)
            }
            WidthState.COMPLETE -> {
                sizer.finish()
            }
            WidthState.NONE -> {
                // Do nothing
            }
        }
    }

}
