/*
 * Invoking an instance suspends while it runs executeCouponHistoryList on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとしてクーポン履歴の取得処理を実行する。結果は使わない。
 */
class CouponHistoryListCall(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeCouponHistoryList()
    }
}
