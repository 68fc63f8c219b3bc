package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import i5.h_2

class AddCABCardRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCABCardRequestParam>() {
  /**
   * There is a single key, so only index 0 is handled below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AddCabCard")

  private val nullableAddCABCardParamAdapter: JsonAdapter<AddCABCardParam?> =
      moshi.adapter(AddCABCardParam::class.java, emptySet(), "AddCabCard")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddCABCardRequestParam").append(')') }

  override fun toJson(writer: h_2, value: AddCABCardRequestParam?) {
    // A null value is refused here; nullable writes must go through a wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.p("AddCabCard")
    nullableAddCABCardParamAdapter.toJson(writer, value.AddCabCard)
    writer.i()
  }

  override fun fromJson(reader: JsonReader): AddCABCardRequestParam {
    reader.d()
    var AddCabCard: AddCABCardParam? = null
    while (reader.j()) {
      when (reader.Y(options)) {
        -1 -> {
          reader.e0()
          reader.f0()
        }
        // An explicit null or a missing key both leave AddCabCard null without an error.
        0 -> AddCabCard = nullableAddCABCardParamAdapter.fromJson(reader)
      }
    }
    reader.g()
    return AddCABCardRequestParam(
      AddCabCard = AddCabCard
    )
  }
}
