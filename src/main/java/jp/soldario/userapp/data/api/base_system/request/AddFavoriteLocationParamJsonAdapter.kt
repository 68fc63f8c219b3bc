/*
 * Converts AddFavoriteLocationParam to and from JSON, handing each property to an adapter Moshi
 * supplies for its type. fromJson walks the object once and matches keys by their position in
 * options. It stores each value in a nullable local, then checks the required fields when the
 * object ends. toJson writes all six keys in a fixed order, whatever order they were read in.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

class AddFavoriteLocationParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddFavoriteLocationParam>() {
  /**
   * Order matters here. selectName returns an index into this list, and the when branches in
   * fromJson rely on it, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey",
      "kind",
      "name",
      "address",
      "pickupLocation",
      "favoritePoint")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val kindAdapter: JsonAdapter<FavoritePlaceKind> =
      moshi.adapter(FavoritePlaceKind::class.java, emptySet(), "kind")

  /**
   * Serves both name and address, which are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Same String type as stringAdapter, but fromJson applies no unexpectedNull check to its result,
   * so a null it returns for pickupLocation is kept.
   */
  private val pickupLocationAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pickupLocation")

  private val favoritePointAdapter: JsonAdapter<AddFavoriteLocationFavoritePoint> =
      moshi.adapter(AddFavoriteLocationFavoritePoint::class.java, emptySet(), "favoritePoint")

  override fun fromJson(reader: JsonReader): AddFavoriteLocationParam {
    var appKey: AppKey? = null
    var kind: FavoritePlaceKind? = null
    var name: String? = null
    var address: String? = null
    var pickupLocation: String? = null
    var favoritePoint: AddFavoriteLocationFavoritePoint? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // appKey and kind are parsed by whatever adapters Moshi has registered for AppKey and
        // FavoritePlaceKind.
        0 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey",
              reader)
        }
        1 -> {
          kind = kindAdapter.fromJson(reader) ?: throw unexpectedNull("kind", "kind", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        3 -> {
          address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
              reader)
        }
        4 -> {
          // Whatever null this returns is stored as is. An absent key also leaves pickupLocation
          // null.
          pickupLocation = pickupLocationAdapter.fromJson(reader)
        }
        5 -> {
          favoritePoint = favoritePointAdapter.fromJson(reader)
                  ?: throw unexpectedNull("favoritePoint", "favoritePoint", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order. For {}, the first error names appKey even
    // though kind, name, address and favoritePoint are also missing.
    return AddFavoriteLocationParam(
        appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
        kind = kind ?: throw missingProperty("kind", "kind", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        address = address ?: throw missingProperty("address", "address", reader),
        pickupLocation = pickupLocation,
        favoritePoint = favoritePoint ?: throw missingProperty("favoritePoint", "favoritePoint",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddFavoriteLocationParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("kind")
    kindAdapter.toJson(writer, value_.kind)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    // The key is named even when pickupLocation is null, which leaves the nullable adapter to
    // write the value.
    writer.name("pickupLocation")
    pickupLocationAdapter.toJson(writer, value_.pickupLocation)
    writer.name("favoritePoint")
    favoritePointAdapter.toJson(writer, value_.favoritePoint)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"AddFavoriteLocationParam"})"
}
