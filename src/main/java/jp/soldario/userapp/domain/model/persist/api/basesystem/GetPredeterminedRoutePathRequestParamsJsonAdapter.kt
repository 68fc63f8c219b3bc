/*
 * Converts GetPredeterminedRoutePathRequestParams to and from a JSON object whose single key
 * "GetPredeterminedRoutePath" holds the body, handing the body itself to the adapter Moshi
 * supplies for the Body type. fromJson walks the object once and keeps the last body seen, then
 * checks after the loop that one was found; toJson writes the same one-key wrapper.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

/**
 *
 *
 *  このクラスはMoshiによって実装されました.
 */
class GetPredeterminedRoutePathRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPredeterminedRoutePathRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GetPredeterminedRoutePath")

  private val nullableBodyAdapter: JsonAdapter<GetPredeterminedRoutePathRequestParams.Body> =
      moshi.adapter(GetPredeterminedRoutePathRequestParams.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): GetPredeterminedRoutePathRequestParams {
    reader.beginObject()
    var body: GetPredeterminedRoutePathRequestParams.Body? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null under the wrapper key is rejected here at once, rather than
          // being reported later as a missing property.
          body = nullableBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "GetPredeterminedRoutePath", reader)
        }
        -1 -> {
          // 未知の項目名は値ごと読み飛ばす
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPredeterminedRoutePathRequestParams(
        body = body ?: throw Util.missingProperty("body", "GetPredeterminedRoutePath", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPredeterminedRoutePathRequestParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetPredeterminedRoutePath")
    nullableBodyAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  /**
   * The capacity 60 is the exact length of the result: 21 characters for the prefix, 38 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(")
    append("GetPredeterminedRoutePathRequestParams")
    append(')')
  }
}
