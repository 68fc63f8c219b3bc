@file:JvmName("LoadingKt")

package loading

import androidx.lifecycle.ViewModel
import app.core.StreamHolder

/**
 * Loading indicator for a view model's work: the foreground BaseActivity shows its progress dialog
 * while the shared loading stream ([StreamHolder]) carries true, and dismisses it on false.
 */
fun ViewModel.show() {
    StreamHolder.instance.emit(true)
}

fun ViewModel.hide() {
    StreamHolder.instance.emit(false)
}
