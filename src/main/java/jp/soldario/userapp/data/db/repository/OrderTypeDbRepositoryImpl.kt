/*
 * Saves and streams the single OrderType value through the CouponHistorySource DAO, wrapping it in
 * an OrderTypeEntity on save.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.CouponHistorySource
import app.datasource.OrderTypeRepository
import app.entity.OrderTypeEntity
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class OrderTypeDbRepositoryImpl(private val dao: CouponHistorySource) : OrderTypeRepository {

    override suspend fun saveOrderType(type: OrderType) {
        ErrorLogger.log("Room OrderType insert:$type")
        dao.loadCouponHistory(OrderTypeEntity(orderType = type))
    }

    override fun observeOrderType(): Flow<OrderType> {
        return dao.observeCouponHistory().map {
            // When the DAO emits null because nothing is saved yet, observers get OrderType.NORMAL
            // rather than null.
            val type = it?.orderType ?: OrderType.NORMAL
            ErrorLogger.log("Room OrderType observe:$type")
            type
        }
    }
}
