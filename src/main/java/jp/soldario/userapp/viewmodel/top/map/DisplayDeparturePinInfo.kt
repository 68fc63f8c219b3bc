package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.state.OrderStatus2

/** 出発地ピンの種類を決定 */
private suspend fun displayDeparturePinInfo(
    viewState: OrderStatus2,
    unit: Unit,
) = viewState.orderType
