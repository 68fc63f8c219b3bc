/*
 * Builds the plan display content from the current plan statuses and the car info. An empty car
 * list gives the Empty vehicle state and any other list gives Available. That state chooses
 * between the no-car and with-car images. It is also the vehicle part of the target status in a
 * PlanStatusChange from the old statuses, and the items of that change become the displayed plan
 * items.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.domain.model.ui.ImageSource

import io.reactivex.rxjava3.functions.Function as l_2

import order.ui.CarInfo

import kf.ResourceImages

import li.PlanDisplay
import li.PlanItems

import uh.OptionState
import uh.PaymentState
import uh.PlanStatus
import uh.PlanStatusChange
import uh.VehicleState

internal object PlanStateMapper : l_2<Pair<*, *>, PlanDisplay.Content> {
    fun toPlanState(p: Pair<*, *>): PlanDisplay.Content {
        val statuses = p.first as PlanStatus
        val cars = p.second as CarInfo
        val state = if (cars.cars().isEmpty()) VehicleState.Empty else VehicleState.Available
        // Payment and option are reset to Unset in the target status, so only the vehicle state
        // comes from the car info.
        val statuses2 =
            PlanStatusChange(statuses, PlanStatus(state, PaymentState.Unset, OptionState.Unset))
        val state2 =
            if (state is VehicleState.Empty) ResourceImages.noCar else ResourceImages.withCar
        return PlanDisplay.Content(
            ImageSource.Resource(state2),
            PlanItems.from(statuses2.items()),
            8
        )
    }

    override fun apply(p: Pair<*, *>): PlanDisplay.Content = toPlanState(p)
}
