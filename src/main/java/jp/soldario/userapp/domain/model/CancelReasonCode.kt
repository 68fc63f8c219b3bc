/*
 * Converts integer cancel-reason codes in JSON to enum constants and back.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class CancelReasonCode(private val rawValue: Int) {
  BY_SYSTEM(0), BY_OPERATOR(1), BY_USER(2), CLOSED_BY_BASE_SYSTEM(3),
  UNKNOWN(-1);

  companion object {
    /**
     * Numbers without a constant map to UNKNOWN, so 7 decodes as UNKNOWN and later encodes as -1.
     */
    fun fromRawValue(rawValue: Int) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
  }

  object Adapter : JsonAdapter<CancelReasonCode>() {
    @FromJson override fun fromJson(reader: JsonReader): CancelReasonCode? {
      return CancelReasonCode.fromRawValue(reader.nextInt())
    }

    @ToJson override fun toJson(writer: JsonWriter, value: CancelReasonCode?) {
      // A null value throws rather than writing JSON null.
      writer.value(requireNotNull(value).rawValue)
    }
  }
}
