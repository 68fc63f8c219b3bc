package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetHeightListener(
  private val view: View,
  private val behavior: BottomSheetBehavior<*>,
  private val heightView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // Waits for a layout pass with a non-zero size; earlier passes leave the listener registered.
    if (!(view.measuredWidth > 0 && view.measuredHeight > 0)) {
      return
    }
    // Removed first so the peek height is set only once, on the first usable layout.
    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    // Once laid out, size the sheet to the measured height of the content
    behavior.peekHeight = heightView.height
  }
}
