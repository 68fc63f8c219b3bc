package jp.soldario.userapp.service

import android.os.Binder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Takes its service reference at construction; the observer below clears the nullable copy on
 * ON_DESTROY.
 */
class LocalBinder(driveService: DriveService) : Binder() {
    private var service: DriveService? = driveService
    /**
     * Reads the nullable field, so checkNotNull fails once the service is destroyed.
     */
    val driveService: DriveService get() = checkNotNull(service)
    init {
        // Drop the held reference once the service is destroyed
        driveService.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) service = null
        })
    }
}
