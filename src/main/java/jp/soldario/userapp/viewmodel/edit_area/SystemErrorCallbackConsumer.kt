/*
 * Error handler that discards the throwable and passes a fixed SYSTEM_ERROR code to the callback,
 * whatever failed.
 */
package jp.soldario.userapp.viewmodel.edit_area

import function.ThrowingConsumer
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

class SystemErrorCallbackConsumer(
    private val onError: (APIErrorCode) -> Unit
) : ThrowingConsumer<Throwable> {
    override fun accept(value: Throwable) {
        onError(APIErrorCode.SYSTEM_ERROR)
    }
}
