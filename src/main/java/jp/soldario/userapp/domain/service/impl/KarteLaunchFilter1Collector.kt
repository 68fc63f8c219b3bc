/*
 * Forwards a Change downstream only when its previous value is present; changes without one are
 * dropped.
 */
package jp.soldario.userapp.domain.service.impl

import app.rx.Change
import kotlinx.coroutines.flow.FlowCollector

class KarteLaunchFilter1Collector(private val downstream: FlowCollector<Change<*>>): FlowCollector<Change<*>> {
    override suspend fun emit(value: Change<*>) {
        if(value.previousValue.isSome()) downstream.emit(value)
    }
}
