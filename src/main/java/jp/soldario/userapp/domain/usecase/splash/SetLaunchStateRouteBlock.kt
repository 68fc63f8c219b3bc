package jp.soldario.userapp.domain.usecase.splash

import fare.RouteFare

class SetLaunchStateRouteBlock(
        private val route: RouteFare?,
        private val impl: SplashActivityUseCaseImpl
) {
    // Yields null when there is no route fare to save
    suspend operator fun invoke(): Unit? {
        // A null route skips the save; Unit versus null tells the caller whether it was written.
        val fare = route ?: return null
        impl.launchSettingGoogleMapSchemeDbRepository
            .insert(fare)
        return Unit
    }
}
