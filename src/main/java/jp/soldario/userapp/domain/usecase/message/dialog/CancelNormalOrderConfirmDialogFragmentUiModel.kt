/*
 * Bundles a dialog's title, message and comment into a Parcelable value. The value is written as
 * three strings and rebuilt from them in that order.
 */
package jp.soldario.userapp.domain.usecase.message.dialog

import android.os.Parcel
import android.os.Parcelable

data class CancelNormalOrderConfirmDialogFragmentUiModel(
      val title: String,
      val message: String,
      val comment: String
) : Parcelable {
      companion object CREATOR : Parcelable.Creator<CancelNormalOrderConfirmDialogFragmentUiModel> {
            override fun createFromParcel(parcel: Parcel): CancelNormalOrderConfirmDialogFragmentUiModel {
                  // The arguments map positionally to title, message and comment. If the writes in
                  // writeToParcel were reordered without matching this call, the fields would
                  // swap.
                  return CancelNormalOrderConfirmDialogFragmentUiModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                  )
            }

            override fun newArray(size: Int): Array<CancelNormalOrderConfirmDialogFragmentUiModel?> {
                  return arrayOfNulls(size)
            }
      }

      override fun describeContents(): Int {
            // Returns zero because the parcel holds only strings and no file descriptors.
            return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(comment)
      }
}
