/*
 * Shows the vehicle-search progress overlay in one of four phases: hidden, a cancellable
 * countdown, a ripple effect after cancelling, and a completion animation. Callers drive it
 * through render, which calls reset or a show function. Each of these returns early if
 * mutableViewState already records that phase, so re-rendering the same model does not restart
 * timers or animations. Taps go out through uiAction, and timed milestones through uiEvent. The
 * handler and countdownTask fields let reset stop pending work.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import app.databinding.AnimatedRetryBinding
import jp.soldario.userapp.domain.model.ui.Text
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.di2.ResourceIds
import app.map.state.applyText
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.ReserveSearchProgressViewUiModel.SearchProgressViewState as SearchViewState
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * タイマーを表示するView
 */
class ReserveSearchProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: AnimatedRetryBinding =
        AnimatedRetryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last phase applied, read only by the early-return guards; starting at Idle makes reset a
     * no-op before anything has been shown.
     */
    private val mutableViewState = MutableStateFlow<SearchViewState>(SearchViewState.Idle)

    private val viewState: StateFlow<SearchViewState> = mutableViewState.asStateFlow()

    /**
     * Read once at construction; showCompleted uses this value even if the system setting changes
     * later.
     */
    private val animatorsEnabled: Boolean = ValueAnimator.areAnimatorsEnabled()

    /**
     * Receives user actions; here only the cancel tap.
     */
    var uiAction: ((SearchProgressEvent) -> Unit)? = null

    /**
     * Receives SearchProgressLoading 4680 ms after showSearching starts, and
     * SearchProgressFinished when the ripple ends.
     */
    var uiEvent: ((SearchProgressState) -> Unit)? = null

    private var countdownTask: TimerTask? = null

    /**
     * Main-looper handler from the latest showSearching; reset clears its pending callbacks with a
     * null token.
     */
    private var handler: Handler? = null

    init {
        // Only forwards the tap; the phase changes when render is later called with a new state.
        binding.stopCancelableButton.setDebouncedClickListener(ClickAction {
            val uiAction = this@ReserveSearchProgressView.uiAction
            uiAction?.invoke(SearchProgressEvent.SearchProgressCancel.INSTANCE)
        })
    }

    /**
     * Listeners are removed before each cancel, so the onAnimationCancel listeners added in
     * showCompleted do not run during teardown.
     */
    private fun reset() {
        if (viewState.value is SearchViewState.Idle) return

        binding.rootLayout.isVisible = false
        binding.cancelableAnimation.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
        binding.searchStartAnimation.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
        binding.searchProgressAnimation.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
        // Drops the delayed countdown start and the 4680 ms loading event if they have not fired
        // yet.
        handler?.removeCallbacksAndMessages(null)
        countdownTask?.cancel()
        mutableViewState.value = SearchViewState.Idle
    }

    /**
     * INVISIBLE keeps the view's layout space; cancelling before removing listeners lets any
     * onAnimationCancel listener run once.
     */
    fun LottieAnimationView.hideAnimation() {
        visibility = View.INVISIBLE
        cancelAnimation()
        removeAllAnimatorListeners()
    }

    fun render(uiModel: ReserveSearchProgressViewUiModel) {
        when (uiModel.searchProgressViewState) {
            is ReserveSearchProgressViewUiModel.SearchProgressViewState.Idle -> reset()
            is ReserveSearchProgressViewUiModel.SearchProgressViewState.Completed -> showCompleted()
            is ReserveSearchProgressViewUiModel.SearchProgressViewState.Searching -> showSearching()
            is ReserveSearchProgressViewUiModel.SearchProgressViewState.EffectShown -> showEffectView()
        }
    }

    /**
     * Hides the button and countdown animation and plays the ripple; its finish callback reports
     * SearchProgressFinished and resets to Idle.
     */
    fun showEffectView() {
        if (viewState.value is SearchViewState.EffectShown) return

        binding.rootLayout.isVisible = true
        // タップエフェクトの表示
        binding.rippleView.isVisible = true

        binding.stopCancelableButton.isVisible = false
        val loadingAnim = binding.cancelableAnimation
        loadingAnim.hideAnimation()
        binding.searchStartAnimation.hideAnimation()

        val weakRef = WeakReference(binding.rippleView)

        binding.rippleView.startRipple(pause = {}, finish = {
            weakRef.get()?.apply {
                isInvisible = true
            }
            uiEvent?.invoke(SearchProgressState.SearchProgressFinished.INSTANCE)
            // 一旦リセットさせる
            reset()
        })
        mutableViewState.value = SearchViewState.EffectShown
    }

    /**
     * Timeline: at 0 ms the header is cleared; at 1000 ms it shows 3 and the enabled button and
     * cancel animation appear; the Timer then shows 2, 1 and 0 at 2000, 3000 and 4000 ms; at 4680
     * ms the button is disabled and SearchProgressLoading is sent.
     */
    fun showSearching() {
        if (viewState.value is SearchViewState.Searching) return

        binding.rootLayout.isVisible = true

        binding.headerText.applyText(Text.factory.empty())
        binding.cancelableAnimation.isInvisible = true
        binding.stopCancelableButton.isVisible = false

        binding.searchStartAnimation.hideAnimation()
        binding.searchProgressAnimation.hideAnimation()

        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            // Captured by the TimerTask and decremented on the Timer's background thread.
            var countdown = 3

            binding.headerText.text =
                context.getString(ResourceIds.the_vehicle_is_applying_please_keep_the_screen_until_vehicle_allocation_message)
                    .format(
                        countdown
                    )
            binding.cancelableAnimation.isVisible = true

            binding.stopCancelableButton.isVisible = true
            binding.stopCancelableButton.isEnabled = true
            binding.cancelableAnimation.apply {
                playAnimation()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        removeAllAnimatorListeners()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        removeAllAnimatorListeners()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }

            val timer = Timer()

            countdownTask = object : TimerTask() {
                override fun run() {
                    // Runs off the main thread, so the text update is posted to the main looper;
                    // the posted block reads countdown when it runs.
                    countdown--

                    Handler(Looper.getMainLooper()).post {
                        binding.headerText.text =
                            context.getString(ResourceIds.the_vehicle_is_applying_please_keep_the_screen_until_vehicle_allocation_message)
                                .format(
                                    countdown
                                )
                    }

                    // After showing 0 the task cancels itself, so it makes three updates after the
                    // initial 3.
                    if (countdown <= 0) {
                        cancel()
                    }
                }
            }.also {
                timer.schedule(
                    it, 1000, 1000
                )
            }
        }, 1000)


        // Posted on the same handler so that reset can cancel it; it fires after the countdown has
        // reached 0.
        handler.postDelayed({
            binding.stopCancelableButton.isEnabled = false
            uiEvent?.invoke(SearchProgressState.SearchProgressLoading.INSTANCE)
        }, 4680)

        this.handler = handler

        mutableViewState.value = SearchViewState.Searching
    }

    /**
     * Chains two animations: when searchStartAnimation ends, it hides itself and starts
     * searchProgressAnimation; a cancel hides the cancelled view and clears its listeners.
     */
    fun showCompleted() {
        if (viewState.value is SearchViewState.Completed) return

        binding.headerText.setText(ResourceIds.your_vehicle_is_guided_to_your_location_after_payment_and_will_arrive_in_a_few_minutes)

        binding.rootLayout.isVisible = true

        binding.stopCancelableButton.isVisible = false

        binding.cancelableAnimation.hideAnimation()

        binding.searchStartAnimation.apply {
            isVisible = true
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    removeAllAnimatorListeners()
                    isInvisible = true

                    binding.searchProgressAnimation.apply {
                        isVisible = true
                        playAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    removeAllAnimatorListeners()
                    isInvisible = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // This cancel listener runs when showSearching hides the animation through hideAnimation,
        // which cancels before it removes listeners.
        binding.searchProgressAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.searchProgressAnimation.removeAllAnimatorListeners()
                binding.searchProgressAnimation.isInvisible = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // With animators off, the final arrangement is set directly instead of waiting for the
        // start animation to end.
        if (!animatorsEnabled) {
            binding.searchStartAnimation.isInvisible = true
            binding.searchProgressAnimation.isVisible = true
        }

        mutableViewState.value = SearchViewState.Completed
    }
}
