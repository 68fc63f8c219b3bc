/*
 * Invoking an instance suspends while it runs executeFetchClientInfo on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとしてFirestoreからの取得処理を実行する。結果は使わない。
 */
class FetchFirestoreTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeFetchClientInfo()
    }
}
