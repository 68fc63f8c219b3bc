@file:JvmName("TextUtils2Kt")

package app.binding.adapter

/**
 * The extension forms of [TextUtils2.maskCardNumber], [TextUtils2.isEmailValid] and [TextUtils2.isValidPassword],
 * for Kotlin callers.
 */
fun String.maskCardNumber(): String = TextUtils2.maskCardNumber(this)

fun String.isEmailValid(): Boolean = TextUtils2.isEmailValid(this)

fun String.isValidPassword(): Boolean = TextUtils2.isValidPassword(this)
