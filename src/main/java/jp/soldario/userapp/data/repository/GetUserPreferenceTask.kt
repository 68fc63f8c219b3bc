/*
 * Invoking an instance suspends while it runs executeGetUserPreference on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとしてユーザー設定の取得処理を実行する。結果は使わない。
 */
class GetUserPreferenceTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeGetUserPreference()
    }
}
