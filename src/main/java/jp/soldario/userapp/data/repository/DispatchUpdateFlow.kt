/*
 * Turns a flow of order-set changes paired with an optional OrderModel into DispatchUpdate values.
 * Each collect subscribes upstream through a new DispatchUpdateCollector that shares the given
 * repository for its authState and error reporting.
 */
package jp.soldario.userapp.data.repository

import app.booking.OrderSet
import app.rx.Change
import app.launch.DispatchUpdate
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DispatchUpdateFlow(
    private val upstream: Flow<Pair<Change<OrderSet>, Option<OrderModel>>>,
    private val repo: ReserveOrderRepositoryImpl
) : Flow<DispatchUpdate> {
    override suspend fun collect(collector: FlowCollector<DispatchUpdate>) {
        upstream.collect(DispatchUpdateCollector(collector, repo))
    }
}
