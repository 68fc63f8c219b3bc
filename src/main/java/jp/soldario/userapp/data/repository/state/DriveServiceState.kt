package jp.soldario.userapp.data.repository.state

import jp.soldario.userapp.service.DriveService

/**
 * Whether DriveService is bound: not yet (or no longer), or connected with the service it handed over.
 */
sealed class DriveServiceState {
    object Initial : DriveServiceState()

    data class Completed(val service: DriveService) : DriveServiceState()
}
