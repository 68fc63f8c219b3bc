/*
 * Invoking an instance suspends while it runs executeAuthToken on the injected impl.
 */
package jp.soldario.userapp.data.repository

/**
 * 初期化タスクとして認証トークンの処理を実行する。結果は使わない。
 */
class AuthTokenTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeAuthToken()
    }
}
