/*
 * Polls the view model's countdownApi once a second and writes the remaining seconds, formatted
 * through a string resource, into the countdown text of uiState.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import resource.ResourceIds
import timer.CountdownType

internal class CountdownPollingLambda(
    private val viewModel: OrderInfoSetupTopPremiumFragmentViewModel,
    private val countdownType: CountdownType,
) {
    // Refreshes the countdown text once a second while the scope stays active.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Returns at once, without fetching, if the scope is already cancelled.
        if (!scope.isActive) return

        delay(1_000)
        var seconds = viewModel.countdownApi.fetchRemainingSeconds()
        while (true) {
            // A null result skips only this update; polling carries on with the next fetch.
            seconds?.let { updateCountdownText(it) }
            // Checked after the update, so the last fetched value is still shown before the loop
            // ends.
            if (scope.isActive.not()) break
            delay(1_000)
            seconds = viewModel.countdownApi.fetchRemainingSeconds()
        }
    }

    private fun updateCountdownText(seconds: Long) {
        // The cast throws unless countdownType is CountdownType.Countdown, so only that variant
        // may be passed in.
        val countdown = countdownType as CountdownType.Countdown
        viewModel.uiState.update { current ->
            current.copy(
                countdown = countdown.copy(
                    text = viewModel.context.getString(ResourceIds.countdownFormat, seconds),
                )
            )
        }
    }
}
