/*
 * Models order states with integer codes and offers state checks. It converts codes to and from
 * JSON with a Moshi adapter that reads and writes the number.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class OrderStatus(val number: Int) {
  INCOMPLETE(1),
  COMPLETE(2),
  CANCEL(3),
  RESERVE(4),
  SEARCH_CAR_FAILED(5);

  fun isIncomplete(): Boolean = this == INCOMPLETE
  fun isComplete(): Boolean = this == COMPLETE
  fun isCancel(): Boolean = this == CANCEL
  fun isSearchFailed(): Boolean = this == SEARCH_CAR_FAILED

  companion object {
    /**
     * An unknown code falls back to INCOMPLETE, so 4 gives RESERVE but 0 gives INCOMPLETE.
     */
    fun getOrderStatus(num: Int): OrderStatus {
      return OrderStatus.values().filter {
        it.number == num
      }.let {
        if (it.isNotEmpty()) { it.first() } else { INCOMPLETE }
      }
    }
  }
  object Adapter : JsonAdapter<OrderStatus>() {
    @FromJson
    override fun fromJson(reader: JsonReader): OrderStatus = getOrderStatus(reader.nextInt())

    @ToJson
    override fun toJson(writer: JsonWriter, value: OrderStatus?) {
      // A null value throws IllegalArgumentException instead of writing JSON null.
      requireNotNull(value)
      writer.value(value.number)
    }
  }
}
