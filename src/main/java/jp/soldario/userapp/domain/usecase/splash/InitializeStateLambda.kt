/*
 * Copies a splash model, setting its domain state to the held event.
 */
package jp.soldario.userapp.domain.usecase.splash

class InitializeStateLambda(
        private val event: SplashEvent
): (SplashDomainModel) -> SplashDomainModel {
    override fun invoke(it: SplashDomainModel): SplashDomainModel =
        it.copy(
            domainState = event
        )
}
