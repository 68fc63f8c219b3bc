/*
 * Models the rows of a payment-method list as a closed set of three variants: credit card, cab
 * card and billing. Each variant pairs display data with a selected flag. The mapper, reached
 * through Companion, turns domain PaymentMethod values into rows in input order. It marks a row
 * selected only when the given unique key is of the matching kind and carries the same member id
 * or payment id. Each variant compares by value over both fields, so two rows are equal exactly
 * when their data and selection match.
 */
package app.cancelfee;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.map.state.PaymentCard;
import app.payment.ui.BillingMappers;

import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed so code that switches over the rows has exactly these three cases to handle.
 */
public sealed interface PaymentMethodListItem permits PaymentMethodListItem.CreditCard, PaymentMethodListItem.CabCard, PaymentMethodListItem.Billing {
    /**
     * Exposes the stateless mapper singleton so callers can write
     * PaymentMethodListItem.Companion.toListItems(...).
     */
    public static final PaymentMethodListMapper Companion = PaymentMethodListMapper.INSTANCE;

    /**
     * A credit card row. The data is built from the domain card by
     * PaymentCard.CreditCard.Companion.from.
     */
    public static final class CreditCard implements PaymentMethodListItem {
        public final PaymentCard.CreditCard data;
        public final boolean isSelected;

        public CreditCard(PaymentCard.CreditCard creditCard, boolean selected) {
            Intrinsics.checkNotNullParameter(creditCard, "data");
            this.data = creditCard;
            this.isSelected = selected;
        }

        public final PaymentCard.CreditCard getData() {
            return this.data;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CreditCard)) {
                return false;
            }
            CreditCard creditCard = (CreditCard) obj;
            if (!Intrinsics.areEqual(this.data, creditCard.data) || this.isSelected != creditCard.isSelected) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the values as the data hash times 31, plus 1 when the row is selected. With
            // a data hash of 10, a selected row gives 311 and an unselected row gives 310.
            int hashCode = this.data.hashCode() * 31;
            boolean selected = this.isSelected;
            if (selected) {
                selected = true;
            }
            return hashCode + (selected ? 1 : 0);
        }

        @Override
        public String toString() {
            return "CreditCard(data=" + this.data + ", isSelected=" + this.isSelected + ")";
        }
    }

    /**
     * A cab card row, with the same equality and hashing scheme as CreditCard.
     */
    public static final class CabCard implements PaymentMethodListItem {
        public final PaymentCard.CabCard data;
        public final boolean isSelected;

        public CabCard(PaymentCard.CabCard cabCard, boolean selected) {
            Intrinsics.checkNotNullParameter(cabCard, "data");
            this.data = cabCard;
            this.isSelected = selected;
        }

        public final PaymentCard.CabCard getData() {
            return this.data;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CabCard)) {
                return false;
            }
            CabCard cabCard = (CabCard) obj;
            if (!Intrinsics.areEqual(this.data, cabCard.data) || this.isSelected != cabCard.isSelected) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same formula as in CreditCard: the data hash times 31, plus 1 when selected.
            int hashCode = this.data.hashCode() * 31;
            boolean selected = this.isSelected;
            if (selected) {
                selected = true;
            }
            return hashCode + (selected ? 1 : 0);
        }

        @Override
        public String toString() {
            return "CabCard(data=" + this.data + ", isSelected=" + this.isSelected + ")";
        }
    }

    /**
     * A billing row for business payment methods, holding mapped billing data and the selected
     * flag.
     */
    public static final class Billing implements PaymentMethodListItem {
        public final BillingMappers.Billing data;
        public final boolean isSelected;

        public Billing(BillingMappers.Billing billing, boolean selected) {
            Intrinsics.checkNotNullParameter(billing, "data");
            this.data = billing;
            this.isSelected = selected;
        }

        public final BillingMappers.Billing getData() {
            return this.data;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Billing)) {
                return false;
            }
            Billing billing = (Billing) obj;
            if (!Intrinsics.areEqual(this.data, billing.data) || this.isSelected != billing.isSelected) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Data hash times 31, plus 1 when selected, as in the other two variants.
            int hashCode = this.data.hashCode() * 31;
            boolean selected = this.isSelected;
            if (selected) {
                selected = true;
            }
            return hashCode + (selected ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Billing(data=" + this.data + ", isSelected=" + this.isSelected + ")";
        }
    }

    /**
     * Stateless converter from domain payment methods to list rows; a single shared instance is
     * used.
     */
    public static final class PaymentMethodListMapper {
        public static final PaymentMethodListMapper INSTANCE = new PaymentMethodListMapper();

        /**
         * models must be non-null, and each element is treated as a PaymentMethod. The key may be
         * null; then no instanceof test passes and every row is unselected. For example, a credit
         * card with member id A and a billing entry with payment id P, given a credit-card key for
         * A, yield a selected CreditCard row and an unselected Billing row.
         */
        public final List<PaymentMethodListItem> toListItems(List models, PaymentMethodUniqueKey paymentMethodUniqueKey) {
            boolean billingSelected;
            Intrinsics.checkNotNullParameter(models, "models");
            Iterable<PaymentMethod> iterable = models;
            // Pre-sizes the list to the input size, or to 10 if the Iterable is not a Collection,
            // because the loop adds exactly one row per model or throws.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (PaymentMethod paymentMethod : iterable) {
                if (paymentMethod instanceof PaymentMethod.Private.CreditCard) {
                    boolean creditCardSelected = false;
                    if (paymentMethodUniqueKey instanceof PaymentMethodUniqueKey.CreditCard) {
                        // A credit card is selected when the key is a credit-card key whose member
                        // id equals the card's getZenmeDexMemberId() value. Intrinsics.areEqual
                        // treats two nulls as equal.
                        if (Intrinsics.areEqual(((PaymentMethodUniqueKey.CreditCard) paymentMethodUniqueKey).getMemberId(), ((PaymentMethod.Private.CreditCard) paymentMethod).getZenmeDexMemberId())) {
                            creditCardSelected = true;
                        }
                    }
                    arrayList.add(new CreditCard(PaymentCard.CreditCard.Companion.from((PaymentMethod.Private.CreditCard) paymentMethod), creditCardSelected));
                } else if (paymentMethod instanceof PaymentMethod.Private.CABCard) {
                    boolean cabCardSelected = false;
                    if (paymentMethodUniqueKey instanceof PaymentMethodUniqueKey.CABCard) {
                        // Cab cards compare the key's member id with the card's getMemberId().
                        cabCardSelected = Intrinsics.areEqual(((PaymentMethodUniqueKey.CABCard) paymentMethodUniqueKey).getMemberId(), ((PaymentMethod.Private.CABCard) paymentMethod).getMemberId());
                    }
                    arrayList.add(new CabCard(PaymentCard.CabCard.Companion.from((PaymentMethod.Private.CABCard) paymentMethod), cabCardSelected));
                } else if (paymentMethod instanceof PaymentMethod.Business.Billing) {
                    if (paymentMethodUniqueKey instanceof PaymentMethodUniqueKey.Billing) {
                        // Billing rows match on payment id rather than member id.
                        billingSelected = Intrinsics.areEqual(((PaymentMethodUniqueKey.Billing) paymentMethodUniqueKey).getPaymentId(), ((PaymentMethod.Business.Billing) paymentMethod).getPaymentId());
                    } else {
                        billingSelected = false;
                    }
                    arrayList.add(new Billing(BillingMappers.Billing.Companion.from((PaymentMethod.Business.Billing) paymentMethod), billingSelected));
                } else {
                    // Any other PaymentMethod subtype aborts the whole mapping, so a caller never
                    // gets back a partial list.
                    throw new IllegalArgumentException("Unexpected payment-method-list-item (" + paymentMethod + ") is given.");
                }
            }
            return (List) arrayList;
        }
    }
}
