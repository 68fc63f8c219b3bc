/*
 * Forwards an FcmTokenModel only when currentToken is non-empty and differs from sentToken, so an
 * empty or already-sent token emits nothing.
 */
package jp.soldario.userapp.domain.usecase.top

import app.fcm.FcmTokenModel
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter4C(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fcmToken = value as FcmTokenModel
        if (fcmToken.currentToken.isNotEmpty() && fcmToken.currentToken != fcmToken.sentToken) {
            downstream.emit(value)
        }
    }
}
