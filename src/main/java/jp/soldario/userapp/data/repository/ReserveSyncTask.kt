/*
 * Invoking an instance suspends while it runs executeReserveSyncTask on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとして予約の同期処理を実行する。結果は使わない。
 */
class ReserveSyncTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeReserveSyncTask()
    }
}
