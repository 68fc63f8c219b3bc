/*
 * Converts UpdatePhoneNumberParam to and from a flat JSON object with the keys appKey,
 * phoneCountryCode, phoneNumber and languageCode. fromJson collects each field as it appears and
 * records in a bit mask which ones arrived. When all four are present it calls the primary
 * constructor. Otherwise it calls Kotlin's defaults constructor, so the data class defaults fill
 * the gaps. toJson writes all four keys in a fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import java.lang.reflect.Constructor

class UpdatePhoneNumberParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePhoneNumberParam>(){
  @Volatile
  private var constructorRef: Constructor<UpdatePhoneNumberParam>? = null
  @kotlin.Suppress("ASSIGN_TO_ABSTRACT_VAL")
  override fun fromJson(reader: JsonReader): UpdatePhoneNumberParam {
    var appKey: String? = null
    var phoneCountryCode: String? = null
    var phoneNumber: String? = null
    var languageCode: LanguageCode? = null
    // Starts with all bits set. Bits 0 to 3 stand for appKey, phoneCountryCode, phoneNumber and
    // languageCode, and each bit is cleared when its key is read.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()){
      when(reader.selectName(options)){
        0 -> {
          appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        1 -> {
          phoneCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
          _mask0 = _mask0 and 0x00000002.inv()
        }
        2 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          _mask0 = _mask0 and 0x00000004.inv()
        }
        3 -> {
          // A null result from languageCodeAdapter is rejected, so languageCode is never left null
          // when its key is present.
          languageCode = languageCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
          _mask0 = _mask0 and 0x00000008.inv()
        }
        -1->{
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, which means all four keys were seen. The casts
    // therefore hold and no reflection is needed.
    if ( _mask0 ==-16){
      return UpdatePhoneNumberParam(@Suppress("unchecked_cast", "UNCHECKED_CAST")(appKey as String), phoneCountryCode as String, phoneNumber as String, languageCode as LanguageCode)
    }
    // Not every property was present: use the synthetic defaults constructor with the presence mask
    val localConstructor: Constructor<UpdatePhoneNumberParam> = this.constructorRef
      ?: UpdatePhoneNumberParam::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        LanguageCode::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // Set bits tell the defaults constructor which arguments to replace with their declared
    // defaults. For example, if only appKey and phoneNumber are present, bits 0 and 2 are cleared
    // from -1, giving -6, so phoneCountryCode becomes "" and languageCode becomes JAPANESE.
    return localConstructor.newInstance(appKey, phoneCountryCode, phoneNumber, languageCode, _mask0, null)
  }
  override fun toJson(writer: JsonWriter, value: UpdatePhoneNumberParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value.appKey)
    writer.name("phoneCountryCode")
    stringAdapter.toJson(writer, value.phoneCountryCode)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("languageCode")
    languageCodeAdapter.toJson(writer, value.languageCode)
    writer.endObject()
  }
  override fun toString(): String {
    return buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdatePhoneNumberParam").append(')')
    }
  }
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "phoneCountryCode", "phoneNumber", "languageCode")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appKey")
  private val languageCodeAdapter: JsonAdapter<LanguageCode?> = moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")
}
