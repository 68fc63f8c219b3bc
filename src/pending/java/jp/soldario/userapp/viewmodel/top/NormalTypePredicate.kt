package jp.soldario.userapp.viewmodel.top

import ie.n_2
import jp.soldario.userapp.state.OrderType

/**
 * Passes only when the triple's first element is NORMAL.
 */
object NormalTypePredicate :
    n_2<Triple<OrderType, *, *>> {
    override fun test(it: Triple<OrderType, *, *>): Boolean {
        return it.first == OrderType.NORMAL
    }
}
