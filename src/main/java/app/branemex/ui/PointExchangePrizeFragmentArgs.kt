/*
 * Reads the required prize argument for a navigation destination, either from an argument Bundle
 * through fromBundle or from a SavedStateHandle through fromSavedStateHandle. Both paths check
 * that the key is present and that PointPrize can be stored as Parcelable or Serializable. They
 * then read the value and wrap it in the data class. A missing key or a null value throws
 * IllegalArgumentException instead of returning, so a caller gets either a complete args object or
 * an exception.
 */
package app.branemex.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import jp.soldario.userapp.domain.model.branemex.PointPrize
import androidx.navigation.NavArgs

data class PointExchangePrizeFragmentArgs(
    val prize: PointPrize
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointExchangePrizeFragmentArgs {
            // The class loader is set before reading so that a PointPrize stored as Parcelable or
            // Serializable can be unmarshalled with this app's classes.
            bundle.classLoader = PointExchangePrizeFragmentArgs::class.java.classLoader
            if (bundle.containsKey("prize")) {
                // This check runs at run time on every call. Java enums implement Serializable, so
                // an enum type also passes it.
                if (!Parcelable::class.java.isAssignableFrom(PointPrize::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PointPrize::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${PointPrize::class.java.name} must implement Parcelable or Serializable " +
                                "or must be an Enum."
                    )
                }
                // If a value of another type is stored under the key, this cast throws
                // ClassCastException.
                val prize: PointPrize? = bundle.get("prize") as PointPrize?
                if (prize != null) {
                    return PointExchangePrizeFragmentArgs(prize)
                } else {
                    throw IllegalArgumentException("Argument \"prize\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize\" is missing and " +
                        "does not have an android:defaultValue")
            }
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PointExchangePrizeFragmentArgs {
            if (savedStateHandle.contains("prize")) {
                if (!Parcelable::class.java.isAssignableFrom(PointPrize::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PointPrize::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${PointPrize::class.java.name} must implement Parcelable or Serializable " +
                                "or must be an Enum."
                    )
                }
                val prize: PointPrize? = savedStateHandle.get<PointPrize>("prize")
                if (prize != null) {
                    return PointExchangePrizeFragmentArgs(prize)
                } else {
                    throw IllegalArgumentException("Argument \"prize\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prize\" is missing and " +
                        "does not have an android:defaultValue")
            }
        }
    }
}
