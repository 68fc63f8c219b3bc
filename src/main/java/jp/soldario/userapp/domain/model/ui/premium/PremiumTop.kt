/*
 * Models the premium top section's display state as a sealed hierarchy in which every case
 * supplies a view visibility flag and a description text. Hidden and Purchased set the section to
 * GONE with empty text. NotSubscribed, Expired and Unavailable show it with a resource
 * description. Purchased also carries a date text and its own date visibility, both built by its
 * factory from an optional subscription.
 */
package jp.soldario.userapp.domain.model.ui.premium

import android.view.View
import jp.soldario.userapp.domain.model.ui.Text
import org.threeten.bp.format.DateTimeFormatter
import app.di2.ResourceIds
import app.booking.UserSubscription

sealed class PremiumTop {

    abstract val descriptionText: Text

    abstract val visibility: Int

    object Hidden : PremiumTop() {
        override val visibility: Int
            get() = View.GONE
        override val descriptionText: Text
            get() = Text.empty()

    }

    object NotSubscribed : PremiumTop() {
        override val visibility: Int
            get() = View.VISIBLE
        override val descriptionText: Text
            get() = Text.fromResource(ResourceIds.premiumNotSubscribedDescription)
    }

    data class Purchased(
        val nextPaymentDateTimeText: Text,
        val dateVisibility: Int
    ) : PremiumTop() {
        override val visibility: Int
            get() = View.GONE
        override val descriptionText: Text
            get() = Text.empty()

        companion object {
            // A null subscription gives empty date text and INVISIBLE, which keeps the layout
            // space. Otherwise the text is formatted from the supplied resources, using the
            // pattern read from commonDateFormatYmd.
            fun of(userSubscription: UserSubscription?): Purchased {
                return Purchased(
                    if (userSubscription == null) {
                        Text.empty()
                    } else {
                        Text.fromFormatted(userSubscription.nextPaymentDatetime) { resources, dateTime ->
                            (dateTime to DateTimeFormatter.ofPattern(resources.getString(ResourceIds.commonDateFormatYmd))).let { (dateTime, dateTimeFormatter) ->
                                if (userSubscription.isAutoPayment) {
                                    //自動継続
                                    resources.getString(ResourceIds.nextPaymentDateFormat, dateTime.format(dateTimeFormatter))
                                } else {
                                    // Without auto payment the shown expiry is the day before
                                    // nextPaymentDatetime. For example, a next payment on the 10th
                                    // is shown as expiring on the 9th.
                                    resources.getString(ResourceIds.expirationDateFormat, dateTime.minusDays(1).format(dateTimeFormatter))
                                }
                            }
                        }
                    },
                    if (userSubscription == null) View.INVISIBLE else View.VISIBLE
                )
            }
        }
    }

    object Expired : PremiumTop() {
        override val visibility: Int
            get() = View.VISIBLE
        override val descriptionText: Text
            get() = Text.fromResource(ResourceIds.premiumExpiredDescription)
    }

    /**
     * Unavailable reuses the Expired description resource and is also visible.
     */
    object Unavailable : PremiumTop() {
        override val descriptionText: Text
            get() = Text.fromResource(ResourceIds.premiumExpiredDescription)
        override val visibility: Int
            get() = View.VISIBLE
    }
}
