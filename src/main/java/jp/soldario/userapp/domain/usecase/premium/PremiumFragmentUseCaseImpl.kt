/*
 * Turns the user's subscription status stream into premium-screen content. On each status emission
 * it reads the stored subscriptions, takes the first premium one, and expands one of its detail
 * URIs into Japanese and English index pages, along with a flag for active membership. It also
 * exposes the user stream wrapped in Optionals, and the status stream as it is.
 */
package jp.soldario.userapp.domain.usecase.premium

import android.net.Uri
import app.datasource.SubscriptionDbRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.booking.MultilingualUri
import app.booking.PremiumTopContents
import app.booking.SubscriptionFilters
import subscription.SubscriptionFlows

class PremiumFragmentUseCaseImpl(
    private val userRepository: UserRepository2,
    private val subscriptionDbRepository: SubscriptionDbRepository
) : SubscriptionFlows {

    override fun observeContents(): Flow<PremiumTopContents> =
        userRepository.observeUserSubscriptionStatus().map { userSubscriptionStatus ->
            val subscriptions = subscriptionDbRepository.getAll()
            // If no premium subscription exists, targetSubscription is null, and every branch gets
            // the no-argument MultilingualUri().
            val targetSubscription = SubscriptionFilters.filterPremium(subscriptions)
                .firstOrNull()

            // Branch order matters: an active membership wins even when a free trial is also
            // available, giving detailUri and true. Only users without an active membership get
            // freeDetailUri or payDetailUri, and the flag false.
            when {
                userSubscriptionStatus.isJoinedSubscriptionActive -> {
                    PremiumTopContents(targetSubscription?.detailUri.asIndexUrls(), true)
                }
                userSubscriptionStatus.isFreeTrialAvailable() -> {
                    PremiumTopContents(targetSubscription?.freeDetailUri.asIndexUrls(), false)
                }
                else -> PremiumTopContents(targetSubscription?.payDetailUri.asIndexUrls(), false)
            }
        }

    override fun observeUser() = userRepository.userFlow().map {
        Optionals.of(it)
    }

    override fun resultFlow() = userRepository.observeUserSubscriptionStatus()

    // Builds the Japanese and English index.html URIs below the given base URI.
    private fun Uri?.asIndexUrls(): MultilingualUri =
        this?.let { uri ->
            MultilingualUri(
                uri.buildUpon().appendPath("ja").appendPath("index.html").build(),
                uri.buildUpon().appendPath("en").appendPath("index.html").build()
            )
        } ?: MultilingualUri()
}
