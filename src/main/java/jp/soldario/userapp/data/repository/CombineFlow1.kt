/*
 * Merges six upstream flows into a cold stream of CarStatus2. Once every source has emitted, each
 * new emission re-reads the latest values by position, derives a premium flag and an optional car
 * list, and forwards the result to the collector.
 */
package jp.soldario.userapp.data.repository

import app.booking.User
import app.booking.data.CarStatus2
import app.dispatch2.NormalDispatchOrder
import app.drivedata.DriveCarState
import jp.soldario.userapp.domain.model.AppMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import state.NormalOrderState

internal class CombineFlow1(
    private val flows: Array<Flow<Any?>>
) : Flow<CarStatus2> {
    override suspend fun collect(collector: FlowCollector<CarStatus2>) {
        // The array order is fixed: user, order state, app mode, order, drive car state, then the
        // wrapping-car flag. A wrong type at any index throws ClassCastException.
        combineTransform(
            *flows,
        ) { values ->
            val userData = values[0] as User
            val normalOrderState = values[1] as NormalOrderState
            val appMode = values[2] as AppMode.NormalDispatchMode
            val order = values[3] as NormalDispatchOrder
            val driveCarState = values[4] as DriveCarState
            val isWrappingCarExist = values[5] as Boolean

            // Only Taxi and RideShare use the user's premium flag; Limited mode always reports
            // false.
            val isPremium = when (appMode) {
                AppMode.NormalDispatchMode.Taxi,
                AppMode.NormalDispatchMode.RideShare -> {
                    userData.isPremium
                }

                AppMode.NormalDispatchMode.Limited -> {
                    false
                }
            }

            // The car list is only passed in the EmptyCar state; every other state yields null.
            val carList = when (driveCarState) {
                is DriveCarState.EmptyCar -> driveCarState.driveCarDataList
                else -> null
            }

            emit(
                CarStatus2(
                    isPremium,
                    normalOrderState,
                    appMode,
                    order,
                    isWrappingCarExist,
                    carList
                )
            )
        }.collect {
            collector.emit(it)
        }
    }
}
