/*
 * Decides whether a credit card or a CAB card is expired at a given year-month by comparing that
 * month with the card's expiry year-month. Both checks use the same rule. Each also has a Kotlin
 * default-argument bridge that supplies the current month when the target is omitted.
 */
package jp.soldario.userapp.domain.model;

import org.threeten.bp.YearMonth;
import org.threeten.bp.ZoneId;

import kotlin.jvm.internal.Intrinsics;

/**
 * カード有効期限の判定。
 * 指定した年月の時点でカードが期限切れかどうかを判定する関数群を含む。
 */
public abstract class CardExpiryChecks {
    /**
     * Returns true only when the target comes strictly after the expiry month. With an expiry in
     * month 3 of some year, month 3 of that year gives false and month 4 gives true. Any month of
     * a later year gives true, and any month of an earlier year gives false.
     */
    public static final boolean isCreditCardExpiredBy(PaymentMethod.Private.CreditCard creditCard, YearMonth yearMonth) {
        YearMonth expiryMonth;
        Intrinsics.checkNotNullParameter(creditCard, "<this>");
        Intrinsics.checkNotNullParameter(yearMonth, "target");
        expiryMonth = creditCard.getExpirationDate().getYearMonth();
        if (yearMonth.getYear() <= expiryMonth.getYear()) {
            if (yearMonth.getYear() != expiryMonth.getYear() || yearMonth.getMonthValue() <= expiryMonth.getMonthValue()) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isCabCardExpiredBy(PaymentMethod.Private.CABCard cABCard, YearMonth yearMonth) {
        YearMonth expiryMonth;
        Intrinsics.checkNotNullParameter(cABCard, "<this>");
        Intrinsics.checkNotNullParameter(yearMonth, "target");
        // Same comparison as for credit cards; only the source of the expiry year-month differs.
        expiryMonth = cABCard.getExpirationDate().getParsed();
        if (yearMonth.getYear() <= expiryMonth.getYear()) {
            if (yearMonth.getYear() != expiryMonth.getYear() || yearMonth.getMonthValue() <= expiryMonth.getMonthValue()) {
                return false;
            }
        }
        return true;
    }

    public static /* synthetic */ boolean isCabCardExpiredBy$default(PaymentMethod.Private.CABCard cABCard, YearMonth yearMonth, int mask, Object handler) {
        if ((mask & 1) != 0) {
            // Bit 0 of mask marks the target as omitted. The current month is then taken at the
            // fixed offset UTC+09:00, so it rolls over at midnight in that offset whatever the
            // device's zone.
            yearMonth = YearMonth.now(ZoneId.of("+09:00"));
            Intrinsics.checkNotNullExpressionValue(yearMonth, "now(ZoneId.of(\"+09:00\"))");
        }
        return isCabCardExpiredBy(cABCard, yearMonth);
    }

    public static /* synthetic */ boolean isCreditCardExpiredBy$default(PaymentMethod.Private.CreditCard creditCard, YearMonth yearMonth, int mask, Object handler) {
        if ((mask & 1) != 0) {
            yearMonth = YearMonth.now(ZoneId.of("+09:00"));
            Intrinsics.checkNotNullExpressionValue(yearMonth, "now(ZoneId.of(\"+09:00\"))");
        }
        return isCreditCardExpiredBy(creditCard, yearMonth);
    }
}
