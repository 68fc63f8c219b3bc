package jp.soldario.userapp.domain.usecase.profile

import app.core.StringResources
import app.di2.ResourceIds
import app.fetch.state.FetchModel
import app.profile.business.ProfileBusinessAccountListItem
import stateupdate.UiState

/**
 * What the profile screen shows, rebuilt from the use case's FetchModel on every IdleState: the
 * user's email address and one row per linked business account.
 */
data class ProfileFragmentUiState(
    val emailValue: String = "",
    val items: List<ProfileBusinessAccountListItem> = emptyList(),
) : UiState {
    companion object {
        fun from(accountModel: FetchModel, stringResources: StringResources): ProfileFragmentUiState =
            ProfileFragmentUiState(
                // An address not yet set shows the same "not set" text as the other profile fields.
                emailValue = accountModel.user?.email?.takeIf { it.isNotEmpty() }
                    ?: stringResources.getString(ResourceIds.notSet),
                items = accountModel.businessAccountList.map { ProfileBusinessAccountListItem.fromAccount(it) },
            )
    }
}
