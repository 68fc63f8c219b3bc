/*
 * Describes one bookable dispatch time slot with its remaining capacity, time window and fee, and
 * parcels those fields in constructor order.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class ReserveOrderSlot(
    val slotId: ReserveSlotId,
    /**
     * 暗号化した配車料ID
     */
    val encryptedFeeId: EncryptedReserveFeeId,
    /**
     * 残りの配車可能台数
     * 0なら埋まっている
     */
    val restCount: Int,
    /**
     * 配車予定開始時間
     */
    val startDateTime: ZonedDateTime,
    /**
     * 配車予定終了時間
     */
    val endDateTime: ZonedDateTime,
    /**
     * ユーザーに設定された金額
     */
    val fee: Currency
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        slotId.writeToParcel(out, flags)
        encryptedFeeId.writeToParcel(out, flags)
        out.writeInt(this.restCount)
        // ZonedDateTime is not Parcelable, so both times go through Java serialization;
        // createFromParcel must cast them back from readSerializable in the same order, start
        // before end.
        out.writeSerializable(this.startDateTime)
        out.writeSerializable(this.endDateTime)
        fee.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ReserveOrderSlot> {
        override fun createFromParcel(parcel: Parcel): ReserveOrderSlot {
            // Arguments are positional, so they must follow both the constructor order and the
            // write order: slot ID, fee ID, restCount, start, end, fee.
            return ReserveOrderSlot(
                parcelableCreator<ReserveSlotId>().createFromParcel(parcel),
                EncryptedReserveFeeId.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcelableCreator<Currency>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReserveOrderSlot?> {
            return arrayOfNulls(size)
        }
    }
}
