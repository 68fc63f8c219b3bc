package jp.soldario.userapp.domain.usecase.profile

import android.view.View
import app.core.StringResources
import app.di2.ResourceIds
import app.fetch.state.FetchModel
import app.profile.business.ProfileBusinessAccountListItem
import stateupdate.UiState

/**
 * What the profile screen shows, rebuilt from the use case's FetchModel on every IdleState: the
 * user's email address and one row per linked business account. The other texts and visibilities
 * are the ones ProfileFragmentBinding2 binds; nothing fills them yet, so they keep what the
 * binding shows without a state (no text, View.VISIBLE).
 */
data class ProfileFragmentUiState(
    val emailValue: String = "",
    val items: List<ProfileBusinessAccountListItem> = emptyList(),
    val levelValue: String? = null,
    val statusValue: String? = null,
    val expiryValue: String? = null,
    val footerValue: String? = null,
    val levelVisibility: Int = View.VISIBLE,
    val bannerVisibility: Int = View.VISIBLE,
    val ratingVisibility: Int = View.VISIBLE,
    val ratingLabelVisibility: Int = View.VISIBLE,
    val ratingValueVisibility: Int = View.VISIBLE,
    val avatarVisibility: Int = View.VISIBLE,
    val menuVisibility: Int = View.VISIBLE,
    val pointsVisibility: Int = View.VISIBLE,
    val badgeVisibility: Int = View.VISIBLE,
    val expiryVisibility: Int = View.VISIBLE,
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
