@file:JvmName("DpConverterKt")

package app.core

import android.content.Context
import jp.soldario.userapp.util.Dp
import jp.soldario.userapp.util.Px

/**
 * The extension forms of [DpConverter.dpFromInt] and [DpConverter.toPx], for Kotlin callers.
 */
val Int.dp: Dp
    get() = DpConverter.dpFromInt(this)

fun Dp.toPx(context: Context): Px = DpConverter.toPx(this, context)
