/*
 * Stages of an order, each with a timeout value and boolean checks for three stages.
 */
package jp.soldario.userapp.state

enum class OrderState {
    UNKNOWN, BEFORE, RESERVING, SEARCHING, WAITING, RIDING;
    /**
     * The when is exhaustive, so any new constant must be given a value here: RIDING yields 5000,
     * every other stage 3000.
     */
    val timeout: Long get() {
        return when (this) {
            UNKNOWN, BEFORE, RESERVING, SEARCHING, WAITING -> 3000L
            RIDING -> 5000L
        }
    }
    val isBefore: Boolean get() = this == BEFORE
    val isSearching: Boolean get() = this == SEARCHING
    val isRiding: Boolean get() = this == RIDING
}
