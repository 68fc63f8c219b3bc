@file:JvmName("ActivityExtensionsKt")

package app.binding.adapter

import android.app.Activity
import android.net.Uri

/**
 * The extension form of [ActivityExtensions.openUri], for Kotlin callers.
 */
fun Activity.openUri(url: Uri) = ActivityExtensions.openUri(this, url)

/**
 * The extension form of [ActivityExtensions.openUrl], for Kotlin callers.
 */
fun Activity.openUrl(url: String) = ActivityExtensions.openUrl(this, url)

/**
 * The extension form of [ActivityExtensions.requestReview], for Kotlin callers.
 */
fun Activity.requestReview(onError: (Throwable) -> Unit) = ActivityExtensions.requestReview(this, onError)
