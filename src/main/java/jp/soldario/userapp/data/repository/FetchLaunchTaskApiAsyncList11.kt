/*
 * Invoking this object runs executeSetNormalDispatchOrderTask on the held repository.
 */
package jp.soldario.userapp.data.repository

class FetchLaunchTaskApiAsyncList11(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeSetNormalDispatchOrderTask()
    }
}
