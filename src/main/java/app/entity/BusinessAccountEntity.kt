/*
 * Turns account groups into flat entities that carry a string id, a default flag and either a
 * private marker or business details. toEntities maps each group through fromAccount, so the
 * result keeps the input's order and length. The sealed BusinessAccountType lets callers tell the
 * two kinds apart with an exhaustive when.
 */
package app.entity

import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.business.BusinessAccountId

data class BusinessAccountEntity(
    val id: String,
    val isDefault: Boolean,
    val account: BusinessAccountType
) {
    sealed interface BusinessAccountType {
        object Private : BusinessAccountType

        data class Business(
            val businessAccountId: BusinessAccountId,
            val groupName: String
        ) : BusinessAccountType
    }

    companion object Factory {
        fun toEntities(accounts: List<AccountGroup>): List<BusinessAccountEntity> {
            return accounts.map { fromAccount(it) }
        }

        fun fromAccount(
            account: AccountGroup
        ): BusinessAccountEntity {
            return when (account) {
                is AccountGroup.Private -> {
                    // Every private group gets the same fixed id "private", so a list with more
                    // than one private group yields duplicate ids.
                    BusinessAccountEntity(
                        id = "private",
                        isDefault = account.isDefault,
                        account = BusinessAccountType.Private
                    )
                }

                is AccountGroup.Business -> {
                    // The business id is stored twice: as a string for id and as the typed value
                    // inside Business.
                    BusinessAccountEntity(
                        id = account.accountId.toString(),
                        isDefault = account.isDefault,
                        account = BusinessAccountType.Business(
                            businessAccountId = account.accountId,
                            groupName = account.groupName
                        )
                    )
                }
            }
        }
    }
}
