/*
 * Shows a two-phase search progress UI inside this FrameLayout, built from the children of
 * SearchProgressBinding. showSearchConfirm waits one second, then shows a countdown text, a
 * countdown animation and a cancel button. The caller's ok runs when that animation ends, and
 * cancel runs when the button is pressed. showTimeout plays a start animation, then a loop
 * animation that reports repeats through loopCounter and calls timeout when it ends.
 * showSearchConfirm stores the task and handler fields, which the cancel button and cancelAll use
 * to stop what was started.
 */
package jp.soldario.userapp.view.custom_view.progress

import io.karte.android.visualtracking.internal.VTHook
import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kf.ResourceIds
import jp.soldario.userapp.state.SearchState as LoopStep
import yg.SearchProgressBinding
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class SearchProgressView: FrameLayout {

    private lateinit var binding: SearchProgressBinding
    /**
     * The latest countdown TimerTask, kept so the cancel button and cancelAll can stop its ticks.
     */
    private var task: TimerTask? = null
    /**
     * Holds the delayed countdown start, so cancelAll can drop it if cancellation comes within the
     * first second.
     */
    private var handler: Handler? = null

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Attaching to this view makes the layout's views children of this FrameLayout; every
        // other method reads binding, so it must be set here in the constructor.
        binding = SearchProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the two search animations are consulted; the countdown animation is not part of this
     * check.
     */
    fun isAnimating(): Boolean = binding.searchStartAnimation.r() || binding.searchLoopAnimation.r()

    fun showSearchConfirm(ok: () -> Unit, cancel: () -> Unit) {

        // The listener is installed now, but the button stays invisible until the delayed block
        // below shows and enables it.
        binding.cancelButton.setOnClickListener {
            VTHook.a("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(it))
            binding.countdownAnimation.x()
            binding.countdownAnimation.k()
            binding.confirmLayout.visibility = View.INVISIBLE
            task?.cancel()
            cancel()
        }

        // The text is cleared and the countdown parts are hidden so nothing of the countdown shows
        // during the one-second delay.
        binding.searchingLayout.visibility = View.INVISIBLE
        binding.confirmLayout.visibility = View.VISIBLE
        binding.countdownText.text = ""
        binding.countdownAnimation.visibility = View.INVISIBLE
        binding.cancelButton.visibility = View.INVISIBLE


        handler = Handler().apply {
            this.postDelayed({

                // The timer task below shares this count, so the text reads 3, then 2, 1 and 0,
                // one second apart.
                var count = 3

                // Locale.ENGLISH fixes how the number is formatted whatever the device locale is.
                binding.countdownText.text = String.format(Locale.ENGLISH, context.getString(ResourceIds.ORDER_CONFIRM_SEARCH_TAXI), count)
                binding.countdownAnimation.visibility = View.VISIBLE
                binding.cancelButton.visibility = View.VISIBLE
                binding.cancelButton.isEnabled = true

                binding.countdownAnimation.w()
                binding.countdownAnimation.i(object : Animator.AnimatorListener {

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        binding.countdownAnimation.x()
                        // Disabling the button before ok() keeps a late tap from also running
                        // cancel.
                        binding.cancelButton.isEnabled = false
                        ok()
                    }

                    // A cancelled countdown ends here without calling ok.
                    override fun onAnimationCancel(animation: Animator) {
                        binding.countdownAnimation.x()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                })

                val timer = Timer()
                val countdownTask = object: TimerTask() {
                    override fun run() {
                        // run() executes on the Timer's thread, so the text change is posted to
                        // the main looper. At 0 that post is queued before the task cancels
                        // itself, so 0 is the last value shown.
                        count--
                        val handler = Handler(Looper.getMainLooper())

                        handler.post {
                            binding.countdownText.text = String.format(Locale.ENGLISH, context.getString(ResourceIds.ORDER_CONFIRM_SEARCH_TAXI), count)
                        }
                        // the outer "cancel" callback is in scope here, so the task's own cancel is called explicitly
                        if (count <= 0) this.cancel()
                    }
                }
                // The first tick comes after 1000 ms, then one every 1000 ms; starting from 3,
                // that makes three ticks.
                timer.schedule(countdownTask, 1_000, 1_000)
                // Stored so the cancel button and cancelAll can reach it; a later call replaces
                // it.
                task = countdownTask

            }, 1000)
        }
    }

    fun showTimeout(timeout: () -> Unit, loopCounter: (LoopStep) -> Unit) {
        binding.confirmLayout.visibility = View.INVISIBLE
        binding.searchingLayout.visibility = View.VISIBLE
        binding.searchStartAnimation.visibility = View.VISIBLE
        binding.searchLoopAnimation.visibility = View.INVISIBLE

        binding.searchStartAnimation.w()
        binding.searchStartAnimation.i(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {}

            // Hands over to the loop phase with the same callbacks; cancellation stops here
            // without calling timeout.
            override fun onAnimationEnd(animation: Animator) {
                binding.searchStartAnimation.x()
                showLoop(timeout, loopCounter)
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.searchStartAnimation.x()
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private fun showLoop(end: () -> Unit, loopCounter: (LoopStep) -> Unit) {

        // Each repeat raises count before the when, so the first repeat gives 2 and reports
        // LOOP_2; counts above 4 report nothing.
        var count = 1

        binding.searchStartAnimation.visibility = View.INVISIBLE
        binding.searchLoopAnimation.visibility = View.VISIBLE
        binding.searchLoopAnimation.w()
        binding.searchLoopAnimation.i(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
                count++
                when (count) {
                    1 -> loopCounter(LoopStep.LOOP_1)
                    2 -> loopCounter(LoopStep.LOOP_2)
                    3 -> loopCounter(LoopStep.LOOP_3)
                    4 -> loopCounter(LoopStep.LOOP_4)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.searchLoopAnimation.x()
                binding.searchStartAnimation.visibility = View.INVISIBLE
                binding.searchLoopAnimation.visibility = View.INVISIBLE
                end()
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.searchLoopAnimation.x()
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    fun cancelAll() {
        binding.countdownAnimation.k()
        binding.searchStartAnimation.k()
        binding.searchLoopAnimation.k()
        // Passing null removes every pending callback on this handler, including the delayed
        // countdown start.
        handler?.removeCallbacksAndMessages(null)
        task?.cancel()
    }

    fun setSearchText(resId: Int) {
        binding.searchText.setText(resId)
    }

    companion object
}
