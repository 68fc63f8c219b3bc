/*
 * Serializes GetOrderHistoryResponse.Order.SearchCondition, whose carTypes and companyCodes are
 * nullable lists of strings read and written through one parameterized List<String> adapter.
 * Unlike the other adapters here, fromJson accepts JSON null. It uses per-key flags to tell an
 * explicit null apart from an absent key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GetOrderHistoryResponse_Order_SearchConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carTypes", "companyCodes")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "carTypes")

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.SearchCondition")
                .append(')')
    }
    override
    fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.SearchCondition {
        var carTypes: List<String>? = null
        var companyCodes: List<String>? = null
        // The flags are needed because a null local cannot show whether the key was absent or held
        // null.
        var carTypes_isSet = false
        var companyCodes_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as it is, and no exception is thrown for these keys.
                    carTypes = nullableListOfStringAdapter.fromJson(reader)
                    carTypes_isSet = true
                }
                1 -> {
                    companyCodes = nullableListOfStringAdapter.fromJson(reader)
                    companyCodes_isSet = true
                }
            }
        }
        reader.endObject()
        // Nullable properties are only overwritten when their key was present
        return GetOrderHistoryResponse.Order.SearchCondition().apply {
            // {"carTypes": null} sets carTypes to null, while {} leaves the constructor's carTypes
            // untouched.
            if (carTypes_isSet) this.carTypes = carTypes
            if (companyCodes_isSet) this.companyCodes = companyCodes
        }
    }

    override
    fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.SearchCondition?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carTypes")
        // Both keys are named even when the list is null, and whether a null then appears in the
        // output depends on the writer's null-serialization setting.
        nullableListOfStringAdapter.toJson(writer, value_.carTypes)
        writer.name("companyCodes")
        nullableListOfStringAdapter.toJson(writer, value_.companyCodes)
        writer.endObject()
    }
}
