/*
 * Displays the taxi search progress overlay as a FrameLayout that inflates its own binding and
 * drives Lottie animations, a ripple view, a message and two buttons. render maps each of four
 * view states to a show method. Each show method returns early when the internal state already
 * holds its state, so repeated renders of an unchanged model do not restart animations or stack
 * listeners, and each records its state last. Button taps leave through uiAction, and timed
 * progress steps leave through uiEvent. The delayed main-thread posts and the countdown TimerTask
 * started while searching are kept in fields so resetToIdle can stop them.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.binding.util.setDebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import app.databinding.ProcessingOverlayBinding
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import jp.soldario.userapp.domain.model.ui.Text
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import jp.soldario.userapp.R
import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressViewUiModel.SearchProgressViewState
import app.map.state.applyText

/**
 * 配車検索進行状況を表示するカスタムビュー。
 *
 * Lottieアニメーションやヘッダーテキストなどの描画処理を担う。
 */

class NormalSearchProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the overlay layout becomes this view's child during
     * construction.
     */
    internal val binding: ProcessingOverlayBinding =
        ProcessingOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once at construction. It is false when the system animator duration scale is zero, and
     * then showMessage applies its end layout directly.
     */
    private val isAnimatorsEnabled: Boolean = ValueAnimator.areAnimatorsEnabled()


    // 内部状態をFlowで保持
    private val state = MutableStateFlow<SearchProgressViewState>(SearchProgressViewState.Idle)
    /**
     * Read-only view used by the guards at the top of each show method; only those methods and
     * resetToIdle write the backing state.
     */
    private val stateFlow: StateFlow<SearchProgressViewState> = state.asStateFlow()

    // UIイベントのコールバック
    var uiEvent: ((SearchProgressStep) -> Unit)? = null

    // UIアクションのコールバック
    var uiAction: ((SearchProgressAction) -> Unit)? = null

    /**
     * Holds the Handler from the latest showSearching so resetToIdle can drop its pending delayed
     * posts.
     */
    private var handler: Handler? = null

    // TimerTaskを保持
    private var timerTask: TimerTask? = null

    init {
        // Debounced clicks send Started from confirm and Finished from cancel; a tap does nothing
        // while uiAction is unset.
        binding.confirmButton.setDebouncedClickListener {
            uiAction?.invoke(SearchProgressAction.Started.INSTANCE)
        }

        binding.cancelButton.setDebouncedClickListener {
            uiAction?.invoke(SearchProgressAction.Finished.INSTANCE)
        }
    }

    /**
     * 指定したUIモデルを描画する。
     *
     * @param uiModel 配車検索進行状況のUIモデル
     */
    fun render(uiModel: NormalSearchProgressViewUiModel) {
        val viewState = uiModel.searchProgressViewState
        // The when covers every state of the sealed type, and only Message uses the model's header
        // text resource.
        when (viewState) {
            is NormalSearchProgressViewUiModel.SearchProgressViewState.Idle -> {
                resetToIdle()
            }

            is NormalSearchProgressViewUiModel.SearchProgressViewState.Message -> {
                showMessage(uiModel.headerTextResId)
            }

            is NormalSearchProgressViewUiModel.SearchProgressViewState.Searching -> {
                showSearching()
            }

            is NormalSearchProgressViewUiModel.SearchProgressViewState.Completed -> {
                showEffectView()
            }
        }
    }

    private fun showMessage(@StringRes message: Int) {
        if (stateFlow.value is SearchProgressViewState.Message) return
        binding.rootLayout.visibility = View.VISIBLE
        binding.confirmButton.visibility = GONE
        binding.cancelButton.visibility = GONE
        binding.rippleView.visibility = View.INVISIBLE
        // Stops any running search animation before the message sequence starts.
        hideAnimation(binding.loadingAnimation)

        // 検索開始アニメーションの設定
        with(binding.errorAnimation) {
            visibility = View.VISIBLE
            playAnimation()
            // This listener chains the sequence: when the error animation ends, it hides itself,
            // starts the success animation, sets the message and only then shows cancel. If
            // cancelled, it only hides itself.
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    binding.errorAnimation.removeAllAnimatorListeners()
                    binding.errorAnimation.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    with(binding.errorAnimation) {
                        removeAllAnimatorListeners()
                        visibility = View.INVISIBLE
                    }

                    // 検索中アニメーションを表示
                    with(binding.successAnimation) {
                        visibility = View.VISIBLE
                        playAnimation()
                    }

                    // メッセージをセット
                    binding.messageText.text = context.getString(message)

                    binding.cancelButton.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

        // 検索中アニメーションの設定
        with(binding.successAnimation) {
            // When the success animation is cancelled, as hideAnimation does, it hides both the
            // animation and the cancel button again.
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    binding.successAnimation.removeAllAnimatorListeners()
                    binding.successAnimation.visibility = View.INVISIBLE

                    binding.cancelButton.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }


        // With animators disabled, this sets at once the same end layout that the listener chain
        // above would produce.
        if (!isAnimatorsEnabled) {
            with(binding) {
                messageText.text = context.getString(message)
                errorAnimation.visibility = View.INVISIBLE
                successAnimation.visibility = View.VISIBLE
                cancelButton.visibility = View.VISIBLE
            }
        }
        state.value = SearchProgressViewState.Message
    }

    private fun showSearching() {
        if (stateFlow.value is SearchProgressViewState.Searching) return
        binding.rootLayout.visibility = View.VISIBLE
        // Clears the message until the first countdown text appears one second later.
        val text = Text.empty()
        binding.messageText.applyText(text)
        binding.loadingAnimation.visibility = View.INVISIBLE
        binding.confirmButton.visibility = GONE
        binding.cancelButton.visibility = GONE
        binding.rippleView.visibility = View.INVISIBLE

        hideAnimation(binding.errorAnimation)
        hideAnimation(binding.successAnimation)

        val handler = Handler(Looper.getMainLooper())
        // At 1000 ms the countdown text starts at 3, the loading animation plays and confirm
        // becomes tappable.
        handler.postDelayed({
            var countNum = 3
            // テキストを更新する
            binding.messageText.text = String.format(
                context.getString(
                    R.string.ORDER_CONFIRM_SEARCH_TAXI
                ), countNum
            )

            binding.loadingAnimation.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.setEnabled(true)
            binding.loadingAnimation.playAnimation()
            // アニメーションの終了・キャンセル時
            binding.loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.loadingAnimation.removeAllAnimatorListeners()
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.loadingAnimation.removeAllAnimatorListeners()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })


            // The task first runs at about 2000 ms and then every second on the timer's thread.
            // Each run decrements countNum and posts the new text to the main thread, giving 2,
            // then 1, then 0 at about 4000 ms, when the task cancels itself.
            val timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    countNum--

                    // テキストを更新する
                    Handler(Looper.getMainLooper()).post {
                        binding.messageText.text =
                            String.format(
                                context.getString(
                                    R.string.ORDER_CONFIRM_SEARCH_TAXI
                                ), countNum
                            )
                    }
                    if (countNum <= 0) {
                        this.cancel()
                    }
                }
            }
            timer.schedule(task, 1000, 1000)
            timerTask = task
        }, 1000)

        // At 4680 ms, after the countdown has reached 0, confirm is disabled and Searching is sent
        // through uiEvent. This post and the one above share this handler, so resetToIdle can
        // remove both while they are pending.
        handler.postDelayed({
            binding.confirmButton.setEnabled(false)
            uiEvent?.invoke(SearchProgressStep.Searching.INSTANCE)
        }, 4680)

        // 保持
        this.handler = handler

        state.value = SearchProgressViewState.Searching
    }

    /**
     * Cancels before removing listeners, so any onAnimationCancel handler attached in showMessage
     * still runs and hides its views.
     */
    private fun hideAnimation(animationView: LottieAnimationView) {
        animationView.visibility = View.INVISIBLE
        animationView.cancelAnimation()
        animationView.removeAllAnimatorListeners()
    }

    /**
     * Public, so callers can start it outside render; the same state guard still applies.
     */
    fun showEffectView() {
        if (stateFlow.value is SearchProgressViewState.Completed) return
        binding.rootLayout.visibility = View.VISIBLE
        binding.rippleView.visibility = View.VISIBLE

        binding.confirmButton.visibility = GONE
        binding.cancelButton.visibility = GONE

        hideAnimation(binding.loadingAnimation)
        hideAnimation(binding.errorAnimation)

        // The finish callback reaches the ripple view only through a weak reference.
        val rippleViewRef = WeakReference(binding.rippleView)
        // When the ripple finishes, it hides itself, sends Idle through uiEvent and resets the
        // view; the pause callback does nothing.
        binding.rippleView.startRipple(
            pause = {},
            finish = {
                rippleViewRef.get()?.visibility = View.INVISIBLE

                uiEvent?.invoke(SearchProgressStep.Idle.INSTANCE)
                resetToIdle()
            }
        )
        state.value = SearchProgressViewState.Completed
    }

    private fun resetToIdle() {
        if (stateFlow.value is SearchProgressViewState.Idle) return
        binding.rootLayout.visibility = View.GONE
        // Listeners are removed before each cancel, so the cancel callbacks set up in showMessage
        // do not run during a reset.
        binding.loadingAnimation.removeAllAnimatorListeners()
        binding.loadingAnimation.cancelAnimation()

        binding.errorAnimation.removeAllAnimatorListeners()
        binding.errorAnimation.cancelAnimation()

        binding.successAnimation.removeAllAnimatorListeners()
        binding.successAnimation.cancelAnimation()

        // A null token removes every pending post on this handler, which includes both delayed
        // steps of showSearching.
        handler?.removeCallbacksAndMessages(null)

        timerTask?.cancel()
        state.value = SearchProgressViewState.Idle
    }

    companion object

}
