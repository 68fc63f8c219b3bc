/*
 * Holds the account id and group name shown in one business account row, taken from a business
 * account group.
 */
package app.profile.business

import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.business.BusinessAccountId

data class ProfileBusinessAccountListItem (
    val accountId: BusinessAccountId,
    val groupName: String
) {
    companion object {
        fun fromAccount(account: AccountGroup.Business): ProfileBusinessAccountListItem =
            ProfileBusinessAccountListItem(
                accountId = account.accountId,
                groupName = account.groupName
            )

    }
}
