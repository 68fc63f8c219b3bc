@file:JvmName("ViewKt")

package jp.soldario.userapp.util.extentions

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import app.binding.adapter.openUri
import app.core.DpConverter
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import jp.soldario.userapp.util.Dp
import jp.soldario.userapp.util.Px

fun View.animateBackgroundColor(colorFrom: Int, colorTo: Int, duration: Long) {
    ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
        this.duration = duration
        addUpdateListener {
            if (it.animatedValue is Int) {
                val color = it.animatedValue as Int
                setBackgroundColor(color)
            }
        }
    }.start()
}

/**
 * Walks ContextWrapper base contexts until an Activity is found; returns null when the chain ends
 * without one.
 */
fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

fun View.animateBackgroundFromCurrent(targetColor: Int, duration: Long = 250) {
    // A background that is not a ColorDrawable starts the animation from 0, which is fully
    // transparent.
    val initialColor = (background as? ColorDrawable)?.color ?: 0
    animateBackgroundColor(initialColor, ContextCompat.getColor(context, targetColor), duration)
}

/**
 * Forces a measure and layout first so a view never laid out still has a size to draw.
 */
fun View.toBitmap(): Bitmap {
    ensureLaidOut()

    return drawToBitmap()
}

fun View.toPx(): (Dp) -> Px = { DpConverter.toPxFromResources(it, resources) }

fun View.setTouchBlocked(blocked: Boolean) {
    if (blocked) {
        setOnTouchListener(TouchBlocker)
    } else {
        setOnTouchListener(null)
    }
}

/**
 * Throws IllegalArgumentException when no Activity is found in the context chain.
 */
fun View.openUrlInBrowser(url: Uri) {
    val activity = findActivity(context)
        ?: throw IllegalArgumentException("A view must be attached to an Activity to launch the browser.")
    activity.openUri(url)
}

fun View.ensureLaidOut() {
    // UNSPECIFIED specs let the view take its own wanted size, laid out at the origin; views
    // already laid out keep their bounds.
    if (!isLaidOut) {
        val spec = makeMeasureSpec(UNSPECIFIED, UNSPECIFIED)
        measure(/* widthMeasureSpec = */ spec, /* heightMeasureSpec = */ spec)
        layout(/* l = */ 0, /* t = */ 0, /* r = */ measuredWidth, /* b = */ measuredHeight)
    }
}

/**
 * Sets an OnClickListener that disables the view on click and passes the clicked view to
 * [listener] together with a callback that re-enables it.
 *
 * @param listener Lambda to run upon click, which should call the second lambda
 * parameter when it is safe to re-enable the view.
 */
fun View.setSafeClickListener(listener: (View, onEnableView: () -> Unit) -> Unit) {
    // The view stays disabled until the listener calls the callback, so a listener that never
    // calls it leaves the view disabled.
    setOnClickListener {
        isEnabled = false
        listener(it) {
            isEnabled = true
        }
    }
}

/**
 * Shortcut for using an if-else statement to determine a view's visibility.
 */
fun visibilityOrGone(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.GONE

/**
 * Same as [visibilityOrGone], but with [View.INVISIBLE] instead of [View.GONE].
 */
fun visibilityOrInvisible(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.INVISIBLE

/**
 * Convenience method to set a view's visibility to either VISIBLE or INVISIBLE.
 */
fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = visibilityOrInvisible(isVisible)
}
