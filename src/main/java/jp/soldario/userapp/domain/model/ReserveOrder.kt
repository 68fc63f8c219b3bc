/*
 * Defines a reservation order record and its hand-written Parcelable form. writeToParcel emits
 * each field in declaration order and delegates to each value type's own writeToParcel.
 * createFromParcel reads the fields back in exactly that order, so any change to one side must be
 * matched on the other. Nullable fields are preceded by an int flag, lists by their size, and enum
 * fields travel as their names.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.domain.model.car.CarTypeCode
import kotlinx.parcelize.parcelableCreator

data class ReserveOrder(
    /**
     * 予約ID
     */
    val reserveOrderId: ReserveOrderId,
    /**
     * 表示用予約ID
     */
    val reserveNo: ReserveNo,
    /**
     * 注文No
     */
    val orderNo: OrderNo,
    /**
     * 予約日時
     */
    val reserveDatetime: ReserveDateTimeString,
    /**
     * 出発地点
     */
    val departurePoint: DeparturePoint,
    /**
     * 目的地
     */
    val destinationPoint: DestinationPoint?,
    /**
     * 会社コード
     */
    val companyCodeList: List<CompanyCode>,
    /**
     * 予約タイプ
     */
    val reserveTypeId: ReserveTypeId,
    /**
     * システム利用料
     */
    val systemFee: ReserveFee,
    /**
     * クーポンを使った時のシステム利用料の割引額
     */
    val couponReserveDiscountFee: CouponReserveSystemFeeDiscountPrice?,
    /**
     * クーポンを使った場合のクーポン使用履歴ID
     */
    val couponHistoryId: CouponHistoryId?,
    /**
     * サブスクリプションを使用した場合のサブスクリプションユーザー履歴IDリスト
     */
    val userSubscriptionIdList: List<UserSubscriptionId>?,
    /**
     * サブスクリプションが使用された場合の情報
     */
    val subscriptionDiscountList: List<SubscriptionDiscount>?,
    /**
     * 支払い種別
     */
    val paymentType: ReservePaymentType,
    /**
     * 支払いステータス
     */
    val paymentStatus: PaymentStatus,
    /**
     * 支払い情報
     */
    val encryptedPaymentValue: EncryptedPaymentValue,
    /**
     * 予約ステータス
     */
    val reserveStatus: ReserveStatus,
    /**
     * サービス決済型
     * @see[ServiceFeePayment]
     */
    val serviceFeePaymentList: List<ServiceFeePayment>,
    /**
     * アラート表示用のキー
     */
    val messageKey: FirestoreMessageKey,
    /**
     * 配車した車種一覧
     */
    val carTypeCodes: List<CarTypeCode>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data carries no field names, so the sequence of writes here is the format:
     * reordering, adding or removing a write without the same change in createFromParcel shifts
     * every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        reserveOrderId.writeToParcel(out, flags)
        reserveNo.writeToParcel(out, flags)
        orderNo.writeToParcel(out, flags)
        reserveDatetime.writeToParcel(out, flags)
        departurePoint.writeToParcel(out, flags)

        // Writes 0 for null, or 1 followed by the value; createFromParcel checks this flag before
        // calling DestinationPoint's creator, and the same pattern repeats for the coupon fields.
        if (destinationPoint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            destinationPoint.writeToParcel(out, flags)
        }
        // The count goes first so the reader can build a list of exactly that many elements; an
        // empty list writes just 0.
        out.writeInt(companyCodeList.size)
        companyCodeList.forEach { it.writeToParcel(out, flags) }
        reserveTypeId.writeToParcel(out, flags)
        systemFee.writeToParcel(out, flags)

        if (couponReserveDiscountFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            couponReserveDiscountFee.writeToParcel(out, flags)
        }
        if (couponHistoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            couponHistoryId.writeToParcel(out, flags)
        }
        // Nullable lists get both a flag and a size, so null writes 0 while an empty list writes 1
        // then 0, keeping null and empty distinct after a round trip.
        if (userSubscriptionIdList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userSubscriptionIdList.size)
            userSubscriptionIdList.forEach { it.writeToParcel(out, flags) }
        }
        if (subscriptionDiscountList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscriptionDiscountList.size)
            subscriptionDiscountList.forEach { it.writeToParcel(out, flags) }
        }

        // Enums are stored by name, so renaming a constant makes valueOf throw
        // IllegalArgumentException when a parcel written with the old name is read.
        out.writeString(paymentType.name)
        out.writeString(paymentStatus.name)
        encryptedPaymentValue.writeToParcel(out, flags)
        out.writeString(reserveStatus.name)
        out.writeInt(serviceFeePaymentList.size)
        serviceFeePaymentList.forEach { it.writeToParcel(out, flags) }
        messageKey.writeToParcel(out, flags)
        out.writeInt(carTypeCodes.size)
        carTypeCodes.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ReserveOrder> {
        /**
         * Named arguments are evaluated in the order written, which matches the write order; each
         * creator call consumes its field's data and leaves the parcel positioned at the next
         * field.
         */
        override fun createFromParcel(parcel: Parcel): ReserveOrder {
            return ReserveOrder(
                reserveOrderId = ReserveOrderId.CREATOR.createFromParcel(parcel),
                reserveNo = ReserveNo.CREATOR.createFromParcel(parcel),
                orderNo = OrderNo.CREATOR.createFromParcel(parcel),
                reserveDatetime = ReserveDateTimeString.CREATOR.createFromParcel(parcel),
                departurePoint = DeparturePoint.CREATOR.createFromParcel(parcel),
                destinationPoint =
                if (parcel.readInt() == 0) null
                else DestinationPoint.CREATOR.createFromParcel(parcel),
                companyCodeList = List(parcel.readInt()) {
                    // List(n) runs this lambda n times in index order, so with a stored size of 2
                    // it reads two CompanyCode entries back to back.
                    CompanyCode.CREATOR.createFromParcel(parcel)
                },
                reserveTypeId = parcelableCreator<ReserveTypeId>().createFromParcel(parcel),
                systemFee = ReserveFee.CREATOR.createFromParcel(parcel),
                couponReserveDiscountFee =
                if (parcel.readInt() == 0) null
                else parcelableCreator<CouponReserveSystemFeeDiscountPrice>().createFromParcel(parcel),
                couponHistoryId =
                if (parcel.readInt() == 0) null
                else parcelableCreator<CouponHistoryId>().createFromParcel(parcel),
                userSubscriptionIdList =
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) {
                    // Reached only after a nonzero flag; the int read just before this lambda is
                    // the element count written alongside the list.
                    UserSubscriptionId.CREATOR.createFromParcel(parcel)
                },
                subscriptionDiscountList =
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) {
                    SubscriptionDiscount.CREATOR.createFromParcel(parcel)
                },
                paymentType = ReservePaymentType.valueOf(parcel.readString()!!),
                paymentStatus = PaymentStatus.valueOf(parcel.readString()!!),
                encryptedPaymentValue =
                EncryptedPaymentValue.CREATOR.createFromParcel(parcel),
                reserveStatus = ReserveStatus.valueOf(parcel.readString()!!),
                serviceFeePaymentList = List(parcel.readInt()) {
                    // Each ServiceFeePayment is read with its own creator, matching the forEach
                    // that wrote them.
                    ServiceFeePayment.CREATOR.createFromParcel(parcel)
                },
                messageKey = FirestoreMessageKey.CREATOR.createFromParcel(parcel),
                carTypeCodes = List(parcel.readInt()) {
                    // This is the last field read, so it must stay last to mirror carTypeCodes
                    // being written last.
                    CarTypeCode.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<ReserveOrder?> {
            return arrayOfNulls(size)
        }
    }
}
