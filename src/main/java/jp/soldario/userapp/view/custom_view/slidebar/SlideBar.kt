/*
 * A ConstraintLayout view that inflates a card layout and shows one of two modes: a draggable
 * thumb bar when slidable, or a static label with an optional help icon and action button. Styled
 * attributes are read once into mutable properties. Each public setter changes one property and
 * calls updateView, which rebuilds all visibility and colors from the full set. Touches go through
 * ViewDragHelper into DragCallback, which moves the thumb by rewriting ConstraintSet margins. On
 * release, the thumb either animates to the far end and fires the completion listener, or settles
 * back to its resting position. While the thumb is held, an enclosing BottomSheetBehavior and
 * ViewPager2 are stopped from reacting, and their earlier flags are restored on release.
 */
package jp.soldario.userapp.view.custom_view.slidebar

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import jp.soldario.userapp.R
import app.binding.util.setDebouncedClickListener
import app.core.dp
import app.databinding.ItemCardBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.soldario.userapp.util.extentions.toPx
import jp.soldario.userapp.util.extentions.visibilityOrGone
import java.util.Collections

class SlideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true into this view. Its first access is updateView in init, so
     * the layout exists from construction on.
     */
    private val binding by lazy { ItemCardBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Resting start margin of the thumb, converted from 36.dp; applyMinRange also adds it to the
     * divider width.
     */
    private val topMargin: Int = toPx()(36.dp).toInt()

    /**
     * Lazy, so DragCallback is built on the first touch, after inflation, when the thumb child can
     * already be found by id.
     */
    private val dragHelper: ViewDragHelper by lazy { ViewDragHelper.create(this, DragCallback(this)) }

    /**
     * Defaults to a no-op. It is called only from animToMaxRange(true), after that transition ends
     * or is cancelled.
     */
    private var onCompleteSlide: () -> Unit = {}

    /**
     * Shown in subtitleView when slidable and in dateView otherwise.
     */
    var text: String
        private set

    /**
     * Chooses the branch in updateView and decides whether onTouchEvent feeds events to the drag
     * helper.
     */
    private var isSlidable: Boolean

    var supplementText: String?
        private set

    /**
     * Drawable resource id for arrowIcon; it defaults to ic_arrow_forward.
     */
    var thumbIcon: Int
        private set

    var showHelp: Boolean
        private set

    /**
     * This and the next two color fields hold color resource ids, not color ints; updateView
     * resolves them with context.getColor.
     */
    var helpIconTintColor: Int
        private set

    var notSlidableBackgroundColor: Int
        private set

    var notSlidableTextColor: Int
        private set

    var showButton: Boolean
        private set

    private var isEnabledButton: Boolean

    var buttonText: String
        private set

    /**
     * Null means no button icon. An attribute value of 0 is turned into null in init.
     */
    var buttonIcon: Int?
        private set

    var showButtonIconBadge: Boolean
        private set

    init {
        // Values can come from the XML attributes, defStyleAttr or defStyleRes. The finally block
        // recycles the TypedArray even if a read throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SlideBar, defStyleAttr, defStyleRes)
        try {
            text = a.getString(R.styleable.SlideBar_text).orEmpty()
            isSlidable = a.getBoolean(R.styleable.SlideBar_isSlidable, false)
            supplementText = a.getString(R.styleable.SlideBar_supplementText)
            thumbIcon = a.getResourceId(R.styleable.SlideBar_thumbIcon, R.drawable.ic_arrow_forward)
            showHelp = a.getBoolean(R.styleable.SlideBar_showHelp, false)
            helpIconTintColor = a.getResourceId(R.styleable.SlideBar_helpIconTintColor, R.color.systemGray)
            notSlidableBackgroundColor = a.getResourceId(R.styleable.SlideBar_notSlidableBackgroundColor, R.color.systemGray5)
            notSlidableTextColor = a.getResourceId(R.styleable.SlideBar_notSlidableTextColor, R.color.label)
            showButton = a.getBoolean(R.styleable.SlideBar_showButton, false)
            isEnabledButton = a.getBoolean(R.styleable.SlideBar_isEnabledButton, false)
            buttonText = a.getString(R.styleable.SlideBar_buttonText).orEmpty()
            // 0 is not a valid resource id, so it is treated as absent.
            buttonIcon = a.getResourceId(R.styleable.SlideBar_buttonIcon, 0).takeIf { it != 0 }
            showButtonIconBadge = a.getBoolean(R.styleable.SlideBar_showButtonIconBadge, false)
        } finally {
            a.recycle()
        }
        // Runs only after every property is assigned, because updateView reads all of them.
        updateView()
    }

    /**
     * Places the thumb at the far end without firing the completion listener.
     */
    fun resetToMaxRange() {
        resetTranslations()
        animToMaxRange(false)
    }

    /**
     * Margins come from width and height. Before layout these are 0, so the call waits for a
     * layout pass with non-zero size and then re-runs itself. Example: width 300 and height 60
     * give a thumb start margin of 300, a divider width of 30 + 300 = 330 and alpha 1.
     */
    private fun animToMaxRange(shouldComplete: Boolean) {
        if (measuredHeight == 0 || measuredWidth == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        animToMaxRange(shouldComplete)
                    }
                }
            })
            return
        }
        ConstraintSet().apply {
            clone(this@SlideBar)
            setMargin(R.id.slidingColumn, ConstraintSet.START, width)
            setMargin(R.id.bottomDivider, ConstraintSet.START, 0)
            constrainWidth(R.id.bottomDivider, (height / 2) + width)
            setAlpha(R.id.bottomDivider, 1.0f)
            val transition = AutoTransition()
            // The listener fires on end or cancel, so completion still runs if another transition
            // interrupts this one.
            transition.addCompleteListener {
                if (shouldComplete) {
                    onCompleteSlide()
                }
            }
            TransitionManager.beginDelayedTransition(this@SlideBar, transition)
            applyTo(this@SlideBar)
        }
    }

    private fun animToMinRange() {
        applyMinRange(true)
    }

    /**
     * Clears earlier offsets, then animates translationX of four views from minus defaultPadding
     * to 0 over 500 ms.
     */
    fun hideThumb() {
        resetTranslations()
        ValueAnimator.ofFloat(-resources.getDimension(R.dimen.defaultPadding), 0f).apply {
            addUpdateListener {
                binding.bottomDivider.translationX = it.animatedValue as Float
                binding.arrowIcon.translationX = it.animatedValue as Float
                binding.dateView.translationX = it.animatedValue as Float
                binding.badgeIcon.translationX = it.animatedValue as Float
            }
        }.also {
            AnimatorSet().apply {
                duration = 500
                playTogether(it)
                start()
            }
        }
    }

    fun resetToMinRange() {
        resetTranslations()
        applyMinRange(false)
    }

    /**
     * Only measuredHeight is checked here. The deferred path goes through animToMinRange, so a
     * deferred call always runs animated. Example: topMargin 108 px and height 60 give a divider
     * width of 30 + 108 = 138 at alpha 0.85.
     */
    private fun applyMinRange(animated: Boolean) {
        if (measuredHeight == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        animToMinRange()
                    }
                }
            })
            return
        }
        ConstraintSet().apply {
            clone(this@SlideBar)
            setMargin(R.id.slidingColumn, ConstraintSet.START, topMargin)
            constrainWidth(R.id.bottomDivider, (height / 2) + topMargin)
            setAlpha(R.id.bottomDivider, 0.85f)
            if (animated) {
                TransitionManager.beginDelayedTransition(this@SlideBar)
            }
            applyTo(this@SlideBar)
        }
    }

    /**
     * Removes offsets left by hideThumb so they do not shift the views on top of the constraint
     * margins.
     */
    fun resetTranslations() {
        binding.bottomDivider.translationX = 0f
        binding.arrowIcon.translationX = 0f
        binding.dateView.translationX = 0f
        binding.badgeIcon.translationX = 0f
    }

    /**
     * Rebuilds the whole view from every property on each call, so the order of setter calls does
     * not matter. The slidable branch uses a fixed systemGray5 background and ignores
     * notSlidableBackgroundColor.
     */
    private fun updateView() {
        with(binding) {
            arrowIcon.setImageResource(thumbIcon)
            if (isSlidable) {
                setBackgroundColor(context.getColor(R.color.systemGray5))

                detailGroup.isVisible = true
                subtitleView.text = text

                titleView.apply {
                    text = supplementText
                    // The title is shown only when supplementText is neither null nor empty.
                    visibility = visibilityOrGone(!supplementText.isNullOrEmpty())
                }

                dateView.isVisible = false
                badgeIcon.isVisible = false
                rootLayout.isVisible = false

                iconView.isVisible = false
                divider.isVisible = false
            } else {
                setBackgroundColor(context.getColor(notSlidableBackgroundColor))

                detailGroup.isVisible = false
                titleView.isVisible = false

                dateView.apply {
                    isVisible = true
                    // The qualifier is needed because a plain text here would refer to the
                    // TextView's own text.
                    text = this@SlideBar.text
                    setTextColor(context.getColor(notSlidableTextColor))
                }

                badgeIcon.apply {
                    visibility = visibilityOrGone(showHelp)
                    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getColor(helpIconTintColor)))
                }

                updateButtonView(this)
            }
        }
    }

    /**
     * The divider acts as the icon's badge. It is visible only when the button is shown, an icon
     * is set and showButtonIconBadge is true.
     */
    private fun updateButtonView(binding: ItemCardBinding) {
        if (showButton) {
            binding.rootLayout.apply {
                isVisible = true
                isEnabled = isEnabledButton
            }
            binding.priceView.text = this@SlideBar.buttonText
            if (buttonIcon != null) {
                binding.iconView.apply {
                    isVisible = true
                    // The fallback is only there because buttonIcon is a var and cannot be
                    // smart-cast. The null case is handled by the branch above.
                    setImageResource(buttonIcon ?: 0)
                }
                binding.divider.visibility = visibilityOrGone(showButtonIconBadge)
            } else {
                binding.iconView.isVisible = false
                binding.divider.isVisible = false
            }
        } else {
            binding.rootLayout.isVisible = false
            binding.iconView.isVisible = false
            binding.divider.isVisible = false
        }
    }

    /**
     * Lets ViewDragHelper take the gesture away from children once it sees a drag on the thumb.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (dragHelper.shouldInterceptTouchEvent(ev)) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returns true even when not slidable, so this view keeps getting the rest of the gesture.
     * Only a slidable bar passes events on to the drag helper.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isSlidable) {
            dragHelper.processTouchEvent(event)
        }
        return true
    }

    /**
     * Set on rootLayout, which is shown only when showButton is true and is enabled by
     * isEnabledButton.
     */
    fun setButtonClickListener(listener: () -> Unit) {
        binding.rootLayout.setDebouncedClickListener {
            listener()
        }
    }

    fun setHelpClickListener(listener: () -> Unit) {
        binding.badgeIcon.setDebouncedClickListener {
            listener()
        }
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnCompleteSlideListener(listener: () -> Unit) {
        onCompleteSlide = listener
    }

    /**
     * Each setter below changes one property and then runs a full updateView.
     */
    fun setText(text: String) {
        this.text = text
        updateView()
    }

    fun setIsSlidable(slidable: Boolean) {
        isSlidable = slidable
        updateView()
    }

    fun setSupplementText(text: String) {
        supplementText = text
        updateView()
    }

    fun setThumbIcon(thumbIcon: Int) {
        this.thumbIcon = thumbIcon
        updateView()
    }

    fun setShowHelp(showHelp: Boolean) {
        this.showHelp = showHelp
        updateView()
    }

    fun setHelpIconTintColor(helpIconTintColor: Int) {
        this.helpIconTintColor = helpIconTintColor
        updateView()
    }

    fun setNotSlidableBackgroundColor(notSlidableBackgroundColor: Int) {
        this.notSlidableBackgroundColor = notSlidableBackgroundColor
        updateView()
    }

    fun setNotSlidableTextColor(notSlidableTextColor: Int) {
        this.notSlidableTextColor = notSlidableTextColor
        updateView()
    }

    fun setShowButton(showButton: Boolean) {
        this.showButton = showButton
        updateView()
    }

    fun setIsEnabledButton(isEnabledButton: Boolean) {
        this.isEnabledButton = isEnabledButton
        updateView()
    }

    fun setButtonText(buttonText: String) {
        this.buttonText = buttonText
        updateView()
    }

    /**
     * Passing null hides both the button icon and its badge divider.
     */
    fun setButtonIcon(buttonIcon: Int?) {
        this.buttonIcon = buttonIcon
        updateView()
    }

    fun setShowButtonIconBadge(showButtonIconBadge: Boolean) {
        this.showButtonIconBadge = showButtonIconBadge
        updateView()
    }

    /**
     * Runs onComplete at most once per transition. The finally block removes this listener even if
     * onComplete throws.
     */
    private fun Transition.addCompleteListener(onComplete: () -> Unit): Transition {
        return addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                runCompletion()
            }
            override fun onTransitionCancel(transition: Transition) {
                runCompletion()
            }
            private fun runCompletion() {
                try {
                    onComplete()
                } finally {
                    this@addCompleteListener.removeListener(this)
                }
            }
        })
    }

    companion object

    /**
     * Holds a reference to the outer bar, so it can reach the bar's private binding and range
     * methods.
     */
    private class DragCallback(private val slideBar: SlideBar) : ViewDragHelper.Callback() {

        /**
         * Position of the thumb among the bar's children. getOrderedChildIndex returns it for
         * every index, so hit-testing only ever looks at the thumb.
         */
        private val thumbIndex: Int = slideBar.children.indexOfFirst { it is ImageView && it.id == R.id.slidingColumn }
        /**
         * Maps each captured view to the flags it had before the drag. The entry is removed on
         * release.
         */
        private val capturedStates = Collections.synchronizedMap(mutableMapOf<View, CaptureSession>())
        private data class CaptureSession(
            val isBottomSheetBehaviorDraggable: Boolean?,
            val isViewPagerUserInputEnabled: Boolean?
        )

        override fun getOrderedChildIndex(index: Int): Int {
            return thumbIndex
        }

        /**
         * Only the thumb ImageView with the id slidingColumn can be dragged.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child is ImageView && child.id == R.id.slidingColumn
        }

        /**
         * The previous flags are saved before they are disabled. A null entry means no such
         * ancestor was found, so nothing is restored for it later.
         */
        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            val bottomSheetBehavior = findBottomSheetBehavior(capturedChild)
            val viewPager2 = findViewPager(capturedChild)

            // ドラッグ中の状態を保存
            capturedStates[capturedChild] = CaptureSession(
                isBottomSheetBehaviorDraggable = bottomSheetBehavior?.isDraggable,
                isViewPagerUserInputEnabled = viewPager2?.isUserInputEnabled
            )

            // スライドバーをドラッグしている間は下のViewのドラッグやスクロールをしないようにする
            bottomSheetBehavior?.isDraggable = false
            viewPager2?.isUserInputEnabled = false
        }

        /**
         * No horizontal clamping; the thumb can move past either edge of the bar.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return left
        }

        /**
         * Vertical movement is locked to the top edge.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return 0
        }

        /**
         * Example: height 60 and width 300. At left 120, alpha is (30 + 120) / 300 = 0.5, which is
         * raised to 0.85. At left 270, alpha is 1.0. The divider width is left + 30. No transition
         * is started, so each move is applied at once.
         */
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val alpha = ((slideBar.height / 2) + left).toFloat() / slideBar.width
            // 0.85 is the floor, the same alpha applyMinRange uses at rest.
            val clampedAlpha = if (0.85f < alpha) alpha else 0.85f
            ConstraintSet().apply {
                clone(slideBar)
                setMargin(R.id.slidingColumn, ConstraintSet.START, left)
                constrainWidth(R.id.bottomDivider, left + slideBar.height / 2)
                setAlpha(R.id.bottomDivider, clampedAlpha)
                applyTo(slideBar)
            }
        }

        /**
         * The decision uses the right edge of arrowIcon, not the released view. Example: width 300
         * gives a threshold of 240, so a right edge at 250 completes the slide.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val binding: ItemCardBinding = slideBar.binding
            val slideBarPosition = binding.arrowIcon.left + binding.arrowIcon.width

            // ドラッグ中の状態を復元
            capturedStates.remove(releasedChild)?.apply {
                // A flag is restored only if it was recorded as non-null and the ancestor can
                // still be found from the released view.
                isBottomSheetBehaviorDraggable?.also { isDraggable ->
                    findBottomSheetBehavior(releasedChild)?.also { bottomSheetBehavior ->
                        bottomSheetBehavior.isDraggable = isDraggable
                    }
                }
                isViewPagerUserInputEnabled?.also { isUserInputEnabled ->
                    findViewPager(releasedChild)?.also { viewPager2 ->
                        viewPager2.isUserInputEnabled = isUserInputEnabled
                    }
                }
            }

            // つまみの右端がバーの幅の8割を超えていればスライド完了とする
            if (slideBar.width * 0.80 < slideBarPosition) {
                slideBar.animToMaxRange(true)
            } else {
                slideBar.animToMinRange()
            }
        }

        /**
         * Walks up from the view itself, checking each layoutParams for a BottomSheetBehavior. The
         * loop stops at a view with no parent, so the root view's own params are never checked.
         */
        private fun findBottomSheetBehavior(view: View): BottomSheetBehavior<*>? {
            var currentView: View? = view
            while (currentView != null && currentView.parent != null) {
                val layoutParams = currentView.layoutParams
                if (layoutParams is CoordinatorLayout.LayoutParams) {
                    val behavior = layoutParams.behavior
                    if (behavior is BottomSheetBehavior<*>) {
                        return behavior
                    }
                }
                currentView = currentView.parent as? View
            }
            return null
        }

        /**
         * Starts at the parent and returns the nearest ViewPager2 ancestor, or null if there is
         * none.
         */
        private fun findViewPager(view: View): ViewPager2? {
            var currentView: View? = view.parent as? View
            while (currentView != null && currentView !is ViewPager2) {
                currentView = currentView.parent as? View
            }
            return currentView as? ViewPager2?
        }
    }
}
