/*
 * Passes on only those upstream values whose unwrapped Option holds a DriveCarState.CarInfo.
 */
package jp.soldario.userapp.data.repository

import app.drivedata.DriveCarState
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class CarInfoFilterCollector(
  private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    (value as Option<DriveCarState>).getOrNull().run {
      if (this is DriveCarState.CarInfo) {
        // Forwards the original Option wrapper, not its unwrapped content.
        collector.emit(value)
      }
    }
  }
}
