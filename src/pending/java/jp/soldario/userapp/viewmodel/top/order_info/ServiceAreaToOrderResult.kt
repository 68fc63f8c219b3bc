/*
 * Extracts the area from a ServiceAreaState and wraps it as an OrderResult.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import domain.ServiceAreaState
import io.reactivex.functions.Function
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

internal object ServiceAreaToOrderResult : Function<ServiceAreaState, OrderResult> {

    override fun apply(t: ServiceAreaState): OrderResult = t.toOption()

    /**
     * Found and Selected supply their area, while Loading and Empty pass null to Optionals.of.
     * Invalid throws IllegalStateException, so Invalid states must be kept out of any stream that
     * uses this mapper.
     */
    private fun ServiceAreaState.toOption(): OrderResult = Optionals.of(
            when (this) {
                is ServiceAreaState.Result.Found -> this.area
                is ServiceAreaState.Result.Invalid -> throw IllegalStateException("Must not be reached here.")
                is ServiceAreaState.Selected -> this.area
                is ServiceAreaState.Loading -> null
                is ServiceAreaState.Empty -> null
            }
    )
}
