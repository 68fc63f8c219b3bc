/*
 * Pairs a user with an option of any type, keeping argument order unchanged.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.User
import jp.soldario.userapp.util.Option

internal class UserOptionPair {
    suspend operator fun invoke(user: User, option: Option<*>): Pair<User, Option<*>> =
        Pair(user, option)
}
