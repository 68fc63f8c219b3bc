/*
 * Carries one subscription payment as plain values, with its date-time held as an unparsed string.
 */
package app.entity

import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

/**
 * The error code and card fields are nullable, and every other field except id must be supplied.
 */
data class LatestSubscriptionPaymentEntity(
    val id: Int = 0,
    val paymentNo: String,
    val subscriptionId: Long,
    val type: SubscriptionPaymentResultType,
    val fee: Int,
    val paymentType: SubscriptionPaymentType,
    val paymentDatetimeString: String,
    val errorCode: BaseSystemErrorCode?,
    val maskedCardNo: String?,
    val cardBrand: String?
)
