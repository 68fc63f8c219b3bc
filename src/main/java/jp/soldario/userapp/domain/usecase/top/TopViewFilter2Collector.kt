/*
 * Forwards a Pair unchanged only when its first element is a User whose userId.getIsZero() returns
 * false; the second element is never inspected.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.User
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter2C(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val (first, _) = value as Pair<*, *>
        val user = first as User
        if (!user.userId.getIsZero()) {
            downstream.emit(value)
        }
    }
}
