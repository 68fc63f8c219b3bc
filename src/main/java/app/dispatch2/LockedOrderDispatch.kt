/*
 * Holds the lock details and cancel-fee outcome of an order dispatch as an immutable value, filled
 * by copying fields one to one from a dispatch response. Every field is nullable, so callers must
 * handle a missing lock or fee.
 */
package app.dispatch2

import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse as PersistBaseSystemOrderDispatchResponse

/**
 * Pairs the order number and car index recorded at lock time with the cancel fee amount, its
 * payment method, the collected fee and any error code for collecting it.
 */
data class LockedOrderDispatch(
    val orderNoWhenLocked: OrderNo?,
    val carIndexWhenLocked: Int?,
    val collectedCancelFee: CollectedCancelFee?,
    val cancelFeePaymentMethod: CancelFeePaymentMethod?,
    val cancelFee: Int?,
    val collectedCancelFeeErrorCode: BaseSystemErrorCode?,
) {
    companion object {
        /**
         * Copies all six fields straight across with no checks or defaults.
         */
        fun fromResponse(response: OrderDispatchResponse): LockedOrderDispatch = LockedOrderDispatch(
            orderNoWhenLocked = response.orderNoWhenLocked,
            carIndexWhenLocked = response.carIndexWhenLocked,
            collectedCancelFee = response.collectedCancelFee,
            cancelFeePaymentMethod = response.cancelFeePaymentMethod,
            cancelFee = response.cancelFee,
            collectedCancelFeeErrorCode = response.collectedCancelFeeErrorCode,
        )

        /**
         * Makes the same field-by-field copy as fromResponse, taking the response under its import
         * alias; keep both in step when a field is added.
         */
        fun fromPersistResponse(response: PersistBaseSystemOrderDispatchResponse): LockedOrderDispatch = LockedOrderDispatch(
            orderNoWhenLocked = response.orderNoWhenLocked,
            carIndexWhenLocked = response.carIndexWhenLocked,
            collectedCancelFee = response.collectedCancelFee,
            cancelFeePaymentMethod = response.cancelFeePaymentMethod,
            cancelFee = response.cancelFee,
            collectedCancelFeeErrorCode = response.collectedCancelFeeErrorCode,
        )
    }
}
