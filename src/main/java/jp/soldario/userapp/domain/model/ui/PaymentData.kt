/*
 * Turns each domain PaymentMethod variant into a parcelable UI model and works out its display
 * values. The companion's from picks the matching PaymentData subtype and copies in only the
 * domain fields that subtype keeps. Each subtype answers every interface property by passing
 * itself to the matching PaymentDataHelper function, so all per-variant choices sit in that
 * helper's when expressions. No state is shared, and every property is worked out again on each
 * read.
 */
package jp.soldario.userapp.domain.model.ui

import android.os.Parcelable
import android.view.View

import app.binding.adapter.maskCardNumber

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.ExpenseServiceLinkage
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.util.extentions.visibilityOrGone

import kotlinx.parcelize.Parcelize

import jp.soldario.userapp.R

/**
 * Sealed, so the when expressions in PaymentDataHelper and in from can cover every subtype without
 * an else branch; adding a subtype makes each of them fail to compile until a branch is added.
 * Parcelize generates the Parcelable code for each subtype.
 */
sealed interface PaymentData : Parcelable {

    /**
     * Holds a View visibility constant from titleResOf: View.GONE for most variants, and for
     * CreditCard and ApplePay the result of visibilityOrGone on the isConcurLinked flag.
     */
    val titleRes: Int

    /**
     * Like titleRes, a visibility value, but driven by the isMoneyForwardLinked flag instead of
     * isConcurLinked.
     */
    val subtitleRes: Int

    /**
     * Empty for every variant except Billing, where it is the billing method's groupName.
     */
    val detail: String

    /**
     * Image from iconOf; for CreditCard and CABCard it comes from the card brand, and for the
     * other variants it is a fixed drawable.
     */
    val icon: ImageSource

    /**
     * Alternate image from defaultIconOf; Cash, ApplePay, Qr and RingoPass all share the
     * million_gradient_yen drawable here.
     */
    val defaultIcon: ImageSource

    /**
     * Non-empty only for CreditCard and CABCard, where it is the card name or a masked number.
     */
    val label: String

    /**
     * A View visibility constant from visibilityOf: View.VISIBLE only for Billing, View.GONE for
     * all other variants.
     */
    val inputLimit: Int

    /**
     * Carries no data, so it is a singleton object; its getters delegate to PaymentDataHelper like
     * those of every other subtype.
     */
    @Parcelize
    object Qr : PaymentData {
        override val inputLimit: Int
            get() = PaymentDataHelper.visibilityOf(this)
        override val titleRes: Int
            get() = PaymentDataHelper.titleResOf(this)
        override val subtitleRes: Int
            get() = PaymentDataHelper.subtitleResOf(this)
        override val detail: String
            get() = PaymentDataHelper.detailOf(this)
        override val icon: ImageSource
            get() = PaymentDataHelper.iconOf(this)
        override val defaultIcon: ImageSource
            get() = PaymentDataHelper.defaultIconOf(this)
        override val label: String
            get() = PaymentDataHelper.labelOf(this)
    }

    /**
     * Keeps only the linkage flags and the coupon from the domain ApplePay method, not the method
     * itself.
     */
    @Parcelize
    data class ApplePay(
        val expenseServiceLinkage: ExpenseServiceLinkage,
        val appliedCoupon: AppliedCoupon
    ) : PaymentData {

        override val inputLimit: Int
            get() = PaymentDataHelper.visibilityOf(this)
        override val titleRes: Int
            get() = PaymentDataHelper.titleResOf(this)
        override val subtitleRes: Int
            get() = PaymentDataHelper.subtitleResOf(this)
        override val detail: String
            get() = PaymentDataHelper.detailOf(this)
        override val icon: ImageSource
            get() = PaymentDataHelper.iconOf(this)
        override val defaultIcon: ImageSource
            get() = PaymentDataHelper.defaultIconOf(this)
        override val label: String
            get() = PaymentDataHelper.labelOf(this)
    }

    /**
     * Keeps the whole domain card because the helper reads its linkage flags, brand, cardName and
     * maskedCardNumber; from copies the coupon in from that same card.
     */
    @Parcelize
    data class CreditCard(
        val paymentMethod: PaymentMethod.Private.CreditCard,
        val appliedCoupon: AppliedCoupon
    ) : PaymentData {

        override val inputLimit: Int
            get() = PaymentDataHelper.visibilityOf(this)
        override val titleRes: Int
            get() = PaymentDataHelper.titleResOf(this)
        override val subtitleRes: Int
            get() = PaymentDataHelper.subtitleResOf(this)
        override val detail: String
            get() = PaymentDataHelper.detailOf(this)
        override val icon: ImageSource
            get() = PaymentDataHelper.iconOf(this)
        override val defaultIcon: ImageSource
            get() = PaymentDataHelper.defaultIconOf(this)
        override val label: String
            get() = PaymentDataHelper.labelOf(this)
    }

    /**
     * Carries no data, so it is a singleton object.
     */
    @Parcelize
    object RingoPass : PaymentData {
        override val inputLimit: Int
            get() = PaymentDataHelper.visibilityOf(this)
        override val titleRes: Int
            get() = PaymentDataHelper.titleResOf(this)
        override val subtitleRes: Int
            get() = PaymentDataHelper.subtitleResOf(this)
        override val detail: String
            get() = PaymentDataHelper.detailOf(this)
        override val icon: ImageSource
            get() = PaymentDataHelper.iconOf(this)
        override val defaultIcon: ImageSource
            get() = PaymentDataHelper.defaultIconOf(this)
        override val label: String
            get() = PaymentDataHelper.labelOf(this)
    }

    /**
     * Unlike CreditCard and Billing it has no coupon field; it adds accessors for the card number
     * text and the expiry date.
     */
    @Parcelize
    data class CABCard(
        val paymentMethod: PaymentMethod.Private.CABCard
    ) : PaymentData {

        override val inputLimit: Int
            get() = PaymentDataHelper.visibilityOf(this)
        override val titleRes: Int
            get() = PaymentDataHelper.titleResOf(this)

        override val subtitleRes: Int
            get() = PaymentDataHelper.subtitleResOf(this)

        override val detail: String
            get() = PaymentDataHelper.detailOf(this)

        override val icon: ImageSource
            get() = PaymentDataHelper.iconOf(this)

        override val defaultIcon: ImageSource
            get() = PaymentDataHelper.defaultIconOf(this)

        override val label: String
            get() = PaymentDataHelper.labelOf(this)

        /**
         * Builds its Text from the masked card number after maskCardNumber, the same string
         * labelOf falls back to.
         */
        fun getCardBrand(): Text =
            Text.of(paymentMethod.maskedCardNumber.maskCardNumber())

        /**
         * Converts the stored expirationDate through
         * ExpirationDateString.fromCabCardExpirationDate on each call.
         */
        fun getExpirationDate(): ExpirationDateString =
            ExpirationDateString.fromCabCardExpirationDate(paymentMethod.expirationDate)
    }

    /**
     * Carries no data, so it is a singleton object.
     */
    @Parcelize
    object Cash : PaymentData {
        override val inputLimit: Int
            get() = PaymentDataHelper.visibilityOf(this)
        override val titleRes: Int
            get() = PaymentDataHelper.titleResOf(this)
        override val subtitleRes: Int
            get() = PaymentDataHelper.subtitleResOf(this)
        override val detail: String
            get() = PaymentDataHelper.detailOf(this)
        override val icon: ImageSource
            get() = PaymentDataHelper.iconOf(this)
        override val defaultIcon: ImageSource
            get() = PaymentDataHelper.defaultIconOf(this)
        override val label: String
            get() = PaymentDataHelper.labelOf(this)
    }

    /**
     * The only variant with a non-empty detail and with inputLimit set to View.VISIBLE.
     */
    @Parcelize
    data class Billing(
        val paymentMethod: PaymentMethod.Business.Billing,
        val appliedCoupon: AppliedCoupon
    ) : PaymentData {

        override val inputLimit: Int
            get() = PaymentDataHelper.visibilityOf(this)
        override val titleRes: Int
            get() = PaymentDataHelper.titleResOf(this)
        override val subtitleRes: Int
            get() = PaymentDataHelper.subtitleResOf(this)
        override val detail: String
            get() = PaymentDataHelper.detailOf(this)
        override val icon: ImageSource
            get() = PaymentDataHelper.iconOf(this)
        override val defaultIcon: ImageSource
            get() = PaymentDataHelper.defaultIconOf(this)
        override val label: String
            get() = PaymentDataHelper.labelOf(this)
    }

    /**
     * Holds the per-variant logic; each function is an exhaustive when over the sealed type, so
     * its result depends only on which subtype is passed and that subtype's fields.
     */
    object PaymentDataHelper {
        /**
         * Returns View.VISIBLE only for Billing; every other variant is grouped into one View.GONE
         * branch.
         */
        fun visibilityOf(data: PaymentData): Int {
            return when (data) {
                is Cash, is CreditCard, is ApplePay, is RingoPass, is Qr, is CABCard -> View.GONE
                is Billing -> View.VISIBLE
            }
        }

        /**
         * For example, a CreditCard whose linkage has isConcurLinked true yields
         * visibilityOrGone(true), while Billing always yields View.GONE whatever its flags.
         */
        fun titleResOf(data: PaymentData): Int {
            return when (data) {
                is Cash, is Qr, is RingoPass, is CABCard -> View.GONE
                is CreditCard -> visibilityOrGone(data.paymentMethod.expenseServiceLinkage.isConcurLinked)
                is ApplePay -> visibilityOrGone(data.expenseServiceLinkage.isConcurLinked)
                is Billing -> View.GONE
            }
        }

        /**
         * Mirrors titleResOf but reads isMoneyForwardLinked; CreditCard takes the flag through its
         * paymentMethod and ApplePay takes it from its own stored linkage.
         */
        fun subtitleResOf(data: PaymentData): Int {
            return when (data) {
                is Cash, is Qr, is RingoPass, is CABCard -> View.GONE
                is CreditCard -> visibilityOrGone(data.paymentMethod.expenseServiceLinkage.isMoneyForwardLinked)
                is ApplePay -> visibilityOrGone(data.expenseServiceLinkage.isMoneyForwardLinked)
                is Billing -> View.GONE
            }
        }

        /**
         * CreditCard uses brand.toIcon() while CABCard uses brand.toDisplay(), so the two card
         * types can show different images even for the same brand.
         */
        fun iconOf(data: PaymentData): ImageSource {
            return when (data) {
                is Cash -> ImageSource.Res(R.drawable.ic_circle_yen)
                is CreditCard -> data.paymentMethod.brand.toIcon()
                is ApplePay -> ImageSource.Res(R.drawable.ic_apple_pay512_black)
                is CABCard -> data.paymentMethod.brand.toDisplay()
                is Qr -> {
                    ImageSource.Res(R.drawable.ic_qr)
                }
                is RingoPass -> {
                    ImageSource.Res(R.drawable.ic_ringo_pass_image)
                }
                is Billing -> {
                    ImageSource.Res(R.drawable.payment_icon)
                }
            }
        }

        /**
         * Same card handling as iconOf; Billing is the only fixed-drawable variant here whose
         * image differs from the others.
         */
        fun defaultIconOf(data: PaymentData): ImageSource {
            return when (data) {
                is Cash -> ImageSource.Res(R.drawable.million_gradient_yen)
                is CreditCard -> data.paymentMethod.brand.toIcon()
                is ApplePay -> ImageSource.Res(R.drawable.million_gradient_yen)
                is CABCard -> data.paymentMethod.brand.toDisplay()
                is Qr -> {
                    ImageSource.Res(R.drawable.million_gradient_yen)
                }
                is RingoPass -> {
                    ImageSource.Res(R.drawable.million_gradient_yen)
                }
                is Billing -> {
                    ImageSource.Res(R.drawable.payment_icon_default)
                }
            }
        }

        /**
         * For both card types, takeUnless returns null when cardName is blank, so the elvis falls
         * back to the masked number; for example, a cardName of three spaces counts as blank and
         * the label becomes the masked number.
         */
        fun labelOf(data: PaymentData): String {
            return when (data) {
                is Cash, is ApplePay, is Qr, is RingoPass -> ""
                is CreditCard -> {
                    data.paymentMethod.cardName.takeUnless { it.isBlank() }
                        ?: data.paymentMethod.maskedCardNumber.maskCardNumber()
                }
                is Billing -> ""
                is CABCard -> {
                    data.paymentMethod.cardName.takeUnless { it.isBlank() }
                        ?: data.paymentMethod.maskedCardNumber.maskCardNumber()
                }
            }
        }

        /**
         * Only Billing reads a field here; every other variant returns an empty string.
         */
        fun detailOf(data: PaymentData): String {
            return when (data) {
                is Cash, is CreditCard, is ApplePay, is Qr, is RingoPass -> ""
                is CABCard -> ""
                is Billing -> data.paymentMethod.groupName
            }
        }
    }

    companion object {
        // Builds the UI payment data for the given payment method.
        fun from(paymentMethod: PaymentMethod): PaymentData {
            // CreditCard and Billing get the coupon read from the method itself; Cash, Qr and
            // RingoPass map to singletons, so any fields on those domain values are dropped.
            return when (paymentMethod) {
                is PaymentMethod.Private.Cash -> Cash
                is PaymentMethod.Private.CreditCard -> CreditCard(paymentMethod, paymentMethod.appliedCoupon)
                is PaymentMethod.Private.ApplePay ->
                    ApplePay(paymentMethod.expenseServiceLinkage, paymentMethod.appliedCoupon)
                is PaymentMethod.Private.Qr -> Qr
                is PaymentMethod.Private.RingoPass -> RingoPass
                is PaymentMethod.Private.CABCard -> CABCard(paymentMethod)
                is PaymentMethod.Business.Billing -> Billing(paymentMethod, paymentMethod.appliedCoupon)
            }
        }
    }

}
