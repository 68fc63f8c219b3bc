/*
 * Holds one coupon and moves it between components as a Parcelable. fromModel copies a
 * CouponEntity field by field, joining its Japanese and English title and description into
 * DisplayNames. writeToParcel and CREATOR must keep the same field order; enums travel by name,
 * and each nullable field is preceded by an int flag.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.entity.CouponEntity
import kotlinx.parcelize.parcelableCreator

data class Coupon(
    val couponHistoryId: CouponHistoryId,
    val discountType: CouponDiscountType,
    val expireDatetimeString: CouponExpireDateTimeString,
    val isNearExpireDatetime: Boolean,
    val useStatus: CouponUseStatus,
    val orderNo: OrderNo?,
    val fareDiscountPrice: CouponFareDiscountPrice?,
    val couponTitle: DisplayNames,
    val couponDescription: DisplayNames,
    val isExpired: Boolean
) : Parcelable {

  companion object {
    fun fromModel(model: CouponEntity) = Coupon(
        couponHistoryId = model.couponHistoryId,
        discountType = model.discountType,
        expireDatetimeString = model.expireDatetimeString,
        isNearExpireDatetime = model.isNearExpireDatetime,
        useStatus = model.useStatus,
        orderNo = model.orderNo,
        fareDiscountPrice = model.fareDiscountPrice,
        couponTitle = DisplayNames(model.couponTitleJa, model.couponTitleEn),
        couponDescription = DisplayNames(model.couponDescriptionJa, model.couponDescriptionEn),
        isExpired = model.isExpired
    )

    @JvmField val CREATOR = object : Parcelable.Creator<Coupon> {
      // Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every
      // later read.
      override fun createFromParcel(parcel: Parcel) = Coupon(
          couponHistoryId = parcelableCreator<CouponHistoryId>().createFromParcel(parcel),
          discountType = CouponDiscountType.valueOf(parcel.readString()!!),
          expireDatetimeString = parcelableCreator<CouponExpireDateTimeString>().createFromParcel(parcel),
          isNearExpireDatetime = parcel.readInt() != 0,
          useStatus = CouponUseStatus.valueOf(parcel.readString()!!),
          orderNo = if (parcel.readInt() == 0) null else OrderNo.CREATOR.createFromParcel(parcel),
          fareDiscountPrice = if (parcel.readInt() == 0) null else parcelableCreator<CouponFareDiscountPrice>().createFromParcel(parcel),
          couponTitle = DisplayNames.CREATOR.createFromParcel(parcel),
          couponDescription = DisplayNames.CREATOR.createFromParcel(parcel),
          isExpired = parcel.readInt() != 0
      )

      override fun newArray(size: Int): Array<out Coupon?>? = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    couponHistoryId.writeToParcel(parcel, flags)
    parcel.writeString(discountType.name)
    expireDatetimeString.writeToParcel(parcel, flags)
    // Booleans are stored as 1 or 0 and read back with any non-zero value meaning true.
    parcel.writeInt(if (isNearExpireDatetime) 1 else 0)
    parcel.writeString(useStatus.name)
    // Writes 0 for null, or 1 followed by the value, matching the flag check in CREATOR.
    if (orderNo == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      orderNo.writeToParcel(parcel, flags)
    }
    if (fareDiscountPrice == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      fareDiscountPrice.writeToParcel(parcel, flags)
    }
    couponTitle.writeToParcel(parcel, flags)
    couponDescription.writeToParcel(parcel, flags)
    parcel.writeInt(if (isExpired) 1 else 0)
  }
}
