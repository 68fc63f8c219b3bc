package jp.soldario.userapp.domain.model.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 決済アカウント一意キー
 */
sealed interface PaymentAccountUniqueKey: Parcelable {

    /**
     * 法人アカウント一意キー
     */
    @Parcelize
    data class Business(
        val accountId: BusinessAccountId
    ): PaymentAccountUniqueKey
    // 個人アカウント一意キー
    @Parcelize
    object Private : PaymentAccountUniqueKey
}
