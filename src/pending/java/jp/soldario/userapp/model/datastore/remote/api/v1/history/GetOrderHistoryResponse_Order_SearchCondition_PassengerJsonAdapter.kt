/*
 * Converts a passenger entry of an order's search condition between a JSON object and a
 * GetOrderHistoryResponse.Order.SearchCondition.Passenger using Moshi. fromJson reads each key
 * into a local variable through the options table, then, after the closing brace, builds a default
 * instance and copies the values onto it. toJson writes the same six keys back in a fixed order.
 * Both use the three delegate adapters that the constructor gets once from the Moshi instance.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_SearchCondition_PassengerJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition.Passenger>() {
    /**
     * The index of each name here is its case number in fromJson's when, so reordering or
     * inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "gender", "numberPassenger", "passengerName", "phoneCountryCode", "tel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")
    /**
     * Shared by passengerName, phoneCountryCode and tel. Unlike the two nullable adapters above,
     * fromJson turns a null from it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "passengerName")

    override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.SearchCondition.Passenger {
        reader.beginObject()
        var email: String? = null
        var gender: Int? = null
        var numberPassenger: Int? = null
        var passengerName: String? = null
        var phoneCountryCode: String? = null
        var tel: String? = null
        // These flags tell a missing key apart from one sent as JSON null. Only flagged fields are
        // assigned, so an explicit null clears the instance's default while a missing key keeps
        // it.
        var emailSet = false
        var genderSet = false
        var numberPassengerSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                1 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    genderSet = true
                }
                2 -> {
                    numberPassenger = nullableIntAdapter.fromJson(reader)
                    numberPassengerSet = true
                }
                // An explicit null throws through Util.unexpectedNull, which names the field and
                // the reader's path; a later duplicate key overwrites an earlier value.
                3 -> passengerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passengerName", "passengerName", reader
                )
                4 -> phoneCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phoneCountryCode", "phoneCountryCode", reader
                )
                5 -> tel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tel", "tel", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the unknown key's value, including any
                    // nested object or array, is consumed before the next key is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryResponse.Order.SearchCondition.Passenger().apply {
            if (emailSet) {
                this.email = email
            }
            if (genderSet) {
                this.gender = gender
            }
            if (numberPassengerSet) {
                this.numberPassenger = numberPassenger
            }
            // For these three fields the local stays null only when the key was absent, so the
            // elvis keeps the default from the no-argument constructor.
            this.passengerName = passengerName ?: this.passengerName
            this.phoneCountryCode = phoneCountryCode ?: this.phoneCountryCode
            this.tel = tel ?: this.tel
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.SearchCondition.Passenger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written even when a value is null; whether a null pair survives depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)

        writer.name("numberPassenger")
        nullableIntAdapter.toJson(writer, value_.numberPassenger)

        writer.name("passengerName")
        stringAdapter.toJson(writer, value_.passengerName)

        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value_.phoneCountryCode)

        writer.name("tel")
        stringAdapter.toJson(writer, value_.tel)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 77 is the exact result length: 21 characters for "GeneratedJsonAdapter(",
        // 55 for the type name and 1 for the closing parenthesis.
        return buildString(77) {
            append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.SearchCondition.Passenger").append(')')
        }
    }
}
