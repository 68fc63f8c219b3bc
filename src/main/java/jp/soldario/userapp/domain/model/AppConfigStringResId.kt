/*
 * Maps App Config string keys to user-facing text, preferring the configured bilingual string and
 * falling back to a bundled string resource.
 */
package jp.soldario.userapp.domain.model

import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import java.util.Locale

/**
 * The resource IDs of the strings managed by App Config.
 * Note: Do not change the value of any existing enumeration.
 */
enum class AppConfigStringResId {
    RESERVE_ORDER_CANCEL_CONFIRM,
    REFER_A_FRIEND_MESSAGE_TEMPLATE,
    WALLET_GUIDANCE_MESSAGE,
    WALLET_INVALID_QR_CODE_ERROR
    ;

    /**
     * Gives the lookup key, e.g. WALLET_GUIDANCE_MESSAGE becomes wallet_guidance_message; the
     * English locale keeps the lowercasing independent of the device language.
     */
    override fun toString() = this.name.lowercase(Locale.ENGLISH)

    companion object {
        // A null list or no entry with a matching id falls back to the resource; because the when
        // is exhaustive, a new constant needs a fallback branch before it compiles.
        fun findUiText(
            strings: List<AppConfigModel.StringResource>?,
            resId: AppConfigStringResId,
        ): Text =
            strings?.find { it.id == resId.toString() }
                ?.let { toUiText(it) }
                ?: when (resId) {
                    RESERVE_ORDER_CANCEL_CONFIRM ->
                        Text.fromResource(ResourceIds.reserveOrderCancelConfirm)
                    REFER_A_FRIEND_MESSAGE_TEMPLATE ->
                        Text.fromResource(ResourceIds.referAFriendMessageTemplate)
                    WALLET_GUIDANCE_MESSAGE ->
                        Text.fromResource(ResourceIds.walletGuidanceMessage)
                    WALLET_INVALID_QR_CODE_ERROR ->
                        Text.fromResource(ResourceIds.walletInvalidQrCodeError)
                }

        // A missing text or language yields an empty string for that language, not the resource
        // fallback.
        fun toUiText(string: AppConfigModel.StringResource): Text =
            Text.fromBilingual(
                ja = string.text?.getText(LanguageCode.JAPANESE) ?: "",
                en = string.text?.getText(LanguageCode.ENGLISH) ?: "",
            )
    }
}
