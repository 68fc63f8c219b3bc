/*
 * Draws a circle growing from the centre of its first exactly measured bounds, with centred text
 * that fades in as the circle grows. startRipple animates scale from 1 to maxScale and back.
 * RippleAnimatorListener vibrates at the start, holds the circle at full size for a second while
 * calling the caller's pause callback, and calls finish when the reverse half ends. The view and
 * the listener share repeatCounter, scale and resetTask. reset() cancels the animator, its
 * listeners and any pending timer task, and restores the starting scale.
 */
package jp.soldario.userapp.view.custom_view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import app.core.VibrationController
import logging.ErrorLogger
import app.di2.ColorIds
import ui.styleids.StyleableIds
import app.rx.EmptyActions
import androidx.core.content.ContextCompat
import java.util.Timer
import java.util.TimerTask

internal class FullScreenRippleEffectView : View {
    inner class RippleAnimatorListener(private val pause: () -> Unit, private val finish: () -> Unit) : AnimatorListenerAdapter() {
        /**
         * Runs on the Timer's own thread, so it posts the replayed end call to the main looper.
         */
        private inner class RippleResetTask(private val animation: Animator) : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post(RippleEndRunnable(this@RippleAnimatorListener, animation))
            }
        }

        override fun onAnimationStart(animation: Animator) {
            ErrorLogger.logger.log("onAnimationStart. counter: $repeatCounter")
            VibrationController.obtain(context).playPattern()
        }

        override fun onAnimationEnd(animation: Animator) {
            ErrorLogger.logger.log("onAnimationEnd. counter: $repeatCounter")
            // A counter above 1 means the repeat callback already ran, so this is the end of the
            // reverse half.
            if (1 < repeatCounter) {
                finish()
                animation.removeListener(this)
            }
            else {
                ErrorLogger.logger.log("Animation finished unexpectedly. Repeat counter: $repeatCounter")
                // Reached when the animation ends before any repeat. Raising the counter to 2
                // makes the delayed replay of this method take the finish branch.
                repeatCounter++
                pause()
                // reset scale
                scale = maxScale
                postInvalidate()
                val task = RippleResetTask(animation)
                // After 1000 ms the task replays onAnimationEnd. Keeping it in resetTask lets
                // reset() cancel it.
                Timer().schedule(task, 1000)
                resetTask = task
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            ErrorLogger.logger.log("onAnimationCancel. counter: $repeatCounter")
            animation.removeListener(this)
        }

        /**
         * With repeatCount 1 this fires once, when scale has reached maxScale. The ripple holds
         * there for 1000 ms before the reverse half resumes.
         */
        override fun onAnimationRepeat(animation: Animator) {
            ErrorLogger.logger.log("onAnimationRepeat counter: $repeatCounter")
            repeatCounter++
            pause()
            animation.pause()
            Handler().postDelayed(RippleResumeRunnable(animation), 1000)
        }
    }

    internal class RippleEndRunnable(private val listener: RippleAnimatorListener, private val animation: Animator) : Runnable {
        override fun run() {
            listener.onAnimationEnd(animation)
        }
    }

    internal class RippleResumeRunnable(private val animation: Animator) : Runnable {
        override fun run() {
            animation.resume()
        }
    }

    private val fillPaint = Paint()
    private val textPaint = Paint()
    private var scale = 1f
    private var bounds: RectF? = null
    private var maxScale = 1f
    /**
     * 72 dp in pixels. onMeasure adds it below the measured height.
     */
    private val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72F, resources.displayMetrics)
    private var animator: ValueAnimator = ValueAnimator()
    private var text: String = ""
    private var repeatCounter: Int = 0
    private var resetTask: TimerTask? = null

    fun reset() {
        animator.apply {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
        // maxScale is derived again from the measured bounds, or returns to 1 before the first
        // measure.
        maxScale = bounds?.let { 1.3f * (Math.max(it.width(), it.height() - offset) / 2F) } ?: 1f
        scale = 1f
        resetTask?.cancel()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, ColorIds.rippleFill)
        }
        textPaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = 48F
            color = ContextCompat.getColor(context, ColorIds.rippleText)
        }
        reset()
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.rippleStyleable, 0, 0)
        try {
            text = "${typedArray.getString(StyleableIds.textIndex)}"
        }
        finally {
            typedArray.recycle()
        }
    }

    fun startRipple(pause: () -> Unit, finish: () -> Unit) {
        if (animator.isRunning || animator.isStarted) return

        // The animator has no target object. "scale" is only the key read back through
        // getAnimatedValue below.
        val scaleProperty = PropertyValuesHolder.ofFloat("scale", 1f, maxScale)
        animator.apply {
            setValues(scaleProperty)
            duration = 500
            // One repeat in REVERSE mode plays 1 to maxScale, then maxScale back to 1, for 500 ms
            // each.
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener {
                scale = it.getAnimatedValue("scale") as Float
                postInvalidate()
            }
            repeatCounter = 1
            addListener(RippleAnimatorListener(pause, finish))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds?.let {
            val y = it.centerY()
            // The radius is 1.5 times scale, so with maxScale 1248 the circle reaches 1872 px.
            canvas.drawCircle(it.centerX(), y, 1.5f * scale, fillPaint)
            // Text alpha follows scale / maxScale. A scale of 624 out of 1248 gives 127, and the
            // text is nearly invisible at scale 1.
            textPaint.alpha = (255 * (scale / maxScale)).toInt()
            canvas.drawText(text, it.centerX(), y, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // bounds and maxScale are set only on the first measure where both modes are EXACTLY.
        // Until then onDraw draws nothing, and maxScale stays at 1.
        if (MeasureSpec.EXACTLY == widthMode && MeasureSpec.EXACTLY == heightMode && bounds == null) {
            maxScale = 1.3f * (Math.max(width, height) / 2F)
            // The rect extends offset below the view, so the circle and text are centred offset /
            // 2 below the view's centre.
            bounds = RectF(0.0f, 0.0f, width.toFloat(), height + offset)
        }
    }

    fun setText(resId: Int) {
        EmptyActions.noop()
        text = resources.getString(resId)
        invalidate()
    }

    companion object {
    }
}
