/*
 * Builds the view state for a ride receipt screen from one HistoryOrderData. The companion's
 * fromOrder reads the order, its car and a few flags, then picks one variant of each nested sealed
 * interface for the payment method, cancel-fee row, coupon discount, Concur and MoneyForward rows
 * and driver review. It also turns booleans into visibility ints through visibilityOrGone.
 * Variants hold fixed visibility constants and resource ids, so the view can bind them without
 * branching. ReceiptItemUi resolves its strings, colors and drawables only when a Context is
 * passed in at bind time. Some variants read nullable fields, either when they are built or when
 * their text is requested, and can throw if a required value is missing.
 */
package ride.receipt

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.core.StringResources
import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReservePaymentType
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.util.extentions.visibilityOrGone
import app.di2.ColorIds
import resource.DrawableIds
import app.di2.ResourceIds

/**
 * Every property is a val with a default, so RideHistoryReceiptUiState() is a blank receipt with
 * both buttons visible. fromOrder overrides the fields it computes and leaves the rest, such as
 * fare, at these defaults. The visibility fields hold View constants like View.VISIBLE and
 * View.GONE.
 */
data class RideHistoryReceiptUiState(
    val orderNo: Text = Text.Empty,
    val totalFare: Text = Text.Empty,
    val reducedFee: ReducedFee = ReducedFee(),
    val paymentMethodChanged: PaymentMethodChanged = PaymentMethodChanged(),
    val cancel: ReceiptItemUi = ReceiptItemUi.EmptyReceiptItem,
    val driverReview: DriverReview = DriverReview.UnratedDriverReview,
    val sendReceiptButtonVisibility: Int = View.VISIBLE,
    val aboutLostButtonVisibility: Int = View.VISIBLE,

    val fare: Fare = Fare(),
    val systemFee: SystemFee = SystemFee(),
    val subscriptionDiscountPrice: SubscriptionDiscountPrice = SubscriptionDiscountPrice(),
    val couponDiscount: CouponDiscount = CouponDiscount.HiddenCouponDiscount,

    val paymentMethod: PaymentMethod = PaymentMethod.NoPaymentMethod,
    val concurLinked: ConcurLinkedState = ConcurLinkedState.ConcurLinkedHidden,
    val moneyForwardLinked: MoneyForwardLinked = MoneyForwardLinked.MoneyForwardLinkedHidden,

    val orderDateTime: Text = Text.Empty,
    val departureAddress: DepartureAddress = DepartureAddress(),
    val destinationAddress: DestinationAddress = DestinationAddress(),
    val drivingTime: DrivingTime = DrivingTime(),
    val companyName: Text = Text.Empty,
    val phoneNumber: PhoneNumber = PhoneNumber(),
    val carNumber: CarNumber = CarNumber(),
) {
    companion object {
        /**
         * Maps one history order to the whole receipt in a single pass. It first resolves the
         * choices that need nested branching: coupon, Concur, MoneyForward and payment method. It
         * then builds everything else inline from flags on data, data.order and data.order.car.
         * resources supplies the localized total fare and, for QR payments, the icon base URL.
         * fromOrder throws if UnpaidFee cannot be created, because that variant evaluates
         * buttonResId at construction.
         */
        fun fromOrder(
            data: HistoryOrderData,
            resources: StringResources
        ): RideHistoryReceiptUiState {
            // isCanceled is passed negated to visibilityOrGone for the lost-item button and the
            // address and driving-time cells, and it swaps the driver review to NoDriverReview.
            val isCanceled = data.isCancel
            // Three outcomes. Without a reserve fee the result is HiddenCouponDiscount. With a
            // reserve fee that is not pending it is Applied, using discountDisplay as the price
            // and discountLabel as the type. With a reserve fee that is still pending it is
            // NoCouponDiscount, which shows the label and value but not the cell.
            val couponDiscount = if (data.hasReserveFee) {
                if (!data.isPendingPayment) {
                    CouponDiscount.Applied(data.discountDisplay, data.discountLabel)
                } else {
                    CouponDiscount.NoCouponDiscount
                }
            } else {
                CouponDiscount.HiddenCouponDiscount
            }
            // The outer flag isConcurNotLinked decides whether the Concur row exists at all. Only
            // inside it does isConcurLinked choose between Active and Inactive. For example,
            // isConcurNotLinked=false gives Hidden whatever isConcurLinked holds, and true/false
            // gives Inactive.
            val concurState = if (data.isConcurNotLinked) {
                if (!data.isConcurLinked) {
                    ConcurLinkedState.ConcurLinkedInactive
                } else {
                    ConcurLinkedState.ConcurLinkedActive
                }
            } else {
                ConcurLinkedState.ConcurLinkedHidden
            }
            // Same shape as the Concur choice, using the MoneyForward flags: an outer flag of
            // false gives Hidden, otherwise isMoneyforwardLinked picks Active or Inactive.
            val forwardState = if (data.isMoneyforwardNotLinked) {
                if (!data.isMoneyforwardLinked) {
                    MoneyForwardLinked.MoneyForwardLinkedInactive
                } else {
                    MoneyForwardLinked.MoneyForwardLinkedActive
                }
            } else {
                MoneyForwardLinked.MoneyForwardLinkedHidden
            }


            // Holds the same value as isCanceled; both read data.isCancel.
            val isCanceled4Ui: Boolean = data.isCancel
            // Cancelled orders describe how the cancel fee is paid, and every cancelled branch
            // yields a variant whose icon is ImageSource.NoImage. Other orders describe the method
            // actually used, with details and icons switched on.
            val paymentType: PaymentMethod = if (isCanceled4Ui) {
                // The let block returns a PaymentMethod in each branch, so the fallback to
                // cancelFeePaymentMethod runs only when reserveOrder is null. A reserve order
                // without needCollectReservedCancelFee shows '-' even when its payment type is
                // known.
                data.reserveOrder?.let { reserveOrder ->
                    if (data.needCollectReservedCancelFee) {
                        // This when is used as a value, so it must stay exhaustive; a new
                        // ReservePaymentType needs a branch here. The card and wallet variants get
                        // false or null, so only the method name appears.
                        when (reserveOrder.paymentType) {
                            ReservePaymentType.UNKNOWN -> PaymentMethod.NoPaymentMethod
                            ReservePaymentType.CREDIT_CARD -> PaymentMethod.CreditCard(null)
                            ReservePaymentType.APPLE_PAY ->
                                PaymentMethod.ApplePay(false)
                            ReservePaymentType.CAB_CARD ->
                                PaymentMethod.CabCard(
                                    Text.Empty,
                                    false
                                )
                            ReservePaymentType.BILLING ->
                                PaymentMethod.Billing(
                                    false
                                )
                        }
                    } else {
                        PaymentMethod.NoPaymentMethod
                    }
                } ?: when (data.order.car.cancelFeePaymentMethod) {
                    // A null cancel-fee method and UNKNOWN both fall back to NoPaymentMethod,
                    // whose name is '-'.
                    null, CancelFeePaymentMethod.UNKNOWN -> {
                        PaymentMethod.NoPaymentMethod
                    }
                    // CASH has no variant of its own and reuses UnknownPaymentMethod. The
                    // non-cancelled path uses the same variant for CASH and EITHER.
                    CancelFeePaymentMethod.CASH -> PaymentMethod.UnknownPaymentMethod
                    CancelFeePaymentMethod.CREDIT_CARD -> PaymentMethod.CreditCard(null)
                    CancelFeePaymentMethod.APPLE_PAY -> PaymentMethod.ApplePay(false)
                    CancelFeePaymentMethod.CAB_PAY -> PaymentMethod.CabCard(Text.Empty, false)
                    CancelFeePaymentMethod.BILLING -> PaymentMethod.Billing(false)
                    CancelFeePaymentMethod.RECEIVING_AGENT -> PaymentMethod.ReceivingAgentPaymentMethod
                    CancelFeePaymentMethod.NO_AGENT -> PaymentMethod.CabPaymentMethod
                }
            } else {
                // Not Canceled
                when (data.order.car.actualPaymentMethod) {
                    // For orders that are not cancelled, the choice follows actualPaymentMethod; a
                    // null value shows '-'.
                    null -> {
                        PaymentMethod.NoPaymentMethod
                    }
                    // CASH and EITHER share UnknownPaymentMethod, whose only content is the
                    // unknownPaymentLabel name.
                    OrderPaymentType.CASH,
                    OrderPaymentType.EITHER -> {
                        PaymentMethod.UnknownPaymentMethod
                    }
                    // Passing the order lets CreditCard's secondary constructor take the brand
                    // icon from cardBrand and the detail text from formattedCardNo.
                    OrderPaymentType.CREDIT_CARD -> {
                        // credit card
                        PaymentMethod.CreditCard(data.order)
                    }
                    OrderPaymentType.APPLE_PAY -> {
                        // apple pay
                        PaymentMethod.ApplePay(true)
                    }
                    OrderPaymentType.CAB_CARD -> {
                        // Cab Pay Card
                        val paymentName = Text.from(data.order.formattedCardNo)
                        PaymentMethod.CabCard(paymentName, true)
                    }
                    OrderPaymentType.BILLING -> {
                        // Billing
                        PaymentMethod.Billing(true)
                    }
                    // Qr receives the whole data object so its constructor can match
                    // qrPaymentTypes against the car's actualSettlementType and build the icon URI
                    // from resources.
                    OrderPaymentType.QR -> {
                        // QR code
                        PaymentMethod.Qr(data, resources)
                    }
                    // RingoPass uses titleDisplay as its detail and a fixed icon, so it needs no
                    // resources.
                    OrderPaymentType.RINGO_PASS -> {
                        PaymentMethod.RingoPass(data.titleDisplay)
                    }
                }
            }
            // An ownerDrivenTaxi value that is neither null nor empty marks the ride as reserve.
            // Its negation gates the phone-number divider and the car-number cell.
            val isReserve = !data.order.car.ownerDrivenTaxi.isNullOrEmpty()
            // Several nested states are built positionally, and their parameter orders differ.
            // DepartureAddress takes (value, dividerVisibility), DestinationAddress and
            // DrivingTime take (cellVisibility, value), and PhoneNumber takes (cellVisibility,
            // value, dividerVisibility). Check each class before reordering an argument.
            return RideHistoryReceiptUiState(
                // Recept top
                orderNo = Text.from(ResourceIds.orderNoLabel) + Text.from(data.order.orderNo),
                totalFare = Text.from(data.getLocalizedFeeText(resources)),
                reducedFee = ReducedFee(data.visibilityFlag, data.discountedPriceDisplay),
                paymentMethodChanged = PaymentMethodChanged(
                    visibilityOrGone(data.order.isPaymentMethodChanged),
                    data.order.paymentMethodChangedText
                ),

                cancel = when {
                    // When both flags are true the first match wins, so UnpaidFee takes precedence
                    // over Done. Swapping these two branches would show a cancelled order with an
                    // unpaid fee as Done.
                    data.isCancelOrderAndUnpaidFee -> ReceiptItemUi.UnpaidFee(data)
                    data.isCancel -> ReceiptItemUi.Done(data)
                    else -> ReceiptItemUi.EmptyReceiptItem
                },
                driverReview = if (isCanceled) {
                    // fromOrder only produces NoDriverReview or UnratedDriverReview;
                    // PendingDriverReview and Rated are not built here.
                    DriverReview.NoDriverReview
                } else {
                    DriverReview.UnratedDriverReview
                },
                sendReceiptButtonVisibility = visibilityOrGone(data.isDisplayRequired),
                aboutLostButtonVisibility = visibilityOrGone(!isCanceled),
                // Fare
                systemFee = SystemFee(
                    Text.from(data.getCancelFeeAmountText()),
                    visibilityOrGone(data.reserveOrder != null)
                ),
                subscriptionDiscountPrice = SubscriptionDiscountPrice(
                    data.systemFeeVisibility,
                    data.fareDisplay
                ),
                couponDiscount = couponDiscount,

                // Payment
                concurLinked = concurState,
                moneyForwardLinked = forwardState,

                orderDateTime = Text.from(data.order.formattedOrderDateTime),
                departureAddress = DepartureAddress(
                    Text.from(data.orderAddress.departureAddress),
                    visibilityOrGone(!isCanceled)
                ),
                // Arrival
                destinationAddress = DestinationAddress(
                    visibilityOrGone(!isCanceled),
                    Text.from(data.orderAddress.destinationAddress)
                ),
                // DrivingTime
                drivingTime = DrivingTime(
                    visibilityOrGone(!isCanceled),
                    when {
                        // With actual times, rideMinutes and rideMinutesLabel are joined into one
                        // Text; for example 12 gives 12 followed by the label. Without them the
                        // value is empty, while the cell's visibility still follows the cancel
                        // flag.
                        data.order.car.hasActualTimes -> {
                            Text.from(data.order.car.rideMinutes) + Text.from(ResourceIds.rideMinutesLabel)
                        }

                        else -> Text.Empty
                    }
                ),

                // Taxi
                companyName = Text.from(data.order.car.companyDisplayName),
                phoneNumber = PhoneNumber(
                    data.paymentVisibility,
                    data.displayName,
                    visibilityOrGone(!isReserve)
                ),
                paymentMethod = paymentType,

                carNumber = CarNumber(visibilityOrGone(!isReserve), Text.from(data.order.car.radioNo ?: ""))
            )
        }
    }

    /**
     * fromOrder sets cellVisibility from the reserve flag and value from radioNo, using empty text
     * when radioNo is null.
     */
    data class CarNumber(
        val cellVisibility: Int = View.VISIBLE,
        val value: Text = Text.Empty,
    )

    /**
     * Each variant is a fixed set of three visibilities for the label, value and divider of the
     * Concur row, so the view applies them without further checks.
     */
    sealed interface ConcurLinkedState {
        val labelVisibility: Int
        val valueVisibility: Int
        val dividerVisibility: Int

        /**
         * Active shows the label and value but not the divider, the reverse of Inactive for the
         * last two fields.
         */
        object ConcurLinkedActive : ConcurLinkedState {
            override val labelVisibility: Int = View.VISIBLE
            override val valueVisibility: Int = View.VISIBLE
            override val dividerVisibility: Int = View.GONE
        }

        /**
         * Inactive trades the value for the divider: the label and divider are visible and the
         * value is gone.
         */
        object ConcurLinkedInactive : ConcurLinkedState {
            override val labelVisibility: Int = View.VISIBLE
            override val valueVisibility: Int = View.GONE
            override val dividerVisibility: Int = View.VISIBLE
        }

        /**
         * Hidden sets all three visibilities to GONE, so the whole Concur row disappears.
         */
        object ConcurLinkedHidden : ConcurLinkedState {
            override val labelVisibility: Int = View.GONE
            override val valueVisibility: Int = View.GONE
            override val dividerVisibility: Int = View.GONE
        }
    }

    /**
     * Mirrors ConcurLinkedState value for value, for the MoneyForward row.
     */
    sealed interface MoneyForwardLinked {
        val labelVisibility: Int
        val valueVisibility: Int
        val dividerVisibility: Int

        object MoneyForwardLinkedActive : MoneyForwardLinked {
            override val labelVisibility: Int = View.VISIBLE
            override val valueVisibility: Int = View.VISIBLE
            override val dividerVisibility: Int = View.GONE
        }

        object MoneyForwardLinkedInactive : MoneyForwardLinked {
            override val labelVisibility: Int = View.VISIBLE
            override val valueVisibility: Int = View.GONE
            override val dividerVisibility: Int = View.VISIBLE
        }

        object MoneyForwardLinkedHidden : MoneyForwardLinked {
            override val labelVisibility: Int = View.GONE
            override val valueVisibility: Int = View.GONE
            override val dividerVisibility: Int = View.GONE
        }
    }

    /**
     * Describes the cancel-fee row. Variants expose raw resource ids and layout numbers as
     * properties, while the default methods turn the nullable ids into strings, colors and
     * drawables only when given a Context. A null id yields null and no lookup is made.
     */
    sealed interface ReceiptItemUi {
        /**
         * titleResId is the string resource id of the reason; null means no title.
         */
        fun title(context: Context): String? =
            titleResId?.let { context.getString(it) }

        /**
         * subTitle reads descriptionResId and description below reads buttonResId, so the text
         * each method returns comes from those properties, not from the method name.
         */
        fun subTitle(context: Context): String? =
            descriptionResId?.let { context.getString(it) }

        /**
         * text2 has no default body. Each variant supplies it, and UnpaidFee and Done can throw
         * from it when their source value is null.
         */
        fun text2(context: Context): String

        fun color(context: Context): Int? =
            iconColorResId?.let { ContextCompat.getColor(context, it) }

        fun icon2(context: Context): Drawable? =
            iconResId?.let { ContextCompat.getDrawable(context, it) }

        val itemVisibility: Int
        val titleResId: Int?
        val titleVisibility: Int

        /**
         * textColorResId is non-null, unlike the other id properties, so this method always calls
         * getColor.
         */
        fun textColor2(context: Context): Int =
            ContextCompat.getColor(context, textColorResId)

        val buttonResId: Int?
        val descriptionResId: Int?
        val iconColorResId: Int?
        val iconResId: Int?
        val textColorResId: Int
        val isEnabled: Boolean
        /**
         * These are plain numbers for the layout: UnpaidFee uses 0 for all three, while Done and
         * EmptyReceiptItem use 8.
         */
        val paddingBottom: Int
        val topMargin: Int
        val bottomMargin: Int

        fun description(context: Context): String? =
            buttonResId?.let { context.getString(it) }

        /**
         * 未払いのキャンセル料金表示
         */
        data class UnpaidFee(private val historyOrderData: HistoryOrderData): ReceiptItemUi {
            /**
             * The properties below that read car are evaluated once, when UnpaidFee is
             * constructed. text2 instead reads the fee through historyOrderData each time it is
             * called.
             */
            private val car: CarModel = historyOrderData.order.car

            override val itemVisibility: Int = View.VISIBLE

            /**
             * A null reason gives a null title id. That passes false to visibilityOrGone for
             * titleVisibility and makes title() return null.
             */
            override val titleResId: Int? = historyOrderData.reasonForCancelFee?.let {
                when (it) {
                    HistoryOrderData.ReasonForCancelFee.DueToNoShow -> {
                        ResourceIds.dueNoShowReason
                    }

                    HistoryOrderData.ReasonForCancelFee.DueToAfterConfirmation -> {
                        ResourceIds.dueAfterConfirmationReason
                    }
                }
            }

            override val titleVisibility: Int = visibilityOrGone(titleResId != null)

            /**
             * Only COLLECTING disables the item. BEFORE leaves it enabled, paired with one of the
             * button texts chosen below.
             */
            override val isEnabled: Boolean = car.collectedCancelFee != CollectedCancelFee.COLLECTING

            /**
             * Formats the car's cancelFee through Currency's string form into cancelFeeFormat.
             * requireNotNull throws IllegalArgumentException when cancelFee is null, and only when
             * this method is called.
             */
            override fun text2(context: Context): String = context.getString(
                ResourceIds.cancelFeeFormat,
                "${Currency(requireNotNull(historyOrderData.order.car.cancelFee))}"
            )

            /**
             * This is evaluated at construction, so any collectedCancelFee other than COLLECTING
             * or BEFORE makes creating UnpaidFee, and fromOrder with it, throw
             * IllegalStateException. Under BEFORE, a CASH payment method takes precedence over the
             * error code. Otherwise G00043 and G00044 each map to their own text, and any other
             * code falls back to otherCancelFee.
             */
            override val buttonResId: Int? = when (car.collectedCancelFee) {
                CollectedCancelFee.COLLECTING -> ResourceIds.collectingCancelFee
                CollectedCancelFee.BEFORE -> {
                    when {
                        car.cancelFeePaymentMethod == CancelFeePaymentMethod.CASH -> ResourceIds.cashCancelFee
                        else -> {
                            when(car.collectedCancelFeeErrorCode) {
                                BaseSystemErrorCode.G00043 -> ResourceIds.systemErrorFee1
                                BaseSystemErrorCode.G00044 -> ResourceIds.systemErrorFee2
                                else -> ResourceIds.otherCancelFee
                            }
                        }
                    }
                }
                else -> throw IllegalStateException("Never come here")
            }

            /**
             * This non-null override of the nullable interface property means subTitle() resolves
             * unpaidFeeTitle for this variant on every call.
             */
            override val descriptionResId: Int = ResourceIds.unpaidFeeTitle

            override val iconColorResId: Int = ColorIds.unpaidIconColor

            override val iconResId: Int = DrawableIds.unpaidIcon

            override val textColorResId: Int = ColorIds.unpaidTextColor

            override val paddingBottom = 0

            override val topMargin = 0

            override val bottomMargin = 0
        }

        /**
         * 完了したキャンセル料金表示
         */
        data class Done(private val historyOrderData: HistoryOrderData): ReceiptItemUi {
            private val carStatus: CarStatus = historyOrderData.order.car.carStatus

            /**
             * Shows the precomputed cancelFeeText as it is. requireNotNull throws when that text
             * is null, at call time rather than at construction.
             */
            override fun text2(context: Context): String = requireNotNull(historyOrderData.cancelFeeText)

            override val itemVisibility: Int = View.VISIBLE

            override val titleResId: Int? = historyOrderData.reasonForCancelFee?.let {
                when (it) {
                    HistoryOrderData.ReasonForCancelFee.DueToNoShow -> {
                        ResourceIds.dueNoShowReason
                    }

                    HistoryOrderData.ReasonForCancelFee.DueToAfterConfirmation -> {
                        ResourceIds.dueAfterConfirmationReason
                    }
                }
            }

            override val titleVisibility: Int = visibilityOrGone(titleResId != null)

            /**
             * Done is always disabled and has no button id, so description() returns null for it.
             */
            override val isEnabled: Boolean = false

            override val buttonResId: Int? = null

            override val descriptionResId: Int = ResourceIds.doneDescription

            override val iconColorResId: Int = ColorIds.iconColor

            override val iconResId: Int = DrawableIds.defaultIcon

            override val textColorResId: Int = ColorIds.textColor

            override val paddingBottom = 8

            override val topMargin = 8

            override val bottomMargin = 8
        }

        /**
         * キャンセル料金なし
         */
        object EmptyReceiptItem: ReceiptItemUi {
            /**
             * Differs from Done only in its fixed '-' text, its null title and its GONE
             * itemVisibility. The description, icon, colors and margins are the same as Done's.
             */
            override fun text2(context: Context): String = "-"

            override val itemVisibility: Int = View.GONE

            override val titleResId: Int? = null

            override val titleVisibility: Int = View.GONE

            override val isEnabled: Boolean = false

            override val buttonResId: Int? = null

            override val descriptionResId: Int = ResourceIds.doneDescription

            override val iconColorResId: Int = ColorIds.iconColor

            override val iconResId: Int = DrawableIds.defaultIcon

            override val textColorResId: Int = ColorIds.textColor

            override val paddingBottom = 8

            override val topMargin = 8

            override val bottomMargin = 8
        }
    }

    /**
     * discountPrice and discountType are the only data fields: Applied carries real values, and
     * the two objects use empty Text. Applied shows the label, divider and cell with the value
     * gone. NoCouponDiscount shows only the label and value. HiddenCouponDiscount shows nothing.
     */
    sealed interface CouponDiscount {
        val labelVisibility: Int
        val valueVisibility: Int
        val dividerVisibility: Int
        val discountPrice: Text

        val cellVisibility: Int

        val discountType: Text

        data class Applied(
            override val discountPrice: Text,
            override val discountType: Text
        ) : CouponDiscount {
            override val labelVisibility: Int = View.VISIBLE
            override val valueVisibility: Int = View.GONE
            override val dividerVisibility: Int = View.VISIBLE
            override val cellVisibility: Int = View.VISIBLE
        }

        object NoCouponDiscount : CouponDiscount {
            override val labelVisibility: Int = View.VISIBLE
            override val valueVisibility: Int = View.VISIBLE
            override val dividerVisibility: Int = View.GONE
            override val discountPrice: Text = Text.Empty
            override val cellVisibility: Int = View.GONE
            override val discountType: Text = Text.Empty
        }

        object HiddenCouponDiscount : CouponDiscount {
            override val labelVisibility: Int = View.GONE
            override val valueVisibility: Int = View.GONE
            override val dividerVisibility: Int = View.GONE
            override val discountPrice: Text = Text.Empty
            override val cellVisibility: Int = View.GONE
            override val discountType = Text.Empty
        }
    }

    data class Fare(
        val total: Text = Text.Empty,
        val type: Text = Text.Empty
    )

    /**
     * fromOrder passes data.visibilityFlag through unchanged, so that value must already be a View
     * visibility int.
     */
    data class ReducedFee(
        val visibility: Int = View.GONE,
        val value: Text = Text.Empty
    )

    /**
     * fromOrder takes visibility from isPaymentMethodChanged via visibilityOrGone and value from
     * paymentMethodChangedText.
     */
    data class PaymentMethodChanged(
        val visibility: Int = View.GONE,
        val value: Text = Text.Empty
    )

    /**
     * Only Rated carries a non-zero rating.
     */
    sealed interface DriverReview {
        /**
         * value holds a View visibility constant, and in every variant it equals valueVisibility.
         */
        val labelText: Text
        val valueVisibility: Int
        val rating: Float
        val value: Int

        /**
         * PendingDriverReview and UnratedDriverReview have identical property values; only the
         * object differs.
         */
        object PendingDriverReview : DriverReview {
            override val labelText: Text =
                Text.from(ResourceIds.driverReviewLabel)

            override val rating: Float = 0f

            override val valueVisibility: Int = View.VISIBLE

            override val value: Int = View.VISIBLE
        }

        object NoDriverReview : DriverReview {
            override val labelText: Text = Text.Empty

            override val rating: Float = 0f

            override val valueVisibility: Int = View.GONE

            override val value: Int = View.GONE
        }

        object UnratedDriverReview : DriverReview {
            override val labelText: Text = Text.from(ResourceIds.driverReviewLabel)
            override val rating: Float = 0f
            override val valueVisibility = View.VISIBLE
            override val value: Int = View.VISIBLE
        }

        /**
         * rating is a getter over reviewValue, and the label switches to ratedReviewLabel.
         */
        data class Rated(
            val reviewValue: Float
        ): DriverReview {
            override val labelText = Text.from(ResourceIds.ratedReviewLabel)
            override val rating: Float
                get() = reviewValue
            override val valueVisibility = View.VISIBLE
            override val value = View.VISIBLE
        }
    }

    /**
     * fromOrder fills cellVisibility from data.systemFeeVisibility and value from
     * data.fareDisplay.
     */
    data class SubscriptionDiscountPrice(
        val cellVisibility: Int = View.GONE,
        val value: Text = Text.Empty
    )

    /**
     * value carries data.getCancelFeeAmountText(), while reserveLabelVisibility depends only on
     * whether a reserve order exists.
     */
    data class SystemFee(
        val value: Text = Text.Empty,
        val reserveLabelVisibility: Int = View.GONE
    )

    /**
     * fromOrder sets value from data.orderAddress.departureAddress and ties dividerVisibility to
     * the order not being cancelled.
     */
    data class DepartureAddress(
        val value: Text = Text.Empty,
        val dividerVisibility: Int = View.VISIBLE
    )

    data class DestinationAddress(
        val cellVisibility: Int = View.VISIBLE,
        val value: Text = Text.Empty
    )

    data class DrivingTime(
        val cellVisibility: Int = View.VISIBLE,
        val value: Text = Text.Empty
    )

    /**
     * fromOrder takes cellVisibility and value from data.paymentVisibility and data.displayName;
     * only the divider depends on the reserve flag.
     */
    data class PhoneNumber(
        val cellVisibility: Int = View.VISIBLE,
        val value: Text = Text.Empty,
        val dividerVisibility: Int = View.VISIBLE
    )

    /**
     * In every variant detailText holds the detail text such as a card number, and nameText
     * holds the method name.
     */
    sealed interface PaymentMethod {
        val detailText: Text
        val nameText: Text
        val icon: ImageSource

        /**
         * Its '-' name is the placeholder on every path that finds no method: null or UNKNOWN
         * types, and a reserve order that needs no fee collection.
         */
        object NoPaymentMethod : PaymentMethod {
            override val detailText: Text = Text.Empty
            override val nameText: Text = Text.from("-")
            override val icon: ImageSource = ImageSource.NoImage
        }

        /**
         * CabPaymentMethod, UnknownPaymentMethod and ReceivingAgentPaymentMethod differ only in
         * their name label; each has an empty detail and no icon.
         */
        object CabPaymentMethod : PaymentMethod {
            override val detailText: Text = Text.Empty
            override val nameText: Text = Text.from(ResourceIds.cabPayLabel)
            override val icon: ImageSource = ImageSource.NoImage
        }

        object UnknownPaymentMethod : PaymentMethod {
            override val detailText: Text = Text.Empty
            override val nameText: Text = Text.from(ResourceIds.unknownPaymentLabel)
            override val icon = ImageSource.NoImage
        }

        object ReceivingAgentPaymentMethod : PaymentMethod {
            override val detailText: Text = Text.Empty
            override val nameText: Text = Text.from(ResourceIds.receivingAgentLabel)
            override val icon: ImageSource = ImageSource.NoImage
        }

        /**
         * @param model null for cancelled orders.
         */
        data class CreditCard(
            override val icon: ImageSource,
            val paymentName: Text
        ) : PaymentMethod {
            /**
             * detailText is a getter over paymentName, so copy(paymentName = ...) changes it,
             * while nameText stays fixed to paymentLabel.
             */
            override val detailText: Text
                get() = paymentName
            override val nameText: Text = Text.from(ResourceIds.paymentLabel)

            /**
             * With a model, the brand name is mapped through CreditCardBrand to an icon and
             * formattedCardNo becomes the detail. A null model yields NoImage and empty Text.
             */
            constructor(model: OrderModel?) : this(
                model
                    ?.let { CreditCardBrand.fromBrandName(model.cardBrand).toIcon() }
                    ?: ImageSource.NoImage,
                model?.let { Text.from(it.formattedCardNo) } ?: Text.Empty
            )
        }

        /**
         * @param showDetails If false, only show that it is paid through Apple Pay.
         */
        data class ApplePay(val showDetails: Boolean) : PaymentMethod {
            /**
             * ApplePay shares paymentLabel with CreditCard and CabCard. fromOrder passes
             * showDetails=true only on the path for orders that are not cancelled.
             */
            override val nameText: Text = Text.from(ResourceIds.paymentLabel)
            override val icon: ImageSource = if (showDetails) {
                ImageSource.Res(DrawableIds.applePayIcon)
            } else {
                ImageSource.NoImage
            }
            override val detailText: Text = if (showDetails) {
                Text.from(ResourceIds.applePayDetails)
            } else {
                Text.Empty
            }
        }

        /**
         * @param showIcon false for cancelled orders.
         */
        data class CabCard(
            val paymentName: Text,
            val showIcon: Boolean
        ) : PaymentMethod {
            override val detailText: Text
                get() = paymentName
            override val nameText: Text = Text.from(ResourceIds.paymentLabel)
            /**
             * With showIcon false the cab pay icon is dropped but paymentName still shows as the
             * detail; fromOrder passes empty Text in that case.
             */
            override val icon: ImageSource = if (showIcon) {
                ImageSource.Res(DrawableIds.cabPayIcon)
            } else {
                ImageSource.NoImage
            }
        }

        /**
         * @param showIcon false for cancelled orders.
         */
        data class Billing(val showIcon: Boolean) : PaymentMethod {
            override val nameText: Text = Text.from(ResourceIds.billingLabel)
            /**
             * Billing has no detail text in either case; showIcon only decides between billingIcon
             * and NoImage.
             */
            override val icon: ImageSource = if (showIcon) {
                ImageSource.Res(DrawableIds.billingIcon)
            } else {
                ImageSource.NoImage
            }
            override val detailText: Text = Text.Empty
        }

        data class RingoPass(
            val paymentName: Text
        ) : PaymentMethod {
            override val detailText: Text
                get() = paymentName
            /**
             * RingoPass and Qr share qrPaymentLabel as their name. RingoPass has a fixed icon,
             * while Qr's icon depends on a settlement-type match.
             */
            override val nameText: Text = Text.from(ResourceIds.qrPaymentLabel)
            override val icon = ImageSource.Res(DrawableIds.ringoPassIcon)
        }

        data class Qr(
            override val icon: ImageSource,
            val paymentName: Text
        ) : PaymentMethod {
            override val detailText: Text
                get() = paymentName
            override val nameText: Text = Text.from(ResourceIds.qrPaymentLabel)

            /**
             * The icon is the configured base URL plus the icon path of the QR type whose
             * settlement type matches the one actually used; with no such QR type there is no icon.
             */
            constructor(historyOrderData: HistoryOrderData, resources: StringResources) : this(
                historyOrderData.qrPaymentTypes
                    .find { it.settlementType == historyOrderData.order.car.actualSettlementType }
                    ?.let {
                        // find returns the first QR type whose settlementType equals
                        // actualSettlementType, so any later match is ignored. The base string and
                        // iconUrl are joined with no separator added, so any slash must come from
                        // one of them.
                        ImageSource.Uri(
                            Uri.parse(resources.getString(ResourceIds.qrIconBaseUrl) + it.iconUrl)
                        )
                    }
                    ?: ImageSource.NoImage,
                historyOrderData.titleDisplay,
            )
        }
    }
}
