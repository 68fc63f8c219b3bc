/*
 * Converts the user response object to and from JSON with Moshi, reading fields by name in any
 * order and writing all fourteen in a fixed order. The options table and the member adapters are
 * built once per instance. fromJson buffers each value in a local, then copies it onto a fresh
 * default GetUserResponse, so absent keys keep that object's defaults. Required fields reject JSON
 * null with an error naming the field, while birthday, email and gender accept null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserResponse>() {
    /**
     * Order matters here. selectName returns the index of the matching string, and fromJson's when
     * branches rely on 0 for allowOrdering through 13 for userRank, so inserting a name shifts
     * every later branch.
     */
    private val options: Options = Options.of(
        "allowOrdering", "birthday", "displayBirthday", "displayGender", "displayPhoneNumber",
        "email", "emailStatus", "gender", "passengerName", "phoneCountryCode", "phoneNumber",
        "phoneNumberStatus", "userId", "userRank"
    )

    /**
     * fromJson still null-checks what the primitive and non-null adapters return, turning a JSON
     * null into an error that names the field. The string argument labels the field for Moshi's
     * error reporting.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allowOrdering")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthday")
    /**
     * One non-null String adapter serves all six required string fields, even though it is looked
     * up under the name displayBirthday.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayBirthday")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userRank")

    override fun fromJson(reader: JsonReader): GetUserResponse {
        var allowOrdering: Boolean? = null
        // The Set flags exist only for the three nullable fields. They tell an explicit JSON null,
        // which must overwrite the default, apart from an absent key, which must leave it. For
        // example, {"email": null} sets email to null, while {} keeps the default.
        var birthdaySet = false
        var birthday: String? = null
        var displayBirthday: String? = null
        var displayGender: String? = null
        var displayPhoneNumber: String? = null
        var emailSet = false
        var email: String? = null
        var emailStatus: Boolean? = null
        var genderSet = false
        var gender: Int? = null
        var passengerName: String? = null
        var phoneCountryCode: String? = null
        var phoneNumber: String? = null
        var phoneNumberStatus: Boolean? = null
        var userId: Long? = null
        var userRank: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key simply overwrites the earlier local, so the last occurrence wins.
                0 -> allowOrdering = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allowOrdering", "allowOrdering", reader)
                1 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    birthdaySet = true
                }
                2 -> displayBirthday = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayBirthday", "displayBirthday", reader)
                3 -> displayGender = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayGender", "displayGender", reader)
                4 -> displayPhoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayPhoneNumber", "displayPhoneNumber", reader)
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                6 -> emailStatus = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailStatus", "emailStatus", reader)
                7 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    genderSet = true
                }
                8 -> passengerName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passengerName", "passengerName", reader)
                9 -> phoneCountryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
                10 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                11 -> phoneNumberStatus = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumberStatus", "phoneNumberStatus", reader)
                12 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                13 -> userRank = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userRank", "userRank", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject must follow the loop to consume the closing brace, and the result is built
        // only after the whole object has been read.
        reader.endObject()
        val result = GetUserResponse()
        // Each ?: falls back to the value the no-argument constructor set, so a missing required
        // key yields that default rather than an error.
        result.allowOrdering = allowOrdering ?: result.allowOrdering
        if (birthdaySet) {
            result.birthday = birthday
        }
        result.displayBirthday = displayBirthday ?: result.displayBirthday
        result.displayGender = displayGender ?: result.displayGender
        result.displayPhoneNumber = displayPhoneNumber ?: result.displayPhoneNumber
        if (emailSet) {
            result.email = email
        }
        result.emailStatus = emailStatus ?: result.emailStatus
        if (genderSet) {
            result.gender = gender
        }
        result.passengerName = passengerName ?: result.passengerName
        result.phoneCountryCode = phoneCountryCode ?: result.phoneCountryCode
        result.phoneNumber = phoneNumber ?: result.phoneNumber
        result.phoneNumberStatus = phoneNumberStatus ?: result.phoneNumberStatus
        result.userId = userId ?: result.userId
        result.userRank = userRank ?: result.userRank
        return result
    }

    override fun toJson(writer: JsonWriter, value: GetUserResponse?) {
        // Writing rejects a null object outright instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written on each call, in the same order as the options table. The
        // nullable fields go through the nullable adapters, so null values are accepted there.
        writer.beginObject()
        writer.name("allowOrdering")
        booleanAdapter.toJson(writer, value.allowOrdering)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday )
        writer.name("displayBirthday")
        stringAdapter.toJson(writer, value.displayBirthday )
        writer.name("displayGender")
        stringAdapter.toJson(writer, value.displayGender )
        writer.name("displayPhoneNumber")
        stringAdapter.toJson(writer, value.displayPhoneNumber )
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email )
        writer.name("emailStatus")
        booleanAdapter.toJson(writer, value.emailStatus)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("passengerName")
        stringAdapter.toJson(writer, value.passengerName )
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value.phoneCountryCode )
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber )
        writer.name("phoneNumberStatus")
        booleanAdapter.toJson(writer, value.phoneNumberStatus)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("userRank")
        intAdapter.toJson(writer, value.userRank)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is exactly the output length: 21 characters of prefix, 15 for the type
        // name and one closing parenthesis.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("GetUserResponse").append(')')
        return sb.toString()
    }

}
