@file:JvmName("TextViewExtensionsKt")

package app.binding.adapter

import android.widget.TextView

/**
 * The extension form of [TextViewExtensions.setClickableLinks], for Kotlin callers.
 */
fun TextView.setClickableLinks(text: String, keyFuncMap: Map<String, () -> Unit>, colorResId: Int) =
    TextViewExtensions.setClickableLinks(this, text, keyFuncMap, colorResId)
