/*
 * Converts FeatureSettings to and from JSON, with a mix of required and optional fields.
 * "search_range" (an Int) and "legal_service_area" (a list of LegalServiceArea) must be present
 * and non-null. "reservation" and "gps_low_alert" get no null check, and an absent key leaves them
 * null. Nested values are read by the adapters the Moshi instance supplies for Reservation, the
 * LegalServiceArea list and GpsLowAlert, so their own rules live there. toJson writes all four
 * keys every time, in the order the Options table lists them.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureSettings
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureSettings.GpsLowAlert
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureSettings.LegalServiceArea
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureSettings.Reservation
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AppConfigResponse_FeatureSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureSettings>() {
    /**
     * selectName indices: 0 search_range, 1 reservation, 2 legal_service_area, 3 gps_low_alert.
     */
    private val options: Options = Options.of("search_range", "reservation", "legal_service_area",
        "gps_low_alert")

    /**
     * The primitive Int adapter is used only for search_range; its null result is turned into an
     * error below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "searchRange")

    private val reservationAdapter: JsonAdapter<Reservation> =
        moshi.adapter<Reservation>(Reservation::class.java, emptySet(), "reservation")

    private val legalServiceAreaAdapter: JsonAdapter<List<LegalServiceArea>> =
        moshi.adapter<List<LegalServiceArea>>(Types.newParameterizedType(List::class.java,
            LegalServiceArea::class.java), emptySet(), "legalServiceArea")

    /**
     * This adapter is typed as nullable GpsLowAlert?, matching the unchecked assignment in
     * fromJson.
     */
    private val gpsLowAlertAdapter: JsonAdapter<GpsLowAlert?> =
        moshi.adapter<GpsLowAlert?>(GpsLowAlert::class.java, emptySet(), "gpsLowAlert")

    override fun fromJson(reader: JsonReader): FeatureSettings {
        var searchRange: Int? = null
        var reservation: Reservation? = null
        var legalServiceArea: List<LegalServiceArea>? = null
        var gpsLowAlert: GpsLowAlert? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> searchRange = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("searchRange", "search_range", reader)
                // There is no null check, so reservation keeps whatever the adapter returns and
                // stays null if the key never appears.
                1 -> reservation = reservationAdapter.fromJson(reader)
                // An empty JSON array is accepted here; only a null or absent list fails.
                2 -> legalServiceArea = legalServiceAreaAdapter.fromJson(reader)
                    ?: throw unexpectedNull("legalServiceArea", "legal_service_area", reader)
                3 -> gpsLowAlert = gpsLowAlertAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only searchRange and legalServiceArea are enforced. For example,
        // {"search_range":3,"legal_service_area":[]} builds with both reservation and gpsLowAlert
        // null.
        return FeatureSettings(
            searchRange = searchRange ?: throw missingProperty("searchRange", "search_range",
                reader),
            reservation = reservation,
            legalServiceArea = legalServiceArea ?: throw missingProperty("legalServiceArea",
                "legal_service_area", reader),
            gpsLowAlert = gpsLowAlert
        )
    }

    /**
     * A null FeatureSettings throws; the optional fields inside it are passed to their adapters as
     * they are.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search_range")
        intAdapter.toJson(writer, value_.searchRange)
        writer.name("reservation")
        reservationAdapter.toJson(writer, value_.reservation)
        writer.name("legal_service_area")
        legalServiceAreaAdapter.toJson(writer, value_.legalServiceArea)
        writer.name("gps_low_alert")
        gpsLowAlertAdapter.toJson(writer, value_.gpsLowAlert)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AppConfigResponse.FeatureSettings").append(')')
    }
}
