/*
 * Converts between SearchingOrder and SearchingOrderEntity through the DAO, copying only order
 * number and dispatch time in each direction.
 */
package jp.soldario.userapp.domain.repository.impl

import app.dao.OrderDao2
import app.dispatch2.SearchingOrder
import app.entity.SearchingOrderEntity
import app.storage.OrderStore
import jp.soldario.userapp.domain.model.OrderNo

class SearchingOrderRepositoryImpl(private val searchingOrderDao: OrderDao2) : OrderStore {

	override suspend fun saveOrder(order: SearchingOrder) {
		searchingOrderDao.insert(
			SearchingOrderEntity(
				order.orderNo,
				order.orderDispatchTime
			)
		)
	}

	/**
	 * Clears the stored searching orders (the DAO's deleteAll).
	 */
	override suspend fun fetchLatestOrder() {
		searchingOrderDao.deleteAll()
	}

	override suspend fun fetchOrder(orderNo: OrderNo): SearchingOrder? {
		// Returns null when no row has that order number.
		return searchingOrderDao.loadByOrderNo(orderNo)?.let { dto ->
			SearchingOrder(
				dto.orderNo,
				dto.orderDispatchTime
			)
		}
	}
}
