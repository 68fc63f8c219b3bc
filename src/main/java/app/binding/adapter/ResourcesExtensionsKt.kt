@file:JvmName("ResourcesExtensionsKt")

package app.binding.adapter

import android.content.res.Resources

/**
 * The extension form of [ResourcesExtensions.isJapaneseLocale], for Kotlin callers.
 */
val Resources.isJapanese: Boolean
    get() = ResourcesExtensions.isJapaneseLocale(this)

/**
 * The extension form of [ResourcesExtensions.getPrimaryLocale], for Kotlin callers.
 */
val Resources.primaryLocale: java.util.Locale
    get() = ResourcesExtensions.getPrimaryLocale(this)
