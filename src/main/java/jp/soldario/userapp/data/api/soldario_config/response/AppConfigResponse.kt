/*
 * Describes the layout of an app configuration JSON document so that Moshi can decode it into
 * immutable Kotlin values. The top-level class has one property per config section, and the nested
 * classes model each section. @JsonClass(generateAdapter = true) makes Moshi codegen build an
 * adapter for every class, and each @Json name binds a property to its exact wire key. A non-null
 * property is required: the generated adapter throws JsonDataException if that key is missing or
 * null. A nullable property decodes to null when its key is absent.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigResponse(
    @Json(name = "eula") val eula: EulaResponse,
    @Json(name = "pp") val pp: PpResponse,
    @Json(name = "force_update") val forceUpdate: ForceUpdate,
    @Json(name = "system_maintenance") val systemMaintenance: SystemMaintenanceResponse?,
    @Json(name = "taxi_restricted_area") val taxiRestrictedArea: TaxiRestrictedAreaResponse,
    @Json(name = "store_review_request") val storeReviewRequest: StoreReviewRequest,
    @Json(name = "cancel_alert") val cancelAlert: CancelAlert,
    @Json(name = "meter_fare_estimation") val meterFareEstimation: MeterFareEstimation,
    @Json(name = "feature_restrictions") val featureRestrictions: FeatureRestrictions,
    @Json(name = "wrapping_cars") val wrappingCars: List<WrappingCar>,
    @Json(name = "arrival_time_estimation") val arrivalTimeEstimation: ArrivalTimeEstimation?,
    @Json(name = "feature_settings") val featureSettings: FeatureSettings,
    @Json(name = "string_resources") val stringResources: List<StringResources>?,
    @Json(name = "legal_service_area") val legalServiceArea: ConfigLegalServiceAreaResponse,
    @Json(name = "menu_banners") val menuBanners: List<MenuBanners>
) {
    @JsonClass(generateAdapter = true)
    data class MenuBanners(
        @Json(name = "name") val name: String,
        @Json(name = "img") val img: Map<String, String>,
        @Json(name = "schema") val schema: String?,
        @Json(name = "start_at") val startAt: String,
        @Json(name = "stop_at") val stopAt: String
    )

    @JsonClass(generateAdapter = true)
    data class ForceUpdate(
        @Json(name = "android") val android: Android
    )

    @JsonClass(generateAdapter = true)
    data class Android(
        @Json(name = "version") val version: Int
    )

    @JsonClass(generateAdapter = true)
    data class StoreReviewRequest(
        @Json(name = "threshold") val threshold: Int,
        @Json(name = "available") val available: Boolean,
        @Json(name = "retry_before") val retryBefore: String,
        @Json(name = "driver_rating_high") val driverRatingHigh: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class CancelAlert(
        @Json(name = "threshold") val threshold: Int
    )

    @JsonClass(generateAdapter = true)
    data class MeterFareEstimation(
        @Json(name = "upper_coef") val upperCoef: Float,
        @Json(name = "lower_coef") val lowerCoef: Float
    )

    @JsonClass(generateAdapter = true)
    data class FeatureRestrictions(
        @Json(name = "car_type_v2") val carType: Boolean,
        @Json(name = "mirairo") val mirairo: Boolean,
        @Json(name = "ride_share") val rideShare: Boolean,
        @Json(name = "prefectures") val prefectures: List<Prefecture>
    ) {
        @JsonClass(generateAdapter = true)
        data class Prefecture(
            @Json(name = "name") val name: String,
            @Json(name = "car_type_v2") val carType: Boolean,
            @Json(name = "mirairo") val mirairo: Boolean,
            @Json(name = "ride_share") val rideShare: Boolean
        )
    }

    @JsonClass(generateAdapter = true)
    data class WrappingCar(
        @Json(name = "id") val id: String,
        @Json(name = "prefectures") val prefectures: List<String>,
        @Json(name = "icon_url") val iconUrl: String,
        @Json(name = "intro_url") val introUrl: String,
        @Json(name = "contents_package_url") val contentsPackageUrl: String,
        @Json(name = "additional_contents") val additionalContents: AdditionalContent?,
        @Json(name = "start_at") val startAt: String,
        @Json(name = "stop_at") val stopAt: String,
        @Json(name = "version") val version: Int,
        @Json(name = "format_version") val formatVersion: Int
    ){
        @JsonClass(generateAdapter = true)
        data class AdditionalContent(
            @Json(name = "movie_url") val movieUrl: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ArrivalTimeEstimation(
        @Json(name = "acceptance_rate") val acceptanceRate: Double?
    )

    @JsonClass(generateAdapter = true)
    data class FeatureSettings(
        @Json(name = "search_range") val searchRange: Int,
        @Json(name = "reservation") val reservation: Reservation?,
        @Json(name = "legal_service_area") val legalServiceArea: List<LegalServiceArea>,
        @Json(name = "gps_low_alert") val gpsLowAlert: GpsLowAlert?
    ) {
        @JsonClass(generateAdapter = true)
        data class Reservation(
            @Json(name = "start_period_margin_minute") val startPeriodMarginMinutes: Int?,
            @Json(name = "call_center_phone_number") val callCenterPhoneNumber: String?
        )
        @JsonClass(generateAdapter = true)
        data class LegalServiceArea(
            @Json(name = "name") val name: String,
            @Json(name = "search_range") val searchRange: Int
        )
        @JsonClass(generateAdapter = true)
        data class GpsLowAlert(
            @Json(name = "threshold_meter") val thresholdMeter: Int?
        )
    }

    @JsonClass(generateAdapter = true)
    data class StringResources(
        @Json(name = "id") val id: String?,
        @Json(name = "ja") val ja: String?,
        @Json(name = "en") val en: String?
    )
}
