/*
 * Turns a flow of Option values into a flow of nullable plain values by running the upstream
 * through OptionUnwrapCollector on each collect.
 */
package jp.soldario.userapp.domain.service.impl

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionUnwrapFlow(
    private val upstream: Flow<Option<*>>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OptionUnwrapCollector(collector))
    }
}
