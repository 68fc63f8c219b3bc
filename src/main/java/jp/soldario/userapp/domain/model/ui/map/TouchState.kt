/*
 * Tracks whether a finger is on the screen by feeding each MotionEvent action through a
 * three-state machine. Callers start from UNKNOWN via unknownState() and replace their stored
 * value with each nextState result, because nextState returns a new state rather than changing the
 * receiver.
 */
package jp.soldario.userapp.domain.model.ui.map

import android.view.MotionEvent

/**
 * タッチ検出のための補助状態
 */
enum class TouchState {
    TOUCHING, RELEASED, UNKNOWN;

    companion object {
        fun unknownState(): TouchState = UNKNOWN
    }

    fun nextState(ev: MotionEvent?): TouchState {
        // A null event gives a null action, which matches only the else branches, so the state
        // stays the same.
        val action = ev?.action
        return when (this) {
            TOUCHING -> {
                when (action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> this
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> RELEASED
                    else -> this
                }
            }
            RELEASED -> {
                when (action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> TOUCHING
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> this
                    else -> this
                }
            }
            UNKNOWN -> {
                when (action) {
                    // Only UNKNOWN treats ACTION_MOVE as touching, since a move event arrives only
                    // while a pointer is down. The other states ignore moves.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_MOVE -> TOUCHING
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> RELEASED
                    else -> this
                }
            }
        }
    }
}
