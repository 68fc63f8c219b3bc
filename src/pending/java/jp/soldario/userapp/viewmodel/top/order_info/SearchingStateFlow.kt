package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pp.l_2

/**
 * 注文状態が不明・注文前・検索中の場合のみ上流の値を流すFlow
 */
internal class SearchingStateFlow(private val source: Flow<l_2<*, *>>) : Flow<l_2<*, *>> {
    /**
     * このFLowにcollectした場合、Flow#collect()を直接ではなく、Collectorに上流のFlow#collect()を実行させる
     */
    override suspend fun collect(collector: FlowCollector<l_2<*, *>>) = source.collect(SearchingStateCollector(collector))
}
