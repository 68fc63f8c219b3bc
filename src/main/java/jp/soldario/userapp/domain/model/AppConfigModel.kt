/*
 * Turns a stored config row and its related entity lists into read-only value types through
 * create, which copies each field across and maps each of the five child lists to a nested data
 * class. Beyond copying, the only logic is in three places: the null handling of string resources
 * in create, the negated flags in FeatureRestriction, and the date check in MenuBanner, which
 * parses its start and stop strings on each call.
 */
package jp.soldario.userapp.domain.model

import app.data.AppConfigWithRelations
import app.entity.AppConfigFeatureRestrictionPrefectureEntity
import app.entity.AppConfigMenuBannerEntity
import app.entity.AppConfigStringResourcesEntity
import app.entity.AppConfigTargetServiceAreaEntity
import app.entity.AppConfigWrappingCarEntity
import jp.soldario.userapp.domain.model.config.ConfigDateTimeString
import org.threeten.bp.ZonedDateTime
import java.util.Date

/**
 * The stored app config as the app reads it, built from the config row and its related lists.
 */
data class AppConfigModel(
    val eulaUpdatedAt: ZonedDateTime,
    val ppUpdatedAt: ZonedDateTime,
    val storeReviewRequest: StoreReviewRequest,
    val cancelAlertThreshold: Int,
    val meterFareEstimation: MeterFareEstimation,
    val featureRestriction: FeatureRestriction,
    val arrivalTimeEstimationAcceptanceRate: Double?,
    val featureSetting: FeatureSetting,
    val reservationCallCenterPhoneNumber: String?,
    val stringResourceList: List<StringResource>,
    val wrappingCarList: List<WrappingCar>,
    val menuBannerList: List<MenuBanner>
) {

    /**
     * Copied field for field from the config row in create; retryBeforeDate stays a raw string
     * here and driverRatingHigh may be null.
     */
    data class StoreReviewRequest(
        val threshold: Int,
        val available: Boolean,
        val retryBeforeDate: String,
        val driverRatingHigh: Boolean?
    )

    /**
     * Both coefficients come over unchanged from the config row; this class does no arithmetic
     * with them.
     */
    data class MeterFareEstimation(
        val upperCoef: Float,
        val lowerCoef: Float
    )

    /**
     * A set flag restricts the feature, for everyone or, through the prefecture list, in one
     * prefecture.
     */
    data class FeatureRestriction(
        val carType: Boolean,
        val mirairo: Boolean,
        val rideShare: Boolean,
        val prefectureList: List<Prefecture>
    ) {
        /**
         * One per row of the prefecture list; the name becomes the map key in
         * toFeatureRestrictions, so if two rows share a name, associate keeps the later one.
         */
        data class Prefecture(
            val name: String,
            val carType: Boolean,
            val mirairo: Boolean,
            val rideShare: Boolean
        )

        /**
         * The same restrictions as the features each setting leaves enabled; a prefecture's entry
         * replaces the whole-country one there.
         */
        fun toFeatureRestrictions(): FeatureRestrictions =
            FeatureRestrictions(
                settingsOf(carType, mirairo, rideShare),
                prefectureList.associate { it.name to settingsOf(it.carType, it.mirairo, it.rideShare) }
            )

        /**
         * Each flag is negated, so true means disabled: carType = true, mirairo = false, rideShare
         * = false gives CAR_TYPE_SPECIFICATION false, MIRAIRO_COOPERATION true and
         * RIDE_SHARE_SPECIFICATION true.
         */
        private fun settingsOf(carType: Boolean, mirairo: Boolean, rideShare: Boolean) =
            FeatureRestrictions.Settings(
                mapOf(
                    RestrictableFeature.CAR_TYPE_SPECIFICATION to !carType,
                    RestrictableFeature.MIRAIRO_COOPERATION to !mirairo,
                    RestrictableFeature.RIDE_SHARE_SPECIFICATION to !rideShare
                )
            )
    }

    /**
     * searchRange is the whole-country value from the config row, with the per-area ranges listed
     * beside it; the two nullable fields stay null when the row leaves them unset.
     */
    data class FeatureSetting(
        val searchRange: Int,
        val reservationStartPeriodMarginMinutes: Int?,
        val gpsLowAlertThresholdMeter: Int?,
        val targetServiceAreaList: List<TargetServiceArea>
    )

    /**
     * A legal service area with its own search range for empty cars (SearchRadius).
     */
    data class TargetServiceArea(
        val name: String,
        val searchRange: Int
    )

    /**
     * text is null only when the row has neither language; see create.
     */
    data class StringResource(
        val id: String?,
        val text: MultilingualString?
    )

    /**
     * The entity's id becomes wrappingCarContentId; startAt and stopAt stay unparsed strings here.
     */
    data class WrappingCar(
        val wrappingCarContentId: String,
        val prefectures: List<String>,
        val iconUrl: String,
        val introUrl: String,
        val contentsPackageUrl: String?,
        val movieUrl: String?,
        val startAt: String,
        val stopAt: String,
        val version: Int,
        val formatVersion: Int
    )

    /**
     * Built in create from the entity's name as id, its img cast to a string map as imageUrls, and
     * its schema as linkUrl.
     */
    data class MenuBanner(
        val id: String,
        val imageUrls: Map<String, String>,
        val linkUrl: String?,
        val startAt: String,
        val stopAt: String
    ) {
        /**
         * True while the time lies within the banner's period, both ends included.
         */
        fun matches(at: Date): Boolean = at.time in epochMillis(startAt)..epochMillis(stopAt)

        /**
         * Going through the Instant to epoch milliseconds makes the range check in matches
         * independent of the zone offset each string carries.
         */
        private fun epochMillis(time: String) = ConfigDateTimeString(time).zonedDateTime.toInstant().toEpochMilli()
    }

    companion object {
        /**
         * The relation lists arrive without known element types, so each is cast to its entity
         * list; the casts are unchecked, so a wrong element type shows up only when an element is
         * read.
         */
        @Suppress("UNCHECKED_CAST")
        fun create(data: AppConfigWithRelations): AppConfigModel {
            val config = data.appConfig
            val prefectures = data.featureRestrictionPrefectureList as List<AppConfigFeatureRestrictionPrefectureEntity>
            val wrappingCars = data.wrappingCarList as List<AppConfigWrappingCarEntity>
            val strings = data.stringResourceList as List<AppConfigStringResourcesEntity>
            val banners = data.menuBannerList as List<AppConfigMenuBannerEntity>
            val targetServiceAreas = data.targetServiceAreaList as List<AppConfigTargetServiceAreaEntity>
            return AppConfigModel(
                eulaUpdatedAt = config.eulaUpdatedAt,
                ppUpdatedAt = config.ppUpdatedAt,
                storeReviewRequest = with(config.storeReviewRequest) {
                    StoreReviewRequest(threshold, available, retryBeforeDate, driverRatingHigh)
                },
                cancelAlertThreshold = config.cancelAlertThreshold,
                meterFareEstimation = MeterFareEstimation(
                    config.meterFareEstimation.upperCoef,
                    config.meterFareEstimation.lowerCoef
                ),
                featureRestriction = FeatureRestriction(
                    config.featureRestrictionCarType,
                    config.featureRestrictionMirairo,
                    config.featureRestrictionRideShare,
                    prefectures.map { FeatureRestriction.Prefecture(it.name, it.carType, it.mirairo, it.rideShare) }
                ),
                arrivalTimeEstimationAcceptanceRate = config.arrivalTimeEstimationAcceptanceRate,
                featureSetting = FeatureSetting(
                    config.searchRange,
                    config.reservationStartPeriodMarginMinutes,
                    config.gpsLowAlertThresholdMeter,
                    targetServiceAreas.map { TargetServiceArea(it.name, it.searchRange) }
                ),
                reservationCallCenterPhoneNumber = config.reservationCallCenterPhoneNumber,
                // A language the server left out reads as an empty string.
                stringResourceList = strings.map {
                    // With ja set and en null, the text is a MultilingualString whose en is empty;
                    // with both null, the text itself is null.
                    StringResource(
                        it.id,
                        if (it.ja == null && it.en == null) null else MultilingualString(it.ja.orEmpty(), it.en.orEmpty())
                    )
                },
                wrappingCarList = wrappingCars.map {
                    WrappingCar(
                        it.id, it.prefectures, it.iconUrl, it.introUrl, it.contentsPackageUrl, it.movieUrl,
                        it.startAt, it.stopAt, it.version, it.formatVersion
                    )
                },
                menuBannerList = banners.map {
                    // The cast of img is unchecked, like the list casts above.
                    MenuBanner(
                        it.name,
                        (it.img as Map<String, String>),
                        it.schema,
                        it.startAt,
                        it.stopAt
                    )
                }
            )
        }
    }
}
