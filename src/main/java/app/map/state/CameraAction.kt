/*
 * Pairs a camera update request with whether the map jumps there or animates, optionally for a set
 * duration.
 */
package app.map.state

sealed class CameraAction {
    abstract val source: CameraUpdateRequest

    data class Move(override val source: CameraUpdateRequest) : CameraAction()
    data class Animate(
        override val source: CameraUpdateRequest,
        val durationMillis: Int? = null
    ) : CameraAction()
}
