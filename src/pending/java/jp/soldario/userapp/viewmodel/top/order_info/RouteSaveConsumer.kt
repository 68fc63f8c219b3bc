/*
 * For a pair of an order and a spot, asks the drive repository to update the destination. The
 * order number is passed as a string, with a DestinationLogAction built from the same order and
 * spot.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import bi.Spot

import io.reactivex.rxjava3.functions.Consumer as f_2

import jp.soldario.userapp.domain.model.OrderModel as Order

import jp.soldario.userapp.model.repository.drive.DriveRepository

internal class RouteSaveConsumer(private val repository: DriveRepository) : f_2<Pair<*, *>> {
    override fun accept(p: Pair<*, *>) {
        val o = p.first as Order
        val h = p.second as Spot
        repository.updateDestination(
            o.orderNo().toString(), h,
            DestinationLogAction(o, h)
        )
    }
}
