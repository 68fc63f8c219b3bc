/*
 * States of the splash screen: data classes carry the Google result code, the launch task's API
 * error code, the maintenance info, or whether the task needs clearing, while objects mark plain
 * phases. A when expression over it without else must name all ten cases.
 */
package jp.soldario.userapp.view.splash

import cb.SystemMaintenanceInfo
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

/**
 * スプラッシュ画面の UI 状態。
 */
sealed interface SplashState {

    data class GoogleError(val result: Int) : SplashState

    data class LaunchTaskError(val errorCode: APIErrorCode) : SplashState

    data class SystemMaintenance(val systemMaintenance: SystemMaintenanceInfo) : SplashState

    data class Completed(val isClearTaskNeeded: Boolean) : SplashState

    object Idle : SplashState

    object Launching : SplashState

    object Resumed : SplashState

    object Cancelled : SplashState

    object Retrying : SplashState

    object Ready : SplashState
}
