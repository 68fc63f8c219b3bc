/*
 * Converts a Change into a Pair of its unwrapped previous and current values, in that order.
 */
package jp.soldario.userapp.domain.service.impl

import app.rx.Change
import function.ThrowingFunction

object ChangePairMapper : ThrowingFunction<Any, Any> {
    fun toPair(changes: Change<*>): Pair<Any?, Any?> = changes.previousValue.unwrap() to changes.currentValue.unwrap()

    override fun apply(t: Any): Any = toPair(t as Change<*>)
}
