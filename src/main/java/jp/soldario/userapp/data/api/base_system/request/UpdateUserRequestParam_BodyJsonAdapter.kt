/*
 * Converts UpdateUserRequestParam.Body to and from a JSON object with Moshi. Each field goes
 * through an adapter that is taken from the Moshi instance at construction. fromJson reads the
 * keys in any order into local variables, matching names through the options table. It checks the
 * three required fields once the object is closed, then builds the Body. toJson writes all seven
 * keys in a fixed order through the same adapters, and the instance keeps no other state, so it
 * can be reused across calls.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

internal class UpdateUserRequestParam_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserRequestParam.Body>() {
    /**
     * Index order here must match the when branches in fromJson, where appKey is 0 and
     * languageCode is 6; reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey",
            "passengerName", "gender", "birthday", "email", "password", "languageCode")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
            "appKey")

    private val passengerNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "passengerName")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
            "gender")

    /**
     * One String adapter serves birthday, email and password; those three accept null only because
     * fromJson skips the null check it applies to passengerName.
     */
    private val optionalStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "birthday")

    private val languageCodeAdapter: JsonAdapter<LanguageCode> = moshi.adapter(LanguageCode::class.java,
            emptySet(), "languageCode")

    override fun fromJson(reader: JsonReader): UpdateUserRequestParam.Body {
        var appKey: AppKey? = null
        var passengerName: String? = null
        var gender: Gender? = null
        var birthday: String? = null
        var email: String? = null
        var password: String? = null
        var languageCode: LanguageCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once, while an absent key is caught
                // only after endObject.
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
                        "appKey", reader)
                1 -> passengerName = passengerNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengerName",
                        "passengerName", reader)
                // Gender, birthday, email and password accept null, and for every field a later
                // duplicate key overwrites an earlier one.
                2 -> gender = genderAdapter.fromJson(reader)
                3 -> birthday = optionalStringAdapter.fromJson(reader)
                4 -> email = optionalStringAdapter.fromJson(reader)
                5 -> password = optionalStringAdapter.fromJson(reader)
                6 -> languageCode = languageCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode",
                        "languageCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only appKey and passengerName still fails here with
        // missingProperty for languageCode, while the four optional fields default to null.
        return UpdateUserRequestParam.Body(
                appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
                passengerName = passengerName ?: throw Util.missingProperty("passengerName",
                        "passengerName", reader), gender = gender, birthday = birthday, email = email,
                password = password, languageCode = languageCode ?: throw Util.missingProperty("languageCode",
                        "languageCode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserRequestParam.Body?) {
                // Null must be handled by a nullSafe wrapper; this method only writes a non-null
                // Body.
                if (value_ == null) {

                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("appKey")
                appKeyAdapter.toJson(writer, value_.appKey)
                writer.name("passengerName")
                passengerNameAdapter.toJson(writer, value_.passengerName)
                writer.name("gender")
                genderAdapter.toJson(writer, value_.gender)
                writer.name("birthday")
                optionalStringAdapter.toJson(writer, value_.birthday)
                writer.name("email")
                optionalStringAdapter.toJson(writer, value_.email)
                writer.name("password")
                optionalStringAdapter.toJson(writer, value_.password)
                writer.name("languageCode")
                languageCodeAdapter.toJson(writer, value_.languageCode)
                writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 is the exact length: 21 for the prefix, 27 for the type name and 1 for the
        // closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("UpdateUserRequestParam.Body").append(')')
        }
    }
}
