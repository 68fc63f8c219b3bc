/*
 * Holds one snapshot of everything the receipt screen displays: preformatted texts, a styled
 * pre-discount total, an image source, two flags and many View visibility constants. The defaults
 * describe a blank receipt: empty texts, a taxiFare of "-", most sections GONE, and the cashless
 * icon INVISIBLE, so it keeps its layout space while hidden. Although it is a data class, equals,
 * hashCode and toString are written out by hand over all 30 properties in constructor order. A
 * property added to the constructor must also be added to all three, or equality, hashing and
 * logging will silently ignore it. The generated copy can still derive a changed state from an
 * existing one.
 */
package receipt.ui

import android.text.SpannableString
import android.view.View
import jp.soldario.userapp.domain.model.ui.ImageSource

/**
 * 領収証画面のUiの状態を表します。
 *
 * @property thanksForUsingText サンキューメッセージ。
 * @property fareType 運賃種別。
 * @property taxiFare タクシー料金。
 * @property systemFee システム利用料。
 * @property orderNo 注文番号。
 * @property isDiscountAppliedVisibility 割引が適用された場合の可視性。
 * @property totalFareBeforeDiscountTextVisibility 割引前の合計金額テキストの可視性。
 * @property couponDiscountType クーポンの割引種別。
 * @property couponDiscountPrice クーポンを利用した場合の値引き額。
 * @property totalFareBeforeDiscount 割引前の合計金額。
 * @property totalFare 合計金額。
 * @property isDiscountCanceled 割引が取り消されたか。
 * @property paymentTypeText 支払い種別。
 * @property isPaymentMethodChanged 支払い方法の変更あり。
 * @property paymentMethodChangedText 支払い方法の変更に関するテキスト。
 * @property subscriptionDiscountVisibility サブスク割引の可視性。
 * @property subscriptionDiscountPrice サブスク割引の値引き額。
 * @property cashlessIconVisibility キャッシュレスアイコンの可視性。
 * @property paymentImage 支払い方法の画像。
 * @property cardDataVisibility カード情報の可視性。
 * @property applePayImageVisibility ApplePay情報の画像の可視性。
 * @property qrPaymentImageVisibility QR決済をした場合の画像の可視性。
 * @property qrPaymentIconUrl QR決済サービスのアイコンURL。
 * @property ringoImageImageVisibility ringo画像の可視性。
 * @property maskedCardNumber カード番号（マスキング済）。
 * @property reserveOrderVisibility 配車予約をした場合の可視性。
 * @property concurLinkedVisibility Concur連携しているかの可視性。
 * @property moneyforwardLinkedVisibility Moneyforward連携しているかの可視性。
 * @property companyInfoText 事業会社情報。
 * @property salesOfficeTel 営業所電話番号。
 */
data class ReceiptUiState(
    val thanksForUsingText: String = "",
    val fareType: String = "",
    val taxiFare: String = "-",
    val systemFee: String = "",
    val orderNo: String = "",
    val isDiscountAppliedVisibility: Int = View.GONE,
    val totalFareBeforeDiscountTextVisibility: Int = View.GONE,
    val couponDiscountType: String = "",
    val couponDiscountPrice: String = "",
    val totalFareBeforeDiscount: SpannableString = SpannableString(""),
    val totalFare: String = "",
    val isDiscountCanceled: Boolean = false,
    val paymentTypeText: String = "",
    val isPaymentMethodChanged: Boolean = false,
    val paymentMethodChangedText: String = "",
    val subscriptionDiscountVisibility: Int = View.GONE,
    val subscriptionDiscountPrice: String = "",
    val cashlessIconVisibility: Int = View.INVISIBLE,
    val paymentImage: ImageSource = ImageSource.NoImage,
    val cardDataVisibility: Int = View.GONE,
    val applePayImageVisibility: Int = View.GONE,
    val qrPaymentImageVisibility: Int = View.GONE,
    val qrPaymentIconUrl: String = "",
    val ringoImageImageVisibility: Int = View.GONE,
    val maskedCardNumber: String = "",
    val reserveOrderVisibility: Int = View.GONE,
    val concurLinkedVisibility: Int = View.GONE,
    val moneyforwardLinkedVisibility: Int = View.GONE,
    val companyInfoText: String = "",
    val salesOfficeTel: String = ""
) {
    /**
     * Two states are equal only when all 30 properties match under each property's own equals.
     * totalFareBeforeDiscount is compared through SpannableString's equals, so whether two
     * equal-looking texts match depends on that class.
     */
    override fun equals(other: Any?): Boolean {
        // This identity shortcut returns true for the same instance without reading any property.
        if (this === other) return true
        // This rejects null and any other type; a data class cannot be subclassed, so passing this
        // check means other is exactly a ReceiptUiState.
        if (other !is ReceiptUiState) return false

        // The && chain short-circuits: for example, if only orderNo differs, the comparison stops
        // at the fifth term and returns false without checking the rest.
        return thanksForUsingText == other.thanksForUsingText &&
                fareType == other.fareType &&
                taxiFare == other.taxiFare &&
                systemFee == other.systemFee &&
                orderNo == other.orderNo &&
                isDiscountAppliedVisibility == other.isDiscountAppliedVisibility &&
                totalFareBeforeDiscountTextVisibility == other.totalFareBeforeDiscountTextVisibility &&
                couponDiscountType == other.couponDiscountType &&
                couponDiscountPrice == other.couponDiscountPrice &&
                totalFareBeforeDiscount == other.totalFareBeforeDiscount &&
                totalFare == other.totalFare &&
                isDiscountCanceled == other.isDiscountCanceled &&
                paymentTypeText == other.paymentTypeText &&
                isPaymentMethodChanged == other.isPaymentMethodChanged &&
                paymentMethodChangedText == other.paymentMethodChangedText &&
                subscriptionDiscountVisibility == other.subscriptionDiscountVisibility &&
                subscriptionDiscountPrice == other.subscriptionDiscountPrice &&
                cashlessIconVisibility == other.cashlessIconVisibility &&
                paymentImage == other.paymentImage &&
                cardDataVisibility == other.cardDataVisibility &&
                applePayImageVisibility == other.applePayImageVisibility &&
                qrPaymentImageVisibility == other.qrPaymentImageVisibility &&
                qrPaymentIconUrl == other.qrPaymentIconUrl &&
                ringoImageImageVisibility == other.ringoImageImageVisibility &&
                maskedCardNumber == other.maskedCardNumber &&
                reserveOrderVisibility == other.reserveOrderVisibility &&
                concurLinkedVisibility == other.concurLinkedVisibility &&
                moneyforwardLinkedVisibility == other.moneyforwardLinkedVisibility &&
                companyInfoText == other.companyInfoText &&
                salesOfficeTel == other.salesOfficeTel
    }

    /**
     * The hash stays consistent with equals because it folds in exactly the same 30 properties, so
     * equal states always hash alike. Each step computes 31 * result + the next property's hash,
     * and Int overflow simply wraps around. For example, with two string properties a and b, the
     * result is 31 * a.hashCode() + b.hashCode(). Because each position is weighted by a different
     * power of 31, swapping the values of two properties usually changes the hash.
     */
    override fun hashCode(): Int {
        // The first property seeds the hash directly instead of starting from zero.
        var result = thanksForUsingText.hashCode()
        result = 31 * result + fareType.hashCode()
        result = 31 * result + taxiFare.hashCode()
        result = 31 * result + systemFee.hashCode()
        result = 31 * result + orderNo.hashCode()
        result = 31 * result + isDiscountAppliedVisibility.hashCode()
        result = 31 * result + totalFareBeforeDiscountTextVisibility.hashCode()
        result = 31 * result + couponDiscountType.hashCode()
        result = 31 * result + couponDiscountPrice.hashCode()
        // This depends on SpannableString's hashCode agreeing with its equals, which is what keeps
        // this line consistent with the comparison in equals.
        result = 31 * result + totalFareBeforeDiscount.hashCode()
        result = 31 * result + totalFare.hashCode()
        // Booleans hash as 1 / 0
        result = 31 * result + (if (isDiscountCanceled) 1 else 0)
        result = 31 * result + paymentTypeText.hashCode()
        // This uses the same 1 / 0 encoding as isDiscountCanceled above, so the two Boolean
        // positions contribute in the same way.
        result = 31 * result + (if (isPaymentMethodChanged) 1 else 0)
        result = 31 * result + paymentMethodChangedText.hashCode()
        result = 31 * result + subscriptionDiscountVisibility.hashCode()
        result = 31 * result + subscriptionDiscountPrice.hashCode()
        result = 31 * result + cashlessIconVisibility.hashCode()
        // paymentImage contributes its ImageSource hash, including when it holds the default
        // NoImage.
        result = 31 * result + paymentImage.hashCode()
        result = 31 * result + cardDataVisibility.hashCode()
        result = 31 * result + applePayImageVisibility.hashCode()
        result = 31 * result + qrPaymentImageVisibility.hashCode()
        result = 31 * result + qrPaymentIconUrl.hashCode()
        result = 31 * result + ringoImageImageVisibility.hashCode()
        result = 31 * result + maskedCardNumber.hashCode()
        result = 31 * result + reserveOrderVisibility.hashCode()
        result = 31 * result + concurLinkedVisibility.hashCode()
        result = 31 * result + moneyforwardLinkedVisibility.hashCode()
        result = 31 * result + companyInfoText.hashCode()
        result = 31 * result + salesOfficeTel.hashCode()
        return result
    }

    /**
     * The output lists every property in constructor order as name=value pairs separated by
     * commas, matching the order used in equals and hashCode.
     */
    override fun toString(): String {
        // The output is labelled UiState rather than with the class name. Strings are inserted
        // without quotes, and visibility properties print as their raw Int values rather than
        // names like GONE. totalFareBeforeDiscount prints through SpannableString's toString,
        // which gives its plain text.
        return "UiState(" +
                "thanksForUsingText=$thanksForUsingText, " +
                "fareType=$fareType, " +
                "taxiFare=$taxiFare, " +
                "systemFee=$systemFee, " +
                "orderNo=$orderNo, " +
                "isDiscountAppliedVisibility=$isDiscountAppliedVisibility, " +
                "totalFareBeforeDiscountTextVisibility=$totalFareBeforeDiscountTextVisibility, " +
                "couponDiscountType=$couponDiscountType, " +
                "couponDiscountPrice=$couponDiscountPrice, " +
                "totalFareBeforeDiscount=$totalFareBeforeDiscount, " +
                "totalFare=$totalFare, " +
                "isDiscountCanceled=$isDiscountCanceled, " +
                "paymentTypeText=$paymentTypeText, " +
                "isPaymentMethodChanged=$isPaymentMethodChanged, " +
                "paymentMethodChangedText=$paymentMethodChangedText, " +
                "subscriptionDiscountVisibility=$subscriptionDiscountVisibility, " +
                "subscriptionDiscountPrice=$subscriptionDiscountPrice, " +
                "cashlessIconVisibility=$cashlessIconVisibility, " +
                "paymentImage=$paymentImage, " +
                "cardDataVisibility=$cardDataVisibility, " +
                "applePayImageVisibility=$applePayImageVisibility, " +
                "qrPaymentImageVisibility=$qrPaymentImageVisibility, " +
                "qrPaymentIconUrl=$qrPaymentIconUrl, " +
                "ringoImageImageVisibility=$ringoImageImageVisibility, " +
                "maskedCardNumber=$maskedCardNumber, " +
                "reserveOrderVisibility=$reserveOrderVisibility, " +
                "concurLinkedVisibility=$concurLinkedVisibility, " +
                "moneyforwardLinkedVisibility=$moneyforwardLinkedVisibility, " +
                "companyInfoText=$companyInfoText, " +
                "salesOfficeTel=$salesOfficeTel" +
                ")"
    }
}
