package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.soldario.userapp.R
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType
import java.io.Serializable

abstract class BraneMexDirections private constructor() {

    data class ToPointExchangeHistoryDetailAction(
        val webViewType: BraneMexWebViewType,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_pointExchangeHistoriesFragment_to_pointExchangeHistoryDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check is made at run time on the class, so a type that is neither
                // Parcelable nor Serializable fails only when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    // Stored under "webViewType", which the destination must read with the same
                    // key.
                    result.putParcelable("webViewType", webViewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    result.putSerializable("webViewType", webViewType as Serializable)
                } else {
                    // Thrown from the getter on each access, not when the action is built.
                    throw UnsupportedOperationException(
                        BraneMexWebViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }

        override fun toString(): String =
            "ActionPointExchangeHistoriesFragmentToPointExchangeHistoryDetailFragment(webViewType=$webViewType)"
    }

    companion object {
        /**
         * The destination is always the exchange-history detail action, whatever the name of this
         * factory suggests.
         */
        fun toBraneMexWebView(webViewType: BraneMexWebViewType): NavDirections =
            ToPointExchangeHistoryDetailAction(webViewType)
    }
}
