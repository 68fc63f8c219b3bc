/*
 * Converts PassengerResponse to and from JSON, matching keys through a fixed options table and
 * passing each value to one of four adapters taken from the Moshi instance at construction.
 * fromJson reads keys in any order into local nullable variables and builds the object only after
 * the whole JSON object is consumed, so a missing required field is reported at the end. toJson
 * writes all ten keys in a fixed order. Per-call state lives only in locals.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.local.config.Gender

class PassengerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassengerResponse>() {
    /**
     * Key order here defines the indexes selectName returns in fromJson, from passengerName as 0
     * to numberLuggage as 9; inserting or reordering a key shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passengerName", "kanjiName",
	"englishName", "phoneCountryCode", "tel", "email", "gender", "passportNumber", "numberPassenger",
	"numberLuggage")

    /**
     * Non-null String adapter, shared by all three required string fields: passengerName,
     * phoneCountryCode and tel.
     */
    private val passengerNameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "passengerName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "kanjiName")

    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter<Gender?>(Gender::class.java,
        emptySet(), "gender")

    /**
     * javaObjectType selects the boxed Integer type, which can hold null, for both count fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "numberPassenger")

    override fun fromJson(reader: JsonReader): PassengerResponse {
        var passengerName: String? = null
        var kanjiName: String? = null
        var englishName: String? = null
        var phoneCountryCode: String? = null
        var tel: String? = null
        var email: String? = null
        var gender: Gender? = null
        var passportNumber: String? = null
        var numberPassenger: Int? = null
        var numberLuggage: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key throws here, naming the key; a key
                    // that never appears is caught later, when the object is built.
                    passengerName = passengerNameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("passengerName", "passengerName", reader)
                }
                // Nullable fields accept JSON null; if a key repeats, the later value overwrites
                // the earlier one.
                1 -> kanjiName = nullableStringAdapter.fromJson(reader)
                2 -> englishName = nullableStringAdapter.fromJson(reader)
                3 -> phoneCountryCode = passengerNameAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
                4 -> tel = passengerNameAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tel", "tel", reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> gender = genderAdapter.fromJson(reader)
                7 -> passportNumber = nullableStringAdapter.fromJson(reader)
                8 -> numberPassenger = nullableIntAdapter.fromJson(reader)
                9 -> numberLuggage = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext or
                    // selectName call would read out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null here were absent from the object; for example, JSON holding
        // only tel and phoneCountryCode throws missingProperty for passengerName.
        return PassengerResponse(
            passengerName = passengerName ?: throw Util.missingProperty("passengerName",
                "passengerName", reader),
            kanjiName = kanjiName,
            englishName = englishName,
            phoneCountryCode = phoneCountryCode ?: throw Util.missingProperty("phoneCountryCode",
                "phoneCountryCode", reader),
            tel = tel ?: throw Util.missingProperty("tel", "tel", reader),
            email = email,
            gender = gender,
            passportNumber = passportNumber,
            numberPassenger = numberPassenger,
            numberLuggage = numberLuggage
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PassengerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passengerName")
        passengerNameAdapter.toJson(writer, value_.passengerName)
        writer.name("kanjiName")
        nullableStringAdapter.toJson(writer, value_.kanjiName)
        writer.name("englishName")
        nullableStringAdapter.toJson(writer, value_.englishName)
        writer.name("phoneCountryCode")
        passengerNameAdapter.toJson(writer, value_.phoneCountryCode)
        writer.name("tel")
        passengerNameAdapter.toJson(writer, value_.tel)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("numberPassenger")
        nullableIntAdapter.toJson(writer, value_.numberPassenger)
        writer.name("numberLuggage")
        nullableIntAdapter.toJson(writer, value_.numberLuggage)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact output length: 21 characters of prefix, 17 of the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PassengerResponse").append(')') }
}
