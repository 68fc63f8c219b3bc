package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import model.ReservationChange
import model.ReserveOrderFactory
import jp.soldario.userapp.state.OrderType
import result.OrderResult

/**
 * The type in the first slot is not used. Only the previous result and the current result feed the
 * factory.
 */
object ReserveOrderMapper :
    l_2<Triple<OrderType?, OrderResult<*>, OrderResult<*>>, ReservationChange> {
    override fun apply(t: Triple<OrderType?, OrderResult<*>, OrderResult<*>>): ReservationChange =
        ReserveOrderFactory(previous = t.second, current = t.third).build()
}
