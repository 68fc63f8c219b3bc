package jp.soldario.userapp.view.permission

// Stages of the location initialization flow.
enum class LocatoinInitStatus {
    /**
     * PERMISSION_CHECK is the stage a fragment starts in before locationConnectStart.
     */
    PERMISSION_CHECK,
    FAST_LOCATION_FROM_HISTORY,
    INIT_MAP_SYNC,
    ACTIVE,
    STOP
}
