/*
 * Wraps a flow of lists and passes on only the non-empty ones, so empty emissions are dropped
 * before they reach the collector.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow(private val source: Flow<List<Any>>) : Flow<List<Any>> {
	override suspend fun collect(collector: FlowCollector<List<Any>>) = source.collect(object : FlowCollector<List<Any>> {
		override suspend fun emit(value: List<Any>) {
			if(true == value.isNotEmpty()) {
				collector.emit(value)
			}
		}
	})
}
