/*
 * Maps business error code strings to enum constants by exact constant name, with UNKNOWN for any
 * other string. The same mapping is exposed as a Moshi adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class SoldarioBizErrorCode {
  W_SBZ_CRP_0001,
  W_SBZ_CRP_0002,
  W_SBZ_CRP_0005,
  E_SBZ_CRP_0001,
  E_SBZ_CMM_0001,
  UNKNOWN;

  companion object {
    fun fromValue(value: String) =
      SoldarioBizErrorCode.values().firstOrNull { it.name == value } ?: UNKNOWN
  }

  object Adapter : JsonAdapter<SoldarioBizErrorCode>() {

    @FromJson
    override fun fromJson(reader: JsonReader) = SoldarioBizErrorCode.fromValue(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: SoldarioBizErrorCode?) {
      // Writing null is refused. UNKNOWN is written back as the literal "UNKNOWN", not as the
      // string that was first read.
      value ?: throw IllegalArgumentException("Required value was null.")
      writer.value(value.name)
    }
  }
}
