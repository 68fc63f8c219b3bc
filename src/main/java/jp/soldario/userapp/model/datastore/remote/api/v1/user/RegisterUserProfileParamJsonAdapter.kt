/*
 * Converts RegisterUserProfileParam to and from JSON objects with the keys appKey, passengerName,
 * gender, birthday and languageCode. toJson writes every key in that fixed order through per-type
 * adapters taken from the Moshi instance at construction. fromJson accepts the keys in any order
 * and records in a bit mask which ones appeared. It then calls the primary constructor, or, when
 * some key was absent, a reflective default-arguments constructor that fills the absent fields
 * with the class defaults. That constructor is looked up on first need and cached in
 * constructorRef.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import java.lang.reflect.Constructor

class RegisterUserProfileParamJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterUserProfileParam>() {
    @Volatile
    private var constructorRef: Constructor<RegisterUserProfileParam>? = null
    /**
     * selectName returns a key's index in this list, and fromJson's when branches and mask bits
     * depend on this order; it returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appKey", "passengerName", "gender", "birthday", "languageCode")

    /**
     * One instance serves both non-null String fields, appKey and passengerName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appKey")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthday")

    private val languageCodeAdapter: JsonAdapter<LanguageCode> =
        moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")

    override fun toJson(writer: JsonWriter, value_: RegisterUserProfileParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)

        writer.name("passengerName")
        stringAdapter.toJson(writer, value_.passengerName)

        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)

        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)

        writer.name("languageCode")
        languageCodeAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RegisterUserProfileParam {
        var appKey: String? = null
        var passengerName: String? = null
        var gender: Gender? = null
        var birthday: String? = null
        var languageCode: LanguageCode? = null
        // Starts with every bit set, and each key read clears its own bit (appKey 1, passengerName
        // 2, gender 4, birthday 8, languageCode 16). A bit still set afterwards means that
        // parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    appKey = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails with a JsonDataException
                    // rather than falling back to the default.
                    if (appKey == null) {
                        throw Util.unexpectedNull("appKey", "appKey", reader)
                    }

                    mask = mask and 1.inv()
                }

                1 -> {
                    passengerName = this.stringAdapter.fromJson(reader)
                    if (passengerName == null) {
                        throw Util.unexpectedNull("passengerName", "passengerName", reader)
                    }

                    mask = mask and 2.inv()
                }

                2 -> {
                    // An explicit null is accepted here and still clears the bit, so null is
                    // stored for the field.
                    gender = this.nullableGenderAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    birthday = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    languageCode = this.languageCodeAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw Util.unexpectedNull("languageCode", "languageCode", reader)
                    }

                    mask = mask and 16.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning all five keys were read. The casts
        // then hold because the three non-null fields were checked when they were read.
        return if (mask == -32) {
            RegisterUserProfileParam(
                appKey as String, passengerName as String, gender, birthday, languageCode as LanguageCode
            )
        } else {
            // Example: a payload with only appKey and passengerName leaves mask at -4. Bits 4, 8
            // and 16 stay set, so gender, birthday and languageCode become null, null and
            // JAPANESE.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = RegisterUserProfileParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Gender::class.java,
                    String::class.java,
                    LanguageCode::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }

            // For absent keys the constructor ignores the nulls passed here and uses the defaults
            // instead; the trailing null fills the marker parameter.
            constructorRef.newInstance(
                appKey,
                passengerName,
                gender,
                birthday,
                languageCode,
                mask,
                null
            )
        }
    }

    override fun toString(): String {
        // 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for the class name and 1 for
        // the closing parenthesis.
        val capacity = 46
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("RegisterUserProfileParam").append(')')
            .toString()
    }
}
