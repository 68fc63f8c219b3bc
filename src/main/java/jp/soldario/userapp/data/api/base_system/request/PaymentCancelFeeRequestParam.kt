/*
 * Describes the JSON request for settling a cancellation fee: a wrapper whose single
 * "PaymentCancelFee" key holds a Body of app key, order number, car index and payment method, plus
 * seven optional strings that may be null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

/**
 * キャンセル料決済
 */
@JsonClass(generateAdapter = true)
data class PaymentCancelFeeRequestParam(
    @Json(name = "PaymentCancelFee") val body: Body
) {
    @JsonClass(generateAdapter = true)
    data class Body(
        val appKey: AppKey,
        val orderNo: OrderNo,
        val carIndex: Int,
        val paymentMethod: OrderPaymentType,
        val zenmedexKaiinId: String?,
        val applePayToken: String?,
        val cabKaiinId: String?,
        val businessPaymentId: String?,
        val merchantFree1: String?,
        val merchantFree2: String?,
        val merchantFree3: String?,
    )
}
