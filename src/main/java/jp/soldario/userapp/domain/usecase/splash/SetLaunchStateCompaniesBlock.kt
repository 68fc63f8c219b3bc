/*
 * Saves the order setting state's companies by replacing the stored company ids, returning Unit
 * after a save so callers can tell it happened.
 */
package jp.soldario.userapp.domain.usecase.splash

import app.launch.SoldarioLaunchState as LaunchStateModel

class SetLaunchStateCompaniesBlock(
        private val state: LaunchStateModel.OrderSettingState,
        private val impl: SplashActivityUseCaseImpl
) {
    // Yields null when there are no companies to save
    suspend operator fun invoke(): Unit? {
        val companies = state.companies ?: return null
        impl.launchSettingCompanyIdDbRepository.replaceCompanyIds(companies)
        return Unit
    }
}
