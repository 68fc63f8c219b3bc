/*
 * Awaits a pending scheduled-order agreement flag and saves it through the database repository.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.Deferred

/**
 * 予約配車の同意設定を保存する
 */
private suspend fun LaunchTaskRepositoryImpl.saveScheduledOrderAgreedSetting(
    deferredIsScheduledOrderAgreedSetting: Deferred<Boolean>
) {
    // A failed deferred rethrows here, so the setting stays unsaved.
    val isScheduledOrderAgreedSetting = deferredIsScheduledOrderAgreedSetting.await()
    isScheduledOrderAgreedDbRepository.saveSetting(isScheduledOrderAgreedSetting)
}
