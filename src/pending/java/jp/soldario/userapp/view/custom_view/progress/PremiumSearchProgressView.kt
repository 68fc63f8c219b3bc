/*
 * Shows a full-overlay progress view that runs in two phases: a search phase with a countdown
 * message, and a timeout phase. startSearch resets the overlay, then after a one-second delay
 * shows the search animation and cancel button and starts a TimerTask that counts the message down
 * once a second. When the search animation ends, the cancel button is disabled and ok runs;
 * pressing cancel instead hides the overlay, cancels the countdown and runs onCancel. showTimeout
 * swaps the search animation for an intro animation that hands off to a looping one. The handler
 * and timerTask fields let stopProgress tear down whatever startSearch left pending.
 */
package jp.soldario.userapp.view.custom_view.progress

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.PremiumSearchProgressBinding
import jp.soldario.userapp.R
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class PremiumSearchProgressView : FrameLayout {
    companion object {
    }

    /**
     * Set in the constructor through inflateBinding, so every other method can assume it is
     * initialised.
     */
    private lateinit var binding: PremiumSearchProgressBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        inflateBinding()
    }

    /**
     * Kept so stopProgress can drop the delayed start block if it has not yet run.
     */
    private var handler: Handler? = null

    fun startSearch(
        ok: () -> Unit,
        onCancel: () -> Unit
    ) {
        val progress = this

        val cancelButton = progress.binding.cancelButton
        // The button stays invisible until the delayed block runs, so in practice this listener
        // can only fire after timerTask has been assigned.
        cancelButton.setOnClickListener {
            progress.binding.searchAnimation.x()
            progress.binding.searchAnimation.k()
            progress.binding.overlay.visibility = View.INVISIBLE
            timerTask?.cancel()
            onCancel()
        }

        progress.binding.overlay.visibility = View.VISIBLE

        // Every view starts hidden and the message blank, so a repeat call to startSearch begins
        // from the same state however the last search ended.
        progress.binding.messageText.text = ""
        progress.binding.searchAnimation.visibility = View.INVISIBLE
        progress.binding.cancelButton.visibility = View.INVISIBLE
        progress.binding.timeoutIntroAnimation.visibility = View.INVISIBLE
        progress.binding.timeoutIntroAnimation.k()
        progress.binding.timeoutIntroAnimation.x()
        progress.binding.timeoutLoopAnimation.visibility = View.INVISIBLE
        progress.binding.timeoutLoopAnimation.k()
        progress.binding.timeoutLoopAnimation.x()


        val handler = Handler()
        // Nothing becomes visible or starts counting until this block runs one second later.
        handler.postDelayed({
            // Example: the text first shows 3; timer ticks at 2 s, 3 s and 4 s after startSearch
            // show 2, 1 and 0, and the task cancels itself on the 0 tick.
            var seconds = 3

            progress.binding.messageText.text = String.format(
                Locale.ENGLISH,
                progress.context.getString(R.string.ORDER_CONFIRM_SEARCH_TAXI),
                seconds
            )
            progress.binding.searchAnimation.visibility = View.VISIBLE
            progress.binding.cancelButton.visibility = View.VISIBLE
            progress.binding.cancelButton.isEnabled = true


            progress.binding.searchAnimation.w()
            progress.binding.searchAnimation.i(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Reaching the end of the search animation is the success path: the button is
                // disabled first, so a late tap cannot also trigger onCancel.
                override fun onAnimationEnd(animation: Animator) {
                    progress.binding.searchAnimation.x()
                    progress.binding.cancelButton.isEnabled = false
                    ok()
                }

                override fun onAnimationCancel(animation: Animator) {
                    progress.binding.searchAnimation.x()
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            val task = object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's background thread, so the text update is posted to
                    // the main looper rather than set here.
                    seconds--
                    Handler(Looper.getMainLooper()).post {
                        progress.binding.messageText.text = String.format(
                            Locale.ENGLISH,
                            progress.context.getString(R.string.ORDER_CONFIRM_SEARCH_TAXI),
                            seconds
                        )
                    }

                    // Cancelling only this task leaves the Timer object itself unreferenced once
                    // it is out of scope.
                    if (seconds <= 0) {
                        cancel()
                    }
                }
            }

            Timer().schedule(task, 1000L, 1000L)
            // Stored so both the cancel button and stopProgress can cancel the countdown.
            timerTask = task
        },  1000L)
        this.handler = handler
    }

    private var timerTask: TimerTask? = null

    fun inflateBinding() {
        binding = PremiumSearchProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the two timeout views are consulted: the result is true if r() returns true on either,
     * and the search animation is never checked.
     */
    fun isAnimationPlaying() : Boolean {
        if (binding.timeoutIntroAnimation.r()) {
            return true
        }

        if (binding.timeoutLoopAnimation.r()) {
            return true
        }

        return false
    }

    fun showTimeout(timeout: () -> Unit) {
        val view = this

        /* メインのアニメーション再生を停止します
         */
        view.binding.searchAnimation.visibility = View.INVISIBLE
        view.binding.searchAnimation.k()
        view.binding.searchAnimation.x()


        /* 時間切れのアニメーションを再生します
         */
        val b = view.binding.timeoutIntroAnimation
        b.visibility = View.VISIBLE
        b.w()
        b.i(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The intro hands off to the loop here, and only then is the timeout message shown,
            // formatted with the intro view's duration.
            override fun onAnimationEnd(animation: Animator) {
                binding.timeoutIntroAnimation.x()
                binding.timeoutIntroAnimation.visibility = View.INVISIBLE
                binding.timeoutLoopAnimation.visibility = View.VISIBLE
                binding.timeoutLoopAnimation.w()
                binding.messageText.text = String.format(
                    Locale.ENGLISH,
                    binding.timeoutIntroAnimation.getContext().getString(R.string.PREMIUM_SEARCH_TIMEOUT_MESSAGE),
                    binding.timeoutIntroAnimation.duration
                )
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.timeoutIntroAnimation.x()
                binding.timeoutIntroAnimation.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        // The loop's listener reacts only to cancellation, hiding the loop view; its end and
        // repeat callbacks do nothing.
        binding.timeoutLoopAnimation.i(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.timeoutLoopAnimation.x()
                binding.timeoutLoopAnimation.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    fun stopProgress() {
        binding.searchAnimation.k()
        binding.timeoutIntroAnimation.k()
        binding.timeoutLoopAnimation.k()

        // A null token removes every pending callback and message on this handler, including the
        // delayed start block.
        handler?.removeCallbacksAndMessages(null)
        timerTask?.cancel()
    }
}
