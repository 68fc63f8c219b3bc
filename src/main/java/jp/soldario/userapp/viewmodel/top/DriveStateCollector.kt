package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.util.OrderResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * この関数は、受け取った `Triple` の三番目の値 (`OrderResult`) が保持している値を下流に流すためのものです。
 *
 * @param value 受け取った `Triple` データ
 */
class DriveStateCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the third element is checked, and only by an erased cast. The first two may be
        // anything.
        val triple = value as Triple<*, *, OrderResult>
        val active = triple.third
        downstream.emit(active.unwrap())
    }
}
