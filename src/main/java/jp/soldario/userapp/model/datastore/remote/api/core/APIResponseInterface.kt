/*
 * Outcome callbacks for a request; only onSuccess and onInvalidToken lack a default.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import app.core.DialogEventBus
import app.map.state.DialogData
import jp.soldario.userapp.model.datastore.remote.index.ApiId

interface APIResponseInterface {
    fun onSuccess()
    fun onInvalidToken()
    fun onMaintenance() {}
    fun onForceUpdate() {}
    fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId = ApiId.NONE) {
        // Constants with message id 0 are skipped, so no dialog is posted for them.
        if (errorCode.errorMessageId != 0) {
            DialogEventBus.INSTANCE.post(DialogData(errorCode, id))
        }
    }
}
