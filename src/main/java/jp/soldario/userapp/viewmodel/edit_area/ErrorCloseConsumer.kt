/*
 * Error handler that ignores the throwable and only runs the close callback.
 */
package jp.soldario.userapp.viewmodel.edit_area

import function.ThrowingConsumer

class ErrorCloseConsumer(
    private val onClose: () -> Unit
) : ThrowingConsumer<Throwable> {

    override fun accept(value: Throwable) {
        onClose()
    }
}
