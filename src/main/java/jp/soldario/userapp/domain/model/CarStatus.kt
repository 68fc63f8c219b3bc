/*
 * Decodes numeric car statuses from JSON and derives an order state, a car-wait state and a
 * destination-change rule from each one. Numbers with no constant, such as 10, decode as
 * DELIVERY_UNDETERMINED, so they show as SEARCHING rather than failing to parse.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import jp.soldario.userapp.state.CarWaitState
import jp.soldario.userapp.state.OrderState

enum class CarStatus(val statusNumber: Int) {
  DELIVERY_UNDETERMINED(1),
  SEARCHING_FAILED(2),
  WAITING_FOR_CAR(3),
  CURRENT_ARRIVED(4),
  ACTUAL_CAR(5),
  REQUESTING_SUBSTITUTE(6),
  PAYMENT_COMPLETE(7),
  NET_SETTLEMENT_FAILED(8),
  QR_CAR(9),
  USER_CANCEL(11),
  OPERATOR_CANCEL(12),
  QR_CANCEL(13);

  companion object {
    fun fromStatusNumber(rawValue: Int) = values().firstOrNull { it.statusNumber == rawValue }
        ?: DELIVERY_UNDETERMINED
  }

  /**
   * The cancel codes (11, 12, 13) and PAYMENT_COMPLETE all fall to BEFORE; isAvailable depends on
   * which statuses are grouped under WAITING here.
   */
  fun toOrderState(): OrderState {
    return when (this) {
      WAITING_FOR_CAR, CURRENT_ARRIVED, REQUESTING_SUBSTITUTE -> OrderState.WAITING
      ACTUAL_CAR, NET_SETTLEMENT_FAILED, QR_CAR -> OrderState.RIDING
      DELIVERY_UNDETERMINED, SEARCHING_FAILED -> OrderState.SEARCHING
      else -> OrderState.BEFORE
    }
  }

  fun toCarWaitState(): CarWaitState {
    return when (this) {
      WAITING_FOR_CAR -> CarWaitState.CAR_WAIT
      CURRENT_ARRIVED -> CarWaitState.CAR_ARRIVAL
      REQUESTING_SUBSTITUTE -> CarWaitState.SUBSTITUTE_CAR_WAIT
      else -> CarWaitState.NONE
    }
  }

  /**
   * Riding, paid and operator-cancelled statuses block any change; while the car is on its way,
   * arrived or being substituted, the place must not be set yet and the wait flag must be true;
   * USER_CANCEL, DELIVERY_UNDETERMINED and SEARCHING_FAILED always allow it.
   */
  fun canChangeDestination(isPlaceAlreadySet: Boolean, canChangeDestinationWhenCarWait: Boolean): Boolean {
    return when (this) {
      ACTUAL_CAR, PAYMENT_COMPLETE, NET_SETTLEMENT_FAILED, QR_CAR,
      OPERATOR_CANCEL, QR_CANCEL -> false
      WAITING_FOR_CAR, CURRENT_ARRIVED, REQUESTING_SUBSTITUTE -> !isPlaceAlreadySet && canChangeDestinationWhenCarWait
      else -> true
    }
  }

  /**
   * The car is on its way to the passenger or waiting at the pickup (the WAITING order state).
   */
  fun isAvailable(): Boolean = toOrderState() == OrderState.WAITING

  /**
   * True for codes 12 and 13, so a QR cancel is treated the same as an operator cancel.
   */
  fun isCancelledByOperator(): Boolean {
    return this == OPERATOR_CANCEL || this == QR_CANCEL
  }

  val isPaymentComplete: Boolean
    get() = this == PAYMENT_COMPLETE

  val isQrCar: Boolean
    get() = this == QR_CAR

  val isRequestingSubstitute: Boolean
    get() = this == REQUESTING_SUBSTITUTE

  val isUserCancel: Boolean
    get() = this == USER_CANCEL

  val isWaitingForCar: Boolean
    get() = this == WAITING_FOR_CAR

  /**
   * Writes statusNumber, so an unknown number that was decoded as DELIVERY_UNDETERMINED writes
   * back as 1, not its original value.
   */
  object Adapter : JsonAdapter<CarStatus>() {
    @FromJson override fun fromJson(reader: JsonReader): CarStatus? {
      return CarStatus.fromStatusNumber(reader.nextInt())
    }

    @ToJson override fun toJson(writer: JsonWriter, value: CarStatus?) {
      writer.value(requireNotNull(value).statusNumber)
    }
  }
}
