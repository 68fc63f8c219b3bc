/*
 * Names two states, UP and DOWN, with no behaviour attached.
 */
package jp.soldario.userapp.domain.model.ui.map

enum class DeparturePinUpDownState {
    UP, DOWN
}
