/*
 * Holds two FCM token strings, the current one and the one recorded as sent, built from a
 * FcmTokenEntity by fromEntity. Equality, hashing and printing cover both strings, so two models
 * match only when both tokens match.
 */
package app.fcm

import app.entity.FcmTokenEntity

class FcmTokenModel(
    val currentToken: String,
    val sentToken: String
) {
    companion object {
        fun fromEntity(entity: FcmTokenEntity) =
            FcmTokenModel(
                currentToken = entity.currentToken,
                sentToken = entity.sentToken
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcmTokenModel) return false

        if (currentToken != other.currentToken) return false
        if (sentToken != other.sentToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentToken.hashCode()
        result = 31 * result + sentToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "FcmTokenModel(currentToken=$currentToken, sentToken=$sentToken)"
    }


}
