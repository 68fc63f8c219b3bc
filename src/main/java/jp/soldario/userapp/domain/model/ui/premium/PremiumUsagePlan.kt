/*
 * Models the premium usage-plan card as a sealed hierarchy of display states, each holding a
 * UserSubscription. Factory.create turns a payment method into an AutoPaymentContinued with an
 * icon and a display name. Unknown and AutoPaymentStopped are constructed directly. Each case
 * exposes visibility flags, a description and a date text. The date texts use formatting lambdas
 * that receive resources, so the date pattern and the wording strings are read from resources
 * through ResourceIds.
 */
package jp.soldario.userapp.domain.model.ui.premium

import android.view.View
import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.binding.adapter.maskCardNumber
import app.di2.ResourceIds
import app.di2.ResourceIds2
import app.booking.UserSubscription

sealed class PremiumUsagePlan {
    abstract val userSubscription: UserSubscription
    abstract val paymentMethodName: String?
    abstract val icon: ImageSource?
    abstract val nextPaymentDateTimeText: Text
    abstract val visibility: Int
    abstract val dateVisibility: Int
    abstract val descriptionText: Text
    /**
     * Shared by every case, including Unknown, because it depends only on userSubscription. It is
     * the day before nextPaymentDatetime, so a payment on the 10th gives the 9th.
     */
    val paymentNoticeText: Text
        get() = userSubscription.nextPaymentDatetime.minusDays(1).toText()

    /**
     * Member extension, so it is usable only inside this hierarchy. It yields the bare date in the
     * commonDateFormatYmd pattern, and callers wrap it in their own format string.
     */
    fun ZonedDateTime.toText() = Text.fromFormatted(this) { resources, dateTime ->
        (dateTime to DateTimeFormatter.ofPattern(resources.getString(ResourceIds.commonDateFormatYmd)))
            .let { (dateTime, dateTimeFormatter) ->
                dateTime
                    .format(dateTimeFormatter)
            }
    }

    companion object Factory {
        fun create(
            subscriptionPayment: SubscriptionPaymentMethod,
            userSubscription: UserSubscription
        ): AutoPaymentContinued {
            // The when has no else branch, so it must cover every payment-method case it is given.
            return when (subscriptionPayment) {

                is SubscriptionPaymentMethod.CABCard -> {
                    // For card methods the name falls back to the masked card number when cardName
                    // is blank, meaning empty or whitespace only.
                    AutoPaymentContinued(
                        CABCardBrand.CAB_CARD.toDisplay(),
                        if (subscriptionPayment.cardName.isBlank()) {
                            subscriptionPayment.maskedCardNumber.maskCardNumber()
                        } else {
                            subscriptionPayment.cardName
                        }, userSubscription
                    )
                }
                is SubscriptionPaymentMethod.CreditCard -> {
                    AutoPaymentContinued(
                        subscriptionPayment.brand.toIcon(),
                        if (subscriptionPayment.cardName.isBlank()) {
                            subscriptionPayment.maskedCardNumber.maskCardNumber()
                        } else {
                            subscriptionPayment.cardName
                        }, userSubscription
                    )
                }
                is SubscriptionPaymentMethod.Billing -> {
                    // Billing always uses the fixed billing icon and the group name, with no
                    // fallback.
                    AutoPaymentContinued(
                        ImageSource.Res(ResourceIds2.billingPaymentIcon),
                        subscriptionPayment.groupName,
                        userSubscription
                    )
                }
            }
        }
    }


    /**
     * 未加入時、または購読ステータスが不明などな状態。<br></br>
     */
    data class Unknown(override val userSubscription: UserSubscription) :
        PremiumUsagePlan() {
        /**
         * Unknown hides both flags and has no image. Its name is an empty string, not null.
         */
        override val paymentMethodName: String? = ""
        override val icon: ImageSource? = ImageSource.NoImage
        override val nextPaymentDateTimeText: Text =
            Text.empty()
        override val visibility: Int = View.GONE

        override val dateVisibility: Int = View.GONE

        override val descriptionText: Text =
            Text.empty()

    }


    data class AutoPaymentContinued(
        private val paymentMethodIcon: ImageSource,
        override val paymentMethodName: String,
        override val userSubscription: UserSubscription
    ) : PremiumUsagePlan() {
        /**
         * Resolves the inner date Text with the same resources and inserts it into
         * nextPaymentDateFormat.
         */
        override val nextPaymentDateTimeText: Text =
            Text.fromFormatted(userSubscription.nextPaymentDatetime) { resources, nextPaymentDatetime ->
                resources.getString(
                    ResourceIds.nextPaymentDateFormat,
                    nextPaymentDatetime.toText().resolve(resources)
                )
            }
        /**
         * These are body-declared vars, so they can be changed after construction. The data class
         * equals and copy ignore them.
         */
        override var dateVisibility: Int = View.VISIBLE
        override var visibility: Int = View.VISIBLE
        override val icon: ImageSource?
            get() = paymentMethodIcon
        override val descriptionText: Text =
            Text.fromResource(ResourceIds.autoPaymentContinuedDescription)
    }

    data class AutoPaymentStopped(
        override val userSubscription: UserSubscription,
    ) : PremiumUsagePlan() {
        override var dateVisibility: Int = View.VISIBLE
        /**
         * Unlike AutoPaymentContinued, visibility is GONE while dateVisibility stays VISIBLE.
         */
        override val visibility: Int = View.GONE
        override val icon: ImageSource?
            get() = paymentMethodIcon

        /**
         * Declared after the icon getter, which is safe because the getter reads it only on
         * access.
         */
        private val paymentMethodIcon = ImageSource.NoImage
        override val paymentMethodName: String = ""
        /**
         * The expiry date is the day before nextPaymentDatetime, matching PremiumTop.Purchased
         * when auto payment is off.
         */
        override val nextPaymentDateTimeText: Text =
            Text.fromFormatted(userSubscription.nextPaymentDatetime) { resources, nextPaymentDatetime ->
                resources.getString(
                    ResourceIds.expirationDateFormat,
                    nextPaymentDatetime.minusDays(1).toText().resolve(resources)
                )
            }

        override val descriptionText: Text =
            Text.fromResource(ResourceIds.autoPaymentStoppedDescription)

    }
}
