/*
 * Reads and writes Passenger as a JSON object, requiring passengerName, phoneCountryCode and tel
 * while letting the other seven fields be omitted. fromJson gathers values into locals and records
 * in an int bitmask which optional keys appeared. If all seven appeared, it calls the primary
 * constructor. Otherwise it calls Passenger's synthetic defaults constructor through reflection,
 * so that absent fields take their declared defaults; that constructor is looked up once and
 * cached in constructorRef. toJson writes all ten keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Passengerのフィールドについて
 * passengerName,phoneCountryCode,telは必須とする。
 * それ以外はnullableにしておく。
 */
class PassengerJsonAdapter(moshi: Moshi) : JsonAdapter<Passenger>() {
    /**
     * A key's position in this list is the index selectName returns, and both the when branches in
     * fromJson and the mask bit numbers follow it. The last key is spelled "numberLaggage", and
     * toJson writes the same spelling.
     */
    private val options = JsonReader.Options.of(
            "passengerName",
            "kanjiName",
            "englishName",
            "phoneCountryCode",
            "tel",
            "email",
            "gender",
            "passportNumber",
            "numberPassenger",
            "numberLaggage"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "passengerName")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "kanjiName")
    /**
     * The boxed Int lets null be read and written; this one instance serves gender,
     * numberPassenger and numberLuggage.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<Passenger>? = null

    override fun fromJson(reader: JsonReader): Passenger? {
        reader.beginObject()
        var passengerName: String? = null
        var kanjiName: String? = null
        var englishName: String? = null
        var phoneCountryCode: String? = null
        var tel: String? = null
        var email: String? = null
        var gender: Int? = null
        var passportNumber: String? = null
        var numberPassenger: Int? = null
        var numberLuggage: Int? = null
        // All 32 bits start set, and reading optional key i clears bit i (kanjiName at index 1
        // clears value 2, for example). Required keys 0, 3 and 4 never touch the mask.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    passengerName = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here at once; a key that
                    // never appears is caught only after endObject.
                    if (passengerName == null) {
                        throw Util.unexpectedNull("passengerName", "passengerName", reader)
                    }
                }
                1 -> {
                    kanjiName = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed on as null rather than replaced by the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    englishName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    phoneCountryCode = this.stringAdapter.fromJson(reader)
                    if (phoneCountryCode == null) {
                        throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
                    }
                }
                4 -> {
                    tel = this.stringAdapter.fromJson(reader)
                    if (tel == null) {
                        throw Util.unexpectedNull("tel", "tel", reader)
                    }
                }
                5 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    gender = this.integerAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    passportNumber = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    numberPassenger = this.integerAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    numberLuggage = this.integerAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }

        reader.endObject()
        // -999 means every optional field was present, so the primary constructor can be used
        if (mask == -999) {

            if (passengerName == null) {
                throw Util.missingProperty("passengerName", "passengerName", reader)
            }
            if (phoneCountryCode == null) {
                throw Util.missingProperty("phoneCountryCode", "phoneCountryCode", reader)
            }
            if (tel == null) {
                throw Util.missingProperty("tel", "tel", reader)
            }
            return Passenger(
                    passengerName = passengerName,
                    kanjiName = kanjiName,
                    englishName = englishName,
                    phoneCountryCode = phoneCountryCode,
                    tel = tel,
                    email = email,
                    gender = gender,
                    passportNumber = passportNumber,
                    numberPassenger = numberPassenger,
                    numberLuggage = numberLuggage
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // These types match the constructor Kotlin generates for parameters with defaults:
                // the ten properties in declaration order with Int boxed, then the int mask, then
                // the DefaultConstructorMarker. Any change to Passenger's parameters must be
                // mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
                val parameterTypes: Array<Class<*>> = arrayOf<Class<*>>(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructor = Passenger::class.java.getDeclaredConstructor(*parameterTypes)
                constructorRef = constructor
            }

            if (passengerName == null) {
                throw Util.missingProperty("passengerName", "passengerName", reader)
            }

            if (phoneCountryCode == null) {
                throw Util.missingProperty("phoneCountryCode", "phoneCountryCode", reader)
            }

            if (tel == null) {
                throw Util.missingProperty("tel", "tel", reader)
            }

            // For each parameter that has a default, a set mask bit makes this constructor use the
            // default instead of the null passed in; the trailing null fills the marker slot.
            return constructor.newInstance(
                    passengerName,
                    kanjiName,
                    englishName,
                    phoneCountryCode,
                    tel,
                    email,
                    gender,
                    passportNumber,
                    numberPassenger,
                    numberLuggage,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Passenger?) {
        // A null Passenger is refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are still named and handed to their adapters, so whether a null key
        // appears or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("passengerName")
        stringAdapter.toJson(writer, value.passengerName)
        writer.name("kanjiName")
        nullableStringAdapter.toJson(writer, value.kanjiName)
        writer.name("englishName")
        nullableStringAdapter.toJson(writer, value.englishName)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value.phoneCountryCode)
        writer.name("tel")
        stringAdapter.toJson(writer, value.tel)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("gender")
        integerAdapter.toJson(writer, value.gender)
        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, value.passportNumber)
        writer.name("numberPassenger")
        integerAdapter.toJson(writer, value.numberPassenger)
        writer.name("numberLaggage")
        integerAdapter.toJson(writer, value.numberLuggage)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(31).append("GeneratedJsonAdapter(").append("Passenger").append(')').toString()
}
