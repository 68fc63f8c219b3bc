/*
 * Wraps a user flow so that each upstream user passes through per-user side effects before it
 * reaches the caller's collector.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream の各 user を MappedUserFlowCollector を通して流す
 */
class MappedUserFlow(
    private val impl: TopViewActivityUseCaseImpl,
    private val upstream: Flow<User>,
) : Flow<User> {
    /**
     * Each collect call starts a fresh upstream collection, with its own wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(MappedUserFlowCollector(collector, impl))
    }
}
