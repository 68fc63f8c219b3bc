/*
 * Wraps an upstream flow so that each collection sends items through TopViewFilter2C, which drops
 * pairs whose user ID reports getIsZero().
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopViewFilter2(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            TopViewFilter2C(
                collector
            )
        )
    }
}
