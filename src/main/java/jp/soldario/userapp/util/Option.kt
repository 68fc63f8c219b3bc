/*
 * A sealed optional value: the single OptionNone object or a Some wrapper. map, flatMap and ifSome
 * skip their function on OptionNone, and the top-level helpers and nullable extensions build
 * values from these two cases.
 */
package jp.soldario.userapp.util

sealed class Option<out T> {
    object OptionNone : Option<Nothing>()
    data class Some<out T>(val value: T) : Option<T>()

    companion object OptionCompanion {
        /**
         * Null maps to OptionNone, so of never yields Some(null); some() builds Some directly and
         * can.
         */
        fun <T> of(o: T?): Option<T> = if (o == null) OptionNone else Some(o)

        val None: Option<Nothing> get() = OptionNone
    }

    fun isSome() = this is Some
    fun isNone() = this is OptionNone
    fun isPresent() = isSome()

    /**
     * Throws IllegalStateException on OptionNone; getOrNull is the non-throwing form.
     */
    fun unwrap(): T = when (this) {
        is Some -> this.value
        is OptionNone -> throw IllegalStateException("None has no value to get.")
    }

    fun getOrNull(): T? = when (this) {
        is Some -> this.value
        is OptionNone -> null
    }

    fun orNull(): T? = getOrNull()
    fun toNullable(): T? = getOrNull()

    fun <R> flatMap(transform: (T) -> Option<R>): Option<R> = when (this) {
        is Some -> transform(this.value)
        is OptionNone -> OptionNone
    }

    fun <R> map(transform: (T) -> R): Option<R> = when (this) {
        is Some -> Some(transform(this.value))
        is OptionNone -> OptionNone
    }

    /**
     * Returns the receiver unchanged, so calls can be chained.
     */
    fun ifSome(action: (T) -> Unit) = this.also {
        if (this is Some) {
            action(this.value)
        }
    }
}

fun <T> none(): Option<T> = Option.OptionNone

fun <T> some(value: T): Option<T> = Option.Some(value)

fun <T> optionOf(value: T?): Option<T> = Option.of(value)

fun <T> T?.toOptional(): Option<T> = Option.of(this)

fun <T> T?.asOption(): Option<T> = Option.of(this)

fun <T> T?.toOption(): Option<T> = Option.of(this)
