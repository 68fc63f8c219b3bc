/*
 * Replaces a fare with the midpoint of an external minimum/maximum range when the fare is too far
 * from that midpoint, and otherwise keeps the fare.
 */
package app.core;

import jp.soldario.userapp.domain.model.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class FareNormalizer {
    public static final FareNormalizer INSTANCE = new FareNormalizer();

    public final Currency normalizeFare(Currency fare, Currency externalFareMax, Currency externalFareMin) {
        Intrinsics.checkNotNullParameter(fare, "fare");
        Intrinsics.checkNotNullParameter(externalFareMax, "externalFareMax");
        Intrinsics.checkNotNullParameter(externalFareMin, "externalFareMin");
        double fareValue = fare.getRawValue();
        // For example, a max of 2000 and a min of 1600 give 1800. A fare of 1500 deviates by
        // 300/1500 = 0.2, so new Currency(1800) is returned. A zero fare makes the ratio infinite,
        // so the average wins unless it is also zero.
        double averageExternalFare = externalFareMax.plus(externalFareMin).getRawValue() / 2.0d;
        // use the external average when the fare deviates from it by more than 17%
        return Math.abs(averageExternalFare - fareValue) / fareValue > 0.17 ? new Currency((int) averageExternalFare) : fare;
    }
}
