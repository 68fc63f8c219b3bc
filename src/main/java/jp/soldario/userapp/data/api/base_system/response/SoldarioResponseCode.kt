/*
 * Maps response-code strings to enum constants by an exact, case-sensitive match on the name. Any
 * string not listed becomes UNKNOWN, so an unlisted code does not break parsing. Adapter plugs
 * this lookup into Moshi.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class SoldarioResponseCode {

  OK,

  W_SBZ_PMT_0001,

  W_SBZ_PMT_0002,

  E_SBZ_CRP_0001,

  W_SBZ_PMT_0003,

  W_SBZ_PMT_0004,

  E_SBZ_PMT_0001,

  ZZZ,

  UNKNOWN;

  companion object SoldarioResponseCodeLookup {

    /**
     * For example, "OK" gives OK, while "ok" gives UNKNOWN.
     */
    fun fromValue(value: String) = SoldarioResponseCode.values().firstOrNull { it.name == value } ?: UNKNOWN
  }

  object Adapter : JsonAdapter<SoldarioResponseCode>() {

    @FromJson
    override fun fromJson(reader: JsonReader): SoldarioResponseCode = fromValue(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: SoldarioResponseCode?) {
      // A null value fails in requireNotNull. Writing UNKNOWN emits "UNKNOWN", not the string that
      // was originally read.
      writer.value(requireNotNull(value).name)
    }
  }
}
