/*
 * Turns domain payment methods into list items for a payment selection list, each carrying mapped
 * display data and a selected flag. PaymentItemMapper walks the models in order, converts each
 * supported kind through its from mapper, and marks an item selected only when the selected key is
 * of the same kind and its identifier matches. The three item classes are immutable values whose
 * equality, hash and text depend on both the data and the flag.
 */
package app.payment3;

import app.map.state.PaymentCard;
import app.payment.ui.BillingMappers;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Sealed to the three item kinds, so a switch over it can cover every case the mapper produces.
 */
public sealed interface PaymentListItem permits PaymentListItem.CreditCardItem, PaymentListItem.BillingItem, PaymentListItem.CabCardItem {
    /**
     * Shared mapper instance reachable as PaymentListItem.mapper.
     */
    PaymentItemMapper mapper = PaymentItemMapper.instance;

    final class PaymentItemMapper {
        public static final PaymentItemMapper instance = new PaymentItemMapper();

        // Maps each payment method to a list item, marking the one matching the selected key.
        public final List<PaymentListItem> mapToItems(List<? extends PaymentMethod> models, PaymentMethodUniqueKey selectedKey) {
            Intrinsics.checkNotNullParameter(models, "models");
            List<PaymentListItem> arrayList = new ArrayList<>();
            // Presized to the model count (collectionSizeOrDefault falls back to 10 for
            // non-collection iterables); items are built here and copied into the result, so
            // output order equals input order and an empty input gives an empty list.
            Collection<PaymentListItem> arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(models, 10));
            for (PaymentMethod value : models) {
                // Starts false for each model, so a null selectedKey or a key of another kind
                // leaves the item unselected; with models CreditCard(A), CABCard(A) and key
                // CreditCard(A), only the first is selected.
                boolean areEqual = false;
                PaymentListItem item;
                if (value instanceof PaymentMethod.Private.CreditCard) {
                    if (selectedKey instanceof PaymentMethodUniqueKey.CreditCard) {
                        // Credit cards are matched on the member id that the method exposes as
                        // ZenmeDexMemberId.
                        areEqual = Intrinsics.areEqual(((PaymentMethodUniqueKey.CreditCard) selectedKey).getMemberId(),
                                ((PaymentMethod.Private.CreditCard) value).getZenmeDexMemberId());
                    }
                    item = new CreditCardItem(PaymentCard.CreditCard.Companion.from((PaymentMethod.Private.CreditCard) value), areEqual);
                } else if (value instanceof PaymentMethod.Private.CABCard) {
                    if (selectedKey instanceof PaymentMethodUniqueKey.CABCard) {
                        // CAB cards compare the key's member id with the card's own member id.
                        areEqual = Intrinsics.areEqual(((PaymentMethodUniqueKey.CABCard) selectedKey).getMemberId(),
                                ((PaymentMethod.Private.CABCard) value).getMemberId());
                    }
                    item = new CabCardItem(PaymentCard.CabCard.Companion.from((PaymentMethod.Private.CABCard) value), areEqual);
                } else {
                    // Any other payment method kind aborts the whole mapping with
                    // IllegalArgumentException; no partial list is returned.
                    if (!(value instanceof PaymentMethod.Business.Billing)) {
                        throw new java.lang.IllegalArgumentException("Unexpected payment-method-list-item (" + value + ") is given.");
                    }
                    if (selectedKey instanceof PaymentMethodUniqueKey.Billing) {
                        // Billing is matched on payment id; if several methods share the key's id,
                        // each of them is marked selected.
                        areEqual = Intrinsics.areEqual(((PaymentMethodUniqueKey.Billing) selectedKey).getPaymentId(),
                                ((PaymentMethod.Business.Billing) value).getPaymentId());
                    }
                    item = new BillingItem(BillingMappers.Billing.Companion.from((PaymentMethod.Business.Billing) value), areEqual);
                }
                arrayList2.add(item);
            }
            arrayList.addAll(arrayList2);
            return arrayList;
        }
    }

    final class CreditCardItem implements PaymentListItem {
        public final PaymentCard.CreditCard data;
        public final boolean isSelected;

        public CreditCardItem(PaymentCard.CreditCard data, boolean isSelected) {
            // Kotlin null check: a null data throws at construction, so data is never null
            // afterwards.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            this.isSelected = isSelected;
        }

        public final PaymentCard.CreditCard getData() {
            return this.data;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreditCardItem)) {
                return false;
            }
            var element = (CreditCardItem) other;
            if (!Intrinsics.areEqual(this.data, element.data)) {
                return false;
            }
            // Equal only when both data and the selection flag match, so the same card selected
            // and unselected are different items.
            return this.isSelected == element.isSelected;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier pattern over data and flag; for example, a data hash of 5
            // gives 156 when selected and 155 when not.
            return this.data.hashCode() * 31 + (this.isSelected ? 1 : 0);
        }

        @Override
        public String toString() {
            // The label leaves out the Item suffix of the class name.
            return "CreditCard(data=" + this.data + ", isSelected=" + this.isSelected + ")";
        }
    }

    final class BillingItem implements PaymentListItem {
        public final BillingMappers.Billing data;
        public final boolean isSelected;

        public BillingItem(BillingMappers.Billing data, boolean isSelected) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            this.isSelected = isSelected;
        }

        public final BillingMappers.Billing getData() {
            return this.data;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BillingItem)) {
                return false;
            }
            var element = (BillingItem) other;
            if (!Intrinsics.areEqual(this.data, element.data)) {
                return false;
            }
            // Same value rule as CreditCardItem: data and flag must both match.
            return this.isSelected == element.isSelected;
        }

        @Override
        public int hashCode() {
            // The hash stays consistent with equals by mixing the same two fields.
            return this.data.hashCode() * 31 + (this.isSelected ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Billing(data=" + this.data + ", isSelected=" + this.isSelected + ")";
        }
    }

    final class CabCardItem implements PaymentListItem {
        public final PaymentCard.CabCard data;
        public final boolean isSelected;

        public CabCardItem(PaymentCard.CabCard data, boolean isSelected) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            this.isSelected = isSelected;
        }

        public final PaymentCard.CabCard getData() {
            return this.data;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CabCardItem)) {
                return false;
            }
            var element = (CabCardItem) other;
            if (!Intrinsics.areEqual(this.data, element.data)) {
                return false;
            }
            // Same value rule as the other items; the instanceof check means a CabCardItem never
            // equals an item of another kind.
            return this.isSelected == element.isSelected;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode() * 31 + (this.isSelected ? 1 : 0);
        }

        @Override
        public String toString() {
            return "CabCard(data=" + this.data + ", isSelected=" + this.isSelected + ")";
        }
    }
}
