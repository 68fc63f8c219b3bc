/*
 * Offers to register a favorite pickup or drop-off place. The dialog has an optional goal row, a
 * link to a usage guide, a not-show-again toggle and a close button. The caller configures a
 * Builder, builds the dialog and adds it with showWithTransaction, and each action reaches the
 * caller as a fragment result on the activity's supportFragmentManager. The two register rows post
 * results without dismissing, so they can fire repeatedly. Only close dismisses, carrying the
 * toggle state, after which onDismiss removes all three listeners. The rows and the close button
 * also log an analytics event through trackSuggestionType.
 */
package jp.soldario.userapp.view.dialog

import app.binding.adapter.openUrl
import app.binding.util.setDebouncedClickListener
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.databinding.DialogButtonsBinding3 as FavoriteRegistrationDialogBinding
import app.di2.AppStyles
import app.di2.ResourceIds
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FavoriteSuggestionTypeValue

class FavoriteRegistrationStartDialogFragment : DialogFragment() {

    /**
     * False when the Builder never called setHasGoalRegisterButton, because getBoolean defaults to
     * false; in that case the goal row is hidden.
     */
    val hasGoalRegisterButton by lazy {
        requireArguments().getBoolean(ARGS_HAS_GOAL_RESISTER_BUTTON)
    }

    init {
        setCancelable(false)
    }

    override fun dismiss() {
        // 状態保存後でも例外にならないように閉じる
        dismissAllowingStateLoss()
    }

    override fun getTheme() = AppStyles.dialogTheme

    /**
     * トランザクションを直接組み立ててダイアログを追加する
     */
    fun showWithTransaction(manager: FragmentManager, tag: String) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themedContext = ContextThemeWrapper(requireContext(), theme)
        val layoutInflater = LayoutInflater.from(themedContext)

        val binding = FavoriteRegistrationDialogBinding.inflate(layoutInflater)

        // The not-show-again state lives only in this dialog instance and is not saved. It
        // restarts as false whenever the dialog is recreated.
        var isChecked = false

        // The second row is the pickup action: it logs PICKUP and posts the riding-register
        // result.
        binding.secondRow.setDebouncedClickListener {
            trackSuggestionType(FavoriteSuggestionTypeValue.PICKUP)
            setFragmentResult(REQUEST_KEY_RIDING_REGISTER_BUTTON_CLICK, bundleOf())
        }

        binding.firstRow.apply {
            if (hasGoalRegisterButton) {
                visibility = View.VISIBLE
                setDebouncedClickListener {
                    trackSuggestionType(FavoriteSuggestionTypeValue.DROP_OFF)
                    setFragmentResult(REQUEST_KEY_GOAL_REGISTER_BUTTON_CLICK, bundleOf())
                }
            } else {
                visibility = View.GONE
            }
        }

        // クリックのたびにチェック状態を反転させる
        binding.optionRadio.setOnClickListener {
            isChecked = !isChecked
            // The view is overwritten from the local flag so both stay in step; for example, two
            // taps leave it unchecked.
            binding.optionRadio.isChecked = isChecked
        }

        // 説明ページへ
        binding.positiveButton.setDebouncedClickListener {
            // Opens the guide without dismissing or posting a result.
            openUrl(getString(ResourceIds.usageGuideFavoritePlace))
        }

        // 閉じる
        binding.cancelButton.setDebouncedClickListener {
            // With the toggle on, the event records NEVER_SHOW_AGAIN instead of CLOSE.
            trackSuggestionType(FavoriteSuggestionTypeValue.CLOSE, isChecked = isChecked)
            // The result is posted before dismiss, while the close listener is still registered.
            // The boolean travels in the bundle under RESULT_KEY_NOT_SHOW_AGAIN_CHECKED.
            setFragmentResult(REQUEST_KEY_CLOSE_BUTTON_CLICK, bundleOf(RESULT_KEY_NOT_SHOW_AGAIN_CHECKED to isChecked))
            dismiss()
        }

        return Dialog(requireActivity(), theme).apply {
            setContentView(binding.root)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clearing by key on the parent manager removes the listeners the Builder placed there, so
        // a later dialog must register its own.
        clearFragmentResultListener(REQUEST_KEY_RIDING_REGISTER_BUTTON_CLICK)
        clearFragmentResultListener(REQUEST_KEY_GOAL_REGISTER_BUTTON_CLICK)
        clearFragmentResultListener(REQUEST_KEY_CLOSE_BUTTON_CLICK)
    }

    /**
     * Logs one FAVORITE_SUGGESTION event whose VALUE parameter is the given type's value, or the
     * NEVER_SHOW_AGAIN value when isChecked is true. The row handlers use the default false, so
     * only the close button can send NEVER_SHOW_AGAIN.
     */
    fun trackSuggestionType(favoriteSuggestionTypeValue: FavoriteSuggestionTypeValue, isChecked: Boolean = false) {
        if (isChecked) {
            AnalyticsTracker2.track(
                AnalyticsData(
                    eventType = AnalyticsEventType.FAVORITE_SUGGESTION,
                    eventParams = mapOf(EventParamsKey.VALUE to FavoriteSuggestionTypeValue.NEVER_SHOW_AGAIN.value),
                )
            )
        } else {
            AnalyticsTracker2.track(
                AnalyticsData(
                    eventType = AnalyticsEventType.FAVORITE_SUGGESTION,
                    eventParams = mapOf(EventParamsKey.VALUE to favoriteSuggestionTypeValue.value),
                )
            )
        }
    }

    companion object {

        private const val REQUEST_KEY_RIDING_REGISTER_BUTTON_CLICK =
            "FAVORITE_REGISTRATION_START_DIALOG_REQUEST_KEY_RIDING_REGISTER_BUTTON_CLICK"
        private const val REQUEST_KEY_GOAL_REGISTER_BUTTON_CLICK =
            "FAVORITE_REGISTRATION_START_DIALOG_REQUEST_KEY_GOAL_REGISTER_BUTTON_CLICK"
        private const val REQUEST_KEY_CLOSE_BUTTON_CLICK =
            "FAVORITE_REGISTRATION_START_DIALOG_REQUEST_KEY_CLOSE_BUTTON_CLICK"

        private const val ARGS_HAS_GOAL_RESISTER_BUTTON = "ARGS_HAS_GOAL_RESISTER_BUTTON"

        private const val RESULT_KEY_NOT_SHOW_AGAIN_CHECKED = "RESULT_KEY_NOT_SHOW_AGAIN_CHECKED"

        fun builder(activity: FragmentActivity): Builder {
            return Builder(activity)
        }
    }

    /**
     * Keeps the goal-row flag in the arguments Bundle. Listener setters register on the activity's
     * manager when called and replace any earlier listener for the same key; a null listener
     * registers nothing.
     */
    class Builder(private val activity: FragmentActivity) {

        private val args = Bundle()

        fun build(): FavoriteRegistrationStartDialogFragment {
            return FavoriteRegistrationStartDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * 「乗車場所を登録」ボタン押下時の処理を設定
         */
        fun setOnRidingRegisterListener(listener: (() -> Unit)?): Builder {
            listener?.let {
                // The listener is bound to the activity's lifecycle, so the callback runs only
                // while the activity is at least started.
                activity.supportFragmentManager.setFragmentResultListener(
                    REQUEST_KEY_RIDING_REGISTER_BUTTON_CLICK, activity,
                    { _, _ ->
                        it.invoke()
                    })
            }
            return this
        }

        /**
         * 「目的地を登録」ボタンの表示可否を設定
         */
        fun setHasGoalRegisterButton(hasGoalResistlerButton: Boolean): Builder {
            args.putBoolean(ARGS_HAS_GOAL_RESISTER_BUTTON, hasGoalResistlerButton)
            return this
        }

        /**
         * 「目的地を登録」ボタン押下時の処理を設定
         */
        fun setOnGoalRegisterListener(listener: (() -> Unit)?): Builder {
            listener?.let {
                activity.supportFragmentManager.setFragmentResultListener(
                    REQUEST_KEY_GOAL_REGISTER_BUTTON_CLICK, activity,
                    { _, _ ->
                        it.invoke()
                    })
            }
            return this
        }

        /**
         * 「閉じる」ボタン押下時の処理を設定
         */
        fun setOnCloseListener(listener: ((isNotShowAgainChecked: Boolean) -> Unit)?): Builder {
            listener?.let {
                // Reads the toggle back from the close result; a bundle without the entry reads as
                // false.
                activity.supportFragmentManager.setFragmentResultListener(
                    REQUEST_KEY_CLOSE_BUTTON_CLICK, activity,
                    { _, bundle ->
                        it.invoke(bundle.getBoolean(RESULT_KEY_NOT_SHOW_AGAIN_CHECKED))
                    })
            }
            return this
        }
    }
}
