/*
 * Models a message area as a text with a padding and an extra padding, where each case decides
 * whether those values are fixed or adjustable.
 */
package jp.soldario.userapp.domain.model.ui

sealed class MessageState {
    data class Message(override val message: Text) : MessageState()

    /**
     * Representing a closable message.
     */
    data class Closeable(override val message: Text) : MessageState() {
        /**
         * This starts at 0 rather than the base default of 8. Because it is declared in the body
         * rather than the constructor, the data class equals and hashCode ignore it.
         */
        var customPadding = 0

        private val fixedExtraPadding = 8

        override var padding: Int
            get() = customPadding
            set(value) {
                customPadding = value
            }

        override val extraPadding: Int
            get() = fixedExtraPadding
    }

    object NoMessage : MessageState() {
        val emptyMessage = Text.empty()
        override val message: Text
            get() = emptyMessage

        private val fixedExtraPadding = 8
        private val fixedPadding = 8

        override val padding: Int
            get() = fixedPadding
        override val extraPadding: Int
            get() = fixedExtraPadding
    }

    /**
     * Message overrides neither padding, so it uses these defaults of 8 and 0.
     */
    open val padding = 8

    open val extraPadding = 0

    abstract val message: Text
}
