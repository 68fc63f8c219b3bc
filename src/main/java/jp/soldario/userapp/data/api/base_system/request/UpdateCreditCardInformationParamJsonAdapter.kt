/*
 * Converts UpdateCreditCardInformationParam to and from a flat JSON object with four keys. Only
 * appKey is required: a missing or null appKey fails the read. The other three keys may be absent
 * or null, and then the fields stay null. One shared string adapter serves all three optional
 * fields in both directions.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

public class UpdateCreditCardInformationParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateCreditCardInformationParam>() {
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UpdateCreditCardInformationParam").append(')')

    }

  /**
   * This order sets the indices 0 to 3 matched in fromJson's when, one per constructor parameter.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("appKey", "zenmedexKaiinId", "cabKaiinId", "description")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "zenmedexKaiinId")

  public override fun fromJson(reader: JsonReader): UpdateCreditCardInformationParam {
    var _appKey: AppKey? = null
    var _zenmedexKaiinId: String? = null
    var _cabKaiinId: String? = null
    var _description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey",
            "appKey", reader)
        // Unlike appKey, there is no null check here, so a JSON null or an absent key both leave
        // the field null.
        1 -> _zenmedexKaiinId = stringAdapter.fromJson(reader)
        2 -> _cabKaiinId = stringAdapter.fromJson(reader)
        3 -> _description = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is the one passed here.
    return UpdateCreditCardInformationParam(
      appKey = _appKey ?: throw missingProperty("appKey", "appKey", reader),
      zenmedexKaiinId = _zenmedexKaiinId,
      cabKaiinId = _cabKaiinId,
      description = _description
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateCreditCardInformationParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written every time. Whether a null optional value shows up as JSON null
    // or is dropped is decided by stringAdapter and the writer's null setting.
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("zenmedexKaiinId")
    stringAdapter.toJson(writer, value_.zenmedexKaiinId)
    writer.name("cabKaiinId")
    stringAdapter.toJson(writer, value_.cabKaiinId)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
