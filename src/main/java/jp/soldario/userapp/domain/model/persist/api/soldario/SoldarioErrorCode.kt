/*
 * Maps general error code strings to enum constants by exact constant name, with UNKNOWN for
 * anything else. A Moshi adapter exposes the same mapping, so a field of this type still parses
 * when the input holds a code the enum does not list.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class SoldarioErrorCode {
  E00001,
  E00002,
  E00003,
  E00009,
  E00011,
  E00012,
  E00013,
  E00014,
  E00015,
  E00016,
  E00017,
  E00018,
  E00019,
  E00020,
  E00021,
  E00022,
  E00023,
  E00024,
  E00025,
  E00026,
  E00027,
  E00028,
  E00029,
  E00030,
  E00031,
  E00032,
  E00033,
  E00034,
  E00035,
  E00036,
  E00037,
  E00038,
  E00039,
  E00040,
  E00041,
  E00044,
  E00045,
  E00046,
  E00047,
  E00048,
  E00054,
  E00055,
  E00056,
  E00057,
  E00058,
  E00060,
  E00061,
  E00062,
  E00063,
  UNKNOWN;

  companion object {
    fun fromValue(value: String) =
      SoldarioErrorCode.values().firstOrNull { it.name == value } ?: UNKNOWN
  }

  object Adapter : JsonAdapter<SoldarioErrorCode>() {

    @FromJson
    override fun fromJson(reader: JsonReader) = SoldarioErrorCode.fromValue(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: SoldarioErrorCode?) {
      value ?: throw IllegalArgumentException("Required value was null.")
      writer.value(value.name)
    }
  }
}
