/*
 * Serialises GetOrderHistoryResponse.Order.Memo as a JSON object holding an integer index and a
 * string text. Memo is built through a two-argument constructor rather than by filling a default
 * object, so both keys are required. fromJson first collects them in any order while skipping
 * other keys. Once the object is closed, it throws if either key was never seen.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_MemoJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderHistoryResponse.Order.Memo>() {
    /**
     * Branch 0 in fromJson reads index and branch 1 reads text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "text")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    public override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.Memo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.Memo {
        var int: Int? = null
        var string: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    int = this.intAdapter.fromJson(reader)
                    // An explicit null is rejected here, at the offending key, before the
                    // missing-key checks after the loop can run.
                    if (int == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                }
                1 -> {
                    string = this.stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
            }
        }
        reader.endObject()
        // index is checked before text, so an object lacking both, such as {}, reports index as
        // the missing property.
        if (int == null) {
            throw Util.missingProperty("index", "index", reader)
        } else {
            val int2: Int = int
            if (string == null) {
                throw Util.missingProperty("text", "text", reader)
            } else {
                val string2: String = string
                // The arguments go in by position: int2 carries index and string2 carries text.
                return GetOrderHistoryResponse.Order.Memo(int2, string2)
            }
        }
    }

    /**
     * 56 is 21 characters of prefix, 34 of type name and 1 parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(56).append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.Memo").append(')').toString()
    }
}
