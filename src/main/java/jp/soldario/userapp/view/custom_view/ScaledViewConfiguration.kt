/*
 * Replaces the framework's per-density ViewConfiguration cache with one holding this subclass. The
 * subclass forwards most scaled values to the real configuration but reports a minimum scaling
 * span of 0. installScaledCache must run before gesture detectors are created so they pick up the
 * replacement.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.view.ViewConfiguration

/**
 *  viewConfigurationスケーリング
 */
class ScaledViewConfiguration(context: Context)
    : ViewConfiguration() {
    companion object {
        fun installScaledCache(context: Context) {
            try {
                val viewConfiguration = ViewConfiguration.get(context)
                val f = viewConfiguration.javaClass.getDeclaredField("sConfigurations")
                // The key follows the way ViewConfiguration.get indexes its cache: 100 times the
                // density, truncated. Density 2.75 gives 275. The new array holds only this entry,
                // so other densities are built again on demand.
                val keyDiff = (100f * context.resources.displayMetrics.density).toInt()
                val sparseArray = SparseArray<ViewConfiguration>()
                // Constructed before the field is overwritten, so its delegate is still the
                // framework's own instance and not this subclass.
                sparseArray.put(keyDiff, ScaledViewConfiguration(context))
                f.isAccessible = true
                f[viewConfiguration] = sparseArray
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
            }
        }
    }

    private val delegate: ViewConfiguration = get(context)

    override fun getScaledDoubleTapSlop(): Int {
        return delegate.scaledDoubleTapSlop
    }

    override fun getScaledEdgeSlop(): Int {
        return delegate.scaledEdgeSlop
    }

    override fun getScaledFadingEdgeLength(): Int {
        return delegate.scaledFadingEdgeLength
    }

    override fun getScaledHorizontalScrollFactor(): Float {
        return delegate.scaledHorizontalScrollFactor
    }

    override fun getScaledHoverSlop(): Int {
        // The delegate's hover slop is read only on P and later. Earlier versions get 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delegate.scaledHoverSlop
        } else 0
    }

    override fun getScaledMaximumDrawingCacheSize(): Int {
        return delegate.scaledMaximumDrawingCacheSize
    }

    override fun getScaledMaximumFlingVelocity(): Int {
        return delegate.scaledMaximumFlingVelocity
    }

    override fun getScaledMinimumFlingVelocity(): Int {
        return delegate.scaledMinimumFlingVelocity
    }

    override fun getScaledMinimumScalingSpan(): Int {
        // A zero span lets a pinch start even when the fingers are close together.
        return 0
    }

    override fun getScaledOverflingDistance(): Int {
        return delegate.scaledOverflingDistance
    }

    override fun getScaledOverscrollDistance(): Int {
        return delegate.scaledOverscrollDistance
    }

    override fun getScaledPagingTouchSlop(): Int {
        return delegate.scaledPagingTouchSlop
    }

    override fun getScaledScrollBarSize(): Int {
        return delegate.scaledScrollBarSize
    }

    override fun getScaledTouchSlop(): Int {
        return delegate.scaledTouchSlop
    }

    override fun getScaledVerticalScrollFactor(): Float {
        return delegate.scaledVerticalScrollFactor
    }

    override fun getScaledWindowTouchSlop(): Int {
        return delegate.scaledWindowTouchSlop
    }

}
