/*
 * Holds the filter dialog's state as one of four fixed range options, each reporting which of the
 * from, to, min and max inputs are enabled.
 */
package vts

/**
 * Defaults to Range1Option, so a fresh state enables every input.
 */
data class FilterDialogUiState(
    val filterRange: FilterRange2 = FilterRange2.Range1Option,
) {

    // Which of the range options can be selected in the filter dialog.
    sealed interface FilterRange2 {

        /**
         * Across Range1Option to Range4Option, each option disables one more input in the order
         * from, to, min, and max stays enabled in all four; for example, Range3Option enables only
         * min and max.
         */
        val isMaxEnabled: Boolean
        val isMinEnabled: Boolean
        val isToEnabled: Boolean
        val isFromEnabled: Boolean

        object Range1Option : FilterRange2 {
            override val isFromEnabled: Boolean = true
            override val isToEnabled: Boolean = true
            override val isMinEnabled: Boolean = true
            override val isMaxEnabled: Boolean = true
        }

        object Range2Option : FilterRange2 {
            override val isFromEnabled: Boolean = false
            override val isToEnabled: Boolean = true
            override val isMinEnabled: Boolean = true
            override val isMaxEnabled: Boolean = true
        }

        object Range3Option : FilterRange2 {
            override val isFromEnabled: Boolean = false
            override val isToEnabled: Boolean = false
            override val isMinEnabled: Boolean = true
            override val isMaxEnabled: Boolean = true
        }

        object Range4Option : FilterRange2 {
            override val isFromEnabled: Boolean = false
            override val isToEnabled: Boolean = false
            override val isMinEnabled: Boolean = false
            override val isMaxEnabled: Boolean = true
        }
    }
}
