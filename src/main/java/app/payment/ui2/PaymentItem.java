/*
 * Models payment-method rows. Each item pairs display data for a cab card, a billing account or a
 * credit card with a selected flag. PaymentItemMapper.toItems converts domain payment methods into
 * these items in input order. It marks an item selected when the selected key is of the same kind
 * and its id matches the method's. An unknown method kind stops the conversion with an
 * IllegalArgumentException. The three item classes are immutable holders whose equals and hashCode
 * cover both the data and the flag.
 */
package app.payment.ui2;

import app.map.state.PaymentCard;

import app.payment.ui.BillingMappers;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed, so only the three nested item classes may implement it.
 */
public sealed interface PaymentItem permits PaymentItem.CabCardItem, PaymentItem.BillingItem, PaymentItem.CreditCardItem {
    /**
     * Interface fields are implicitly static final, so this is shorthand for the shared mapper
     * singleton.
     */
    PaymentItemMapper mapper = PaymentItemMapper.INSTANCE;

    /**
     * Cab-card row; it equals another CabCardItem only when both the data and the selected flag
     * match.
     */
    public final class CabCardItem implements PaymentItem {
        public final PaymentCard.CabCard data;
        public final boolean selected;

        public CabCardItem(PaymentCard.CabCard data, boolean selected) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            this.selected = selected;
        }

        public final PaymentCard.CabCard getData() {
            return this.data;
        }

        public boolean getSelected() {
            return this.selected;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CabCardItem)) {
                return false;
            }
            CabCardItem cabCardItem = (CabCardItem) other;
            return Intrinsics.areEqual(this.data, cabCardItem.data) && this.selected == cabCardItem.selected;
        }

        public int hashCode() {
            // The hash is 31 times the data hash plus 1 if selected, so data hashing to 10 gives
            // 310 unselected and 311 selected.
            return (this.data.hashCode() * 31) + (this.selected ? 1 : 0);
        }

        public String toString() {
            // The output is labelled CabCard rather than with the class name.
            return "CabCard(data=" + this.data + ", isSelected=" + this.selected + ")";
        }
    }

    /**
     * Billing-account row, with the same equality and hashing scheme as CabCardItem.
     */
    public final class BillingItem implements PaymentItem {
        public final BillingMappers.Billing data;
        public final boolean selected;

        public BillingItem(BillingMappers.Billing data, boolean selected) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            this.selected = selected;
        }

        public final BillingMappers.Billing getData() {
            return this.data;
        }

        public boolean getSelected() {
            return this.selected;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BillingItem)) {
                return false;
            }
            BillingItem billingItem = (BillingItem) other;
            return Intrinsics.areEqual(this.data, billingItem.data) && this.selected == billingItem.selected;
        }

        public int hashCode() {
            return (this.data.hashCode() * 31) + (this.selected ? 1 : 0);
        }

        public String toString() {
            return "Billing(data=" + this.data + ", isSelected=" + this.selected + ")";
        }
    }

    /**
     * Credit-card row, which the mapper builds from private credit-card payment methods.
     */
    public final class CreditCardItem implements PaymentItem {
        public final PaymentCard.CreditCard data;
        public final boolean selected;

        public CreditCardItem(PaymentCard.CreditCard data, boolean selected) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            this.selected = selected;
        }

        public final PaymentCard.CreditCard getData() {
            return this.data;
        }

        public boolean getSelected() {
            return this.selected;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreditCardItem)) {
                return false;
            }
            CreditCardItem creditCardItem = (CreditCardItem) other;
            return Intrinsics.areEqual(this.data, creditCardItem.data) && this.selected == creditCardItem.selected;
        }

        public int hashCode() {
            return (this.data.hashCode() * 31) + (this.selected ? 1 : 0);
        }

        public String toString() {
            return "CreditCard(data=" + this.data + ", isSelected=" + this.selected + ")";
        }
    }

    /**
     * Stateless mapper with no fields, reached through INSTANCE.
     */
    public final class PaymentItemMapper {
        public static final PaymentItemMapper INSTANCE = new PaymentItemMapper();

        /**
         * Maps each method to an item in order and returns a new list. If selectedUniqueKey is
         * null or of another kind, the item is unselected, because instanceof fails on null.
         * Example: a CABCard key with member id 7 and methods [credit card, cab card with id 7]
         * gives [CreditCardItem unselected, CabCardItem selected]. Several methods sharing the
         * key's id would all be selected.
         */
        public final List<PaymentItem> toItems(List<? extends PaymentMethod> models, PaymentMethodUniqueKey selectedUniqueKey) {
            boolean selected;
            PaymentItem item;
            Intrinsics.checkNotNullParameter(models, "models");
            ArrayList items = new ArrayList();
            // models gives the size hint for the list; 10 is used when the size cannot be read from the
            // iterable.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));

            for (PaymentMethod method : models) {

                // Method kinds are checked in order: private credit card, private cab card, then
                // business billing.
                if (method instanceof PaymentMethod.Private.CreditCard) {
                    if (selectedUniqueKey instanceof PaymentMethodUniqueKey.CreditCard) {
                        // A credit card matches through its ZenmeDex member id, compared with the
                        // key's member id.
                        selected = Intrinsics.areEqual(((PaymentMethodUniqueKey.CreditCard)selectedUniqueKey).getMemberId(), ((PaymentMethod.Private.CreditCard)method).getZenmeDexMemberId());
                    } else {
                        selected = false;
                    }
                    // The display data is derived from the domain method by the card type's from
                    // factory.
                    PaymentCard.CreditCard creditCard = PaymentCard.CreditCard.Companion.from((PaymentMethod.Private.CreditCard)method);
                    item = new CreditCardItem(creditCard, selected);
                } else if (method instanceof PaymentMethod.Private.CABCard) {
                    // A cab card matches on member id; under areEqual, null on both sides counts
                    // as equal.
                    if (selectedUniqueKey instanceof PaymentMethodUniqueKey.CABCard) {
                        selected = Intrinsics.areEqual(((PaymentMethodUniqueKey.CABCard)selectedUniqueKey).getMemberId(), ((PaymentMethod.Private.CABCard)method).getMemberId());
                    } else {
                        selected = false;
                    }
                    PaymentCard.CabCard cabCard = PaymentCard.CabCard.Companion.from((PaymentMethod.Private.CABCard)method);
                    item = new CabCardItem(cabCard, selected);
                } else {
                    // Any other kind fails the whole call, and no partial list is returned.
                    if (!(method instanceof PaymentMethod.Business.Billing)) {
                        throw new IllegalArgumentException("Unexpected payment-method-list-item (" + method + ") is given.");
                    }
                    if (selectedUniqueKey instanceof PaymentMethodUniqueKey.Billing) {
                        // Billing entries match on payment id rather than member id.
                        selected = Intrinsics.areEqual(((PaymentMethodUniqueKey.Billing)selectedUniqueKey).getPaymentId(), ((PaymentMethod.Business.Billing)method).getPaymentId());
                    } else {
                        selected = false;
                    }
                    BillingMappers.Billing billingData = BillingMappers.Billing.Companion.from((PaymentMethod.Business.Billing)method);
                    item = new BillingItem(billingData, selected);
                }

                destination.add(item);
            }

            // Copies the mapped items into the result, so an empty models list gives an empty
            // list.
            items.addAll(destination);
            return items;
        }
    }
}
