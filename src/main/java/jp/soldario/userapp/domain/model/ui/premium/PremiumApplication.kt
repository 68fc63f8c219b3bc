/*
 * Builds the display model for a premium-subscription screen in three variants: an offer with a
 * free trial, an offer without one, and an already purchased plan. Each variant's companion
 * factory takes a Subscription and a SubscriptionPaymentData. The factory maps the payment variant
 * to an icon and a display name, and derives two visibilities and canJoin from one flag: whether
 * the payment data is Unknown. Texts are kept as Text values, which are resolved against resources
 * later. Texts that never vary within a variant are fixed properties in the class body, not
 * constructor parameters.
 */
package jp.soldario.userapp.domain.model.ui.premium

import app.binding.adapter.TextUtils2
import app.booking.Subscription
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.util.extentions.visibilityOrInvisible
import jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel.SubscriptionPaymentData
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Sealed, so the set of variants is closed and a `when` over them needs no else branch.
 */
sealed interface PremiumApplication {
    /**
     * In FreeTrialAvailable this is the yen price followed by the monthly suffix. The other two
     * variants show the price alone.
     */
    val priceText: Text
    val paymentDescriptionText: Text

    val paymentMethodIcon: ImageSource
    val paymentMethodName: String

    /**
     * Holds an Int view visibility. All three factories derive it from the "payment unknown" flag,
     * and paymentMethodVisibility from the negated flag, so the two always receive opposite
     * inputs.
     */
    val selectPaymentLabelVisibility: Int
    val selectPaymentText: Text

    val noteText: Text

    val paymentMethodVisibility: Int
    /**
     * All three factories set this to false only when the payment data is Unknown.
     */
    val canJoin: Boolean

    /**
     * Offer variant for a subscription that includes trial months; its texts change with
     * subscription.trialMonth.
     */
    data class FreeTrialAvailable(
        override val priceText: Text,
        override val paymentDescriptionText: Text,
        override val paymentMethodIcon: ImageSource,
        override val paymentMethodName: String,
        override val noteText: Text,
        override val selectPaymentLabelVisibility: Int,
        override val paymentMethodVisibility: Int,
        override val canJoin: Boolean,
    ) : PremiumApplication {
        /**
         * Declared in the body, so data-class equals, hashCode and copy ignore it.
         */
        override val selectPaymentText: Text = Text.factory.fromResource(R.string.premium_select_payment)

        companion object {
            /**
             * サブスクリプション情報・支払い方法からPremiumApplicationを作成する
             *
             * @param subscription
             * @param subscriptionPaymentData
             *
             * @return premiumApplication
             */
            fun create(
                subscription: Subscription,
                subscriptionPaymentData: SubscriptionPaymentData
            ): FreeTrialAvailable {
                // Exactly one trial month selects the plain resource; any other count, including
                // 0, goes to the formatted resource. For example, trialMonth 3 formats the "n
                // months" string with 3.
                val paymentDescriptionText =
                    if (subscription.trialMonth == 1) Text.factory.fromResource(R.string.premium_receive)
                    else Text.factory.formatResource(
                        R.string.premium_receive_n_months_after_premium_trial_is_over,
                        subscription.trialMonth
                    )

                // This suffix is not stored alone. It is appended to the price text when the
                // object is built below.
                val monthlyText =
                    if (subscription.trialMonth == 1) Text.factory.fromResource(R.string.premium_monthly)
                    else Text.factory.formatResource(R.string.premium_monthly_n_months, subscription.trialMonth)

                val noteText =
                    if (subscription.trialMonth == 1) Text.factory.fromResource(R.string.premium_trial_note)
                    else Text.factory.formatResource(R.string.premium_trial_n_months_note, subscription.trialMonth)

                // The `when` is an expression without else, so it compiles only while it covers
                // every SubscriptionPaymentData subtype. A new subtype must be added here and in
                // the two matching blocks below. Unknown payment data gets NoImage.
                val paymentMethodIcon = when (subscriptionPaymentData) {
                    is SubscriptionPaymentData.CreditCard -> subscriptionPaymentData.creditCardBrand.toIcon()
                    is SubscriptionPaymentData.CabCard -> CABCardBrand.CAB_CARD.toDisplay()
                    is SubscriptionPaymentData.Billing -> ImageSource.Res(R.drawable.ic_payment_billing)
                    is SubscriptionPaymentData.Unknown -> ImageSource.NoImage
                }

                // A non-blank custom name takes priority for card payments. Billing always uses
                // its own name, and Unknown yields an empty string.
                val paymentMethodName = when (subscriptionPaymentData) {
                    is SubscriptionPaymentData.CreditCard -> if (!subscriptionPaymentData.paymentMethodName.isNullOrBlank()) {
                        // The isNullOrBlank test above already excludes null, so this call only
                        // gives a non-null String type and does not throw here.
                        checkNotNull(subscriptionPaymentData.paymentMethodName)
                    } else {
                        // A null or blank custom name falls back to the masked card number, which
                        // is passed through maskCardNumber for display.
                        TextUtils2.maskCardNumber(subscriptionPaymentData.maskedCardNumber)
                    }
                    is SubscriptionPaymentData.CabCard -> if (!subscriptionPaymentData.paymentMethodName.isNullOrBlank()) {
                        checkNotNull(subscriptionPaymentData.paymentMethodName)
                    } else {
                        TextUtils2.maskCardNumber(subscriptionPaymentData.maskedCardNumber)
                    }
                    is SubscriptionPaymentData.Billing -> subscriptionPaymentData.paymentMethodName
                    is SubscriptionPaymentData.Unknown -> ""
                }

                // This one flag decides the label visibility, the payment-method visibility and
                // canJoin.
                val paymentMethodUnknown = subscriptionPaymentData is SubscriptionPaymentData.Unknown

                // The price is formatted through Currency and concatenated with monthlyText via
                // plus.
                return FreeTrialAvailable(
                    priceText = Text.factory.formatResource(R.string.premium_n_yen, Currency(subscription.price)).plus(monthlyText),
                    paymentDescriptionText = paymentDescriptionText,
                    paymentMethodIcon = paymentMethodIcon,
                    paymentMethodName = paymentMethodName,
                    noteText = noteText,
                    selectPaymentLabelVisibility = visibilityOrInvisible(paymentMethodUnknown),
                    paymentMethodVisibility = visibilityOrInvisible(!paymentMethodUnknown),
                    canJoin = !paymentMethodUnknown
                )
            }
        }
    }

    /**
     * Offer variant with no trial. Its description, selection prompt and note are fixed, so the
     * factory computes only price and payment fields.
     */
    data class FreeTrialNotAvailable(
        override val priceText: Text,
        override val paymentMethodIcon: ImageSource,
        override val paymentMethodName: String,
        override val selectPaymentLabelVisibility: Int,
        override val paymentMethodVisibility: Int,
        override val canJoin: Boolean,
    ) : PremiumApplication {
        /**
         * This and the next two texts are body properties, so equality and copy ignore them.
         */
        override val paymentDescriptionText: Text = Text.factory.fromResource(R.string.premium_receive_monthly)

        override val selectPaymentText: Text = Text.factory.fromResource(R.string.premium_payment_text)

        override val noteText: Text = Text.factory.fromResource(R.string.premium_termination_note_new)

        companion object {
            /**
             * サブスクリプション情報・支払い方法からPremiumApplicationを作成する
             *
             * @param subscription
             * @param subscriptionPaymentData
             *
             * @return premiumApplication
             */
            fun create(
                subscription: Subscription,
                subscriptionPaymentData: SubscriptionPaymentData
            ): FreeTrialNotAvailable {
                // The icon mapping is identical to the one in FreeTrialAvailable.create; a change
                // to one should be mirrored in the others.
                val paymentMethodIcon = when (subscriptionPaymentData) {
                    is SubscriptionPaymentData.CreditCard -> subscriptionPaymentData.creditCardBrand.toIcon()
                    is SubscriptionPaymentData.CabCard -> CABCardBrand.CAB_CARD.toDisplay()
                    is SubscriptionPaymentData.Billing -> ImageSource.Res(R.drawable.ic_payment_billing)
                    is SubscriptionPaymentData.Unknown -> ImageSource.NoImage
                }

                // Same precedence as the trial factory: a non-blank card name first, else the
                // masked number; Billing uses its name; Unknown gives "".
                val paymentMethodName = when (subscriptionPaymentData) {
                    is SubscriptionPaymentData.CreditCard -> if (!subscriptionPaymentData.paymentMethodName.isNullOrBlank()) {
                        checkNotNull(subscriptionPaymentData.paymentMethodName)
                    } else {
                        TextUtils2.maskCardNumber(subscriptionPaymentData.maskedCardNumber)
                    }
                    is SubscriptionPaymentData.CabCard -> if (!subscriptionPaymentData.paymentMethodName.isNullOrBlank()) {
                        checkNotNull(subscriptionPaymentData.paymentMethodName)
                    } else {
                        TextUtils2.maskCardNumber(subscriptionPaymentData.maskedCardNumber)
                    }
                    is SubscriptionPaymentData.Billing -> subscriptionPaymentData.paymentMethodName
                    is SubscriptionPaymentData.Unknown -> ""
                }

                // Drives visibility and canJoin exactly as in the trial factory.
                val paymentMethodUnknown = subscriptionPaymentData is SubscriptionPaymentData.Unknown

                // Unlike the trial variant, priceText has no monthly suffix appended.
                return FreeTrialNotAvailable(
                    priceText = Text.factory.formatResource(R.string.premium_n_yen, Currency(subscription.price)),
                    paymentMethodIcon = paymentMethodIcon,
                    paymentMethodName = paymentMethodName,
                    selectPaymentLabelVisibility = visibilityOrInvisible(paymentMethodUnknown),
                    paymentMethodVisibility = visibilityOrInvisible(!paymentMethodUnknown),
                    canJoin = !paymentMethodUnknown
                )
            }
        }
    }

    /**
     * Variant for an already purchased plan. Its factory is named `of` and also needs the next
     * payment time for the description.
     */
    data class Purchased(
        override val priceText: Text,
        override val paymentDescriptionText: Text,
        override val paymentMethodIcon: ImageSource,
        override val paymentMethodName: String,
        override val selectPaymentLabelVisibility: Int,
        override val paymentMethodVisibility: Int,
        override val canJoin: Boolean,
    ) : PremiumApplication {
        /**
         * Fixed texts declared in the body, so they are left out of equals and copy.
         */
        override val selectPaymentText: Text = Text.factory.fromResource(R.string.premium_selected_payment)

        override val noteText: Text = Text.factory.fromResource(R.string.premium_termination_note_present)

        companion object {
            /**
             * サブスクリプション情報・支払い方法からPremiumApplicationを作成する
             *
             * @param subscription
             * @param nextPaymentDatetime
             * @param subscriptionPaymentData
             *
             * @return premiumApplication
             */
            fun of(
                subscription: Subscription,
                nextPaymentDatetime: ZonedDateTime,
                subscriptionPaymentData: SubscriptionPaymentData
            ): Purchased {
                // The same payment-icon mapping as in the two offer factories.
                val paymentMethodIcon = when (subscriptionPaymentData) {
                    is SubscriptionPaymentData.CreditCard -> subscriptionPaymentData.creditCardBrand.toIcon()
                    is SubscriptionPaymentData.CabCard -> CABCardBrand.CAB_CARD.toDisplay()
                    is SubscriptionPaymentData.Billing -> ImageSource.Res(R.drawable.ic_payment_billing)
                    is SubscriptionPaymentData.Unknown -> ImageSource.NoImage
                }

                // The same name precedence as the other factories: a non-blank custom name, else
                // the masked card number, the billing name, or "".
                val paymentMethodName = when (subscriptionPaymentData) {
                    is SubscriptionPaymentData.CreditCard -> if (!subscriptionPaymentData.paymentMethodName.isNullOrBlank()) {
                        checkNotNull(subscriptionPaymentData.paymentMethodName)
                    } else {
                        TextUtils2.maskCardNumber(subscriptionPaymentData.maskedCardNumber)
                    }
                    is SubscriptionPaymentData.CabCard -> if (!subscriptionPaymentData.paymentMethodName.isNullOrBlank()) {
                        checkNotNull(subscriptionPaymentData.paymentMethodName)
                    } else {
                        TextUtils2.maskCardNumber(subscriptionPaymentData.maskedCardNumber)
                    }
                    is SubscriptionPaymentData.Billing -> subscriptionPaymentData.paymentMethodName
                    is SubscriptionPaymentData.Unknown -> ""
                }

                // As in the other factories, Unknown payment data hides the payment method, shows
                // the selection label and disables canJoin.
                val paymentMethodUnknown = subscriptionPaymentData is SubscriptionPaymentData.Unknown

                // The description is built lazily. The lambda gets resources and the date, reads
                // the date pattern from a string resource, formats nextPaymentDatetime with it,
                // and inserts the result into premium_planned_receive. Because of this, the date
                // layout follows the localized resource rather than a hard-coded pattern.
                return Purchased(
                    priceText = Text.factory.formatResource(R.string.premium_n_yen, Currency(subscription.price)),
                    paymentDescriptionText = Text.factory.fromFormatted(nextPaymentDatetime) { resources, dateTime ->
                        resources.getString(R.string.premium_planned_receive, dateTime.format(DateTimeFormatter.ofPattern(resources.getString(
                            R.string.premium_receive_date_format))))
                    },
                    paymentMethodIcon = paymentMethodIcon,
                    paymentMethodName = paymentMethodName,
                    selectPaymentLabelVisibility = visibilityOrInvisible(paymentMethodUnknown),
                    paymentMethodVisibility = visibilityOrInvisible(!paymentMethodUnknown),
                    canJoin = !paymentMethodUnknown
                )
            }
        }
    }
}
