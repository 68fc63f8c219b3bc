/*
 * Three-valued switch state whose helper properties test membership by type; isNotOn is true for
 * Off and Indeterminate, while isNotOff is true for On and Indeterminate.
 */
package app.booking

/**
 * 有効／無効／不確定の状態を表現します。
 */
sealed class SwitchState {
    val isOn: Boolean
        get() = this is On

    val isIndeterminate: Boolean
        get() = this is Indeterminate

    val isNotOn: Boolean
        get() = !isOn

    val isNotOff: Boolean
        get() = this !is Off

    /**
     * 有効を表します。
     */
    object On : SwitchState()

    /**
     * 無効を表します。
     */
    object Off : SwitchState()

    /**
     * 不確定を表します。
     */
    object Indeterminate : SwitchState()

    companion object {
        fun indeterminate(): SwitchState = Indeterminate

        fun fromBoolean(isOn: Boolean) = if (isOn) On else Off
    }
}
