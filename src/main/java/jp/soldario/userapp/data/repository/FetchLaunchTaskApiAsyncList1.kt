/*
 * Invoking this object runs executeCompanyTask on the held repository.
 */
package jp.soldario.userapp.data.repository

class FetchLaunchTaskApiAsyncList1(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeCompanyTask()
    }
}
