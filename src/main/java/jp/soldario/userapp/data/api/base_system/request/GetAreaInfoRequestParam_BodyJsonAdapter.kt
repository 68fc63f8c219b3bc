/*
 * Converts GetAreaInfoRequestParam.Body to and from JSON by delegating each of its five fields to
 * an adapter looked up from Moshi. fromJson reads keys in any order into local nullables, skipping
 * unknown ones, then after endObject checks that the four required fields arrived before building
 * the Body. departureAddress is the exception: whether absent, null or present, its value passes
 * straight through. toJson writes all five keys in declaration order, including departureAddress
 * even when it is null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

class GetAreaInfoRequestParam_BodyJsonAdapter(moshi: Moshi): JsonAdapter<GetAreaInfoRequestParam.Body>()
{
    /**
     * Index order here is the contract with the when branches in fromJson, from 0 for appKey
     * through 4 for departureAddress.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appKey",
        "departurePoint",
        "pickupDate",
        "predetermined",
        "departureAddress"
    )

    /**
     * Each field gets its own adapter, so any encoding registered in Moshi for AppKey, Point or
     * BaseSystemDateTimeString applies here.
     */
    private val appKeyAdapter: JsonAdapter<AppKey>
            = moshi.adapter(AppKey::class.java, emptySet(), "appKey")

    private val departurePointAdapter: JsonAdapter<Point>
            = moshi.adapter(Point::class.java, emptySet(), "departurePoint")

    private val pickupDateAdapter: JsonAdapter<BaseSystemDateTimeString>
            = moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "pickupDate")

    private val predeterminedAdapter: JsonAdapter<Boolean>
            = moshi.adapter(Boolean::class.java, emptySet(), "predetermined")

    private val departureAddressAdapter: JsonAdapter<String>
            = moshi.adapter(String::class.java, emptySet(), "departureAddress")

    /**
     * The builder's initial capacity only sizes the buffer; the result is
     * GeneratedJsonAdapter(GetAreaInfoRequestParam.Body).
     */
    override fun toString(): String {
        val sb = StringBuilder(50).append("GeneratedJsonAdapter(")
            .append("GetAreaInfoRequestParam.Body")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): GetAreaInfoRequestParam.Body
    {
        reader.beginObject()

        // Locals start null so that after the loop a null means the key never arrived; a key
        // repeated in the input leaves its last value.
        var appKey: AppKey? = null
        var departurePoint: Point? = null
        var pickupDate: BaseSystemDateTimeString? = null
        var predetermined: Boolean? = null
        var departureAddress: String? = null

        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appKey = appKeyAdapter.fromJson(reader)
                    if (appKey == null) {
                        throw Util.unexpectedNull("appKey", "appKey", reader)
                    }
                }
                1 -> {
                    departurePoint = departurePointAdapter.fromJson(reader)
                    if (departurePoint == null) {
                        throw Util.unexpectedNull("departurePoint", "departurePoint", reader)
                    }
                }
                2 -> {
                    pickupDate = pickupDateAdapter.fromJson(reader)
                    if (pickupDate == null) {
                        throw Util.unexpectedNull("pickupDate", "pickupDate", reader)
                    }
                }
                3 -> {
                    predetermined = predeterminedAdapter.fromJson(reader)
                    // A JSON null for predetermined is an error here rather than being read as
                    // false.
                    if (predetermined == null) {
                        throw Util.unexpectedNull("predetermined", "predetermined", reader)
                    }
                }
                4 -> {
                    // There is no null check here, so {"departureAddress":null} and a missing key
                    // both leave this field null in the result.
                    departureAddress = departureAddressAdapter.fromJson(reader)
                }
            }
        }

        // Consumes the closing brace before validation, so the reader is already past this object
        // when a missingProperty error is raised.
        reader.endObject()

        // For example, an object holding appKey, departurePoint and pickupDate but no
        // predetermined throws missingProperty for predetermined here.
        return GetAreaInfoRequestParam.Body(
            appKey ?: throw Util.missingProperty(
                "appKey",
                "appKey",
                reader
            ),
            departurePoint ?: throw Util.missingProperty(
                "departurePoint",
                "departurePoint",
                reader
            ),
            pickupDate ?: throw Util.missingProperty(
                "pickupDate",
                "pickupDate",
                reader
            ),
            predetermined
                ?: throw Util.missingProperty(
                    "predetermined",
                    "predetermined",
                    reader
                ),
            departureAddress
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: GetAreaInfoRequestParam.Body?)
    {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value.appKey)
        writer.name("departurePoint")
        departurePointAdapter.toJson(writer, value.departurePoint)
        writer.name("pickupDate")
        pickupDateAdapter.toJson(writer, value.pickupDate)
        writer.name("predetermined")
        predeterminedAdapter.toJson(writer, value.predetermined)
        writer.name("departureAddress")
        departureAddressAdapter.toJson(writer, value.departureAddress)
        writer.endObject()
    }
}
