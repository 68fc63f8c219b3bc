package app.binding.adapter

import android.content.Intent
import android.os.Parcelable

import java.io.Serializable

/**
 * Throws IllegalArgumentException naming the extra when it is missing or null.
 */
fun Intent.requireParcelableExtra(name: String): Parcelable = requireNotNull(getParcelableExtra(name)) {
    "Required extra ($name) is not supplied."
}

fun Intent.requireSerializableExtra(name: String): Serializable = requireNotNull(getSerializableExtra(name)) {
    "Required extra ($name) is not supplied."
}

/**
 * Reads the extra stored under [name] as [T]. A missing extra is null, so the cast fails unless T is
 * nullable.
 */
@Suppress("DEPRECATION")
inline fun <reified T> Intent.getExtra(name: String): T = extras?.get(name) as T
