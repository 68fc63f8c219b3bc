/*
 * Maps a splash model to a copy whose domain state is the held event.
 */
package jp.soldario.userapp.domain.usecase.splash

class FetchLaunchTaskLambda(
        private val event: SplashEvent
): (SplashDomainModel) -> SplashDomainModel {
    override fun invoke(it: SplashDomainModel): SplashDomainModel =
        it.copy(
            domainState = event
        )
}
