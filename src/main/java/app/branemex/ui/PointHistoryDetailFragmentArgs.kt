/*
 * Reads the required yearMonth argument, a threeten YearMonth, for a navigation destination from
 * either a Bundle or a SavedStateHandle. Each path checks the key, checks that YearMonth is
 * Parcelable or Serializable, reads the value and wraps it. A missing key or a null value ends in
 * IllegalArgumentException, so a caller gets either a complete args object or an exception.
 */
package app.branemex.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs
import org.threeten.bp.YearMonth

data class PointHistoryDetailFragmentArgs(
    val yearMonth: YearMonth
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointHistoryDetailFragmentArgs {
            // The class loader is set before get so that a value stored as Serializable can be
            // read back with this app's classes.
            bundle.classLoader = PointHistoryDetailFragmentArgs::class.java.classLoader
            if (bundle.containsKey("yearMonth")) {
                // This check runs on every call. A type that fails both checks throws
                // UnsupportedOperationException before the key is read.
                if (!Parcelable::class.java.isAssignableFrom(YearMonth::class.java) &&
                    !Serializable::class.java.isAssignableFrom(YearMonth::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${YearMonth::class.java.name} must implement Parcelable or Serializable " +
                                "or must be an Enum."
                    )
                }
                // If a value of another type is stored under the key, this cast throws
                // ClassCastException instead of reaching the null branch.
                val yearMonth: YearMonth? = bundle.get("yearMonth") as YearMonth?
                if (yearMonth != null) {
                    return PointHistoryDetailFragmentArgs(yearMonth)
                } else {
                    throw IllegalArgumentException("Argument \"yearMonth\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"yearMonth\" is missing and " +
                        "does not have an android:defaultValue")
            }
        }

        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): PointHistoryDetailFragmentArgs {
            if (savedStateHandle.contains("yearMonth")) {
                if (!Parcelable::class.java.isAssignableFrom(YearMonth::class.java) &&
                    !Serializable::class.java.isAssignableFrom(YearMonth::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${YearMonth::class.java.name} must implement Parcelable or Serializable " +
                                "or must be an Enum."
                    )
                }
                // A key that is present but holds a null value reaches the else branch below, not
                // the missing-key branch.
                val yearMonth: YearMonth? = savedStateHandle.get<YearMonth>("yearMonth")
                if (yearMonth != null) {
                    return PointHistoryDetailFragmentArgs(yearMonth)
                } else {
                    throw IllegalArgumentException("Argument \"yearMonth\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"yearMonth\" is missing and " +
                        "does not have an android:defaultValue")
            }
        }
    }
}
