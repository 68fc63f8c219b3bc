@file:JvmName("ViewClickExtensions")

package app.binding.util

import android.view.View

/**
 * The extension form of [ViewClickKt.setDebouncedClickListener], for Kotlin callers.
 */
fun View.setDebouncedClickListener(action: ClickAction?) = ViewClickKt.setDebouncedClickListener(this, action)
