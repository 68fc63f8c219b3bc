package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import i5.h_2
import j5.c_2

class AddCABCardParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCABCardParam>() {
  /**
   * Index order must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "cabCardNo", "cardPass",
      "cardExp", "description", "isDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isDefault")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddCABCardParam").append(')') }

  override fun toJson(writer: h_2, value: AddCABCardParam?) {
    // A null value is refused here; nullable writes must go through a wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.p("appKey")
    stringAdapter.toJson(writer, value.appKey)
    writer.p("cabCardNo")
    stringAdapter.toJson(writer, value.cabCardNo)
    writer.p("cardPass")
    stringAdapter.toJson(writer, value.cardPass)
    writer.p("cardExp")
    stringAdapter.toJson(writer, value.cardExp)
    writer.p("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.p("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.i()
  }

  override fun fromJson(reader: JsonReader): AddCABCardParam {
    reader.d()
    var appKey: String? = null
    var cabCardNo: String? = null
    var cardPass: String? = null
    var cardExp: String? = null
    var description: String? = null
    var isDefault: Boolean? = null
    // A key that appears twice keeps only its last value.
    while (reader.j()) {
      when (reader.Y(options)) {
        -1 -> {
          reader.e0()
          reader.f0()
        }
        // Non-null fields reject an explicit JSON null as soon as the key is read.
        0 -> appKey = stringAdapter.fromJson(reader) ?: throw c_2.x("appKey", "appKey",
            reader)
        1 -> cabCardNo = stringAdapter.fromJson(reader) ?: throw c_2.x("cabCardNo",
            "cabCardNo", reader)
        2 -> cardPass = stringAdapter.fromJson(reader) ?: throw c_2.x("cardPass",
            "cardPass", reader)
        3 -> cardExp = stringAdapter.fromJson(reader) ?: throw c_2.x("cardExp",
            "cardExp", reader)
        // description alone may be null or missing without an error.
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> isDefault = booleanAdapter.fromJson(reader) ?: throw c_2.x("isDefault",
            "isDefault", reader)
      }
    }
    reader.g()
    // Any required key that never appeared fails here, after the whole object has been consumed.
    return AddCABCardParam(
      appKey = appKey ?: throw c_2.o("appKey", "appKey", reader),
      cabCardNo = cabCardNo ?: throw c_2.o("cabCardNo", "cabCardNo", reader),
      cardPass = cardPass ?: throw c_2.o("cardPass", "cardPass", reader),
      cardExp = cardExp ?: throw c_2.o("cardExp", "cardExp", reader),
      description = description,
      isDefault = isDefault ?: throw c_2.o("isDefault", "isDefault", reader)
    )
  }
}
