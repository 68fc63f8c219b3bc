/*
 * Converts between JSON objects and CompanyExtraInfoListResponse.ServiceArea, reading eight
 * optional keys and writing all eight back. fromJson records which keys appeared in a bit mask. If
 * every key was seen, it calls the plain constructor. Otherwise it calls a default-argument
 * constructor found by reflection, which is looked up once and cached in constructorRef. The three
 * value adapters come from the Moshi instance passed in, and both reading and writing use them.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CompanyExtraInfoListResponse_ServiceAreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyExtraInfoListResponse.ServiceArea>() {
  /**
   * The order here must match the branch numbers in fromJson: selectName returns 0 for
   * legalServiceArea through 7 for distancedDiscountThreshold, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("legalServiceArea", "ja", "en", "sortKey", "initialFee", "pickupFee", "pickupFeeV2",
      "distancedDiscountThreshold")

  /**
   * One nullable String adapter serves legalServiceArea, ja and en, so a JSON null is kept as null
   * instead of being rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "legalServiceArea")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sortKey")

  /**
   * pickupFeeV2 is read as a List of boxed Int, and the list itself may be null.
   */
  private val nullableListOfIntegerAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "pickupFeeV2")

  /**
   * Caches the reflective lookup across calls. Two threads may both perform the lookup, and
   * whichever stores last wins; both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyExtraInfoListResponse.ServiceArea>? = null

  override fun fromJson(reader: JsonReader): CompanyExtraInfoListResponse.ServiceArea {
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    var legalServiceArea: String? = null
    var ja: String? = null
    var en: String? = null
    var sortKey: Int? = null
    var initialFee: Int? = null
    var pickupFee: Int? = null
    var pickupFeeV2: List<Int>? = null
    var distancedDiscountThreshold: Int? = null
    // A key that appears twice is read twice: the later value wins and its bit stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          legalServiceArea = stringAdapter.fromJson(reader)
          // Each branch clears its own bit, from bit 0 for legalServiceArea up to bit 7 for
          // distancedDiscountThreshold. An explicit JSON null still clears the bit, so the null
          // replaces any default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          ja = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          en = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          sortKey = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          initialFee = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          pickupFee = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          pickupFeeV2 = nullableListOfIntegerAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          distancedDiscountThreshold = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits are ever cleared, so the mask equals 0xffffff00 exactly when all
    // eight keys were present. For example, if only ja and sortKey are missing, bits 1 and 3 stay
    // set, the mask is 0xffffff0a, and the else branch runs.
    if (mask == 0xffffff00.toInt()) {
      return CompanyExtraInfoListResponse.ServiceArea(
          legalServiceArea,
          ja,
          en,
          sortKey,
          initialFee,
          pickupFee,
          pickupFeeV2,
          distancedDiscountThreshold)
    } else {
      // Absent properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<CompanyExtraInfoListResponse.ServiceArea>? =
          constructorRef
      // The parameter list is the eight property types followed by an int mask and the
      // default-constructor marker, which is the shape Kotlin gives a constructor with default
      // arguments. It must stay in step with the ServiceArea constructor, or the lookup throws
      // NoSuchMethodException.
      val constructor = localConstructor ?: CompanyExtraInfoListResponse.ServiceArea::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Set bits in mask tell the constructor which arguments to replace with their defaults, so
      // the nulls passed for absent keys are ignored. The marker argument is passed as null.
      return constructor.newInstance(
          legalServiceArea,
          ja,
          en,
          sortKey,
          initialFee,
          pickupFee,
          pickupFeeV2,
          distancedDiscountThreshold,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyExtraInfoListResponse.ServiceArea?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written in a fixed order. Whether a null value is emitted as null or
    // dropped together with its name depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("legalServiceArea")
    stringAdapter.toJson(writer, value_.legalServiceArea)
    writer.name("ja")
    stringAdapter.toJson(writer, value_.ja)
    writer.name("en")
    stringAdapter.toJson(writer, value_.en)
    writer.name("sortKey")
    nullableIntAdapter.toJson(writer, value_.sortKey)
    writer.name("initialFee")
    nullableIntAdapter.toJson(writer, value_.initialFee)
    writer.name("pickupFee")
    nullableIntAdapter.toJson(writer, value_.pickupFee)
    writer.name("pickupFeeV2")
    nullableListOfIntegerAdapter.toJson(writer, value_.pickupFeeV2)
    writer.name("distancedDiscountThreshold")
    nullableIntAdapter.toJson(writer, value_.distancedDiscountThreshold)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CompanyExtraInfoListResponse.ServiceArea")
      append(')') }
}
