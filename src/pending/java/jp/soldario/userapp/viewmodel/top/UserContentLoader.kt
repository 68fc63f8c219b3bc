/*
 * Suspend function object that, for a user, sets profileCompletedRelay and fills in the model's
 * display name only if it is still empty.
 */
package jp.soldario.userapp.viewmodel.top

import app.booking.User

internal class UserContentLoader(private val model: TopViewActivityModel) : suspend (User) -> Unit {
    override suspend fun invoke(user: User) {
        val accountId = user.account().id()
        // && binds tighter than ||, so this is true for account id 0, or for a nonzero id with a
        // non-empty email.
        model.profileCompletedRelay().c(accountId != 0L && !user.email().isNullOrEmpty() || accountId == 0L)
        if (model.userDisplayName().f().isNullOrEmpty() && user.displayName().isNotEmpty()) {
            model.userDisplayName().n(user.displayName())
        }
    }
}
