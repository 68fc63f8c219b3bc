/*
 * Invoking an instance suspends while it runs executeMirairoUserStatus on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとしてユーザー状態の確認処理を実行する。結果は使わない。
 */
class MirairoUserStatusTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeMirairoUserStatus()
    }
}
