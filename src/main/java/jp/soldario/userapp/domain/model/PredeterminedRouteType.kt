/*
 * PredeterminedRouteType identifies a route type by an integer code. Adapter reads and writes that
 * code as a JSON number, and unknown codes fall back to ORDINARY.
 */
package jp.soldario.userapp.domain.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class PredeterminedRouteType(val value: Int) {
    ORDINARY(0),
    RECOMMENDATION(1),
    DISTANCE(2)
    ;

    companion object {

        /**
         * For example, 2 gives DISTANCE, while 7 gives ORDINARY because no constant matches.
         */
        fun fromValue(value: Int): PredeterminedRouteType =
            values().firstOrNull { it.value == value } ?: ORDINARY
    }

    object Adapter : JsonAdapter<PredeterminedRouteType>() {

        @ToJson
        override fun toJson(writer: JsonWriter, predeterminedRouteType: PredeterminedRouteType?) {
            // The Int code is widened to Long for JsonWriter. A null value throws through
            // requireNotNull.
            writer.value(requireNotNull(predeterminedRouteType).value.toLong())
        }

        @FromJson
        override fun fromJson(reader: JsonReader): PredeterminedRouteType? =
            fromValue(reader.nextInt())
    }
}
