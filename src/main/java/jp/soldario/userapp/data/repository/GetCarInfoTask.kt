/*
 * Invoking an instance suspends while it runs executeGetCarInfoTask on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとして車両情報の取得処理を実行する。結果は使わない。
 */
class GetCarInfoTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeGetCarInfoTask()
    }
}
