/*
 * Holds three dialog strings (title, message and comment) and implements Parcelable by hand.
 * writeToParcel writes the three strings, and the creator reads them back in the same order.
 */
package jp.soldario.userapp.domain.usecase.message.dialog

import android.os.Parcel
import android.os.Parcelable

data class CancelDispatchedReserveOrderConfirmDialogFragmentUiModel(
      val title: String,
      val message: String,
      val comment: String
) : Parcelable {
      companion object CREATOR : Parcelable.Creator<CancelDispatchedReserveOrderConfirmDialogFragmentUiModel> {
            /**
             * Reads are positional and must follow the order used in writeToParcel. A null read
             * here throws, which the non-null properties prevent when the parcel came from
             * writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): CancelDispatchedReserveOrderConfirmDialogFragmentUiModel {
                  return CancelDispatchedReserveOrderConfirmDialogFragmentUiModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                  )
            }

            override fun newArray(size: Int): Array<CancelDispatchedReserveOrderConfirmDialogFragmentUiModel?> {
                  return arrayOfNulls(size)
            }
      }

      override fun describeContents(): Int {
            return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(comment)
      }
}
