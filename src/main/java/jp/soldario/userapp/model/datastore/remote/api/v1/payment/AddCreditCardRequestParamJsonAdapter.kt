/*
 * Moshi adapter for the outer request object. It hand-matches the single "AddCreditCard" key and
 * hands the nested object to the AddCreditCardParam adapter taken from the supplied Moshi
 * instance. Reading skips every other key, and writing always emits that one key, even when its
 * value is null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddCreditCardRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<AddCreditCardRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AddCreditCard")

    private val nullableAddCreditCardParamAdapter: JsonAdapter<AddCreditCardRequestParam.AddCreditCardParam?> = moshi.adapter(AddCreditCardRequestParam.AddCreditCardParam::class.java, emptySet(), "AddCreditCard")

    override fun fromJson(reader: JsonReader): AddCreditCardRequestParam {
        var addCreditCard: AddCreditCardRequestParam.AddCreditCardParam? = null
        // Records whether the key appeared, so the property is assigned only then; an absent key
        // leaves the constructor default.
        var getAddCreditCard = false


        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (here only 0), or -1 when the name is
            // not listed.
            when (reader.selectName(options)) {
                0 -> {
                    addCreditCard = nullableAddCreditCardParamAdapter.fromJson(reader)
                    getAddCreditCard = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name must be consumed before its value; skipping only one of
                    // them would leave the reader out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCreditCardRequestParam().apply {
            if (getAddCreditCard) this.AddCreditCard = addCreditCard
        }
    }

    override fun toJson(writer: JsonWriter, value: AddCreditCardRequestParam?) {
        if (value == null) {
            // A null top-level value is rejected rather than written; callers that need nulls wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AddCreditCard")
        // The nested value may be null and is passed as is to the nested adapter.
        nullableAddCreditCardParamAdapter.toJson(writer, value.AddCreditCard)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AddCreditCardRequestParam"})"
    }
}
