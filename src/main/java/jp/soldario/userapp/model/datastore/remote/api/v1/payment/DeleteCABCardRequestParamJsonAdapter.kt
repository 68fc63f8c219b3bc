/*
 * Converts DeleteCABCardRequestParam to and from JSON with Moshi. Its single DeleteCabCard key is
 * mapped to a nested DeleteCabCardParam through an adapter resolved at construction.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class DeleteCABCardRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCABCardRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("DeleteCabCard")

    private val nullableDeleteCabCardParamAdapter: JsonAdapter<DeleteCabCardParam?> = moshi.adapter(DeleteCabCardParam::class.java, emptySet(), "DeleteCabCard")

    /**
     * No field is required: an absent or null DeleteCabCard yields a param whose field is null,
     * and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): DeleteCABCardRequestParam? {
        reader.beginObject()

        var deleteCabCardParam: DeleteCabCardParam? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the DeleteCabCard key repeats, the last value read is kept.
                0 -> deleteCabCardParam = nullableDeleteCabCardParamAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DeleteCABCardRequestParam(
                deleteCabCardParam)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DeleteCABCardRequestParam?) {
        // A null value_ throws; otherwise the DeleteCabCard name is always written, and a null
        // field is passed on to the nested adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeleteCabCard")
        nullableDeleteCabCardParamAdapter.toJson(writer, value_.DeleteCabCard)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DeleteCABCardRequestParam" + ")"
    }
}
