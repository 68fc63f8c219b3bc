package jp.soldario.userapp.domain.service.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transform of flatMapLatest: forwards every value of the latest inner flow.
internal suspend fun FlowCollector<DeparturePinInfoDomainServiceImpl.ReserveFlow>.flatMapLatestInvoke(value: Any?) {
    // The cast is unchecked, so a value that is not a flow fails here with a ClassCastException;
    // emitAll suspends until that inner flow completes.
    emitAll(value as Flow<DeparturePinInfoDomainServiceImpl.ReserveFlow>)
}
