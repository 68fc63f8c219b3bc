/*
 * Reads and writes GeneralQrData JSON in which every property is optional and has a default.
 * fromJson records in a bitmask which of the five keys appeared. If all five did, it calls the
 * normal constructor. Otherwise it calls Kotlin's synthetic defaults constructor by reflection and
 * passes the mask, so properties that were not read keep their declared defaults. That constructor
 * is looked up once and cached in constructorRef, and toJson always writes all five names in a
 * fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GeneralQrDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeneralQrData>() {
  /**
   * The index order must match the bits used in fromJson: terminalId 1, createdAt 2, version 4,
   * ringopass 8, stickerType 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("terminalId",
      "createdAt", "version", "ringopass", "stickerType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "terminalId")

  private val nullableRingopassAdapter: JsonAdapter<GeneralQrData.Ringopass?> =
      moshi.adapter(GeneralQrData.Ringopass::class.java, emptySet(), "ringopass")

  /**
   * Volatile, so a constructor found on one thread is seen by the others; two threads may still
   * both look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GeneralQrData>? = null

  override fun fromJson(reader: JsonReader): GeneralQrData {
    var terminalId: String? = null
    var createdAt: String? = null
    var version: String? = null
    var ringopass: GeneralQrData.Ringopass? = null
    var stickerType: String? = null
    // A set bit marks a property that was not read and keeps its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so an explicit null replaces the default instead of
          // keeping it.
          terminalId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          ringopass = nullableRingopassAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          stickerType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with its low five bits cleared, meaning all five keys were read. Example: reading
    // only terminalId and stickerType gives -1 and not 1 and not 0x10 = -18, so the reflective
    // path runs.
    if (mask0 == -32) {
      return GeneralQrData(terminalId = terminalId, createdAt = createdAt, version = version,
          ringopass = ringopass, stickerType = stickerType)
    }
    // The parameter list mirrors the five properties, followed by the Int mask and the
    // DefaultConstructorMarker that Kotlin appends to constructors with default arguments.
    val localConstructor: Constructor<GeneralQrData> = this.constructorRef
        ?: GeneralQrData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, GeneralQrData.Ringopass::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The marker argument is passed as null; only its type is needed to find this constructor.
    return localConstructor.newInstance(terminalId, createdAt, version, ringopass, stickerType,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GeneralQrData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("terminalId")
    nullableStringAdapter.toJson(writer, value_.terminalId)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("ringopass")
    nullableRingopassAdapter.toJson(writer, value_.ringopass)
    writer.name("stickerType")
    nullableStringAdapter.toJson(writer, value_.stickerType)
    writer.endObject()
  }

  /**
   * 35 is the length of "GeneratedJsonAdapter(GeneralQrData)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GeneralQrData").append(')') }
}
