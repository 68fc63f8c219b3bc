/*
 * Models a ride fare as a parcelable sealed hierarchy, and each variant turns itself into a
 * FareAmount through toFareResult. A flat Predetermined fare is built from a RouteInfo by
 * fromRoute, while Meter.fareFor chooses a metered predetermined fare, a metered estimate or
 * NoRoute. Metered variants compute their FareAmount once, at construction, so the amount depends
 * only on the constructor values, including the night flag sampled when fareFor ran.
 */
package jp.soldario.userapp.domain.model.ui.fare

import android.os.Parcelable
import app.booking.FareAmount
import app.booking.Company
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.maxInitialFeeOrNull
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime
import app.rx.isNightOrShift
import kotlin.math.ceil

/**
 * Implementations map to Flat for the fixed fare, Meter for routed metered fares and Empty when
 * there is no route.
 */
sealed interface FareInfo : Parcelable {
    fun toFareResult(): FareAmount

    @Parcelize
    data class Predetermined(
        val predeterminedFare: Currency,
        val distancedDiscountFee: Currency,
        val disabilityDiscount: DisabilityDiscount,
        val hasTallRoutePath: Boolean,
    ) : FareInfo {
        companion object {
            fun fromRoute(route: RouteInfo): Predetermined {
                return Predetermined(
                    Currency(route.predeterminedFare),
                    Currency(route.discountInfo.distancedDiscountFee),
                    DisabilityDiscount.fromSource(route.discountInfo.disabilityDiscount),
                    route.hasTollRoad(),
                )
            }
        }

        /**
         * The result is the predetermined fare minus the distance discount; the disability
         * discount and toll flag are carried along but not subtracted here.
         */
        override fun toFareResult(): FareAmount {
            return FareAmount.Flat(predeterminedFare - distancedDiscountFee)
        }
    }

    @Parcelize
    data class DisabilityDiscount(
        val fee: Currency,
        val rate: Float,
    ) : Parcelable {
        companion object {
            fun fromSource(source: jp.soldario.userapp.model.datastore.local.config.DisabilityDiscount): DisabilityDiscount {
                return DisabilityDiscount(
                    Currency(source.discountFee),
                    source.rate,
                )
            }
        }
    }

    sealed interface Meter : FareInfo {
        sealed class Route : Meter {
            abstract val fareResult: FareAmount.Meter

            @Parcelize
            data class Estimated(
                val estimateFare: Currency,
                val shouldApplyNightCharge: Boolean,
                val distancedDiscountFee: Currency,
            ) : Route() {
                /**
                 * Parcelize writes only constructor properties, so this value is skipped and
                 * rebuilt by the initializer when the object is read back from a Parcel.
                 */
                @IgnoredOnParcel
                override val fareResult = FareAmount.Meter(nightChargeFor(estimateFare, shouldApplyNightCharge))
                override fun toFareResult(): FareAmount = fareResult
            }

            @Parcelize
            data class Predetermined(
                val predeterminedFare: Currency,
                val distancedDiscountFee: Currency,
            ) : Route() {
                /**
                 * As in Estimated, this is derived rather than parcelled, and equals the fare
                 * minus the distance discount.
                 */
                @IgnoredOnParcel
                override val fareResult = FareAmount.Meter(predeterminedFare - distancedDiscountFee)
                override fun toFareResult(): FareAmount = fareResult
            }
        }

        @Parcelize
        object NoRoute : Meter {
            /**
             * A route with no data has nothing to price, so the shared Empty instance is returned.
             */
            override fun toFareResult(): FareAmount {
                return FareAmount.Empty.INSTANCE
            }
        }

        companion object {
            /**
             * Cases are tried in order: an empty route wins even if it carries a fare, then a
             * positive predetermined fare, then the estimate path.
             */
            fun fareFor(
                route: RouteInfo,
                companies: List<Company>,
                depPrefecture: String,
                arrPrefecture: String?,
            ): Meter {
                return when {
                    route.isEmptyData() -> NoRoute
                    // The fare is truncated to Int before the check, so a zero or negative value
                    // falls through to the estimate.
                    route.predeterminedFare.toInt().takeIf { it > 0 } != null -> Route.Predetermined(
                        Currency(route.predeterminedFare.toInt()),
                        Currency(route.discountInfo.distancedDiscountFee),
                    )
                    else -> {
                        val routeFare = Currency(route.estimatedFare)
                        val prefectureInitialFare = companies.maxInitialFeeOrNull(depPrefecture, arrPrefecture)
                        // When maxInitialFeeOrNull returns a fee, the estimate is raised to it if
                        // lower, e.g. an estimate of 600 and a fee of 730 gives 730; null keeps
                        // the route estimate.
                        val effectiveEstimateFare = prefectureInitialFare?.let { maxOf(routeFare, it) } ?: routeFare
                        // The night flag comes from the current clock and the route's require
                        // time, so the same route can yield different fares at different moments.
                        Route.Estimated(
                            effectiveEstimateFare,
                            isNightOrShift(ZonedDateTime.now(), route.requireTime.toLong()),
                            Currency(route.discountInfo.distancedDiscountFee),
                        )
                    }
                }
            }

            /**
             * 深夜料金適用時は2割増しにして10円単位で切り上げる。
             */
            private fun nightChargeFor(estimateFare: Currency, isNightOrShift: Boolean?): Currency {
                // A null flag counts as false and returns the estimate unchanged.
                return if (isNightOrShift == true) {
                    // For a raw value of 1234, 14808 / 100.0 is 148.08, the ceiling is 149, and
                    // times 10 gives 1490.
                    Currency(ceil(estimateFare.rawValue * 12 / 100.0).toInt() * 10)
                } else {
                    estimateFare
                }
            }
        }
    }
}
