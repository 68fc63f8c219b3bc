/*
 * Packs an OrderViewState, a flag, the current ContentId and a car item list into one
 * CombinedState; it works as an RxJava Function4 combiner whose output PremiumOrderInfoMapper
 * reads.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import common.CombinedState
import entity.CarList
import entity.ContentId
import io.reactivex.rxjava3.functions.Function4 as h_2
import order.OrderViewState

internal object StateCombiner : h_2<OrderViewState, Boolean, ContentId, List<CarList.Item>, CombinedState> {
    override fun apply(differ: OrderViewState, flag: Boolean, currentContentId: ContentId, wrappingCarList: List<CarList.Item>): CombinedState {
        return CombinedState(differ, flag, currentContentId, wrappingCarList)
    }
}
