package app.fetch.state

import app.account.group.AccountGroup
import app.booking.User
import stateupdate.DomainModel

/**
 * What the profile screen shows: the signed-in user and the business accounts linked to it. The
 * profile use case fills it from the user and business-account stores and wraps it in
 * FetchState.IdleState.
 */
data class FetchModel(
    val user: User? = null,
    val businessAccountList: List<AccountGroup.Business> = emptyList(),
) : DomainModel
