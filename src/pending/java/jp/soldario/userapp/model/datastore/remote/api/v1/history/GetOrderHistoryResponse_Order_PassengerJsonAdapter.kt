/*
 * Converts GetOrderHistoryResponse.Order.Passenger to and from a JSON object of ten keys
 * describing a passenger. passengerName, phoneCountryCode and tel must be present and non-null.
 * The other seven may be null or absent, and in either case reach the object as null. fromJson
 * gathers every value into locals, checks the three required strings after closing the object,
 * then passes all ten values by position to the Passenger constructor. toJson writes the keys in
 * the order of the options list.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_PassengerJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderHistoryResponse.Order.Passenger>() {
    /**
     * Indexes 0 to 9 select the branches in fromJson. The JSON keys numberPassenger and
     * numberLaggage are spelled differently from the properties numberOfPassengers and
     * numberOfLuggage they map to, and must keep these spellings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passengerName", "kanjiName", "englishName", "phoneCountryCode", "tel", "email", "gender", "passportNumber", "numberPassenger", "numberLaggage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "passengerName")
    /**
     * This is built for String just like stringAdapter. The two differ only in that results from
     * this one are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kanjiName")
    /**
     * Int::class.javaObjectType requests Moshi's boxed Integer adapter, so gender and the two
     * counts can be null when read and written.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")
    public override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.Passenger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passengerName")
        stringAdapter.toJson(writer, value_.passengerName)
        writer.name("kanjiName")
        nullableStringAdapter.toJson(writer, value_.kanjiName)
        writer.name("englishName")
        nullableStringAdapter.toJson(writer, value_.englishName)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value_.phoneCountryCode)
        writer.name("tel")
        stringAdapter.toJson(writer, value_.tel)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("numberPassenger")
        nullableIntAdapter.toJson(writer, value_.numberOfPassengers)
        writer.name("numberLaggage")
        nullableIntAdapter.toJson(writer, value_.numberOfLuggage)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.Passenger {
        // These locals follow the argument order of the constructor call below. For example,
        // string4 is phoneCountryCode and int2 is numberPassenger.
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var string6: String? = null
        var int: Int? = null
        var string7: String? = null
        var int2: Int? = null
        var int3: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    string = this.stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("passengerName", "passengerName", reader)
                    }
                }
                // Optional keys accept a JSON null directly. The local then stays null, the same
                // result as omitting the key.
                1 -> string2 = this.nullableStringAdapter.fromJson(reader)
                2 -> string3 = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    string4 = this.stringAdapter.fromJson(reader)
                    if (string4 == null) {
                        throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
                    }
                }
                4 -> {
                    string5 = this.stringAdapter.fromJson(reader)
                    if (string5 == null) {
                        throw Util.unexpectedNull("tel", "tel", reader)
                    }
                }
                5 -> string6 = this.nullableStringAdapter.fromJson(reader)
                6 -> int = this.nullableIntAdapter.fromJson(reader)
                7 -> string7 = this.nullableStringAdapter.fromJson(reader)
                8 -> int2 = this.nullableIntAdapter.fromJson(reader)
                9 -> int3 = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required keys are checked in the order passengerName, phoneCountryCode, tel, so only
        // the first missing one is reported.
        if (string == null) {
            throw Util.missingProperty("passengerName", "passengerName", reader)
        } else {
            val string8: String = string
            if (string4 == null) {
                throw Util.missingProperty("phoneCountryCode", "phoneCountryCode", reader)
            } else {
                val string9: String = string4
                if (string5 == null) {
                    throw Util.missingProperty("tel", "tel", reader)
                } else {
                    val string10: String = string5
                    val passenger: Int? = int;
                    val passenger2: Int? = int2;
                    val passenger3: Int? = int3;
                    // Values are passed by position, so string2 becomes kanjiName only while it is
                    // the second parameter. Any change to the constructor's parameter order must
                    // be mirrored here.
                    val testMpdel: GetOrderHistoryResponse.Order.Passenger = GetOrderHistoryResponse.Order.Passenger(string8, string2, string3, string9, string10, string6, passenger, string7, passenger2, passenger3);
                    return testMpdel
                }
            }
        }
    }

    /**
     * 61 is 21 characters of prefix, 39 of type name and 1 parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(61).append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.Passenger").append(')').toString()
    }
}
