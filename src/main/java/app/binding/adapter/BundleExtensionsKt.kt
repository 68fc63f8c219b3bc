@file:JvmName("BundleExtensionsKt")

package app.binding.adapter

import android.os.Bundle
import android.os.Parcelable

/**
 * The extension form of [BundleExtensions.getParcelableOrThrow], for Kotlin callers, typed as the caller reads it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Bundle.getParcelableOrThrow(key: String): T = BundleExtensions.getParcelableOrThrow(this, key) as T
