/*
 * Invoking an instance suspends while it runs executeReserveFetchTask on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとして予約の取得処理を実行する。結果は使わない。
 */
class ReserveFetchTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeReserveFetchTask()
    }
}
