/*
 * Maps a flow of order statuses to a flow of their order types.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<OrderStatus2>.mapToOrderType(): Flow<OrderType> = map { it.orderType }
