/*
 * Maps a stored auto-payment failure sign to true when its notification icon has not yet been
 * displayed, and can serve as an RxJava mapping function.
 */
package jp.soldario.userapp.domain.usecase.top

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign

internal object FailureSignInverter : Function<AutoPaymentFailureSign, Boolean> {
    override fun apply(sign: AutoPaymentFailureSign): Boolean =
        negate(sign)

    fun negate(sign: AutoPaymentFailureSign): Boolean =
        sign.isNotificationIconAlreadyDisplayed.not()
}
