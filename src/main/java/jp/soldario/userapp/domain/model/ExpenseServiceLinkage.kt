/*
 * Reduces expense-service linking to two booleans, one for concur and one for money forward. An
 * instance comes either from an ExpenseServiceLinkageEntity or from an ExpenseServiceAccountLink.
 * It is parceled as two ints in a fixed order that createFromParcel reads back the same way.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.entity.ExpenseServiceLinkageEntity

class ExpenseServiceLinkage(

    val isConcurLinked: Boolean,
    val isMoneyForwardLinked: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ExpenseServiceLinkage) {
            return false
        }
        if (this.isConcurLinked != other.isConcurLinked) {
            return false
        }
        if (this.isMoneyForwardLinked != other.isMoneyForwardLinked) {
            return false
        }
        return true

    }

    override fun hashCode(): Int {
        // Example: both flags true gives 1, then 1 * 31 + 1 = 32; both false gives 0.
        var result = if (isConcurLinked) 1 else 0
        result = result * 31 + (if (isMoneyForwardLinked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ExpenseServiceLinkage(" +
                "isConcurLinked=$isConcurLinked, " +
                "isMoneyForwardLinked=$isMoneyForwardLinked" +
                ")"

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Concur is written first, then money forward; createFromParcel reads them in that order,
        // and any nonzero value counts as true.
        parcel.writeInt(if (this.isConcurLinked) 1 else 0)
        parcel.writeInt(if (this.isMoneyForwardLinked) 1 else 0)
    }

    companion object ExpenseServiceLinkageFactory {

        fun fromEntity(entity: ExpenseServiceLinkageEntity): ExpenseServiceLinkage {

            return ExpenseServiceLinkage(
                entity.isConcurLinked,
                entity.isMoneyForwardLinked
            )

        }

        /**
         * A null link yields false for both flags. Otherwise each flag is that service's
         * isLinkedOrExpired. For example, a link whose concur status has isLinkedOrExpired true
         * and whose moneyfoward status has it false gives (true, false).
         */
        fun fromAccountLink(link: ExpenseServiceAccountLink?): ExpenseServiceLinkage {


            val concurLinked = link?.concurLinkStatus?.isLinkedOrExpired ?: false
            val moneyforwardLinked = link?.moneyfowardLinkStatus?.isLinkedOrExpired ?: false

            return ExpenseServiceLinkage(
                concurLinked,
                moneyforwardLinked
            )

        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseServiceLinkage> = ExpenseServiceLinkageCreator()

    }

    class ExpenseServiceLinkageCreator : Parcelable.Creator<ExpenseServiceLinkage> {

        override fun createFromParcel(parcel: Parcel): ExpenseServiceLinkage {

            val isConcurLinked = parcel.readInt() != 0
            val isMoneyForwardLinked = parcel.readInt() != 0

            return ExpenseServiceLinkage(
                isConcurLinked,
                isMoneyForwardLinked
            )

        }

        override fun newArray(size: Int): Array<ExpenseServiceLinkage?> {
            return arrayOfNulls(size)
        }

    }

}
