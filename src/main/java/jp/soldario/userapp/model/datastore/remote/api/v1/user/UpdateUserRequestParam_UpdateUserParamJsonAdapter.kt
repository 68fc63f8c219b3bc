/*
 * Reads and writes UpdateUserParam as a flat JSON object with seven keys, matched by their
 * position in options. fromJson collects each value into a local, then creates a default instance
 * and copies values onto it. appKey, languageCode and passengerName are non-nullable: they keep
 * their defaults when absent and reject JSON null via Util.unexpectedNull. The four nullable
 * fields use _set flags, so an explicit null overwrites the default. toJson writes all seven names
 * in the same order as options.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class UpdateUserRequestParam_UpdateUserParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserRequestParam.UpdateUserParam>() {

    /**
     * Positions here must match the when branches (0 appKey through 6 password); adding a key
     * means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "birthday", "email", "gender", "languageCode", "passengerName", "password")

    /**
     * One non-null String adapter serves both appKey and passengerName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "appKey")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "birthday")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null for gender can be read as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "gender")

    private val languageCodeAdapter: JsonAdapter<LanguageCode> = moshi.adapter<LanguageCode>(LanguageCode::class.java, emptySet(), "languageCode")

    override fun fromJson(reader: JsonReader): UpdateUserRequestParam.UpdateUserParam {
        reader.beginObject()
        // For the three non-nullable fields, a null local means "not read", because a JSON null
        // for them throws before assignment.
        var AppKey: String? = null
        var Birthday: String? = null
        var Birthday_set = false
        var Email: String? = null
        var Email_set = false
        var Gender: Int? = null
        var Gender_set = false
        var LanguageCode: LanguageCode? = null
        var PassengerName: String? = null
        var Password: String? = null
        var Password_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws a JsonDataException that names the field and the reader's
                // path.
                0 -> AppKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                1 -> {
                    Birthday = nullableStringAdapter.fromJson(reader)
                    Birthday_set = true
                }
                2 -> {
                    Email = nullableStringAdapter.fromJson(reader)
                    Email_set = true
                }
                3 -> {
                    Gender = nullableIntAdapter.fromJson(reader)
                    Gender_set = true
                }
                // How a LanguageCode value is decoded is up to the adapter Moshi returns for that
                // type; null is rejected here.
                4 -> LanguageCode = languageCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                5 -> PassengerName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("passengerName", "passengerName", reader)
                6 -> {
                    Password = nullableStringAdapter.fromJson(reader)
                    Password_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = UpdateUserRequestParam.UpdateUserParam()
        // An absent key keeps the instance default, here "".
        result.appKey = AppKey ?: result.appKey
        // For example, {"birthday":null} sets the flag and assigns null. Without the key, the
        // default stays; that default is also null.
        if(Birthday_set) {
            result.birthday = Birthday
        }
        if(Email_set) {
            result.email = Email
        }
        if(Gender_set) {
            result.gender = Gender
        }
        // Keeps LanguageCode.JAPANESE when the key was absent.
        result.languageCode = LanguageCode ?: result.languageCode
        // An absent passengerName stays "".
        result.passengerName = PassengerName ?: result.passengerName
        if(Password_set) {
            result.password = Password
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserRequestParam.UpdateUserParam?) {
        if (value_ == null) {
            // A null value throws; use nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including nullable ones holding null; the writer's null handling
        // decides how those appear.
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("languageCode")
        languageCodeAdapter.toJson(writer, value_.languageCode)
        writer.name("passengerName")
        stringAdapter.toJson(writer, value_.passengerName)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("UpdateUserRequestParam.UpdateUserParam")
                    .append(')')
        }
    }
}
