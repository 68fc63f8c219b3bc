@file:JvmName("TabLayoutExtensionsKt")

package app.binding.adapter

import com.google.android.material.tabs.TabLayout

/**
 * The extension form of [TabLayoutExtensions.setSelectedTabTextStyle], for Kotlin callers.
 */
fun TabLayout.setSelectedTabTextStyle(textViewId: Int) = TabLayoutExtensions.setSelectedTabTextStyle(this, textViewId)
