/*
 * Runs the cancellation-fee payment screen, whose state lives in PayCancellationFeeViewModel, and
 * turns the view model's one-off effects into navigation and dialogs. Callers build the launching
 * Intent with the companion factories. When createIntentWithKey is used, its key is read lazily
 * and sent back as a RESULT_OK extra set to true before the screen closes after success or after
 * the ErrorG00122 or ErrorG00123 outcomes. onCreate sets up the toolbar, status bar and binding,
 * then handles effects only while the activity is at least STARTED. Closing through finish also
 * applies the exit animation.
 */
package jp.soldario.userapp.view.top.pay_cancellation_fee

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cancelfee.PayCancellationFeeActivityBase
import com.wada811.databinding.dataBinding
import app.databinding.PayCancellationFeeBinding
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.PayCancellationFeeViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import res.AnimIds
import app.di2.ResourceIds
import app.di2.ResourceIds4
import app.binding.adapter.setLightStatusBar

class PayCancellationFeeActivity : PayCancellationFeeActivityBase(ResourceIds4.payCancellationFeeLayout) {

    companion object {

        /**
         * Holds the caller-supplied result key; keyIsConsistent reads it back, and returnResult
         * uses its value as the name of the boolean extra.
         */
        private const val ARGS_KEY_IS_CONSISTENT = "ARGS_KEY_IS_CONSISTENT"
        private const val ARGS_KEY_ORDER_NO = "ARGS_KEY_ORDER_NO"
        private const val ARGS_KEY_CANCEL_FEE = "ARGS_KEY_CANCEL_FEE"
        private const val ARGS_KEY_CAR_INDEX = "ARGS_KEY_CAR_INDEX"

        /**
         * Use this variant when the caller wants a result; the key string passed here becomes the
         * extra name in the returned Intent. The cast on orderNo selects the Parcelable overload
         * of putExtra.
         */
        fun createIntentWithKey(
            context: Context,
            keyIsInconsistent: String,
            orderNo: OrderNo,
            cancelFee: Int,
            carIndex: Int
        ): Intent =
            Intent(context, PayCancellationFeeActivity::class.java)
                .putExtra(ARGS_KEY_IS_CONSISTENT, keyIsInconsistent)
                .putExtra(ARGS_KEY_ORDER_NO, orderNo as android.os.Parcelable)
                .putExtra(ARGS_KEY_CANCEL_FEE, cancelFee)
                .putExtra(ARGS_KEY_CAR_INDEX, carIndex)

        /**
         * Without the key extra, keyIsConsistent is null and returnResult sets nothing, so the
         * caller receives the activity's default result, RESULT_CANCELED.
         */
        fun createIntent(
            context: Context,
            orderNo: OrderNo,
            cancelFee: Int,
            carIndex: Int
        ): Intent =
            Intent(context, PayCancellationFeeActivity::class.java)
                .putExtra(ARGS_KEY_ORDER_NO, orderNo as android.os.Parcelable)
                .putExtra(ARGS_KEY_CANCEL_FEE, cancelFee)
                .putExtra(ARGS_KEY_CAR_INDEX, carIndex)
    }

    /**
     * Binding for the layout passed to the base class constructor; onCreate reads its toolbar and
     * assigns its viewModel variable.
     */
    private val binding: PayCancellationFeeBinding by dataBinding()

    /**
     * Activity-scoped view model that onCreate hands to the binding and whose effect flow drives
     * every dialog and navigation on this screen.
     */
    private val viewModel: PayCancellationFeeViewModel by viewModels()

    /**
     * Lazy, so the intent is read on first use inside a dialog callback rather than at
     * construction; null when the screen was opened through createIntent.
     */
    private val keyIsConsistent: String? by lazy { intent.getStringExtra(ARGS_KEY_IS_CONSISTENT) }

    /**
     * Called once from onCreate. On API 34 and above it sets the open animation for this screen
     * and passes 0 as the exit animation for the screen underneath.
     */
    private fun overrideEnterTransition() {
        // 34未満は、トランジションアニメの指定はない。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                AnimIds.enterAnimation,
                0
            )
        }
    }

    /**
     * On API 34 and above the close animation is registered through overrideActivityTransition.
     * Older versions use overridePendingTransition, which only affects the transition started by
     * the finish call just before it, so this must run after super.finish.
     */
    private fun overrideExitTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                0,
                AnimIds.exitAnimation
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, AnimIds.exitAnimation)
        }
    }

    /**
     * Sets a result only when a key was supplied. For example, key "K" yields RESULT_OK with extra
     * K=true. It must run before finish so the result is in place when the activity closes.
     */
    private fun returnResult() {
        keyIsConsistent?.let { key ->
            setResult(RESULT_OK, Intent().putExtra(key, true))
        }
    }

    /**
     * The order matters: super.finish starts the close, then the exit animation is applied to that
     * transition. Every dialog button and the up arrow close the screen through this method.
     */
    override fun finish() {
        super.finish()
        overrideExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideEnterTransition()
        // SupportActionBar
        setSupportActionBar(binding.toolbar)
        // ステータスバーの文字色変更
        window.statusBarColor = Color.WHITE
        // Called with true right after the status bar is set to white.
        this.setLightStatusBar(true)

        // Lets layout binding expressions read from and call into the view model.
        binding.viewModel = viewModel

        // repeatOnLifecycle cancels the inner block on STOP and restarts it on START, so no dialog
        // or startActivity is attempted while the screen is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) runs the collection in the repeatOnLifecycle scope, so it stops
                // with that scope and is not collected twice after a restart.
                viewModel.effect.onEach { effect ->

                    when (effect) {
                        is PayCancellationFeeViewModel.ViewEffect.ShowPaymentSetting -> {
                            // If the effect carries no payment method, a null key is passed to the
                            // list screen.
                            startActivity(
                                CancelFeePaymentMethodListActivity.createIntent(
                                    this@PayCancellationFeeActivity,
                                    effect.paymentMethod?.let { PaymentMethodUniqueKey.createKey(it) }
                                )
                            )
                        }

                        PayCancellationFeeViewModel.ViewEffect.Success -> {
                            // 完了ダイアログ
                            if (supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG_SUCCESS") == null) {
                                SimpleDialogFragment.newBuilder(this@PayCancellationFeeActivity)
                                    .setTitle(getString(ResourceIds.processingStartTitle))
                                    .setMessage(getString(ResourceIds.processingStartMessage))
                                    .setPositiveButton(ResourceIds.dialogPositiveButton) {
                                        // The result is set before closing, so the caller sees
                                        // success only after the user confirms the dialog.
                                        returnResult()
                                        finish()
                                    }
                                    .build()
                                    .show(supportFragmentManager, "DIALOG_FRAGMENT_TAG_SUCCESS")
                            }
                        }

                        is PayCancellationFeeViewModel.ViewEffect.PaymentFailed -> {
                            // エラーメッセージのAlertDialog表示
                            when (val failure = effect.type) {
                                // The button handler is empty, so dismissing the dialog leaves
                                // this screen open and sets no result. This case shares its tag
                                // with ErrorG00122 and ErrorG00123, so only one of those three
                                // dialogs can be showing at a time.
                                PayCancellationFeeViewModel.CancelFeeFailureType.Unexpected -> {
                                    if (supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG_AUTH_FAILURE") == null) {
                                        SimpleDialogFragment.newBuilder(this@PayCancellationFeeActivity)
                                            .setTitle(getString(ResourceIds.processingFailureTitle))
                                            .setMessage(getString(ResourceIds.processingFailureMessage))
                                            .setPositiveButton(ResourceIds.dialogPositiveButton) { }
                                            .build()
                                            .show(
                                                supportFragmentManager,
                                                "DIALOG_FRAGMENT_TAG_AUTH_FAILURE"
                                            )

                                    }
                                }

                                // Even though this arrives as a payment failure, the dialog uses
                                // the processing-done texts and reports a result to the caller the
                                // same way the Success effect does.
                                PayCancellationFeeViewModel.CancelFeeFailureType.ErrorG00122 -> {
                                    if (supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG_AUTH_FAILURE") == null) {
                                        SimpleDialogFragment.newBuilder(this@PayCancellationFeeActivity)
                                            .setTitle(getString(ResourceIds.processingDoneTitle))
                                            .setMessage(getString(ResourceIds.processingDoneMessage))
                                            .setPositiveButton(ResourceIds.dialogPositiveButton) {
                                                returnResult()
                                                finish()
                                            }
                                            .build()
                                            .show(
                                                supportFragmentManager,
                                                "DIALOG_FRAGMENT_TAG_AUTH_FAILURE"
                                            )
                                    }
                                }


                                // Like ErrorG00122, this returns a success result to the
                                // caller before closing.
                                PayCancellationFeeViewModel.CancelFeeFailureType.ErrorG00123 -> {
                                    if (supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG_AUTH_FAILURE") == null) {
                                        // Uses the already-processing title together with the
                                        // payment-processing message.
                                        SimpleDialogFragment.newBuilder(this@PayCancellationFeeActivity)
                                            .setTitle(getString(ResourceIds.processingAlreadyTitle))
                                            .setMessage(getString(ResourceIds.paymentProcessingMessage))
                                            .setPositiveButton(ResourceIds.dialogPositiveButton) {
                                                returnResult()
                                                finish()
                                            }
                                            .build()
                                            .show(
                                                supportFragmentManager,
                                                "DIALOG_FRAGMENT_TAG_AUTH_FAILURE"
                                            )
                                    }
                                }

                                is PayCancellationFeeViewModel.CancelFeeFailureType.Failed -> {
                                    // Failed has its own tag, so it can appear while a dialog from
                                    // the other three cases is showing.
                                    if (supportFragmentManager.findFragmentByTag(
                                            "DIALOG_FRAGMENT_TAG_FAILURE"
                                        ) == null
                                    ) {
                                        SimpleDialogFragment.newBuilder(this@PayCancellationFeeActivity)
                                            .setTitle(getString(ResourceIds.commonError))
                                            .setMessage(getString(failure.messageResId))
                                            .setPositiveButton(ResourceIds.errorDialogButton) {
                                                // Closes without calling returnResult, so a caller
                                                // that passed a key gets no success extra.
                                                finish()
                                            }
                                            .build()
                                            .show(
                                                supportFragmentManager,
                                                "DIALOG_FRAGMENT_TAG_FAILURE"
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
                    .launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home id is the up arrow of the toolbar installed as the support action bar. It
            // closes the screen through finish, so the exit animation runs and no result is set.
            android.R.id.home -> {
                finish()
                true
            }

            else -> {
                // Any other menu item falls back to the base class handling.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
