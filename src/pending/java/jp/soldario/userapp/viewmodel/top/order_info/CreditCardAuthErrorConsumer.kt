/*
 * Turns a credit card authorization error into exactly one ReserveOrderCreationState and pushes
 * that state to the view model's creation state processor.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import eh.BaseSystemException
import io.reactivex.functions.Consumer
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.ReserveOrderCreationState
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

internal class CreditCardAuthErrorConsumer(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Host lookup and timeout failures count as an authorization timeout, not as a card
        // problem.
        if (e is UnknownHostException || e is TimeoutException) {
            model.creationStateProcessor.process(ReserveOrderCreationState.CREDIT_CARD_AUTHORIZATION_TIMEOUT)
        } else if (e is BaseSystemException) {
            val state = when (e.code) {
                // For example, a BaseSystemException with code G00044 gives CREDIT_CARD_EXPIRED,
                // and any code not listed here gives CREDIT_CARD_UNAUTHORIZED.
                BaseSystemErrorCode.G00010, BaseSystemErrorCode.G00041, BaseSystemErrorCode.G00042 -> {
                    ReserveOrderCreationState.CREDIT_CARD_SYSTEM_FAILED
                }
                BaseSystemErrorCode.G00044 -> {
                    ReserveOrderCreationState.CREDIT_CARD_EXPIRED
                }
                else -> {
                    ReserveOrderCreationState.CREDIT_CARD_UNAUTHORIZED
                }
            }

            model.creationStateProcessor.process(state)
        } else {
            // Any other throwable falls back to the system-failure state.
            model.creationStateProcessor.process(ReserveOrderCreationState.CREDIT_CARD_SYSTEM_FAILED)
        }
    }
}
