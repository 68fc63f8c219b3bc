/*
 * Maps code type strings to enum constants by their codeType value rather than by constant name,
 * and exposes this mapping as a Moshi adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class SoldarioCodeType(val codeType: String) {
  COUPON("coupon_code"),
  FRIEND("friend_code"),
  UNKNOWN("");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "friend_code" gives FRIEND while "FRIEND_CODE"
     * falls through to UNKNOWN.
     */
    fun fromValue(value: String) =
      SoldarioCodeType.values().firstOrNull { it.codeType == value } ?: UNKNOWN
  }

  object Adapter : JsonAdapter<SoldarioCodeType>() {

    @FromJson
    override fun fromJson(reader: JsonReader) = SoldarioCodeType.fromValue(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: SoldarioCodeType?) {
      value ?: throw IllegalArgumentException("Required value was null.")
      writer.value(value.codeType)
    }
  }
}
