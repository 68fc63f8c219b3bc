/*
 * Resets the user data store obtained from the use case's userDataStore.
 */
package jp.soldario.userapp.domain.usecase.top

suspend fun TopViewActivityUseCaseImpl.resetUserData() {
    userDataStore().reset()
}
