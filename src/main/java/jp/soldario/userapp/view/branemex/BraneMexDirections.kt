/*
 * Defines the navigation targets of the point-program screens as a sealed hierarchy of Parcelable
 * values, grouped by the screen the navigation starts from. Each group class fixes routeId to one
 * NavigationIds constant, and each leaf carries its own argument together with a hand-written
 * Parcel round trip whose reads must mirror its writes. Argument-free targets are singleton
 * objects, while targets with data are data classes. A separate NavDirections class, built through
 * the companion factory, packs a web view type into a Bundle for the exchange-history detail
 * action.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.soldario.userapp.R
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType
import java.io.Serializable
import jp.soldario.userapp.domain.model.branemex.PointPrize
import org.threeten.bp.YearMonth
import resources.NavigationIds

/**
 * ポイントプログラムの各画面からの遷移先
 * routeIdは画面グループごとのナビゲーションID
 */
sealed interface BraneMexDirections : Parcelable {

    /**
     * Set once by each group class, so every leaf in a group reports the same route; callers can
     * branch on the sealed subtype for the concrete target.
     */
    val routeId: Int

    /**
     * The private constructor lets only the classes nested in this body extend the group, which
     * keeps the `when` over its leaves exhaustive.
     */
    sealed class Top private constructor() : BraneMexDirections {
        override val routeId: Int = NavigationIds.braneMexTopDestination

        companion object

        object ToHowToEarn : Top() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes a placeholder int of 1 so the object still puts data in the parcel;
                // createFromParcel must read exactly this one int back to keep later values
                // aligned.
                parcel.writeInt(1)
            }

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ToHowToEarn> = object : Parcelable.Creator<ToHowToEarn> {
                override fun createFromParcel(parcel: Parcel): ToHowToEarn {
                    // Discards the placeholder and returns the singleton itself, so identity
                    // checks against ToHowToEarn still hold after unparceling.
                    parcel.readInt()
                    return ToHowToEarn
                }

                override fun newArray(size: Int): Array<ToHowToEarn?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object ToPointHistories : Top() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ToPointHistories> = object : Parcelable.Creator<ToPointHistories> {
                override fun createFromParcel(parcel: Parcel): ToPointHistories {
                    // Same one-int placeholder read as above; skipping it would shift every value
                    // read after this one.
                    parcel.readInt()
                    return ToPointHistories
                }

                override fun newArray(size: Int): Array<ToPointHistories?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object ToExchangeHistories : Top() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ToExchangeHistories> =
                object : Parcelable.Creator<ToExchangeHistories> {
                    override fun createFromParcel(parcel: Parcel): ToExchangeHistories {
                        // Consumes the placeholder int written by writeToParcel, then returns the
                        // shared instance.
                        parcel.readInt()
                        return ToExchangeHistories
                    }

                    override fun newArray(size: Int): Array<ToExchangeHistories?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        data class ToExchangePoints(val prize: PointPrize) : Top() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Delegates entirely to PointPrize with no prefix of its own, so the reader must
                // hand the same parcel position straight to PointPrize.CREATOR.
                prize.writeToParcel(parcel, flags)
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<ToExchangePoints> =
                    object : Parcelable.Creator<ToExchangePoints> {
                        override fun createFromParcel(parcel: Parcel): ToExchangePoints {
                            // Must stay in step with PointPrize's own writer, since nothing here
                            // marks where the prize data begins or ends.
                            return ToExchangePoints(PointPrize.CREATOR.createFromParcel(parcel))
                        }

                        override fun newArray(size: Int): Array<ToExchangePoints?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    sealed class PointHistories private constructor() : BraneMexDirections {
        override val routeId: Int = NavigationIds.pointHistoriesDestination

        data class ToPointHistoryDetail(val yearMonth: YearMonth) : PointHistories() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // YearMonth goes through Java serialization rather than field-by-field writes, so
                // its whole object form is stored in the parcel.
                parcel.writeSerializable(yearMonth)
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<ToPointHistoryDetail> =
                    object : Parcelable.Creator<ToPointHistoryDetail> {
                        override fun createFromParcel(parcel: Parcel): ToPointHistoryDetail =
                            ToPointHistoryDetail(yearMonth = parcel.readSerializable() as YearMonth)

                        override fun newArray(size: Int): Array<ToPointHistoryDetail?> =
                            arrayOfNulls(size)
                    }
            }
        }
    }

    sealed class ExchangeHistories private constructor() : BraneMexDirections {
        override val routeId: Int = NavigationIds.exchangeHistoriesDestination

        data class ToExchangeHistory(val prizeId: Int) : ExchangeHistories() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The prize id is a plain int, so the round trip is a single writeInt/readInt
                // pair.
                parcel.writeInt(prizeId)
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<ToExchangeHistory> =
                    object : Parcelable.Creator<ToExchangeHistory> {
                        override fun createFromParcel(parcel: Parcel): ToExchangeHistory =
                            ToExchangeHistory(prizeId = parcel.readInt())

                        override fun newArray(size: Int): Array<ToExchangeHistory?> =
                            arrayOfNulls(size)
                    }
            }
        }
    }

    sealed class PointExchangePrize private constructor() : BraneMexDirections {
        override val routeId: Int = NavigationIds.pointExchangePrizeDestination

        companion object

        data class ToAfterExchange(val url: String) : PointExchangePrize() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // url is a non-null String, so a non-null value is always written here.
                parcel.writeString(url)
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<ToAfterExchange> =
                    object : Parcelable.Creator<ToAfterExchange> {
                        override fun createFromParcel(parcel: Parcel): ToAfterExchange =
                            ToAfterExchange(url = parcel.readString()!!)

                        override fun newArray(size: Int): Array<ToAfterExchange?> =
                            arrayOfNulls(size)
                    }
            }
        }
    }


    data class ToPointExchangeHistoryDetailAction(
        val webViewType: BraneMexWebViewType,
    ) : NavDirections {
        /**
         * Uses a fixed action id from the navigation resources instead of a routeId, unlike the
         * sealed targets above.
         */
        override fun getActionId(): Int =
            R.id.action_pointExchangeHistoriesFragment_to_pointExchangeHistoryDetailFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The check is made on BraneMexWebViewType's class, not the instance, so the same
                // branch runs on every call. Parcelable is tried before Serializable, and the
                // value is stored under the key "webViewType", which the receiving screen has to
                // read.
                if (Parcelable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    result.putParcelable("webViewType", webViewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)) {
                    result.putSerializable("webViewType", webViewType as Serializable)
                } else {
                    // Only reached when the type implements neither interface, and then on every
                    // call, since the check never looks at the instance.
                    throw UnsupportedOperationException(
                        BraneMexWebViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }

        /**
         * Gives the action a readable name that includes its single argument.
         */
        override fun toString(): String =
            "ActionPointExchangeHistoriesFragmentToPointExchangeHistoryDetailFragment(webViewType=$webViewType)"
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers navigate with it without depending
         * on the concrete action class.
         */
        fun toBraneMexWebView(webViewType: BraneMexWebViewType): NavDirections =
            ToPointExchangeHistoryDetailAction(webViewType)
    }
}
