package app.launch

import app.booking.SystemMaintenanceModel

/**
 * All states are singletons except SystemMaintenance, which carries a model.
 */
sealed interface AppConfigState {
    /**
     * No equals override, so comparison is by identity.
     */
    object Completed : AppConfigState

    object Error : AppConfigState

    object EulaUpdate : AppConfigState

    object ForceUpdate : AppConfigState

    object NotStarted : AppConfigState

    object PpUpdate : AppConfigState

    /**
     * Equal when the models are equal.
     */
    data class SystemMaintenance(val model: SystemMaintenanceModel) : AppConfigState
}
