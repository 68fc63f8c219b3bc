/*
 * Converts order-history request parameters between JSON and GetOrderHistoryParam, with each
 * property handled by an adapter obtained once from Moshi. fromJson matches keys by their position
 * in options and records in a bit mask which of the eight properties appeared. When all eight
 * appeared, it calls the constructor directly. Otherwise it calls a reflected default-argument
 * constructor, cached in constructorRef. toJson writes the same names in the same order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import jp.soldario.userapp.model.datastore.remote.api.v1.history.GetOrderHistoryRequestParam.GetOrderHistoryParam

class GetOrderHistoryRequestParam_GetOrderHistoryParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrderHistoryParam>() {
  /**
   * Key order fixes the index selectName returns and the mask bit each property owns, so adding or
   * reordering names must keep the when branches and shifts in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo",
      "carStatusList", "orderStatusList", "unfinishedOrderOnly", "pagingIndex", "maxCount",
      "excludeSearchingCancel")

  /**
   * Non-null adapters make an explicit JSON null for appKey or unfinishedOrderOnly fail through
   * Util.unexpectedNull instead of reaching the constructor.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "appKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "orderNo")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType), emptySet(),
      "carStatusList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "unfinishedOrderOnly")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "pagingIndex")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "excludeSearchingCancel")

  @Volatile
  private var constructorRef: Constructor<GetOrderHistoryParam>? = null

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("GetOrderHistoryRequestParam.GetOrderHistoryParam")
          .append(')')
    }

  override fun fromJson(reader: JsonReader): GetOrderHistoryParam {
    val `result`: GetOrderHistoryParam
    // Each property read from the JSON clears its bit; bits still set make the
    // synthetic constructor fall back to the property's default value.
    var mask0 = -1
    reader.beginObject()
    var appKey: String? = null
    var orderNo: String? = null
    var carStatusList: List<Int>? = null
    var orderStatusList: List<Int>? = null
    // Boxed and preset to false so a primitive boolean can still be passed to the reflected
    // constructor when the key is absent.
    var unfinishedOrderOnly: Boolean? = false
    var pagingIndex: Int? = null
    var maxCount: Int? = null
    var excludeSearchingCancel: Boolean? = null
    while (reader.hasNext()) {
      // An index of -1 means an unknown key; both its name and its whole value are skipped, so
      // nested content is not read as later keys.
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          appKey = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appKey", "appKey", reader)
          // Each branch clears the bit equal to its index even when the value read is null, so the
          // mask records presence, not non-nullness.
          mask0 = mask0 and (0x1 shl 0).inv()
        }
        1 -> {
          orderNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 shl 1).inv()
        }
        2 -> {
          carStatusList = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 shl 2).inv()
        }
        3 -> {
          orderStatusList = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 shl 3).inv()
        }
        4 -> {
          unfinishedOrderOnly = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("unfinishedOrderOnly", "unfinishedOrderOnly", reader)
          mask0 = mask0 and (0x1 shl 4).inv()
        }
        5 -> {
          pagingIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 shl 5).inv()
        }
        6 -> {
          maxCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 shl 6).inv()
        }
        7 -> {
          excludeSearchingCancel = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 is -1 with the low eight bits cleared, meaning every key was seen. Example: JSON
    // holding only appKey and unfinishedOrderOnly leaves mask0 at 0xffffffee, which takes the else
    // branch.
    if (mask0 == 0xffffff00.toInt()) {
      `result` = GetOrderHistoryParam(
        appKey = appKey as String,
        orderNo = orderNo,
        carStatusList = carStatusList,
        orderStatusList = orderStatusList,
        unfinishedOrderOnly = unfinishedOrderOnly as Boolean,
        pagingIndex = pagingIndex,
        maxCount = maxCount,
        excludeSearchingCancel = excludeSearchingCancel
      )
    } else {
      // Looks up the constructor that takes the eight properties plus an int mask and Moshi's
      // marker type; once constructorRef is set, the lookup is skipped.
      val localConstructor = this.constructorRef ?: GetOrderHistoryParam::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, MutableList::class.java, MutableList::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 passed, the constructor applies declared defaults for the parameters whose bits
      // are still set; the trailing null fills the marker slot.
      `result` = localConstructor.newInstance(
        appKey,
        orderNo,
        carStatusList,
        orderStatusList,
        unfinishedOrderOnly,
        pagingIndex,
        maxCount,
        excludeSearchingCancel,
        mask0,
        null
      )
    }
    return `result`
  }

  /**
   * A null value throws, so callers must wrap with nullSafe(). Whether null-valued properties
   * appear in the output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: GetOrderHistoryParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("orderNo")
    nullableStringAdapter.toJson(writer, value_.orderNo)
    writer.name("carStatusList")
    nullableListOfIntAdapter.toJson(writer, value_.carStatusList)
    writer.name("orderStatusList")
    nullableListOfIntAdapter.toJson(writer, value_.orderStatusList)
    writer.name("unfinishedOrderOnly")
    booleanAdapter.toJson(writer, value_.unfinishedOrderOnly)
    writer.name("pagingIndex")
    nullableIntAdapter.toJson(writer, value_.pagingIndex)
    writer.name("maxCount")
    nullableIntAdapter.toJson(writer, value_.maxCount)
    writer.name("excludeSearchingCancel")
    nullableBooleanAdapter.toJson(writer, value_.excludeSearchingCancel)
    writer.endObject()
  }
}
