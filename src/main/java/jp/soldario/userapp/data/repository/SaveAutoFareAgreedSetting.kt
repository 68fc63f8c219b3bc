/*
 * Awaits a pending auto-fare agreement flag, then stores it through the database repository.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.Deferred

/**
 * 自動運賃の同意設定を保存する
 */
private suspend fun LaunchTaskRepositoryImpl.saveAutoFareAgreedSetting(
    deferredIsAutoFareAgreedSetting: Deferred<Boolean>
) {
    // If the deferred failed, await rethrows here and nothing is saved.
    val isAutoFareAgreedSetting = deferredIsAutoFareAgreedSetting.await()
    isAutoFareAgreedDbRepository.saveSetting(isAutoFareAgreedSetting)
}
