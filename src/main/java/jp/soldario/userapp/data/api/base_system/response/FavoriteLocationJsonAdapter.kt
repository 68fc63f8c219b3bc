/*
 * Reads and writes the JSON object for a favorite location as FavoriteLocation through Moshi, with
 * one delegate adapter per value type created once in the constructor. fromJson gathers the seven
 * values into nullable locals while walking the keys, then builds the object after endObject.
 * toJson writes all seven keys back in a fixed order. Every value except pickupLocation is
 * required: a JSON null fails as soon as it is read, and an absent key fails when the result is
 * built. The Kotlin property point travels under the JSON key favoritePoint in both directions.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

// ************************************************************
//
// よく使う場所のJSON変換用アダプター
//
// ************************************************************

@Suppress("RedundantVisibilityModifier")
class FavoriteLocationJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteLocation>() {
  /**
   * The list position of each key is the branch number matched in fromJson, so favoritePoint must
   * stay at index 6 unless branch 6 changes with it.
   */
  @Suppress("ConstantConditionIf")
  private val options: JsonReader.Options = JsonReader.Options.of("index", "locationId", "kind",
      "name", "address", "pickupLocation", "favoritePoint")

  private val indexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "index")
  private val locationIdAdapter: JsonAdapter<LocationId> =
      moshi.adapter(LocationId::class.java, setOf(), "locationId")
  private val kindAdapter: JsonAdapter<FavoritePlaceKind> =
      moshi.adapter(FavoritePlaceKind::class.java, setOf(), "kind")
  /**
   * This adapter is shared by name and address, which are both non-null strings. The nullable
   * pickupLocation gets its own adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "name")
  private val pickupLocationAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "pickupLocation")
  private val pointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java, setOf(),
      "point")

  override fun fromJson(reader_: JsonReader): FavoriteLocation {
    var index: Int? = null
    var locationId: LocationId? = null
    var kind: FavoritePlaceKind? = null
    var name: String? = null
    var address: String? = null
    var pickupLocation: String? = null
    var point: Point? = null
    reader_.beginObject()
    while (reader_.hasNext()) {
      when (reader_.selectName(options)) {
        0 -> {
          index = indexAdapter.fromJson(reader_)
          if (index == null) {
            throw Util.unexpectedNull("index", "index", reader_)
          }
        }
        1 -> {
          locationId = locationIdAdapter.fromJson(reader_)
          if (locationId == null) {
            throw Util.unexpectedNull("locationId", "locationId", reader_)
          }
        }
        2 -> {
          kind = kindAdapter.fromJson(reader_)
          if (kind == null) {
            throw Util.unexpectedNull("kind", "kind", reader_)
          }
        }
        3 -> {
          name = stringAdapter.fromJson(reader_)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader_)
          }
        }
        4 -> {
          address = stringAdapter.fromJson(reader_)
          if (address == null) {
            throw Util.unexpectedNull("address", "address", reader_)
          }
        }
        5 -> {
          pickupLocation = pickupLocationAdapter.fromJson(reader_)
          // pickupLocation can be null
        }
        6 -> {
          // Here and in the missing-property check below, errors report the property as point and
          // the JSON key as favoritePoint.
          point = pointAdapter.fromJson(reader_)
          if (point == null) {
            throw Util.unexpectedNull("point", "favoritePoint", reader_)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader_.skipName()
          // Skipping the value after the name leaves the reader at the next key, so unknown keys
          // such as extra server fields are ignored rather than failing.
          reader_.skipValue()
        }
      }
    }
    // Required keys are checked only after the object closes, since they may arrive in any order.
    // For example, an object lacking address fails below with a missing-property error, while a
    // missing pickupLocation just stays null.
    reader_.endObject()
    var result = FavoriteLocation(
        index = index ?: throw Util.missingProperty("index", "index", reader_),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader_),
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader_),
        name = name ?: throw Util.missingProperty("name", "name", reader_),
        address = address ?: throw Util.missingProperty("address", "address", reader_),
        pickupLocation = pickupLocation,
        point = point ?: throw Util.missingProperty("point", "favoritePoint", reader_)
    )
    return result
  }

  override fun toJson(writer_: JsonWriter, value_: FavoriteLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer_.beginObject()
    writer_.name("index")
    indexAdapter.toJson(writer_, value_.index)
    writer_.name("locationId")
    locationIdAdapter.toJson(writer_, value_.locationId)
    writer_.name("kind")
    kindAdapter.toJson(writer_, value_.kind)
    writer_.name("name")
    stringAdapter.toJson(writer_, value_.name)
    writer_.name("address")
    stringAdapter.toJson(writer_, value_.address)
    writer_.name("pickupLocation")
    pickupLocationAdapter.toJson(writer_, value_.pickupLocation)
    // This is written under favoritePoint, not point, so the output uses the same key that
    // fromJson reads.
    writer_.name("favoritePoint")
    pointAdapter.toJson(writer_, value_.point)
    writer_.endObject()
  }

  /**
   * 38 is the exact length of the text: 21 for the prefix, 16 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("FavoriteLocation").append(')')
  }
}
