/*
 * Produces the one direction out of the point-exchange-prize screen, which carries a
 * BraneMexWebViewType. actionToPointAfterExchange wraps the value in ToPointAfterExchangeAction,
 * whose getArguments builds a new Bundle on each call. Equality and hashing use only webViewType.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import resources.ViewIds
import java.io.Serializable
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType

abstract class PointExchangePrizeDirections() {

    class ToPointAfterExchangeAction(val webViewType: BraneMexWebViewType) : NavDirections {
        override fun getActionId(): Int = ViewIds.actionToPointAfterExchange

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The branch is fixed by the type, not the instance: Parcelable is tried first,
                // then Serializable, which covers an enum. In both cases the value goes under the
                // key "webViewType".
                if (Parcelable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    result.putParcelable("webViewType", this.webViewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    result.putSerializable("webViewType", this.webViewType as Serializable)
                } else {
                    // This is reached on every call or never, since it depends only on
                    // BraneMexWebViewType's declared interfaces.
                    throw UnsupportedOperationException(BraneMexWebViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ToPointAfterExchangeAction

            if (webViewType != other.webViewType) return false

            return true
        }

        override fun hashCode(): Int {
            return webViewType.hashCode()
        }

        override fun toString(): String {
            return "ActionPointExchangePrizeFragmentToPointAfterExchangeFragment(webViewType=$webViewType)"
        }
    }

    companion object {

        fun actionToPointAfterExchange(webViewType: BraneMexWebViewType): NavDirections =
            ToPointAfterExchangeAction(webViewType)

    }
}
