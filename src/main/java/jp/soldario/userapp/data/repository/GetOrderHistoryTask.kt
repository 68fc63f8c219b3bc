/*
 * Invoking an instance suspends while it runs executeGetOrderHistoryTask on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 初期化タスクとして注文履歴の取得処理を実行する。結果は使わない。
 */
class GetOrderHistoryTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeGetOrderHistoryTask()
    }
}
