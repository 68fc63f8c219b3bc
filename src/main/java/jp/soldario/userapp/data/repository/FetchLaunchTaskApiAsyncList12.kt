/*
 * Invoking this object runs executeBusinessPaymentTask on the held repository.
 */
package jp.soldario.userapp.data.repository

class FetchLaunchTaskApiAsyncList12(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeBusinessPaymentTask()
    }
}
