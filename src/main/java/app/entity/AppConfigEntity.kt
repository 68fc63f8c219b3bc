/*
 * Converts an app-config response into a flat AppConfigEntity by pulling values out of the
 * response's nested sections into top-level fields. The outer mapper AppConfigMapper.toEntity
 * builds the whole object. It hands the two nested groups to StoreReviewRequestMapper and
 * MeterFareEstimationMapper, which copy their fields one for one. The two update times are parsed
 * into ZonedDateTime through DateTimeUtils, and every other value is copied as it comes.
 */
package app.entity

import app.core.DateTimeUtils
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse
import org.threeten.bp.ZonedDateTime

/**
 * The featureRestrictions and featureSettings sections of the response are flattened into prefixed
 * fields here. The four nullable fields are null whenever their optional response section is
 * missing.
 */
data class AppConfigEntity(
    val id: Int = 0,
    val eulaUpdatedAt: ZonedDateTime,
    val ppUpdatedAt: ZonedDateTime,
    val storeReviewRequest: StoreReviewRequestEntity,
    val cancelAlertThreshold: Int,
    val meterFareEstimation: MeterFareEstimationEntity,
    val featureRestrictionCarType: Boolean,
    val featureRestrictionMirairo: Boolean,
    val featureRestrictionRideShare: Boolean,
    val arrivalTimeEstimationAcceptanceRate: Double?,
    val searchRange: Int,
    val reservationStartPeriodMarginMinutes: Int?,
    val reservationCallCenterPhoneNumber: String?,
    val gpsLowAlertThresholdMeter: Int?
) {

    /**
     * Store review settings. retryBeforeDate keeps the response's retryBefore text unparsed,
     * unlike the two update times of the outer entity.
     */
    data class StoreReviewRequestEntity(
        val threshold: Int,
        val available: Boolean,
        val retryBeforeDate: String,
        val driverRatingHigh: Boolean?
    ) {
        companion object StoreReviewRequestMapper {
            fun toEntity(storeReviewRequest: AppConfigResponse.StoreReviewRequest): StoreReviewRequestEntity {
                return StoreReviewRequestEntity(
                    threshold = storeReviewRequest.threshold,
                    available = storeReviewRequest.available,
                    retryBeforeDate = storeReviewRequest.retryBefore,
                    driverRatingHigh = storeReviewRequest.driverRatingHigh
                )
            }
        }

        override fun toString(): String {
            return "StoreReviewRequestEntity(threshold=$threshold, available=$available, retryBeforeDate=$retryBeforeDate, driverRatingHigh=$driverRatingHigh)"
        }

    }

    /**
     * Upper and lower coefficients for meter fare estimation, copied from the response without
     * change.
     */
    data class MeterFareEstimationEntity(
        val upperCoef: Float,
        val lowerCoef: Float
    ) {
        companion object MeterFareEstimationMapper {
            fun toEntity(meterFareEstimation: AppConfigResponse.MeterFareEstimation): MeterFareEstimationEntity {
                return MeterFareEstimationEntity(
                    upperCoef = meterFareEstimation.upperCoef,
                    lowerCoef = meterFareEstimation.lowerCoef
                )
            }
        }

        override fun toString(): String {
            return "MeterFareEstimationEntity(upperCoef=$upperCoef, lowerCoef=$lowerCoef)"
        }

    }

    companion object AppConfigMapper {
        /**
         * id is set to 0 here. The eula, pp, storeReviewRequest, cancelAlert, meterFareEstimation,
         * featureRestrictions and featureSettings sections are read without null checks.
         * arrivalTimeEstimation, reservation and gpsLowAlert are read with safe calls, so each may
         * be absent. For example, a response without reservation yields null for both
         * reservationStartPeriodMarginMinutes and reservationCallCenterPhoneNumber.
         */
        fun toEntity(response: AppConfigResponse): AppConfigEntity {
            return AppConfigEntity(
                id = 0,
                eulaUpdatedAt = DateTimeUtils.instance.parseDateTime(response.eula.updatedAt),
                ppUpdatedAt = DateTimeUtils.instance.parseDateTime(response.pp.updatedAt),
                storeReviewRequest = StoreReviewRequestEntity.toEntity(response.storeReviewRequest),
                cancelAlertThreshold = response.cancelAlert.threshold,
                meterFareEstimation = MeterFareEstimationEntity.toEntity(response.meterFareEstimation),
                featureRestrictionCarType = response.featureRestrictions.carType,
                featureRestrictionMirairo = response.featureRestrictions.mirairo,
                featureRestrictionRideShare = response.featureRestrictions.rideShare,
                arrivalTimeEstimationAcceptanceRate = response.arrivalTimeEstimation?.acceptanceRate,
                searchRange = response.featureSettings.searchRange,
                reservationStartPeriodMarginMinutes = response.featureSettings.reservation?.startPeriodMarginMinutes,
                reservationCallCenterPhoneNumber = response.featureSettings.reservation?.callCenterPhoneNumber,
                gpsLowAlertThresholdMeter = response.featureSettings.gpsLowAlert?.thresholdMeter
            )
        }
    }



    /**
     * Lists every constructor field in declaration order, and the nested entities through their
     * own toString.
     */
    override fun toString(): String {
        return "AppConfigEntity(id=$id, eulaUpdatedAt=$eulaUpdatedAt, ppUpdatedAt=$ppUpdatedAt, storeReviewRequest=$storeReviewRequest, cancelAlertThreshold=$cancelAlertThreshold, meterFareEstimation=$meterFareEstimation, featureRestrictionCarType=$featureRestrictionCarType, featureRestrictionMirairo=$featureRestrictionMirairo, featureRestrictionRideShare=$featureRestrictionRideShare, arrivalTimeEstimationAcceptanceRate=$arrivalTimeEstimationAcceptanceRate, searchRange=$searchRange, reservationStartPeriodMarginMinutes=$reservationStartPeriodMarginMinutes, reservationCallCenterPhoneNumber=$reservationCallCenterPhoneNumber, gpsLowAlertThresholdMeter=$gpsLowAlertThresholdMeter)"
    }

}
