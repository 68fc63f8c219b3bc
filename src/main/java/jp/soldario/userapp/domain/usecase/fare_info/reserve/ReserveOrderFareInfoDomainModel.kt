/*
 * Converts ReserveFareInfoData into the fare-info domain model. fromData branches on the fare
 * kind: meter fares go to fromMeterFare and airport flat-rate fares go to fromFixedFare. Both
 * paths build the meter price, pickup fee and discounts the same way, and both pass the system fee
 * through unchanged. They differ only in whether a flat-rate price exists and in the initial
 * selected state.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve

import app.booking.data.Fare
import app.booking.data.ReserveFareInfoData
import app.booking.data.SystemFee
import jp.soldario.userapp.domain.model.Currency

// ビジネスロジックを含むドメインモデル
data class ReserveOrderFareInfoDomainModel(
    val isPremium: Boolean,
    val currentSelectFareType: ReserveState,
    val meterPrice: ReserveMeterFare,
    val airportFlatRatePrice: AirportFlatRatePrice?,
    val pickupPrice: PickupFeeState,
    val useSystemPrice: Currency,
    val discounts: Discounts
) {

    companion object {
        fun fromData(
            data: ReserveFareInfoData
        ): ReserveOrderFareInfoDomainModel {
            // This when is used as an expression without an else branch, so it must cover every
            // Fare subtype. Adding a new fare kind stops compilation until a branch is added here.
            return when (val fareInfo = data.reserveFare) {
                is Fare.MeterFare -> fromMeterFare(
                    fareInfo,
                    data.isPremium,
                    data.systemFee
                )
                is Fare.AirportFlatRateFare -> {
                    fromFixedFare(
                        fareInfo,
                        data.isPremium,
                        data.systemFee
                    )
                }
            }
        }

        /**
         * A flat-rate fare also carries meterFareState, so the meter price is built next to the
         * flat-rate price. The selection starts as ReserveNone.
         */
        fun fromFixedFare(
            fareInfo: Fare.AirportFlatRateFare,
            isPremium: Boolean,
            systemFee: SystemFee,
        ): ReserveOrderFareInfoDomainModel {
            // The system fee is added to the flat-rate total only for non-premium users.
            val airportFareRatePrice = AirportFlatRatePrice.fromData(
                fareInfo,
                isPremium,
                systemFee.fee
            )
            // distancedDiscountPrice is passed to the meter conversion and is also stored in
            // discounts.
            val meterPriceState = ReserveMeterFare.Companion.toReserveMeterFare(
                fareInfo.meterFareState, isPremium, systemFee.fee, fareInfo.distancedDiscountPrice
            )
            // useSystemPrice holds the system fee as given, even for premium users whose flat-rate
            // total leaves it out.
            return ReserveOrderFareInfoDomainModel(
                isPremium = isPremium,
                currentSelectFareType = ReserveState.ReserveNone.INSTANCE,
                airportFlatRatePrice = airportFareRatePrice,
                meterPrice = meterPriceState,
                pickupPrice = PickupFeeState.Companion.toPickupFee(fareInfo.pickupPriceRange),
                useSystemPrice = systemFee.fee,
                discounts = Discounts.create(
                    distancedDiscountThresholdPlace = fareInfo.distancedDiscountThresholdPlace,
                    distancedDiscountPrice = fareInfo.distancedDiscountPrice,
                    disabilityDiscountRate = fareInfo.disabilityDiscountRate
                )
            )
        }

        /**
         * Meter fares carry no flat-rate data, so airportFlatRatePrice is null and the selection
         * starts as ReserveReady.
         */
        fun fromMeterFare(
            fareInfo: Fare.MeterFare,
            isPremium: Boolean,
            systemFee: SystemFee,
        ): ReserveOrderFareInfoDomainModel {
            val meterFare = ReserveMeterFare.Companion.toReserveMeterFare(
                fareInfo.meterFareState, isPremium, systemFee.fee, fareInfo.distancedDiscountPrice
            )
            return ReserveOrderFareInfoDomainModel(
                isPremium = isPremium,
                currentSelectFareType = ReserveState.ReserveReady.INSTANCE,
                meterPrice = meterFare,
                airportFlatRatePrice = null,
                pickupPrice = PickupFeeState.Companion.toPickupFee(fareInfo.pickupPriceRange),
                useSystemPrice = systemFee.fee,
                discounts = Discounts.create(
                    distancedDiscountThresholdPlace = fareInfo.distancedDiscountThresholdPlace,
                    distancedDiscountPrice = fareInfo.distancedDiscountPrice,
                    disabilityDiscountRate = fareInfo.disabilityDiscountRate
                )
            )
        }
    }
}
