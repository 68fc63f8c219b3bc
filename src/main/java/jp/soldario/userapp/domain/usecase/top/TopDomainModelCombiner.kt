/*
 * Copies the current UI state and overwrites only the user, distance, notification and news
 * fields, so all other fields keep their current values. The profile notification is raised when
 * getIsZero on the user id returns true or the email is null or empty.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.User

internal fun TopViewActivityUseCaseImpl.topDomainModelCombiner(
  user: User,
  totalDistance: String,
  flags: Pair<Boolean, Boolean>,
  hasNewNews: Boolean
): TopDomainModel {
  // The first flag is the premium notification and the second is the subscription failure.
  val (hasPremiumNotification, hasUserSubscriptionStatusFailure) = flags

  return uiStateHolder.value.copy(
    isPremiumUser = user.isPremium,
    isEmailVerified = user.isEmailVerified,
    userName = user.name,
    totalDistance = totalDistance,
    hasPremiumNotification = hasPremiumNotification,
    hasUserSubscriptionStatusFailure = hasUserSubscriptionStatusFailure,
    hasNews = hasNewNews,
    hasUserProfileNotification = user.userId.getIsZero() || user.email.isNullOrEmpty()
  )
}
