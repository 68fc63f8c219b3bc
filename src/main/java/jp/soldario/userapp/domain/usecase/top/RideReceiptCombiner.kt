/*
 * Pairs a ride receipt with an order model, receipt first and order second.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import receipt2.RideReceiptModel

internal fun rideReceiptCombiner(
  receipt: RideReceiptModel,
  order: OrderModel
): Pair<RideReceiptModel, OrderModel> = receipt to order
