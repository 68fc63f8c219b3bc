/*
 * Backs the QR intro screen by resolving the wallet guidance message from the settings that
 * appConfigRepository.saveSettings() returns, and by storing and reading one boolean flag through
 * the app-state database repository's QRIntroNeverAsk accessors.
 */
package jp.soldario.userapp.domain.usecase.qr_intro

import datasource.SrideAppStateDbRepository
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.domain.model.AppConfigStringResId
import jp.soldario.userapp.domain.usecase.qr_intro.QRIntroFragmentUseCase

class QRIntroFragmentUseCaseImpl(
    private val appConfigRepository: AppSettingsRepository,
    private val soldarioAppStateDbRepository: SrideAppStateDbRepository
) : QRIntroFragmentUseCase {

    override suspend fun getMessageTextFromStringResources() =
        AppConfigStringResId.findUiText(appConfigRepository.saveSettings(), AppConfigStringResId.WALLET_GUIDANCE_MESSAGE)

    override suspend fun saveQrIntroFlag(flag: Boolean) {
        soldarioAppStateDbRepository.setQRIntroNeverAsk(flag)
    }

    /**
     * Returns whatever the repository holds, and saveQrIntroFlag is the only method here that
     * writes it.
     */
    override suspend fun loadQrIntroFlag(): Boolean {
        return soldarioAppStateDbRepository.isQRIntroNeverAsk()
    }
}
