/*
 * Holds the link state of two expense services, concur and moneyfoward, each as a link status, a
 * list of ZenmeDexMemberId values for credit cards and an Apple Pay flag. fromEntity builds it
 * from an ExpenseServiceAccountEntity, and it travels between Android components as a Parcelable.
 * writeToParcel and ExpenseServiceAccountLinkCreator.createFromParcel must handle the same fields
 * in the same order. equals, hashCode and toString are written by hand over all six fields, so a
 * new field has to be added to each of them and to both parcel methods.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.entity.ExpenseServiceAccountEntity
import jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus

class ExpenseServiceAccountLink(

    val concurLinkStatus: ExpenseServiceLinkStatus,
    val concurCreditCardZenmeDexMemberIds: List<ZenmeDexMemberId>,
    val concurApplePayLinked: Boolean,

    val moneyfowardLinkStatus: ExpenseServiceLinkStatus,
    val moneyfowardCreditCardZenmeDexMemberIds: List<ZenmeDexMemberId>,
    val moneyfowardApplePayLinked: Boolean,

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ExpenseServiceAccountLink) {
            return false
        }

        if (this.concurLinkStatus != other.concurLinkStatus) {
            return false
        }
        if (this.concurCreditCardZenmeDexMemberIds != other.concurCreditCardZenmeDexMemberIds) {
            return false
        }
        if (this.concurApplePayLinked != other.concurApplePayLinked) {
            return false
        }

        if (this.moneyfowardLinkStatus != other.moneyfowardLinkStatus) {
            return false
        }
        if (this.moneyfowardCreditCardZenmeDexMemberIds != other.moneyfowardCreditCardZenmeDexMemberIds) {
            return false
        }
        if (this.moneyfowardApplePayLinked != other.moneyfowardApplePayLinked) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the six fields in the order equals compares them, multiplying by 31 at each step;
        // the booleans add 1 or 0. Because equal objects agree on every field, they also get equal
        // hashes.
        var result = concurLinkStatus.hashCode()
        result = result * 31 + concurCreditCardZenmeDexMemberIds.hashCode()
        result = result * 31 + (if (concurApplePayLinked) 1 else 0)

        result = result * 31 + moneyfowardLinkStatus.hashCode()
        result = result * 31 + moneyfowardCreditCardZenmeDexMemberIds.hashCode()
        result = result * 31 + (if (moneyfowardApplePayLinked) 1 else 0)

        return result

    }

    override fun toString(): String {
        return "ExpenseServiceAccountLink(" +
                "concurLinkStatus=$concurLinkStatus, " +
                "concurCreditCardZenmeDexMemberIds=$concurCreditCardZenmeDexMemberIds, " +
                "concurApplePayLinked=$concurApplePayLinked, " +
                "moneyfowardLinkStatus=$moneyfowardLinkStatus, " +
                "moneyfowardCreditCardZenmeDexMemberIds=$moneyfowardCreditCardZenmeDexMemberIds, " +
                "moneyfowardApplePayLinked=$moneyfowardApplePayLinked" +
                ")"

    }

    /**
     * True when isLinkedOrExpired holds for either service's status, whatever the card lists or
     * Apple Pay flags hold.
     */
    fun isAnyServiceLinked(): Boolean {
        return concurLinkStatus.isLinkedOrExpired || moneyfowardLinkStatus.isLinkedOrExpired
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by its name because createFromParcel rebuilds it with valueOf.
        parcel.writeString(this.concurLinkStatus.name)

        // The count goes first so the reader knows how many ZenmeDexMemberId entries follow; an
        // empty list writes only 0.
        parcel.writeInt(this.concurCreditCardZenmeDexMemberIds.size)
        for (zenmedexMemberId in this.concurCreditCardZenmeDexMemberIds) {
            zenmedexMemberId.writeToParcel(parcel, flags)
        }

        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (this.concurApplePayLinked) 1 else 0)

        parcel.writeString(this.moneyfowardLinkStatus.name)

        parcel.writeInt(this.moneyfowardCreditCardZenmeDexMemberIds.size)
        for (zenmedexMemberId in this.moneyfowardCreditCardZenmeDexMemberIds) {
            zenmedexMemberId.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (this.moneyfowardApplePayLinked) 1 else 0)
    }

    companion object ExpenseServiceAccountLinkFactory {

        /**
         * Takes each service's card list from creditCardLinkage and each Apple Pay flag from
         * applePayLinkage, in the constructor's positional order.
         */
        fun fromEntity(entity: ExpenseServiceAccountEntity): ExpenseServiceAccountLink {

            return ExpenseServiceAccountLink(
                entity.concurLinkStatus,
                entity.creditCardLinkage.concurPaymentDetails,
                entity.applePayLinkage.isConcurLinked,
                entity.moneyfowardLinkStatus,
                entity.creditCardLinkage.moneyfowardPaymentDetails,
                entity.applePayLinkage.isMoneyForwardLinked
            )

        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseServiceAccountLink> = ExpenseServiceAccountLinkCreator()

    }

    class ExpenseServiceAccountLinkCreator : Parcelable.Creator<ExpenseServiceAccountLink> {

        override fun createFromParcel(parcel: Parcel): ExpenseServiceAccountLink {

            // Reads must mirror writeToParcel exactly. A null string throws here through !!, and a
            // name with no matching constant makes valueOf throw IllegalArgumentException.
            val concurLinkStatus = ExpenseServiceLinkStatus.valueOf(parcel.readString()!!)

            val concurZenmeDexMemberIdslistSize = parcel.readInt()
            // The List builder runs the lambda once per index in order, so each call consumes the
            // next ZenmeDexMemberId from the parcel; the index itself is unused.
            val concurZenmeDexMemberIds = List<ZenmeDexMemberId>(concurZenmeDexMemberIdslistSize) { index ->

                ZenmeDexMemberId.CREATOR.createFromParcel(parcel)
            }

            val concurApplePayLinked = parcel.readInt() != 0


            val moneyfowardLinkStatus = ExpenseServiceLinkStatus.valueOf(parcel.readString()!!)

            val moneyfowardZenmeDexMemberIdslistSize = parcel.readInt()
            val moneyfowardZenmeDexMemberIds = List<ZenmeDexMemberId>(moneyfowardZenmeDexMemberIdslistSize) { index ->

                ZenmeDexMemberId.CREATOR.createFromParcel(parcel)
            }
            val moneyfowardApplePayLinked = parcel.readInt() != 0

            return ExpenseServiceAccountLink(
                concurLinkStatus = concurLinkStatus,
                concurCreditCardZenmeDexMemberIds = concurZenmeDexMemberIds,
                concurApplePayLinked = concurApplePayLinked,

                moneyfowardLinkStatus = moneyfowardLinkStatus,
                moneyfowardCreditCardZenmeDexMemberIds = moneyfowardZenmeDexMemberIds,
                moneyfowardApplePayLinked = moneyfowardApplePayLinked
            )

        }

        override fun newArray(size: Int): Array<ExpenseServiceAccountLink?> {
            return arrayOfNulls(size)
        }

    }

}
