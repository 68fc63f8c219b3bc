/*
 * Builds a slide-to-confirm control from an inflated layout, with a thumb image and thumb layer
 * moved by a ViewDragHelper, a base label, and a status text with a help button. Touch events go
 * to a drag helper that is created lazily. animateToEnd and resetThumb rewrite constraints from
 * the measured size, and wait on a one-shot global layout listener when the view has not been
 * measured yet. The end transition reports to the SlideButtonListener only when asked to animate.
 * The code shows or hides the status text and help button together.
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
import draghelper.PremiumThumbDragHelperFactory
import jp.soldario.userapp.R
import listener.SlideButtonListener
import jp.soldario.userapp.state.OrderStatus2

/**
 * Slide to Confirm
 */
internal class PremiumSlideButton(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Start margin of the thumb at rest: 36dp in pixels
    private val thumbSize: Int = (DensityConverter.of(this).toPx(Dp.of(36)) as Px).toInt()

    /**
     * Set through setSlideButtonListener and null until then; while null, completion is skipped by
     * the safe call.
     */
    private var slideButtonListener: SlideButtonListener? = null
    /**
     * Wrapping the factory in lazy puts off building the helper until the first touch event, after
     * construction has finished. The getter below then returns that same instance each time.
     */
    private val dragHelperLazy = lazy(PremiumThumbDragHelperFactory(this))
    private val thumbImageDragHelper: ViewDragHelper get() = dragHelperLazy.value

    private lateinit var helpButton: ImageView

    init {
        initViews(context, attrs, 0)
    }

    /**
     * Calls animateToEnd(false) only when neither the status text nor the help button is visible.
     * With false the thumb still moves to the end, but onComplete is not called.
     */
    fun collapseIfHidden() {
        if (stateText.visibility != View.VISIBLE && helpButton.visibility != View.VISIBLE) {
            animateToEnd(false)
        }
    }

    fun animateToEnd(animate: Boolean) {
        // A zero size means layout has not happened yet, so the size-based values below would be
        // wrong, and the call is replayed from a layout listener instead. Each call made before
        // measurement registers its own listener.
        if (this.measuredHeight == 0 || this.measuredWidth == 0) {
            this.viewTreeObserver.addOnGlobalLayoutListener(ShowOnLayoutListener(this, animate))

        } else {
            // The values come from the current size. For width 600 and height 120, the thumb image
            // gets 600 and the thumb layer gets 600 + 60 = 660.
            val constraints = ConstraintSet()
            constraints.g(this)
            constraints.v(R.id.thumbImage, 6, width)
            constraints.v(R.id.thumbLayer, 6, 0)
            constraints.i(R.id.thumbLayer, width + (height / 2))
            constraints.u(R.id.thumbLayer, 1.0f)

            val transition = b_2()
            // The completion action is attached before the transition is handed to
            // TransitionManager, so the finish callbacks can reach it.
            transition.runTransitionThen(OnCompleteAction(animate))

            // Beginning the delayed transition before the constraints are applied lets the change
            // animate instead of jumping.
            TransitionManager.beginDelayedTransition(this, transition)
            constraints.c(this)
        }
    }

    fun resetThumb() {
        // Only a zero height triggers the deferral here, while the listener waits for both width
        // and height to be positive.
        if (this.measuredHeight == 0) {
            this.viewTreeObserver.addOnGlobalLayoutListener(ResetOnLayoutListener(this))
        } else {
            val constraints = ConstraintSet()
            constraints.g(this)
            // With thumbSize 72 px and height 120 px, the thumb image value is 72 and the thumb
            // layer value below is 60 + 72 = 132.
            constraints.v(R.id.thumbImage, 6, thumbSize)
            constraints.i(R.id.thumbLayer, height / 2 + thumbSize)
            constraints.u(R.id.thumbLayer, 0.85f)
            TransitionManager.a(this)
            constraints.c(this)
        }
    }

    //Ui#############################################################################

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing true attaches the inflated children directly to this ConstraintLayout, so the
        // ids changed by the constraint code are its own children.
        LayoutInflater.from(context).inflate(R.layout.view_premium_slide_button, this, true)
        baseText = findViewById(R.id.baseText)
        thumbLayer = findViewById(R.id.thumbLayer)
        thumbImage = findViewById(R.id.thumbImage)

        //Status
        stateText = findViewById(R.id.stateText)
        // All the lateinit views are assigned here during init. Reading one of them earlier throws
        // UninitializedPropertyAccessException.
        helpButton = this.findViewById(R.id.helpButton)
    }

    private fun playIntroAnimation() {
        // Slides the thumb layer, thumb image, status text and help button together, from minus
        // the intro offset back to 0 over 500 ms. With a 40 px offset, for example, the views
        // start 40 px to the left.
        val anim = ValueAnimator.ofFloat(
            -this.resources.getDimension(R.dimen.slide_button_intro_offset),
            0f
        ).apply {
            addUpdateListener { thumbLayer.translationX = it.animatedValue as Float;thumbImage.translationX = it.animatedValue as Float
                stateText.translationX = it.animatedValue as Float
                helpButton.translationX = it.animatedValue as Float
            }
        }

        AnimatorSet().apply {
            duration = 500
            playTogether(anim)
        }.start()
    }

    fun clearState() {
        // Clears the text as well as hiding it, then returns the thumb to its start position.
        stateText.text = ""
        stateText.visibility = GONE
        helpButton.visibility = GONE
        resetThumb()
    }

    //drag#############################################################################

    override fun onInterceptTouchEvent(event: MotionEvent): kotlin.Boolean {
        // Once the helper decides to capture, the gesture is taken from the child views and later
        // events arrive in onTouchEvent.
        if (thumbImageDragHelper.shouldInterceptTouchEvent(event)) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): kotlin.Boolean {
        // Returning true for every event, including the first down, keeps the rest of the gesture
        // coming here, so the helper sees the whole drag.
        thumbImageDragHelper.processTouchEvent(event)
        return true
    }

    //setter#############################################################################

    fun setSlideButtonListener(slideButtonListener: SlideButtonListener) {
        this.slideButtonListener = slideButtonListener
    }

    fun setSlideLabelText(name: String) {
        baseText.text = name
    }

    fun setSearchStateText(text: String) {
        // A blank string such as "  " hides the pair but keeps the previous text. Any other string
        // replaces the text and shows both.
        if (text.isBlank()) {
            stateText.visibility = GONE
            helpButton.visibility = GONE
        } else {
            stateText.text = text
            stateText.visibility = VISIBLE
            helpButton.visibility = VISIBLE
        }
    }

    /**
     * A GONE view receives no clicks, so this listener only fires while a non-blank status text is
     * shown.
     */
    fun setQaClickListener(listener: View.OnClickListener) {
        helpButton.setOnClickListener(listener)
    }

    /**
     * Only BEFORE starts the intro slide. The translation resets below run for every state, right
     * after start() when the intro plays.
     */
    fun setOrderState(orderState: OrderStatus2) {
        when (orderState) {
            OrderStatus2.BEFORE -> playIntroAnimation()
            else -> Unit
        }
        thumbLayer.translationX = 0f;thumbImage.translationX = 0f
        stateText.translationX = 0f
        helpButton.translationX = 0f
    }

    /**
     * Calls [action] when the transition is finished, then stops listening to it.
     */
    private fun Transition.runTransitionThen(action: () -> Unit) {
        // The listener keeps this transition so it can remove itself when done.
        addListener(TransitionEndListener(action, this))
    }

    /**
     * Waits until width and height are both positive, removes itself first so it runs once, then
     * calls animateToEnd. The cast relies on being created only with a PremiumSlideButton.
     */
    private class ShowOnLayoutListener(
        private val view: View, private val animate: kotlin.Boolean
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as PremiumSlideButton).animateToEnd(animate)
            }
        }
    }

    /**
     * The same one-shot deferral, for resetThumb.
     */
    private class ResetOnLayoutListener(private val view: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as PremiumSlideButton).resetThumb()
            }
        }
    }

    /**
     * Being inner, it reads slideButtonListener when the transition finishes, so a listener set
     * during the animation is the one notified.
     */
    private inner class OnCompleteAction(private val animate: kotlin.Boolean) : () -> Unit {

        override fun invoke() {
            notifyComplete()
        }

        private fun notifyComplete() {
            if (animate) slideButtonListener?.onComplete()
        }
    }

    private class TransitionEndListener(
        private val callback: () -> Unit, private val transition: Transition
    ) : Transition.TransitionListener {
        /**
         * Three of the five callbacks do nothing; only c and e finish.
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

        private fun finishTransition() {
            // The finally removes the listener even if the callback throws. A later c or e on this
            // transition then no longer reaches it, so the callback runs at most once.
            try {
                callback()
            } finally {
                transition.removeListener(this)
            }
        }
    }

    private lateinit var baseText: TextView
    /**
     * Unlike the other views, these two are not private and are reachable outside the class.
     */
    lateinit var thumbLayer: View
    lateinit var thumbImage: ImageView
    private lateinit var stateText: TextView

}
