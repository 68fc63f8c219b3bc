/*
 * Turns an expiry flag into an alert for an RxJava map step: true gives AlertType.EXPIRED, false
 * gives AlertType.NONE.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import entity.AlertType
import io.reactivex.rxjava3.functions.Function

object ReserveOrderQuickSetupConfirmViewModelExpiryMapper : Function<Boolean, AlertType> {
    override fun apply(expired: Boolean): AlertType {
        return if (expired) {
            AlertType.EXPIRED
        } else {
            AlertType.NONE
        }
    }
}
