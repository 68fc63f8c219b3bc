/*
 * Returns a transform that forwards every value of a given marker-state flow to the receiving
 * collector until that flow completes.
 */
package jp.soldario.userapp.domain.service.impl

import app.model.status.MarkerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal fun normalBeforeStreamFlatMapLatest(): suspend FlowCollector<MarkerState>.(Flow<MarkerState>) -> Unit = {
    emitAll(it)
}
