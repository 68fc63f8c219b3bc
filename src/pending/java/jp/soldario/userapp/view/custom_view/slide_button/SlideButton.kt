/*
 * Provides the same slide-to-confirm control without a help button. Dragging goes through a lazily
 * built helper, and animateToEnd and resetThumb rewrite the thumb constraints from the measured
 * size, waiting on a one-shot layout listener until the view is measured. setSearchStateText
 * changes only the words of the status text. The end transition makes that text visible, and
 * clearState empties and hides it.
 */
package jp.soldario.userapp.view.custom_view.slide_button

import a2.b_2
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.customview.widget.ViewDragHelper
import androidx.transition.Transition
import androidx.transition.TransitionManager
import density.DensityConverter
import jp.soldario.userapp.util.Dp
import jp.soldario.userapp.util.Px
import draghelper.ThumbDragHelperFactory
import jp.soldario.userapp.R
import listener.SlideButtonListener
import jp.soldario.userapp.state.OrderStatus2

/**
 * Slide to Confirm
 */
internal class SlideButton(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Start margin of the thumb at rest: 36dp in pixels
    private val thumbSize: Int = (DensityConverter.of(this).toPx(Dp.of(36)) as Px).toInt()
    /**
     * Null until setSlideButtonListener is called; while null, the completion step skips
     * notification.
     */
    private var slideButtonListener: SlideButtonListener? = null
    /**
     * lazy puts off creating the drag helper until the first touch event, after construction.
     */
    private val dragHelperLazy = lazy(ThumbDragHelperFactory(this))
    private val thumbImageDragHelper: ViewDragHelper get() = dragHelperLazy.value

    init {
        initViews(context, attrs, 0)
    }

    /**
     * Checks only the status text. It is hidden after clearState or before any end transition has
     * finished, and in that case the thumb moves to the end without notifying the listener.
     */
    fun collapseIfHidden() {
        if (stateText.visibility != View.VISIBLE) {
            this.animateToEnd(false)
        }
    }

    fun animateToEnd(animate: Boolean) {
        // Before layout the size is zero, so the call is replayed by a layout listener once both
        // dimensions are positive. Each early call adds its own listener.
        if (this.measuredHeight == 0 || this.measuredWidth == 0) {
            this.viewTreeObserver.addOnGlobalLayoutListener(ShowOnLayoutListener(this, animate))

        } else {

            // For example, width 720 and height 100 give the thumb image 720 and the thumb layer
            // 720 + 50 = 770.
            val constraints = ConstraintSet()
            constraints.g(this)
            constraints.v(R.id.thumbImage, 6, width)
            constraints.v(R.id.thumbLayer, 6, 0)
            constraints.i(R.id.thumbLayer, width + (height / 2))
            constraints.u(R.id.thumbLayer, 1.0f)

            val transition = b_2()
            // On finish the status text is shown even when animate is false; only the listener
            // call depends on animate.
            transition.runTransitionThen {
                stateText.visibility = View.VISIBLE
                if (animate) slideButtonListener?.onComplete()
            }

            // Begun before the constraints are applied, so the change animates.
            TransitionManager.beginDelayedTransition(this, transition)
            constraints.c(this)
        }
    }

    fun resetThumb() {
        // This deferral tests only the height, though the listener also waits for a positive
        // width.
        if (this.measuredHeight == 0) {
            this.viewTreeObserver.addOnGlobalLayoutListener(ResetOnLayoutListener(this))
        } else {
            val constraints = ConstraintSet()
            constraints.g(this)
            // With thumbSize 72 px and height 100 px, the thumb image value is 72 and the thumb
            // layer value is 50 + 72 = 122.
            constraints.v(R.id.thumbImage, 6, thumbSize)
            constraints.i(R.id.thumbLayer, height / 2 + thumbSize)
            constraints.u(R.id.thumbLayer, 0.85f)
            TransitionManager.a(this)
            constraints.c(this)
        }
    }

    //Ui#############################################################################

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with attachToRoot true makes the layout's views direct children, whose ids the
        // constraint code targets.
        LayoutInflater.from(context).inflate(R.layout.view_slide_button, this, true)
        baseText = findViewById(R.id.baseText)
        thumbLayer = findViewById(R.id.thumbLayer)
        thumbImage = findViewById(R.id.thumbImage)

        //Status
        stateText = findViewById(R.id.stateText)
    }

    /**
     * Moves the thumb layer, thumb image and status text together from minus the intro offset to 0
     * over 500 ms.
     */
    private fun playIntroAnimation() {
        val anim = ValueAnimator.ofFloat(
            -this.resources.getDimension(R.dimen.slide_button_intro_offset),
            0f
        ).apply {
            addUpdateListener { thumbLayer.translationX = it.animatedValue as Float ;thumbImage.translationX = it.animatedValue as Float
                stateText.translationX = it.animatedValue as Float
            }
        }

        AnimatorSet().apply {
            duration = 500
            playTogether(anim)
        }.start()
    }

    /**
     * Hiding the status text lets collapseIfHidden act again; the thumb is then reset.
     */
    fun clearState() {
        stateText.text = ""
        stateText.visibility = View.GONE
        resetThumb()
    }

    //drag#############################################################################

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Once the helper captures, child views lose the gesture and later events go to
        // onTouchEvent.
        if (thumbImageDragHelper.shouldInterceptTouchEvent(event)) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true, even for the first down, keeps the whole gesture coming to the helper.
        thumbImageDragHelper.processTouchEvent(event)
        return true
    }

    //setter#############################################################################

    fun setSlideButtonListener(slideButtonListener: SlideButtonListener) {
        this.slideButtonListener = slideButtonListener
    }

    /**
     * INVISIBLE keeps the label's space in the layout, so hiding it does not shift the constrained
     * views.
     */
    fun setSlideLabelVisibility(visible: Boolean) {
        baseText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setSlideLabelText(name: String) {
        baseText.text = name
    }

    /**
     * Visibility is left alone, so new text stays hidden until an end transition finishes.
     */
    fun setSearchStateText(text: String) {
        stateText.text = text
    }

    /**
     * Only BEFORE plays the intro; the translation resets run for every state.
     */
    fun setOrderState(orderState: OrderStatus2) {
        when (orderState) {
            OrderStatus2.BEFORE -> playIntroAnimation()
            else -> Unit
        }
        thumbLayer.translationX = 0f;thumbImage.translationX = 0f
        stateText.translationX = 0f
    }

    /**
     * Calls [action] when the transition is finished, then stops listening to it.
     */
    private fun Transition.runTransitionThen(action: () -> Unit) {
        addListener(TransitionEndListener(action, this))
    }

    /**
     * A one-shot listener that removes itself once width and height are positive, then calls
     * animateToEnd. The cast assumes it is created only with a SlideButton.
     */
    private class ShowOnLayoutListener(
        private val view: View, private val animate: kotlin.Boolean
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as SlideButton).animateToEnd(animate)
            }
        }
    }

    /**
     * The same deferral, for resetThumb.
     */
    private class ResetOnLayoutListener(private val view: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as SlideButton).resetThumb()
            }
        }
    }

    private class TransitionEndListener(
        private val callback: () -> Unit, private val transition: Transition
    ) : Transition.TransitionListener {
        /**
         * Only c and e act; the other three callbacks are ignored.
         */
        override fun a(transition: Transition) {}

        override fun b(transition: Transition) {}

        override fun c(transition: Transition) {
            finishTransition()
        }

        override fun d(transition: Transition) {}

        override fun e(transition: Transition) {
            finishTransition()
        }

        /**
         * The listener is removed even if the callback throws, so later c or e calls no longer
         * reach it.
         */
        private fun finishTransition() {
            try {
                callback()
            } finally {
                transition.removeListener(this)
            }
        }
    }

    private lateinit var baseText: TextView
    /**
     * Public, unlike the other views, so code outside this class can reach the thumb views.
     */
    lateinit var thumbLayer: View
    lateinit var thumbImage: ImageView
    private lateinit var stateText: TextView

}
