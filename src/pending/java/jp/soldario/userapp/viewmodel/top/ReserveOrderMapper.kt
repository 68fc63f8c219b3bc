/*
 * Rx mapper that builds a ReservationChange from the previous and current options held in a
 * triple.
 */
package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.util.Option
import io.reactivex.rxjava3.functions.Function as l_2
import model.ReservationChange
import model.ReserveOrderFactory
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option

object ReserveOrderMapper :
    l_2<Triple<OrderType?, Option<*>, Option<*>>, ReservationChange> {
    /**
     * The OrderType in the first slot, which may be null, is not used; only the second and third
     * elements reach ReserveOrderFactory, as previous and current.
     */
    override fun apply(t: Triple<OrderType?, Option<*>, Option<*>>): ReservationChange =
        ReserveOrderFactory(previous = t.second, current = t.third).build()
}
