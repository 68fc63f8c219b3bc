// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.soldario.userapp.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the latest values of all given flows into a single reserve order stream.
 */
class CombineFlow(private val flows: Array<Flow<Any?>>) : Flow<Any> {
  /**
   * Emits nothing until every flow has emitted once, then one order per change of any flow.
   */
  override suspend fun collect(collector: FlowCollector<Any>) {
    // Array size comes from the factory, so it always equals flows.size.
    collector.combineInternal(
      flows,
      CombineValuesFactory(flows),
      CombineTransform()
    )
  }
}
