/*
 * Handles a failed reserve-order request. A TimeoutException only moves the search step to
 * TIME_OUT. Any other error is mapped by its message resource id into an ErrorMessage, which goes
 * to the create-error processor. After either branch, RESERVE_ORDER_FAILED is emitted on the
 * creation state processor.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.functions.Consumer
import jh.SuccessResult
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ErrorMessage
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState
import kf.ResourceIds
import jp.soldario.userapp.state.SearchState as LoopStep
import java.util.concurrent.TimeoutException

class ReserveOrderErrorConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        if (e is TimeoutException) {
            model.appState.updateSearchState(LoopStep.TIME_OUT)
        } else {
            val codeResId = model.getErrorMessageResId(e)
            val errorMessage = when (codeResId) {
                ResourceIds.GENERAL_ERROR_WITH_ARGS -> {
                    // Requires the success value of useCaseState to be a SuccessResult, or the
                    // cast throws. The second and third components of orderInfo become the
                    // message's two format arguments.
                    val (_, formatArg1, formatArg2) = (model.useCaseState.value.success as SuccessResult).orderInfo
                    ErrorMessage.GeneralError(
                        model.getCreateErrorState(e),
                        codeResId,
                        arrayOf(formatArg1, formatArg2)
                    )
                }

                // All three coupon resource ids share one CouponError shape that carries only the
                // id.
                ResourceIds.COUPON_ERROR_A, ResourceIds.COUPON_ERROR_B, ResourceIds.COUPON_ERROR_C ->
                    ErrorMessage.CouponError(codeResId)

                ResourceIds.CAB_CARD_ERROR -> ErrorMessage.CabCardError(codeResId)

                else -> {
                    ErrorMessage.GeneralError(
                        model.getCreateErrorState(e), codeResId
                    )
                }
            }
            model.reserveOrderCreateErrorProcessor.process(errorMessage)
        }
        // Runs after both branches, so a timeout also ends in RESERVE_ORDER_FAILED.
        model.creationStateProcessor.process(ReserveOrderCreationState.RESERVE_ORDER_FAILED)
    }
}
