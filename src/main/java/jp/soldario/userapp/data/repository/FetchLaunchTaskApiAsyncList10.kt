/*
 * Invoking this object runs executeUpdateUserLanguage on the held repository.
 */
package jp.soldario.userapp.data.repository

class FetchLaunchTaskApiAsyncList10(private val impl: LaunchTaskRepositoryImpl) {
    suspend operator fun invoke() {
        impl.executeUpdateUserLanguage()
    }
}
