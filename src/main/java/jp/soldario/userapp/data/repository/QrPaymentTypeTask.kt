/*
 * Invoking an instance suspends while it runs executeQrPaymentTypeTask on the injected impl,
 * returning nothing.
 */
package jp.soldario.userapp.data.repository

/**
 * 起動時タスクとしてQR決済タイプの取得処理を実行する。結果は使わない。
 */
class QrPaymentTypeTask(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeQrPaymentTypeTask()
    }
}
