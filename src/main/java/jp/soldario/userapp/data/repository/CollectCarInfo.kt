/*
 * Forwards an optional value downstream as CarInfo, but only when enabled and the value really is
 * one.
 */
package jp.soldario.userapp.data.repository

import app.drivedata.DriveCarState.CarInfo
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<CarInfo>.collectCarInfo(
    enabled: Boolean,
    carInfoOrEmpty: Option<Any?>
) {
    // An empty option or a non-CarInfo value ends here without emitting.
    if (carInfoOrEmpty.orNull() !is CarInfo) return

    if (enabled) {
        emit(carInfoOrEmpty.unwrap() as CarInfo)
    }
}
