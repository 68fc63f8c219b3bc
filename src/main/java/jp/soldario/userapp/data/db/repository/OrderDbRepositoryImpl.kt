/*
 * Connects a Room order DAO to the domain layer: reads turn stored OrderEntity rows into
 * OrderModel, and writes turn an order-history response into entities saved in one batch.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.OrderDao
import app.datasource.OrderDbRepository
import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse
import jp.soldario.userapp.data.db.entity.OrderEntity
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class OrderDbRepositoryImpl(
    private val dao: OrderDao,
) : OrderDbRepository {

    override suspend fun get(): OrderModel? {
        val order = dao.fetchAll()
        ErrorLogger.log("Room Order get:$order")
        // A null result from fetchAll, meaning no stored order, passes straight through as null.
        return order?.let { OrderModel.fromEntity(it) }
    }

    override fun observe(): Flow<Option<OrderModel>> {
        return dao.observeAll().map {
            ErrorLogger.log("Room Order observe:$it")
            // Absence becomes Option.None instead of null, so the Flow's element type stays
            // non-null.
            it?.let { entity -> Optionals.of(OrderModel.fromEntity(entity)) } ?: Option.None
        }
    }

    override suspend fun delete() {
        ErrorLogger.log("Room Order delete")
        dao.deleteAll()
    }

    override suspend fun updateCheckOrder(orderNo: OrderNo) {
        val order = dao.findByOrderNo(orderNo)
            ?: throw IllegalStateException("There is no data for OrderNo corresponding to RoomDatabase.")
        // Throws IllegalStateException before any write when the number has no stored row;
        // otherwise writes a copy with only orderChecked set to true.
        dao.insert(order.copy(orderChecked = true))
    }

    override suspend fun insert(data: GetOrderHistoryResponse) {
        ErrorLogger.log("Room Order insert:$data")
        val list = data.orders.map { OrderEntity.fromResponse(it) }
        dao.insertAll(list)
    }
}
