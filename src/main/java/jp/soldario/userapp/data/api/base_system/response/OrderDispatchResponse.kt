/*
 * Decodes a reply whose JSON keys equal the property names, since no annotation renames them.
 * Every field is nullable, so callers must handle any of them being null and check which ones are
 * set.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

@JsonClass(generateAdapter = true)
data class OrderDispatchResponse(
    val orderNo: OrderNo?,
    val orderNoWhenLocked: OrderNo?,
    val carIndexWhenLocked: Int?,
    val collectedCancelFee: CollectedCancelFee?,
    val cancelFeePaymentMethod: CancelFeePaymentMethod?,
    val cancelFee: Int?,
    val collectedCancelFeeErrorCode: BaseSystemErrorCode?
)
