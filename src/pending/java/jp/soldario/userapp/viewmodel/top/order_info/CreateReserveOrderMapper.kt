/*
 * Turns each incoming CarInfo, which it ignores, into an Observable that runs the use case's
 * suspending createOrder.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.Observable
import io.reactivex.functions.Function
import order.ui.CarInfo
import kotlinx.coroutines.rx2.rxCompletable

internal class CreateReserveOrderMapper(
    private val model: ReserveOrderQuickSetupConfirmViewModel
) : Function<CarInfo, Observable<Unit>> {

    /**
     * Because it is a converted Completable, it emits no items, only completion or createOrder's
     * error.
     */
    override fun apply(it: CarInfo): Observable<Unit> = rxCompletable {
        model.useCase.createOrder()
    }.toObservable()
}
