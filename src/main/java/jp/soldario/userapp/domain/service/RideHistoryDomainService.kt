/*
 * Exposes ride history as Rx streams of orders, a refreshing flag, loading state and whether more
 * pages exist. It also has calls that load a given page or remove one order.
 */
package jp.soldario.userapp.domain.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.view.paging_list.LoadingStateAdapter.LoadingState

/**
 * The ride history list, loaded page by page.
 */
interface RideHistoryDomainService {

    fun observeOrderList(): Flowable<List<HistoryOrderData>>

    fun observeRefreshing(): Flowable<Boolean>

    fun removeOrder(orderNo: OrderNo)

    fun loadPage(page: Int): Completable

    fun observeLoadingState(): Flowable<LoadingState>

    fun hasNext(): Flowable<Boolean>
}
