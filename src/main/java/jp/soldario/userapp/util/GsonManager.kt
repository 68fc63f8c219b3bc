/*
 * Holds one shared Gson for reading and writing app data. Dates are read by trying several
 * patterns in turn. Numeric codes map to config and domain types, and an unknown code gives null.
 * WrappingCarContentId and OrderNo travel as plain JSON strings.
 */
package jp.soldario.userapp.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.model.datastore.local.config.OSType
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GsonManager {
    /**
     * Type token that lets gson.fromJson decode a JSON object into Map<String, String>, since
     * generic types are erased at runtime.
     */
    val mapType = object : TypeToken<Map<String, String>>() {}.type

    /**
     * Writing a Date uses this pattern, while reading goes through the deserializer registered
     * next.
     */
    val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        .registerTypeAdapter(Date::class.java ,  JsonDeserializer { json, _, _ ->
            json.asString?.let {
                // The sequence is lazy, so parsing stops at the first success, and the result is
                // null if no format matches. Order matters because the bare-date pattern would
                // also accept the prefix of a full timestamp and drop its time. The last two
                // formats follow the device's default locale.
                sequenceOf(
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US),
                    SimpleDateFormat("yyyy-MM-dd", Locale.US),
                    SimpleDateFormat("MMM, d yyyy HH:mm:ss", Locale.US),
                    DateFormat.getDateTimeInstance(),
                    DateFormat.getDateInstance(),
                ).mapNotNull { formatter ->
                    try {
                        // A failed parse throws, and the catch turns that into null, which
                        // mapNotNull drops.
                        formatter.parse(it)
                    } catch (e: Exception) {
                        null
                    }
                }.firstOrNull()
            }
        })
        .registerTypeAdapter(OSType::class.java, JsonDeserializer { json, _, _ ->
            OSType.values().firstOrNull { it.type == json.asInt }
        })
        .registerTypeAdapter(OrderStatus::class.java,  JsonDeserializer { json, _, _ ->
            OrderStatus.getOrderStatus(json.asInt)
        })
        .registerTypeAdapter(OrderPaymentType::class.java,  JsonDeserializer { json, _, _ ->
            OrderPaymentType.values().firstOrNull { it.orderPayment == json.asInt }
        })
        .registerTypeAdapter(Gender::class.java,  JsonDeserializer { json, _, _ ->
            Gender.values().firstOrNull { it.type == json.asInt }
        })
        .registerTypeAdapter(CarStatus::class.java,  JsonDeserializer { json, _, _ ->
            CarStatus.fromStatusNumber(json.asInt)
        })
        .registerTypeAdapter(WrappingCarContentId::class.java, object : TypeAdapter<WrappingCarContentId>() {
            // nullSafe() handles JSON null, so this method and read never see it.
            override fun write(out: JsonWriter, value: WrappingCarContentId) {
                out.value(value.toString())
            }

            // nextString also accepts a JSON number, taking its text.
            override fun read(`in`: JsonReader): WrappingCarContentId {
                val value: String = `in`.nextString()
                return WrappingCarContentId(value)
            }
        }.nullSafe())
        .registerTypeAdapter(OrderNo::class.java, object : TypeAdapter<OrderNo>() {
            override fun write(out: JsonWriter, value: OrderNo) {
                out.value(value.toString())
            }

            // Uses the same string round trip as WrappingCarContentId.
            override fun read(`in`: JsonReader): OrderNo {
                val value: String = `in`.nextString()
                return OrderNo(value)
            }
        }.nullSafe())
        .create()
}
