/*
 * Reads and writes the Body of the route-path request as a flat JSON object with "appKey" and
 * "routeId", delegating each value to the adapter Moshi supplies for AppKey and for String.
 * fromJson accepts the keys in any order and skips unknown ones, then builds the Body after
 * endObject only if both are present; toJson always emits appKey first, then routeId.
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
class GetPredeterminedRoutePathRequestParams_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPredeterminedRoutePathRequestParams.Body>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "routeId")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(), "appKey")

  private val routeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "routeId")

  override fun fromJson(reader: JsonReader): GetPredeterminedRoutePathRequestParams.Body {
    reader.beginObject()
    var appKey: AppKey? = null
    var routeId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
        }
        1 -> {
          routeId = routeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId", "routeId", reader)
        }
        -1 -> {
          // 未知の項目名は値ごと読み飛ばす
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after the whole object is read, in argument order, so an object lacking both
    // keys reports appKey.
    return GetPredeterminedRoutePathRequestParams.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        routeId = routeId ?: throw Util.missingProperty("routeId", "routeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPredeterminedRoutePathRequestParams.Body?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value.appKey)
    writer.name("routeId")
    routeIdAdapter.toJson(writer, value.routeId)
    writer.endObject()
  }

  /**
   * The capacity 65 is the exact length of the result: 21 for the prefix, 43 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
    append("GeneratedJsonAdapter(")
    append("GetPredeterminedRoutePathRequestParams.Body")
    append(')')
  }
}
