/*
 * Handles the request's Config object, which has a lang string and a targetPaymentMethods list.
 * fromJson walks the object once, stores each recognised key in a nullable local and skips the
 * rest. It then builds a Config that keeps the defaults for keys that never appeared. toJson
 * writes both keys in a fixed order, and the request adapter calls it for its config value.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PostExpenseServiceRequest_ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostExpenseServiceRequest.Config>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "lang", "targetPaymentMethods"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "lang"
    )

    /**
     * Each array element is read by the adapter Moshi supplies for
     * PostExpenseServiceRequest.Config.TargetPaymentMethod.
     */
    private val listOfTargetPaymentMethodAdapter: JsonAdapter<List<PostExpenseServiceRequest.Config.TargetPaymentMethod>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PostExpenseServiceRequest.Config.TargetPaymentMethod::class.java),
        emptySet(), "targetPaymentMethods")

    override fun fromJson(reader: JsonReader): PostExpenseServiceRequest.Config {
        var lang: String? = null
        var targetPaymentMethods: List<PostExpenseServiceRequest.Config.TargetPaymentMethod>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for lang, 1 for targetPaymentMethods and -1 otherwise; if a key
            // repeats, the later value wins.
            when (reader.selectName(options)) {
                0 -> lang = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lang", "lang", reader)
                // A null array throws a JsonDataException naming the property and the reader path.
                1 -> targetPaymentMethods = listOfTargetPaymentMethodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("targetPaymentMethods", "targetPaymentMethods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = PostExpenseServiceRequest.Config()
        // For example, {"lang":"ja"} gives lang ja and an empty method list.
        result.lang = lang ?: result.lang
        result.targetPaymentMethods = targetPaymentMethods ?: result.targetPaymentMethods
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PostExpenseServiceRequest.Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The writer always emits both keys, even when lang is empty or the list has no entries.
        writer.beginObject()
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("targetPaymentMethods")
        listOfTargetPaymentMethodAdapter.toJson(writer, value_.targetPaymentMethods)
        writer.endObject()
    }

    override fun toString(): String  {
        return "GeneratedJsonAdapter(PostExpenseServiceRequest.Config)"
    }
}
