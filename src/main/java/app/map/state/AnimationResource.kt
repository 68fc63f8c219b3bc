package app.map.state

import androidx.annotation.RawRes

/**
 * A pin animation: the raw resource its Lottie composition is read from.
 */
data class AnimationResource(@RawRes val source: Int)
