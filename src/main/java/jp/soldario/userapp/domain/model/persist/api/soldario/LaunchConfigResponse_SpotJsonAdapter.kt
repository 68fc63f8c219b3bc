/*
 * Converts the JSON object for a spot to and from LaunchConfigResponse.Spot through Moshi.
 * fromJson reads keys in any order, matches them against a six-name table and stores each decoded
 * value in a local variable. All six fields are non-null in this type, so after the object closes
 * each one must have been set. The three lists delegate element decoding to adapters Moshi
 * supplies for Name, Address and PickupLocation, so nested errors surface from those. toJson
 * writes the six keys in fixed table order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LaunchConfigResponse_SpotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.Spot>() {
    /**
     * The index of each name here is what selectName returns, so the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon",
        "area_section_id", "name_list", "address_list", "pickup_location_list")

    /**
     * lat and lon share one Double adapter; the "lat" argument only labels the lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "lat")

    /**
     * Values are read under JSON int rules: 12 decodes, while 12.5 or a number beyond Int range
     * makes the reader throw.
     */
    private val areaSectionIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "areaSectionId")

    /**
     * Types.newParameterizedType builds the List<Name> type at runtime so Moshi can find a
     * collection adapter that knows the element type; a plain List class would lose it.
     */
    private val nameListAdapter:
            JsonAdapter<List<LaunchConfigResponse.Spot.Name>> =
        moshi.adapter<List<LaunchConfigResponse.Spot.Name>>(Types.newParameterizedType(List::class.java,
        LaunchConfigResponse.Spot.Name::class.java), emptySet(), "nameList")

    private val addressListAdapter:
            JsonAdapter<List<LaunchConfigResponse.Spot.Address>> =
        moshi.adapter<List<LaunchConfigResponse.Spot.Address>>(Types.newParameterizedType(List::class.java,
        LaunchConfigResponse.Spot.Address::class.java), emptySet(), "addressList")

    private val pickupLocationListAdapter:
            JsonAdapter<List<LaunchConfigResponse.Spot.PickupLocation>> =
        moshi.adapter<List<LaunchConfigResponse.Spot.PickupLocation>>(Types.newParameterizedType(List::class.java,
        LaunchConfigResponse.Spot.PickupLocation::class.java), emptySet(), "pickupLocationList")

    public override fun fromJson(reader: JsonReader): LaunchConfigResponse.Spot {
        var lat: Double? = null
        var lon: Double? = null
        var areaSectionId: Int? = null
        var nameList: List<LaunchConfigResponse.Spot.Name>? = null
        var addressList: List<LaunchConfigResponse.Spot.Address>? = null
        var pickupLocationList: List<LaunchConfigResponse.Spot.PickupLocation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the six keys is rejected here rather than stored, since
                // the constructor below has no nullable parameter.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat",
                        reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon",
                        reader)
                2 -> areaSectionId = areaSectionIdAdapter.fromJson(reader) ?: throw
                        unexpectedNull("areaSectionId", "area_section_id", reader)
                3 -> nameList = nameListAdapter.fromJson(reader) ?: throw unexpectedNull("nameList",
                        "name_list", reader)
                4 -> addressList = addressListAdapter.fromJson(reader) ?: throw
                        unexpectedNull("addressList", "address_list", reader)
                5 -> pickupLocationList = pickupLocationListAdapter.fromJson(reader) ?: throw
                        unexpectedNull("pickupLocationList", "pickup_location_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name has not been consumed at this point, so skipName must come before
                    // skipValue drops the value and any nesting.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed; an empty list [] counts as
        // present, so only a missing key fails here.
        return LaunchConfigResponse.Spot(
            lat = lat ?: throw missingProperty("lat", "lat", reader),
            lon = lon ?: throw missingProperty("lon", "lon", reader),
            areaSectionId = areaSectionId ?: throw missingProperty("areaSectionId",
                "area_section_id", reader),
            nameList = nameList ?: throw missingProperty("nameList", "name_list", reader),
            addressList = addressList ?: throw missingProperty("addressList", "address_list",
                reader),
            pickupLocationList = pickupLocationList ?: throw
                    missingProperty("pickupLocationList", "pickup_location_list", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.Spot?): Unit {
        // A null Spot can only be written through a nullSafe wrapper; this method never emits a
        // JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("area_section_id")
        areaSectionIdAdapter.toJson(writer, value_.areaSectionId)
        writer.name("name_list")
        // Each list is written through its element adapter, keeping element order.
        nameListAdapter.toJson(writer, value_.nameList)
        writer.name("address_list")
        addressListAdapter.toJson(writer, value_.addressList)
        writer.name("pickup_location_list")
        pickupLocationListAdapter.toJson(writer, value_.pickupLocationList)
        writer.endObject()
    }

    /**
     * 47 = 21-character prefix + 25 for the type name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("LaunchConfigResponse.Spot").append(')')
        }
}
