package animation

import android.animation.ValueAnimator

/**
 * Whether the system's animations are on (the developer/accessibility animator scale), as the order dispatch
 * reports it under IS_ANIMATION_OFF; read each time, as the search progress views read it.
 */
class AnimationStatus {
    val isAnimationOn: Boolean
        get() = ValueAnimator.areAnimatorsEnabled()
}
