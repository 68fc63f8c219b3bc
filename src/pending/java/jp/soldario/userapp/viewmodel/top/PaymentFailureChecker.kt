/*
 * Turns an auto-payment failure sign into its isFailed() result, giving a stream of booleans.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign

internal object PaymentFailureChecker : l_2<AutoPaymentFailureSign, Boolean> {
    override fun apply(values: AutoPaymentFailureSign): Boolean = values.isFailed()
}
