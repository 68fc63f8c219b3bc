package jp.soldario.userapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import i5.h_2
import i5.b_2
import i5.i_2

enum class CancelReasonCode(private val rawValue: Int) {
  BY_SYSTEM(0), BY_OPERATOR(1), BY_USER(2), CLOSED_BY_BASE_SYSTEM(3),
  UNKNOWN(-1);

  companion object {
    /**
     * Any integer not listed, including negatives other than -1, maps to UNKNOWN instead of
     * throwing, so new server codes never fail parsing.
     */
    fun fromRawValue(rawValue: Int) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
  }

  object Adapter : JsonAdapter<CancelReasonCode>() {
    @b_2 override fun fromJson(reader: JsonReader): CancelReasonCode? {
      return CancelReasonCode.fromRawValue(reader.nextInt())
    }

    @i_2 override fun toJson(writer: h_2, value: CancelReasonCode?) {
      // A null value throws IllegalArgumentException; writing UNKNOWN emits -1.
      writer.Z(requireNotNull(value).rawValue)
    }
  }
}
