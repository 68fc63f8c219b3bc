/*
 * Models the payment methods a user can pick as a sealed hierarchy with two branches: private
 * methods (cards, Apple Pay, cash, QR, RingoPass) and business billing. Companion converters turn
 * several API entity shapes into one of these variants by taking the first entity field that is
 * present, and throw IllegalStateException when none is. Every variant is Parcelable through
 * hand-written code, so each writeToParcel and its matching createFromParcel must use the same
 * field order and types. Variants that carry a coupon share CouponApplicable, which lets callers
 * swap the coupon through a copy, and isSameMethod compares methods by their identity key rather
 * than by full data equality.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.entity.AppliedCancelFeePaymentMethodEntity
import app.entity.AppliedPaymentMethodEntity
import app.entity.AppliedPremiumPaymentMethodEntity
import app.entity.AppliedQrPaymentMethodEntity
import app.entity.AppliedReservePaymentMethodEntity
import app.entity.BusinessPaymentMethodEntity
import app.entity.BusinessPaymentMethodBillingEntity
import app.entity.PaymentMethodCABCardEntity
import app.entity.DispatchSettingsPaymentEntity
import app.entity.PaymentMethodApplePayEntity
import app.entity.PaymentMethodCreditCardEntity
import app.entity.PaymentMethodEntity
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import org.threeten.bp.ZonedDateTime
import app.binding.adapter.TextUtils2
import kotlinx.parcelize.parcelableCreator

/**
 * Because the interface is sealed, every `when` over it must list each variant, so adding a new
 * variant forces updates in isSameMethod and in any caller that switches on the type.
 */
sealed interface PaymentMethod: Parcelable {

    /**
     * Returns false for null. Cards match on their member id and billing matches on its payment
     * id, so two CreditCard values with the same zenmeDexMemberId but different coupons or default
     * flags still count as the same method.
     */
    fun isSameMethod(other: PaymentMethod?): Boolean {
        other ?: return false
        val method = this
        // ApplePay, Cash, Qr and RingoPass match on runtime class alone, so Cash(true) and
        // Cash(false) are the same method, and so are two ApplePay values with different tokens.
        return when (method) {
            is Private.CreditCard -> other is Private.CreditCard && method.zenmeDexMemberId == other.zenmeDexMemberId
            is Private.CABCard -> other is Private.CABCard && method.memberId == other.memberId
            is Private.ApplePay, is Private.Cash, is Private.Qr, is Private.RingoPass -> method::class == other::class
            is Business.Billing -> other is Business.Billing && method.paymentId == other.paymentId
        }
    }

    /**
     * Each variant supplies this itself: the data classes take it from their constructor, while Qr
     * and RingoPass return a fixed false.
     */
    val isDefault: Boolean

    /**
     * Billing is the only subtype shown here, which keeps the `when` in isSameMethod exhaustive
     * with a single Business branch.
     */
    sealed interface Business : PaymentMethod {

        /**
         * Holds a company billing method together with its applied coupon. The subscription id is
         * nullable and is written with a presence flag in the parcel.
         */
        data class Billing(
            val groupName: String,
            override val appliedCoupon: AppliedCoupon,
            val paymentId: BusinessPaymentId,
            //プレミアムサービスの決済対象
            val premiumServiceSettlementTarget: Boolean,
            //ユーザーサブスクリプションID
            val userSubscriptionId: UserSubscriptionId?,
            override val isDefault: Boolean,
            )
            : Business,
            CouponApplicable {

            /**
             * Data-class copy returns a new Billing with only the coupon replaced and leaves the
             * receiver unchanged.
             */
            override fun withAppliedCoupon(coupon: AppliedCoupon): Billing {
                return this.copy(appliedCoupon = coupon)
            }

            /**
             * Returns 0 because none of the fields written to the parcel are file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the fields in the exact order that CREATOR.createFromParcel reads them back.
             * Reordering one side without the other shifts every later read.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(groupName)
                dest.writeParcelable(appliedCoupon, flags)
                paymentId.writeToParcel(dest, flags)
                dest.writeInt(if (premiumServiceSettlementTarget) 1 else 0)

                // ユーザーサブスクリプションID
                when (val userSubscriptionId = userSubscriptionId) {
                    // Writes a 0/1 presence flag before the optional id. For example, a null id
                    // writes a single int 0, while a present id writes 1 followed by the id's own
                    // fields.
                    null -> dest.writeInt(0)
                    else -> {
                        dest.writeInt(1)
                        userSubscriptionId.writeToParcel(dest, flags)
                    }
                }
                dest.writeInt(if (isDefault) 1 else 0)
            }

            companion object {

                /**
                 * The caller supplies the default flag because the converters differ: some take it
                 * from the wrapping entity and others fix it to false.
                 */
                fun fromEntity(entity: BusinessPaymentMethodBillingEntity, isDefault: Boolean): Billing {
                    // An explicit "none" wins over any applied coupon; no coupon at all means empty
                    val incomplete = entity.appliedCoupon?.incomplete
                    val complete = entity.appliedCoupon?.complete
                    // When the coupon entity has both incomplete and complete set, the incomplete
                    // one wins because it is tested first.
                    val appliedCoupon: AppliedCoupon = when {
                        entity.appliedCouponNone != null -> AppliedCoupon.None
                        incomplete != null -> AppliedCoupon.Applied.Incomplete.fromEntity(incomplete)
                        complete != null -> AppliedCoupon.Applied.Complete.fromEntity(complete)
                        else -> AppliedCoupon.Empty
                    }
                    return Billing(entity.groupName, appliedCoupon, entity.paymentId, entity.premiumServiceSettlementTarget, entity.userSubscriptionId, isDefault)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Billing> =
                    object : Parcelable.Creator<Billing> {
                        // The constructor arguments are read in the same order writeToParcel wrote
                        // them. The `!!` turns a missing string or coupon into a
                        // NullPointerException instead of a half-built Billing.
                        override fun createFromParcel(source: Parcel): Billing {
                            return Billing(
                                source.readString()!!,
                                source.readParcelable<AppliedCoupon>(Billing::class.java.classLoader)!!,
                                BusinessPaymentId.CREATOR.createFromParcel(source)!!,
                                source.readInt() != 0,
                                when (source.readInt()) {
                                     // A flag of 0 means no subscription id was written, so
                                     // nothing more is read for it. Any other value is followed by
                                     // the id's fields.
                                     0 -> null
                                     else -> UserSubscriptionId.CREATOR.createFromParcel(source)
                                },
                                source.readInt() != 0
                                )
                        }

                        // Android uses this to size arrays when unparcelling; the slots start as
                        // null.
                        override fun newArray(size: Int): Array<Billing?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    companion object {

        /**
         * Only the billing field is considered; if it is null, the conversion throws.
         */
        fun toBusinessMethod(entity: BusinessPaymentMethodEntity): Business {
            return entity.billing ?.let { Business.Billing.fromEntity(it, entity.isDefault) }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
        }

        /**
         * Accepts only credit card, CAB card or billing, tried in that order, and always marks the
         * result as not default.
         */
        fun toMethodFromStored(entity: AppliedCancelFeePaymentMethodEntity): PaymentMethod {
            val method: PaymentMethod = entity.creditCard ?.let { Private.CreditCard.fromEntity(it, false) }
                ?: entity.cabCard ?.let { Private.CABCard.fromEntity(it, false) }
                ?: entity.billing ?.let { Business.Billing.fromEntity(it, false) }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
            return method
        }

        /**
         * Tries every variant in a fixed order, credit card first and billing last, so if an
         * entity carries several fields, the earliest one in the chain decides the type. Card and
         * billing results take isDefault from the entity.
         */
        fun toMethodFromDetail(entity: AppliedPaymentMethodEntity): PaymentMethod {
            val method: PaymentMethod = entity.creditCard ?.let { Private.CreditCard.fromEntity(it, entity.isDefault) }
                ?: entity.cabCard ?.let { Private.CABCard.fromEntity(it, entity.isDefault) }
                ?: entity.cash ?.let { Private.Cash(true) }
                ?: entity.applePay ?.let { Private.ApplePay.fromEntity(it) }
                ?: entity.qr ?.let { Private.Qr }
                ?: entity.ringoPass ?.let { Private.RingoPass }
                ?: entity.billing ?.let { Business.Billing.fromEntity(it, entity.isDefault) }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
            return method
        }

        /**
         * Same three-way order as the cancel-fee converter, with the default flag fixed to false.
         */
        fun toMethodFromSummary(entity: AppliedPremiumPaymentMethodEntity): PaymentMethod {
            val method: PaymentMethod = entity.creditCard ?.let { Private.CreditCard.fromEntity(it, false) }
                ?: entity.cabCard ?.let { Private.CABCard.fromEntity(it, false) }
                ?: entity.billing ?.let { Business.Billing.fromEntity(it, false) }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
            return method
        }

        /**
         * Credit card, then CAB card, then billing; other payment kinds on this entity are not
         * read, and the result is never default.
         */
        fun toMethodFromOption(entity: AppliedQrPaymentMethodEntity): PaymentMethod {
            val method: PaymentMethod = entity.creditCard ?.let { Private.CreditCard.fromEntity(it, false) }
                ?: entity.cabCard ?.let { Private.CABCard.fromEntity(it, false) }
                ?: entity.billing ?.let { Business.Billing.fromEntity(it, false) }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
            return method
        }

        /**
         * Mirrors the other card-or-billing converters: the first non-null field wins and the
         * default flag is false.
         */
        fun toMethodFromListItem(entity: AppliedReservePaymentMethodEntity): PaymentMethod {
            val method: PaymentMethod = entity.creditCard ?.let { Private.CreditCard.fromEntity(it, false) }
                ?: entity.cabCard ?.let { Private.CABCard.fromEntity(it, false) }
                ?: entity.billing ?.let { Business.Billing.fromEntity(it, false) }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
            return method
        }

        /**
         * Covers every variant like the detail converter, but every result built here has its
         * default flag set to false, including Cash, unlike the detail converter where Cash is
         * true.
         */
        fun toMethodFromPayload(entity: DispatchSettingsPaymentEntity): PaymentMethod {
            val method: PaymentMethod = entity.creditCard ?.let { Private.CreditCard.fromEntity(it, false) }
                ?: entity.cabCard ?.let { Private.CABCard.fromEntity(it, false) }
                ?: entity.cash ?.let { Private.Cash(false) }
                ?: entity.applePay ?.let { Private.ApplePay.fromEntity(it) }
                ?: entity.qr ?.let { Private.Qr }
                ?: entity.ringoPass ?.let { Private.RingoPass }
                ?: entity.billing ?.let { Business.Billing.fromEntity(it, false) }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
            return method
        }

        /**
         * Has no billing branch, so an entity whose only populated field is billing throws
         * IllegalStateException here.
         */
        fun toMethodFromRingo(entity: PaymentMethodEntity): PaymentMethod {
            val method: PaymentMethod = entity.creditCard ?.let { Private.CreditCard.fromEntity(it, entity.isDefault) }
                ?: entity.cabCard ?.let { Private.CABCard.fromEntity(it, entity.isDefault) }
                ?: entity.cash ?.let { Private.Cash(true) }
                ?: entity.applePay ?.let { Private.ApplePay.fromEntity(it) }
                ?: entity.qr ?.let { Private.Qr }
                ?: entity.ringoPass ?.let { Private.RingoPass }
                ?: throw IllegalStateException("PaymentMethod convert error is not find type")
            return method
        }
    }

    /**
     * Implemented by CreditCard and Business.Billing. Callers can replace the coupon through
     * withAppliedCoupon without knowing the concrete type.
     */
    sealed interface CouponApplicable : PaymentMethod {
        fun withAppliedCoupon(coupon: AppliedCoupon): CouponApplicable

        val appliedCoupon: AppliedCoupon
    }

    /**
     * Groups the methods that belong to the user personally, as opposed to the Business branch.
     */
    sealed interface Private : PaymentMethod {

        /**
         * Carries an appliedCoupon but does not implement CouponApplicable, so code working
         * through that interface cannot change its coupon.
         */
        data class ApplePay(
            val applePayToken: String,
            val expenseServiceLinkage: ExpenseServiceLinkage,
            val appliedCoupon: AppliedCoupon,
            override val isDefault: Boolean
        ): Private {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The field order here must stay in step with the reads in CREATOR.createFromParcel
             * below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(applePayToken)
                expenseServiceLinkage.writeToParcel(dest, flags)
                dest.writeParcelable(appliedCoupon, flags)
                dest.writeInt(if (isDefault) 1 else 0)
            }

            companion object {

                /**
                 * Unlike the card and billing mappings, this mapping tests an explicit empty
                 * marker, and when no coupon field at all is present, it throws instead of falling
                 * back to Empty.
                 */
                fun fromEntity(entity: PaymentMethodApplePayEntity): ApplePay {
                    val applePayToken = entity.applePayToken
                    val expenseServiceLinkage = ExpenseServiceLinkage.fromEntity(entity.expenseServiceLinkage)
                    val incomplete = entity.appliedCoupon?.incomplete
                    val complete = entity.appliedCoupon?.complete
                    val appliedCoupon: AppliedCoupon = when {
                        entity.appliedCouponNone != null -> AppliedCoupon.None
                        entity.appliedCouponEmpty != null -> AppliedCoupon.Empty
                        incomplete != null -> AppliedCoupon.Applied.Incomplete.fromEntity(incomplete)
                        complete != null -> AppliedCoupon.Applied.Complete.fromEntity(complete)
                        else -> throw IllegalStateException("PaymentMethod convert error is not find type")
                    }
                    return ApplePay(applePayToken, expenseServiceLinkage, appliedCoupon, true)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<ApplePay> = object : Parcelable.Creator<ApplePay> {
                    // Reads the token, the linkage, the coupon (resolved with this class's loader)
                    // and the default flag, in the order they were written.
                    override fun createFromParcel(source: Parcel): ApplePay {
                        return ApplePay(source.readString()!!,
                            ExpenseServiceLinkage.CREATOR.createFromParcel(source),
                            source.readParcelable<AppliedCoupon>(ApplePay::class.java.classLoader)!!,
                            source.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<ApplePay?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Describes a card registered under a CAB member id. It carries no coupon, so it is not
         * CouponApplicable.
         */
        data class CABCard(val memberId: CABMemberId,
                           val maskedCardNumber: String,
                           val cardName: String,
                           val expirationDate: CABCardExpirationDate,
                           val brand: CABCardBrand,
                           val updateDate: ZonedDateTime,
                           //プレミアムサービスの決済対象
                           val premiumServiceSettlementTarget: Boolean,
                           //ユーザーサブスクリプションID
                           val userSubscriptionId: UserSubscriptionId?,
                           override val isDefault: Boolean,
        ): Private {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The brand is stored by enum name and the update time as a Serializable, and the
             * subscription id uses the same 0/1 presence flag as Billing.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                memberId.writeToParcel(dest, flags)
                dest.writeString(maskedCardNumber)
                dest.writeString(cardName)
                expirationDate.writeToParcel(dest, flags)
                dest.writeString(brand.name)
                dest.writeSerializable(updateDate)
                dest.writeInt(if (premiumServiceSettlementTarget) 1 else 0)

                // ユーザーサブスクリプションID
                when (val userSubscriptionId = userSubscriptionId) {
                    null -> dest.writeInt(0)
                    else -> {
                        dest.writeInt(1)
                        userSubscriptionId.writeToParcel(dest, flags)
                    }
                }
                dest.writeInt(if (isDefault) 1 else 0)
            }

            companion object {

                /**
                 * The card number goes through TextUtils2.maskCardNumber before it is stored; all
                 * other fields are copied from the entity as given.
                 */
                fun fromEntity(entity: PaymentMethodCABCardEntity, isDefault: Boolean): CABCard {
                    return CABCard(entity.memberId,
                        TextUtils2.maskCardNumber(entity.maskedCardNumber),
                        entity.cardName,
                        entity.expirationDate,
                        entity.brand,
                        entity.updateDate,
                        entity.premiumServiceSettlementTarget,
                        entity.userSubscriptionId,
                        isDefault)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<CABCard> = object : Parcelable.Creator<CABCard> {
                    // parcelableCreator from kotlinx.parcelize looks up the CREATOR of the reified
                    // type. CABCardBrand.valueOf throws IllegalArgumentException if the stored
                    // name does not match a constant.
                    override fun createFromParcel(source: Parcel): CABCard {
                        return CABCard(
                            parcelableCreator<CABMemberId>().createFromParcel(source),
                            source.readString()!!,
                            source.readString()!!,
                            parcelableCreator<CABCardExpirationDate>().createFromParcel(source),
                            CABCardBrand.valueOf(source.readString()!!),
                            source.readSerializable() as ZonedDateTime,
                            source.readInt() != 0,
                            when (source.readInt()) {
                                0 -> null
                                else -> UserSubscriptionId.CREATOR.createFromParcel(source)
                            },
                            source.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<CABCard?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Has no data except the default flag, which is the only value parcelled.
         */
        data class Cash(override val isDefault: Boolean): Private {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (isDefault) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Cash> = object : Parcelable.Creator<Cash> {
                    override fun createFromParcel(source: Parcel): Cash {
                        return Cash(source.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<Cash?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Identified by zenmeDexMemberId in isSameMethod. Besides the card data, it carries the
         * expense-service linkage and a replaceable coupon.
         */
        data class CreditCard(
            val zenmeDexMemberId: ZenmeDexMemberId,
            val maskedCardNumber: String,
            val cardName: String,
            val expirationDate: CreditCardExpirationDate,
            val brand: CreditCardBrand,
            val expenseServiceLinkage: ExpenseServiceLinkage,
            override val appliedCoupon: AppliedCoupon,
            val updateDate: ZonedDateTime,
            //プレミアムサービスの決済対象
            val premiumServiceSettlementTarget: Boolean,
            //ユーザーサブスクリプションID
            val userSubscriptionId: UserSubscriptionId?,
            override val isDefault: Boolean,
        ): Private, CouponApplicable {
            override fun withAppliedCoupon(coupon: AppliedCoupon): CreditCard {
                return this.copy(appliedCoupon = coupon)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes eleven values in constructor order, with the nullable subscription id
             * preceded by its presence flag. createFromParcel depends on exactly this sequence.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                zenmeDexMemberId.writeToParcel(dest, flags)
                dest.writeString(maskedCardNumber)
                dest.writeString(cardName)
                expirationDate.writeToParcel(dest, flags)
                dest.writeString(brand.name)
                expenseServiceLinkage.writeToParcel(dest, flags)
                dest.writeParcelable(appliedCoupon, flags)
                dest.writeSerializable(updateDate)
                dest.writeInt(if (premiumServiceSettlementTarget) 1 else 0)

                // ユーザーサブスクリプションID
                when (val userSubscriptionId = userSubscriptionId) {
                    null -> dest.writeInt(0)
                    else -> {
                        dest.writeInt(1)
                        userSubscriptionId.writeToParcel(dest, flags)
                    }
                }
                dest.writeInt(if (isDefault) 1 else 0)
            }

            companion object {

                /**
                 * Combines the masked card number, the linkage converted from its entity and a
                 * coupon chosen as None, then incomplete, then complete, and otherwise Empty.
                 */
                fun fromEntity(entity: PaymentMethodCreditCardEntity, isDefault: Boolean): CreditCard {
                    val zenmeDexMemberId = entity.zenmeDexMemberId
                    val maskedCardNumber = TextUtils2.maskCardNumber(entity.maskedCardNumber)
                    val cardName = entity.cardName
                    val expirationDate = entity.expirationDate
                    val brand = entity.brand
                    val expenseServiceLinkage = ExpenseServiceLinkage.fromEntity(entity.expenseServiceLinkage)
                    val incomplete = entity.appliedCoupon?.incomplete
                    val complete = entity.appliedCoupon?.complete
                    val appliedCoupon: AppliedCoupon = when {
                        entity.appliedCouponNone != null -> AppliedCoupon.None
                        incomplete != null -> AppliedCoupon.Applied.Incomplete.fromEntity(incomplete)
                        complete != null -> AppliedCoupon.Applied.Complete.fromEntity(complete)
                        else -> AppliedCoupon.Empty
                    }
                    return CreditCard(zenmeDexMemberId,
                        maskedCardNumber,
                        cardName,
                        expirationDate,
                        brand,
                        expenseServiceLinkage,
                        appliedCoupon,
                        entity.updateDate,
                        entity.premiumServiceSettlementTarget,
                        entity.userSubscriptionId,
                        isDefault)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<CreditCard> = object : Parcelable.Creator<CreditCard> {
                    // Each read matches one write in writeToParcel. The update time is cast back
                    // from Serializable, so a different stored type fails with ClassCastException.
                    override fun createFromParcel(source: Parcel): CreditCard {
                        return CreditCard(ZenmeDexMemberId.CREATOR.createFromParcel(source),
                            source.readString()!!,
                            source.readString()!!,
                            parcelableCreator<CreditCardExpirationDate>().createFromParcel(source),
                            CreditCardBrand.valueOf(source.readString()!!),
                            ExpenseServiceLinkage.CREATOR.createFromParcel(source),
                            source.readParcelable<AppliedCoupon>(CreditCard::class.java.classLoader)!!,
                            source.readSerializable() as ZonedDateTime,
                            source.readInt() != 0,
                            when (source.readInt()) {
                                0 -> null
                                else -> UserSubscriptionId.CREATOR.createFromParcel(source)
                            },
                            source.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<CreditCard?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A singleton, so every instance is equal and unparcelling always yields this same object.
         */
        object Qr: Private {
            override val isDefault: Boolean
                get() = false

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes a fixed int so that the parcel entry is not empty; createFromParcel reads
             * this int back and discards it.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Qr> = object : Parcelable.Creator<Qr> {
                override fun createFromParcel(source: Parcel): Qr {
                    // Consumes the int written by writeToParcel so that reads of any later parcel
                    // data start at the right position.
                    source.readInt()
                    return Qr
                }

                override fun newArray(size: Int): Array<Qr?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same singleton parcel scheme as Qr: one placeholder int is written and skipped on read.
         */
        object RingoPass: Private {
            override val isDefault: Boolean
                get() = false

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<RingoPass> = object : Parcelable.Creator<RingoPass> {
                override fun createFromParcel(source: Parcel): RingoPass {
                    source.readInt()
                    return RingoPass
                }

                override fun newArray(size: Int): Array<RingoPass?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
