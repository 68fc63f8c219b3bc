/*
 * Converts a persisted subscription discount into the domain SubscriptionDiscount, wrapping the
 * fee in Currency.
 */
package app.mapper.reserve;

import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.SubscriptionDiscount;
import jp.soldario.userapp.domain.model.SubscriptionDiscountType;

public abstract class SubscriptionDiscountMapper {
    /**
     * Converts the persisted discount to the domain type, resolving its type through
     * SubscriptionDiscountType.fromRawValue.
     */
    public static final SubscriptionDiscount toSubscriptionDiscount(
            jp.soldario.userapp.domain.model.persist.api.soldario.reserve.SubscriptionDiscount discount
    ) {
        // Both types are named SubscriptionDiscount, so the import names the domain type and the
        // parameter spells out the persisted one in full.
        return new SubscriptionDiscount(
                new Currency(discount.getDiscountFee()),
                SubscriptionDiscountType.Companion.fromRawValue(discount.getType())
        );
    }
}
