/*
 * Creates the direction from the point history screen to a detail screen for one month, carrying a
 * threetenbp YearMonth. actionToPointHistoryDetail returns ToPointHistoryDetailAction, whose
 * Bundle holds the month under "yearMonth". Equality and hashing depend only on that YearMonth.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import resources.ViewIds
import java.io.Serializable
import org.threeten.bp.YearMonth

abstract class PointHistoryDirections() {

    class ToPointHistoryDetailAction(val yearMonth: YearMonth) : NavDirections {
        override fun getActionId(): Int = ViewIds.actionToPointHistoryDetail

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // org.threeten.bp.YearMonth implements Serializable and not Parcelable, so the
                // Serializable branch below is the one taken and the exception is not reached.
                if (Parcelable::class.java.isAssignableFrom(YearMonth::class.java)) {
                    result.putParcelable("yearMonth", this.yearMonth as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(YearMonth::class.java)) {
                    result.putSerializable("yearMonth", this.yearMonth as Serializable)
                } else {
                    throw UnsupportedOperationException(YearMonth::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ToPointHistoryDetailAction

            // YearMonth.equals compares year and month, so two actions for the same month are
            // equal and share a hash code.
            if (yearMonth != other.yearMonth) return false

            return true
        }

        override fun hashCode(): Int {
            return yearMonth.hashCode()
        }

        override fun toString(): String {
            return "ActionPointHistoriesFragmentToPointHistoryDetailFragment(yearMonth=$yearMonth)"
        }
    }

    companion object {

        fun actionToPointHistoryDetail(yearMonth: YearMonth): NavDirections = ToPointHistoryDetailAction(yearMonth)

    }
}
