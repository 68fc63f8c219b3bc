/*
 * Supplies the QR intro's message text and saves and loads a boolean flag.
 */
package jp.soldario.userapp.domain.usecase.qr_intro

import jp.soldario.userapp.domain.model.ui.Text

interface QRIntroFragmentUseCase {
    suspend fun getMessageTextFromStringResources(): Text

    suspend fun saveQrIntroFlag(flag: Boolean)

    suspend fun loadQrIntroFlag(): Boolean
}
