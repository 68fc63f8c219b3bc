/*
 * Builds the Navigation library's NavDirections objects for leaving the BraneMex top screen. The
 * two argument-free actions are wrapped in ActionOnlyNavDirections. The two actions that carry a
 * value are small classes that expose an action id and build a fresh Bundle holding that single
 * value under a fixed key. The companion factories are the entry points. Equality and hashing in
 * the argument classes depend only on the carried value, so two directions built from equal values
 * compare equal.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.ViewIds
import java.io.Serializable
import jp.soldario.userapp.domain.model.branemex.PointPrize
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType

abstract class BraneMexTopDirections() {

    class ToPointExchangePrizeAction(val prize: PointPrize) : NavDirections {
        override fun getActionId(): Int = ViewIds.actionToPointExchangePrize

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The check is made on the declared class PointPrize, not on the instance, so the
                // same branch is taken on every call; Parcelable wins when a type implements both.
                // The value is stored under the key "prize", which is the key a reader of this
                // Bundle must use.
                if (Parcelable::class.java.isAssignableFrom(PointPrize::class.java)) {
                    result.putParcelable("prize", this.prize as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PointPrize::class.java)) {
                    result.putSerializable("prize", this.prize as Serializable)
                } else {
                    // Because the test depends only on the type, this throws either on every call
                    // or never. Enum types reach the Serializable branch, since Java enums
                    // implement Serializable.
                    throw UnsupportedOperationException(PointPrize::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // When other is null, other?.javaClass is null, so the comparison fails and false is
            // returned.
            if (javaClass != other?.javaClass) return false

            other as ToPointExchangePrizeAction

            // This relies on PointPrize's own equals, and hashCode below uses the same field, so
            // equal objects hash alike.
            if (prize != other.prize) return false

            return true
        }

        override fun hashCode(): Int {
            return prize.hashCode()
        }

        override fun toString(): String {
            return "ActionBraneMexTopFragmentToPointExchangePrizeFragment(prize=$prize)"
        }
    }

    class ToPointHowToEarnAction(val webViewType: BraneMexWebViewType) : NavDirections {
        override fun getActionId(): Int = ViewIds.actionToPointHowToEarn

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // This follows the same type-level choice as the prize action, storing the value
                // under the key "webViewType".
                if (Parcelable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    result.putParcelable("webViewType", this.webViewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    result.putSerializable("webViewType", this.webViewType as Serializable)
                } else {
                    throw UnsupportedOperationException(BraneMexWebViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ToPointHowToEarnAction

            if (webViewType != other.webViewType) return false

            return true
        }

        override fun hashCode(): Int {
            return webViewType.hashCode()
        }

        override fun toString(): String {
            return "ActionBraneMexTopFragmentToPointHowToEarnFragment(webViewType=$webViewType)"
        }
    }

    companion object {

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so these destinations receive
         * no values.
         */
        fun actionToPointExchangeScreen(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToPointExchangeScreen)

        fun actionToPointExchangePrize(prize: PointPrize): NavDirections = ToPointExchangePrizeAction(prize)

        fun actionToBraneMexTop(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToBraneMexTop)

        fun actionToPointHowToEarn(webViewType: BraneMexWebViewType): NavDirections =
            ToPointHowToEarnAction(webViewType)

    }
}
