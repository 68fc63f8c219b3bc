/*
 * Reads the single required webViewType navigation argument from a Bundle or a SavedStateHandle
 * and wraps it in a data class. Both paths throw if the key is absent, if the stored value is
 * null, or if the type is neither Parcelable nor Serializable. Enums pass that check because every
 * Java enum is Serializable.
 */
package app.branemex.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType

data class BraneMexWebViewFragmentArgs(
  val webViewType: BraneMexWebViewType
) : NavArgs {

  companion object {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): BraneMexWebViewFragmentArgs {
      // Sets the class loader so that a Parcelable value of an app class can be unmarshalled from
      // the bundle.
      bundle.setClassLoader(BraneMexWebViewFragmentArgs::class.java.classLoader)
      val __webViewType: BraneMexWebViewType?
      if (bundle.containsKey("webViewType")) {
        if (Parcelable::class.java.isAssignableFrom(BraneMexWebViewType::class.java) ||
          Serializable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)
        ) {
          // Bundle.get is deprecated, hence the suppression. Casting to a nullable type lets a
          // stored null reach the explicit check below instead of failing in the cast.
          __webViewType = bundle.get("webViewType") as BraneMexWebViewType?
        } else {
          throw UnsupportedOperationException(
            "${BraneMexWebViewType::class.java.name} must implement Parcelable " +
              "or Serializable or must be an Enum."
          )
        }
        if (__webViewType == null) {
          throw IllegalArgumentException(
            "Argument \"webViewType\" is marked as non-null but was passed a null value."
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"webViewType\" is missing and does not have an android:defaultValue"
        )
      }
      return BraneMexWebViewFragmentArgs(__webViewType)
    }

    /**
     * Follows the same rules as fromBundle, but the handle returns the stored object directly, so
     * no class loader is set.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BraneMexWebViewFragmentArgs {
      val __webViewType: BraneMexWebViewType?
      if (savedStateHandle.contains("webViewType")) {
        if (Parcelable::class.java.isAssignableFrom(BraneMexWebViewType::class.java) ||
          Serializable::class.java.isAssignableFrom(BraneMexWebViewType::class.java)
        ) {
          __webViewType = savedStateHandle.get("webViewType")
        } else {
          throw UnsupportedOperationException(
            "${BraneMexWebViewType::class.java.name} must implement Parcelable " +
              "or Serializable or must be an Enum."
          )
        }
        if (__webViewType == null) {
          throw IllegalArgumentException(
            "Argument \"webViewType\" is marked as non-null but was passed a null value"
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"webViewType\" is missing and does not have an android:defaultValue"
        )
      }
      return BraneMexWebViewFragmentArgs(__webViewType)
    }
  }
}
