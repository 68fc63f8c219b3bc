/*
 * Converts UpdateFavoriteLocation to and from a JSON object with seven keys. Each property has a
 * field adapter resolved from Moshi once in the constructor, except that name and address share
 * one String adapter. fromJson reads the keys in any order into nullable locals, then checks that
 * every required one was found; toJson writes the seven keys in declaration order. pickupLocation
 * is the only property allowed to be null or absent.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

internal class UpdateFavoriteLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFavoriteLocation>() {
    /**
     * The key order here fixes the numbers selectName returns: locationId is 0 and index is 6,
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "locationId",
            "kind",
            "name",
            "address",
            "pickupLocation",
            "favoritePoint",
            "index",
        )

    /**
     * The JSON form of LocationId and FavoritePlaceKind is whatever adapter the given Moshi
     * instance holds for those types.
     */
    private val locationIdAdapter: JsonAdapter<LocationId> =
        moshi.adapter(LocationId::class.java, emptySet(), "locationId")

    private val kindAdapter: JsonAdapter<FavoritePlaceKind> =
        moshi.adapter(FavoritePlaceKind::class.java, emptySet(), "kind")

    /**
     * Reused for address as well, since both name and address are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Same String type as stringAdapter but kept as a separate field typed String?, so a null
     * result is accepted here instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pickupLocation")

    private val favoritePointAdapter: JsonAdapter<UpdateFavoriteLocationFavoritePoint> =
        moshi.adapter(
            UpdateFavoriteLocationFavoritePoint::class.java,
            emptySet(),
            "favoritePoint",
        )

    private val indexAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "index")

    /**
     * Example: {"index":2,...} sets index in the branch for 6 wherever the key appears in the
     * object; a key sent twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UpdateFavoriteLocation {
        var locationId: LocationId? = null
        var kind: FavoritePlaceKind? = null
        var name: String? = null
        var address: String? = null
        var pickupLocation: String? = null
        var favoritePoint: UpdateFavoriteLocationFavoritePoint? = null
        var index: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationId =
                        locationIdAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "locationId",
                                "locationId",
                                reader,
                            )
                }

                1 -> {
                    kind =
                        kindAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "kind",
                                "kind",
                                reader,
                            )
                }

                2 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                3 -> {
                    address =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "address",
                                "address",
                                reader,
                            )
                }

                4 -> {
                    // No null check: an explicit null and a missing key both leave pickupLocation
                    // null.
                    pickupLocation = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    favoritePoint =
                        favoritePointAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "favoritePoint",
                                "favoritePoint",
                                reader,
                            )
                }

                6 -> {
                    index =
                        indexAdapter.fromJson(reader)
                            ?: throw unexpectedNull("index", "index", reader)
                }

                -1 -> {
                    // Keys outside the seven are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so when several required keys are missing the error
        // names the first, locationId before kind and so on.
        return UpdateFavoriteLocation(
            locationId = locationId ?: throw missingProperty("locationId", "locationId", reader),
            kind = kind ?: throw missingProperty("kind", "kind", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            address = address ?: throw missingProperty("address", "address", reader),
            pickupLocation = pickupLocation,
            favoritePoint = favoritePoint ?: throw missingProperty(
                "favoritePoint",
                "favoritePoint",
                reader,
            ),
            index = index ?: throw missingProperty("index", "index", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateFavoriteLocation?,
    ) {
        // Writing a null top-level value is refused; a caller that needs that must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("locationId")
        locationIdAdapter.toJson(writer, value_.locationId)
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("pickupLocation")
        // A null pickupLocation is written as a JSON null, which the JsonWriter drops together
        // with its name unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.pickupLocation)
        writer.name("favoritePoint")
        favoritePointAdapter.toJson(writer, value_.favoritePoint)
        writer.name("index")
        indexAdapter.toJson(writer, value_.index)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
                .append("UpdateFavoriteLocation")
                .append(')')
        }
}
