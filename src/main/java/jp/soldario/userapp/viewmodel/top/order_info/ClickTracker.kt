/*
 * Hands each view click to VTHook.a, with the listener method signature and an array holding the
 * clicked view as arguments.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import android.view.View

import io.karte.android.visualtracking.internal.VTHook

internal object ClickTracker : View.OnClickListener {

    override fun onClick(view: View) {
        VTHook.a(
            "android.view.View\$OnClickListener#onClick",
            arrayOf(view)
        )
    }
}
