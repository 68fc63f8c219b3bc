/*
 * Holds flat-map steps that re-emit whole inner flows into a collector; invoke picks the
 * repository's car data flow for an order type.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.drivedata.DriveCarState
import jp.soldario.userapp.state.OrderType

internal class FlatMapLatestTransform(private val model: MapViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<DriveCarState>,
        value: OrderType
    ) {
        collector.emitAll(model.driveCarRepository.carDataFlow(value))
    }

    /**
     * Suspends until the given flow completes.
     */
    suspend fun transform(flow: FlowCollector<Any?>, value: Flow<Any?>) = flow.emitAll( value)
}
