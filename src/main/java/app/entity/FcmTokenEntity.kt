/*
 * Builds a stored token record from an FcmTokenModel by copying both token strings, leaving id at
 * its default of 0.
 */
package app.entity

import app.fcm.FcmTokenModel

/**
 * FCM Token を保持するデータ。
 */
data class FcmTokenEntity(
    val id: Int = 0,
    val currentToken: String,
    val sentToken: String
) {
    companion object Factory {
        fun fromModel(model: FcmTokenModel): FcmTokenEntity {
            return FcmTokenEntity(
                currentToken = model.currentToken,
                sentToken = model.sentToken,
            )
        }
    }
}
