/*
 * Row models for choosing a payment account: one kind for the private account, carrying only a
 * selected flag, and one for business accounts, carrying the flag, account id and group name. The
 * mapper turns account groups plus the currently selected key into these rows, one per group in
 * input order. Both row kinds compare by value.
 */
package app.payment.ui;

import app.account.group.AccountGroup;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public sealed interface PaymentAccountListItem permits PaymentAccountListItem.Private, PaymentAccountListItem.Business {
    /**
     * Shortcut to the single mapper instance.
     */
    public static final PaymentAccountItemMapper mapper = PaymentAccountItemMapper.INSTANCE;

    /**
     * Equal to any other Private row with the same flag, so two private rows can differ only in
     * selection.
     */
    public static final class Private implements PaymentAccountListItem {
        public final boolean isSelected;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Private)) {
                return false;
            }
            Private other = (Private) obj;
            return this.isSelected == other.isSelected;
        }

        public int hashCode() {
            // Matches equals: true hashes to 1, false to 0.
            return this.isSelected ? 1 : 0;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public String toString() {
            return "Private(isSelected=" + this.isSelected + ")";
        }

        public Private(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    public static final class PaymentAccountItemMapper {
        public static final PaymentAccountItemMapper INSTANCE = new PaymentAccountItemMapper();

        // An entry is selected when it matches the currently selected payment account.
        public final List<PaymentAccountListItem> toItems(List<? extends AccountGroup> list, PaymentAccountUniqueKey paymentAccountUniqueKey) {
            Intrinsics.checkNotNullParameter(list, "models");
            Intrinsics.checkNotNullParameter(paymentAccountUniqueKey, "selectedPaymentAccountUniqueKey");
            // One row per group, in input order; an empty models list returns an empty list.
            List<PaymentAccountListItem> arrayList = new ArrayList<>();
            for (AccountGroup accountGroup : list) {
                if (accountGroup instanceof AccountGroup.Private) {
                    // No id is compared, so a private key marks every private group as selected,
                    // and a business key marks none of them.
                    boolean selected = paymentAccountUniqueKey instanceof PaymentAccountUniqueKey.Private;
                    arrayList.add(new Private(selected));
                } else if (accountGroup instanceof AccountGroup.Business) {
                    AccountGroup.Business business = (AccountGroup.Business) accountGroup;
                    // Selected only when the key is a business key with an equal account id; for
                    // example, a key for account A and a group for account B give false, and a
                    // private key gives false for every business row.
                    arrayList.add(new Business(paymentAccountUniqueKey instanceof PaymentAccountUniqueKey.Business ? Intrinsics.areEqual(((PaymentAccountUniqueKey.Business) paymentAccountUniqueKey).getAccountId(), business.getAccountId()) : false, business.getAccountId(), business.getGroupName()));
                } else {
                    // Any AccountGroup other than Private or Business makes the whole mapping
                    // throw.
                    throw new NoWhenBranchMatchedException();
                }
            }
            return arrayList;
        }
    }

    public static final class Business implements PaymentAccountListItem {
        public final boolean isSelected;
        public final BusinessAccountId accountId;
        public final String groupName;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Business)) {
                return false;
            }
            Business business = (Business) obj;
            // Value equality over all three fields.
            return this.isSelected == business.isSelected && Intrinsics.areEqual(this.accountId, business.accountId) && Intrinsics.areEqual(this.groupName, business.groupName);
        }

        public final BusinessAccountId getAccountId() {
            return this.accountId;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        public int hashCode() {
            // For selected true, accountId hash 5 and groupName hash 7 this is (1*31 + 5)*31 + 7 =
            // 1123; int overflow simply wraps.
            return ((((this.isSelected ? 1 : 0) * 31) + this.accountId.hashCode()) * 31) + this.groupName.hashCode();
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public String toString() {
            return "Business(isSelected=" + this.isSelected + ", accountId=" + this.accountId + ", groupName=" + this.groupName + ")";
        }

        public Business(boolean isSelected, BusinessAccountId businessAccountId, String groupName) {
            // Both references must be non-null; the checks throw before any field is set.
            Intrinsics.checkNotNullParameter(businessAccountId, "accountId");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            this.isSelected = isSelected;
            this.accountId = businessAccountId;
            this.groupName = groupName;
        }
    }
}
