/*
 * Suspends while the given repository deletes its order histories, returning that call's result.
 */
package jp.soldario.userapp.data.repository

internal suspend fun orderDeffer(orderRepository: OrderHistoryRepository) = orderRepository.deleteOrderHistories()
