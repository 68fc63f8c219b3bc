package jp.soldario.userapp.viewmodel.top.map

import jp.soldario.userapp.state.OrderStatus2

// 場所のリストと注文ステータスをペアにするユーティリティ関数。
internal fun pairPlacesWithOrderStatus(
    places : List<*>,
    orderStatus : OrderStatus2
) = places to orderStatus
