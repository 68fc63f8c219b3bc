/*
 * Turns a base-system error code from a payment into one of four error categories. Only three
 * specific codes get their own category; null or any other code yields OTHER.
 */
package jp.soldario.userapp.domain.model

import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

enum class SubscriptionPaymentError {
    CARD_EXPIRED, CARD_GENERAL, COMMON, OTHER;

    companion object {
        fun toPaymentError(errorCode: BaseSystemErrorCode?): SubscriptionPaymentError {
            return when (errorCode) {
                BaseSystemErrorCode.G00043 -> CARD_GENERAL
                BaseSystemErrorCode.G00044 -> CARD_EXPIRED
                BaseSystemErrorCode.W_SBZ_EVT_0003 -> COMMON
                else -> OTHER
            }
        }
    }
}
