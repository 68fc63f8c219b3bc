/*
 * Reads and writes the Config part of the expense service response as a JSON object with one key,
 * targetPaymentMethods. A List adapter from Moshi builds the list for the element type and reads
 * each element with a TargetPaymentMethod adapter. The outer response adapter calls this adapter
 * for its config value.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class GetExpenseServiceResponse_ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetExpenseServiceResponse.Config>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "targetPaymentMethods"
    )

    /**
     * The parameterized List<TargetPaymentMethod> type makes Moshi return a list adapter that
     * reads a JSON array one element at a time.
     */
    private val listOfTargetPaymentMethodAdapter: JsonAdapter<List<GetExpenseServiceResponse.Config.TargetPaymentMethod>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GetExpenseServiceResponse.Config.TargetPaymentMethod::class.java),
        emptySet(), "targetPaymentMethods")

    override fun fromJson(reader: JsonReader): GetExpenseServiceResponse.Config {
        var targetPaymentMethods: List<GetExpenseServiceResponse.Config.TargetPaymentMethod>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws a JsonDataException naming targetPaymentMethods
                // and the reader path; an empty array gives an empty list.
                0 -> targetPaymentMethods = listOfTargetPaymentMethodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("targetPaymentMethods", "targetPaymentMethods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = GetExpenseServiceResponse.Config()
        // When the key is absent, as in {} or {"other":true}, the result keeps its default
        // emptyList().
        result.targetPaymentMethods = targetPaymentMethods ?: result.targetPaymentMethods
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetExpenseServiceResponse.Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetPaymentMethods")
        listOfTargetPaymentMethodAdapter.toJson(writer, value_.targetPaymentMethods)
        writer.endObject()
    }

    override fun toString(): String  {
        return "GeneratedJsonAdapter(GetExpenseServiceResponse.Config)"
    }
}
