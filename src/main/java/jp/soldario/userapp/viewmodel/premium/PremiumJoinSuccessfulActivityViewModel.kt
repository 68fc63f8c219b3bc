/*
 * Sends the premium view analytics event once, from a viewModelScope coroutine, when the view
 * model is created; it keeps no state.
 */
package jp.soldario.userapp.viewmodel.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import subscription.SubscriptionCancelSource

class PremiumJoinSuccessfulActivityViewModel(
    private val useCase: SubscriptionCancelSource
) : ViewModel() {

    init {
        viewModelScope.launch {
            useCase.sendAnalyticsEventPremiumView()
        }
    }
}
