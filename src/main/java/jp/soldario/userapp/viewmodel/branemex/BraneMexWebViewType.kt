/*
 * Parcelable sealed set of the pages the web view can show: a fixed page, a page at a given url,
 * or an exchange history detail chosen by prize id.
 */
package jp.soldario.userapp.viewmodel.branemex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BraneMexWebViewType : Parcelable {

    @Parcelize
    object HowToEarn : BraneMexWebViewType

    @Parcelize
    data class AfterExchange(val url: String) : BraneMexWebViewType

    @Parcelize
    data class ExchangeHistoryDetail(val prizeId: Int) : BraneMexWebViewType
}
