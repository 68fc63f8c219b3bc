/*
 * Groups the current view states, the bound DriveService and the polling decision derived from
 * both into one value.
 */
package jp.soldario.userapp.data.repository

import app.booking.PollingNecessity
import jp.soldario.userapp.service.DriveService
import jp.soldario.userapp.state.ViewStates

internal data class CombineData(
    val viewStates: ViewStates,
    val driveService: DriveService,
    val pollingNecessity: PollingNecessity
)
