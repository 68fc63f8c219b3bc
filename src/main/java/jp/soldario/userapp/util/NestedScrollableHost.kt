/*
 * Arbitrates a touch gesture between this layout's first child and the nearest ancestor
 * ViewPager2. Each intercepted event goes through handleNestedTouch. When the child can scroll
 * along the pager's axis, ACTION_DOWN blocks ancestor interception, and each later move keeps or
 * lifts that block. The down coordinates are kept in fields, so later moves are measured from
 * them.
 */
package jp.soldario.userapp.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

/**
 * FrameLayout that enables nested scrolling for ViewPager2 instances
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    fun canScrollOrientation(orientation: Int, delta: Float): Boolean {
        // Negated because a drag of +30f scrolls content back toward its start, giving direction
        // -1; a delta of 0 gives 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleNestedTouch(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        
        // A child that can't scroll either way along the pager's axis leaves the disallow flag
        // alone, so the pager handles the gesture.
        if (!canScrollOrientation(orientation, -1f) && !canScrollOrientation(orientation, 1f)) {
            return
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Halving the distance along the pager's axis means a move counts as along that
                // axis only when it is over twice the other: with a horizontal pager, dx=40 and
                // dy=25 give 20 against 25, so the move counts as perpendicular.
                val scaledDx = (if (isVpHorizontal) 0.5f else 1f) * abs(dx)
                val scaledDy = (if (isVpHorizontal) 1f else 0.5f) * abs(dy)

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Perpendicular drags let ancestors intercept again. Along the axis, the block
                    // holds only while the child can still scroll in the drag's direction, so at
                    // the child's edge the pager takes over.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (canScrollOrientation(
                                orientation,
                                if (isVpHorizontal) dx else dy
                            )
                        ) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the superclass result, so the host itself never claims the gesture and only toggles
     * its parent's flag.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleNestedTouch(e)
        return super.onInterceptTouchEvent(e)
    }
}
