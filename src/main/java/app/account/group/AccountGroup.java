/*
 * Models an account group as either a business group, which carries an account id, a group name
 * and a default flag, or a private group, which carries only the default flag. The nested mapper
 * builds these values from two sources. Values built from API responses (an account list or an
 * attach result) come out as business groups with the default flag false. Values built from a
 * stored entity take their kind and default flag from that entity. Both kinds have value
 * semantics: equality, hash and text form cover every field, and copy methods build new values
 * instead of changing existing ones.
 */
package app.account.group;

import app.entity.BusinessAccountEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse;
import jp.soldario.userapp.data.api.soldario_business.response.AttachResponse;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public sealed interface AccountGroup permits AccountGroup.Business, AccountGroup.Private {
    /**
     * Shared handle to the mapper singleton, so callers can reach it through the interface.
     */
    public static final AccountGroupMapper mapper = AccountGroupMapper.INSTANCE;

    boolean isDefault();

    public final class AccountGroupMapper {
        public static final AccountGroupMapper INSTANCE = new AccountGroupMapper();

        /**
         * Response-built groups are never default; a default flag can only come from an entity or
         * from a later copy.
         */
        public final Business fromAccount(AccountsResponse.Account response) {
            Intrinsics.checkNotNullParameter(response, "response");
            return new Business(response.getAccountId(), response.getGroupName(), false);
        }

        public final Business fromAttach(AttachResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            return new Business(response.getAccountId(), response.getGroupName(), false);
        }

        /**
         * Chooses the kind from the entity's account type. The private type is matched by equality
         * with its singleton, and the business type is matched by subtype; its id and group name
         * are read from that subtype.
         */
        public final AccountGroup fromEntity(BusinessAccountEntity entity) {
            AccountGroup accountGroup;
            Intrinsics.checkNotNullParameter(entity, "entity");
            BusinessAccountEntity.BusinessAccountType account = entity.getAccount();
            if (Intrinsics.areEqual(account, BusinessAccountEntity.BusinessAccountType.Private.INSTANCE)) {
                accountGroup = new Private(entity.isDefault());
            } else {
                // Any account type other than these two ends in a NoWhenBranchMatchedException, so
                // a new type must get its own branch here.
                if (!(account instanceof BusinessAccountEntity.BusinessAccountType.Business)) {
                    throw new NoWhenBranchMatchedException();
                }
                accountGroup = new Business(((BusinessAccountEntity.BusinessAccountType.Business) entity.getAccount()).getBusinessAccountId(), ((BusinessAccountEntity.BusinessAccountType.Business) entity.getAccount()).getGroupName(), entity.isDefault());
            }
            return accountGroup;
        }

        /**
         * Maps each account in response order. The list is presized to the collection's size, or
         * to 10 when the source is not a collection. An empty account list yields an empty list.
         */
        public final List<AccountGroup.Business> fromAccounts(AccountsResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Iterable<AccountsResponse.Account> accounts = (Iterable) response.getAccounts();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(accounts, 10));
            Iterator<AccountsResponse.Account> it = accounts.iterator();
            while (it.hasNext()) {
                arrayList.add(INSTANCE.fromAccount(it.next()));
            }
            return arrayList;
        }
    }

    public final class Business implements AccountGroup {
        public final BusinessAccountId accountId;
        public final String groupName;
        public final boolean isDefault;

        public Business(BusinessAccountId accountId, String groupName, boolean isDefault) {
            Intrinsics.checkNotNullParameter(accountId, "accountId");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            this.accountId = accountId;
            this.groupName = groupName;
            this.isDefault = isDefault;
        }

        /**
         * Each mask bit keeps the current value of one argument: 1 keeps the account id, 2 keeps
         * the group name and 4 keeps the default flag. For example, mask 6 takes the passed
         * account id but reuses the existing name and flag.
         */
        public static /* synthetic */ Business copy$default(Business business, BusinessAccountId accountId, String groupName, boolean isDefault, int mask, Object marker) {
            if ((mask & 1) != 0) {
                accountId = business.accountId;
            }
            if ((mask & 2) != 0) {
                groupName = business.groupName;
            }
            if ((mask & 4) != 0) {
                isDefault = business.isDefault();
            }
            return business.copy(accountId, groupName, isDefault);
        }

        public final Business copy(BusinessAccountId accountId, String groupName, boolean isDefault) {
            Intrinsics.checkNotNullParameter(accountId, "accountId");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            return new Business(accountId, groupName, isDefault);
        }

        public final BusinessAccountId getAccountId() {
            return this.accountId;
        }

        public final String getGroupName() {
            return this.groupName;
        }

        /**
         * Two groups with the same id and name but different default flags are not equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Business)) {
                return false;
            }
            Business business = (Business) other;
            if (!Intrinsics.areEqual(this.accountId, business.accountId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groupName, business.groupName)) {
                return false;
            }
            return this.isDefault == business.isDefault;
        }

        public int hashCode() {
            // Combines the two fields in order with multiplier 31, then adds 1 for default and 0
            // otherwise. For example, with id hash 2, name hash 3 and default true: (2*31+3)*31+1
            // = 2016.
            int result = ((this.accountId.hashCode() * 31) + this.groupName.hashCode()) * 31;
            int flag = this.isDefault ? 1 : 0;
            return result + (flag != 0 ? 1 : flag);
        }

        @Override // app.account.group.AccountGroup
        public boolean isDefault() {
            return this.isDefault;
        }

        public String toString() {
            return "Business(accountId=" + this.accountId + ", groupName=" + this.groupName + ", isDefault=" + isDefault() + ")";
        }
    }

    public final class Private implements AccountGroup {
        public final boolean isDefault;

        public Private(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public final Private copy(boolean isDefault) {
            return new Private(isDefault);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Private)) {
                return false;
            }
            return isDefault() == ((Private) other).isDefault();
        }

        public int hashCode() {
            int flag = this.isDefault ? 1 : 0;
            // Only two hash values are possible, 1 for default and 0 otherwise, which matches
            // equality resting on the flag alone.
            return flag != 0 ? 1 : flag;
        }

        @Override // app.account.group.AccountGroup
        public boolean isDefault() {
            return this.isDefault;
        }

        public String toString() {
            return "Private(isDefault=" + isDefault() + ")";
        }
    }
}
