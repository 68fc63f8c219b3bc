package jp.soldario.userapp.util

/**
 * Makes [Option] values, for callers that hold a value or its absence.
 */
object Optionals {

    @JvmStatic fun <T> of(value: T?): Option<T> = Option.of(value)

    @JvmStatic fun <T> fromNullable(value: T?): Option<T> = Option.of(value)

    @JvmStatic fun <T> optionOf(value: T?): Option<T> = Option.of(value)

    @JvmStatic fun <T> empty(): Option<T> = Option.OptionNone

    @JvmStatic fun <T> none(): Option<T> = Option.OptionNone
}
