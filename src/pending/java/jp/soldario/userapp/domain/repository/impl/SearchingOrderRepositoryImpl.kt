package jp.soldario.userapp.domain.repository.impl

import app.dao.OrderDao2
import app.dispatch2.SearchingOrder
import app.entity.SearchingOrderEntity
import app.storage.OrderStore
import jp.soldario.userapp.domain.model.OrderNo

class SearchingOrderRepositoryImpl(private val searchingOrderDao: OrderDao2) : OrderStore {

	override suspend fun saveOrder(order: SearchingOrder) {
		searchingOrderDao.insert(
			ent = SearchingOrderEntity(
				orderNo = order.orderNo,
				orderDispatchTime = order.orderDispatchTime
			)
		)
	}

	/**
	 * The rows loaded here are discarded; this call has no effect visible to the caller.
	 */
	override suspend fun fetchLatestOrder() {
		searchingOrderDao.loadAll()
	}

	override suspend fun find(orderNo: OrderNo): SearchingOrder? {
		// Returns null when no order with this number is stored; only orderNo and dispatch time
		// round-trip.
		return searchingOrderDao.loadByOrderNo(orderNo = orderNo)?.let { dto ->
			SearchingOrder(
				orderNo = dto.orderNo,
				orderDispatchTime = dto.orderDispatchTime
			)
		}
	}
}
