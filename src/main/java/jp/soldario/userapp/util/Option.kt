package jp.soldario.userapp.util

sealed class Option {
    object OptionNone : Option()
    data class Some(val value: Any) : Option()

    companion object OptionCompanion {
        /**
         * A null argument always maps to OptionNone, so Some never holds null.
         */
        fun of(o: Any?) = if (o == null) OptionNone else Some(o)
    }

    fun isSome() = this is Some
    fun isNone() = this is OptionNone

    /**
     * Throws IllegalStateException on OptionNone; use getOrNull where absence is expected.
     */
    fun unwrap() = when (this) {
        is Some -> this.value
        is OptionNone -> throw IllegalStateException("None has no value to get.")
    }

    fun getOrNull() = when (this) {
        is Some -> this.value
        is OptionNone -> null
    }

    fun flatMap(transform: (Any) -> Option) = when (this) {
        is Some -> transform(this.value)
        is OptionNone -> OptionNone
    }

    fun map(transform: (Any) -> Any) = when (this) {
        is Some -> Some(transform(this.value))
        is OptionNone -> OptionNone
    }

    /**
     * Returns the receiver unchanged so the calls can be chained.
     */
    fun ifSome(action: (Any) -> Unit) = this.also {
        if (this is Some) {
            action(this.value)
        }
    }
}
