@file:JvmName("ZonedDateTimeExtensionsKt")

package app.binding.adapter

import org.threeten.bp.ZonedDateTime

/**
 * The extension form of [ZonedDateTimeExtensions.startOfDay], for Kotlin callers.
 */
fun ZonedDateTime.startOfDay(): ZonedDateTime = ZonedDateTimeExtensions.startOfDay(this)
