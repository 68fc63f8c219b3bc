/*
 * Pairs whether the network is connected with whether location is enabled, in that order.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlin.Pair
import monitor.ConnectivityState
import monitor.LocationState

private fun combineRideState(
    connectivity: ConnectivityState.State,
    location: LocationState.State
): Pair<Boolean, Boolean> = connectivity.isConnected() to location.isEnabled()
