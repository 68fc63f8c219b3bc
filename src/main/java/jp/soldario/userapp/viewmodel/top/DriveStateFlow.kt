/*
 * Wraps a source flow so that every value it emits is reshaped by DriveStateCollector before it
 * reaches the collector.
 */
package jp.soldario.userapp.viewmodel.top

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 元の Flow の値を DriveStateCollector で変換して流す Flow。
 */
class DriveStateFlow(private val source: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(DriveStateCollector(collector))
    }
}
