/*
 * Runs the camera side of QR payment by turning view-model events into screens. While the activity
 * is at least STARTED it collects `viewModel.events`. Dialog events open one dialog per tag, and
 * its buttons either finish the activity or open the payment method list. Transition events add a
 * fragment into `R.id.container_layout`. A method picked from the list comes back through
 * `paymentSettingsLauncher` and is handed to `executePaymentQr` between `show` and `hide`. The
 * launcher is registered in `onCreate`, so any path to `startPaymentSettings` must come after
 * that.
 */
package jp.soldario.userapp.view.qr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.wada811.databinding.dataBinding
import app.databinding.ToolbarContainerBinding
import javax.inject.Inject
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.view.dialog.CABMobileIsNotSupportedDialogFragment
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.dialog.SoldarioDialogFragment
import jp.soldario.userapp.viewmodel.qr.QRCameraActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loading.hide
import loading.show
import jp.soldario.userapp.R

/**
 * QR決済のカメラ関連Activity
 */
class QRCameraActivity : QRCameraBaseActivity(R.layout.qr_camera_activity) {

    /**
     * Injected before `viewModel` is first read, because the lazy factory lambda below
     * dereferences this lateinit field.
     */
    @Inject
    lateinit var assistedFactory: QRCameraActivityViewModel.AssistedFactory
    /**
     * The factory is given the activity's own `intent`, so the extras written by `createIntent`
     * are what the view model is built from.
     */
    private val viewModel: QRCameraActivityViewModel by viewModels {
        QRCameraActivityViewModel.provideFactory(assistedFactory = assistedFactory, intent = intent)
    }
    private val binding: ToolbarContainerBinding by dataBinding()

    /**
     * Assigned only in `onCreate`; a call to `startPaymentSettings` before that would throw
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var paymentSettingsLauncher: ActivityResultLauncher<Intent>

    init {
        // Set in the initializer so the value is already in place during construction, before any
        // lifecycle callback runs.
        animType = ActivityAnimType.POP
    }

    companion object IntentFactory {
        /**
         * Always sets the schema-launch flag to true. `uuid` and `stickerType` are put as given,
         * so a null argument becomes a null extra rather than a missing one.
         */
        fun createIntent(context: Context, uuid: String?, stickerType: String?): Intent {
            return Intent(context, QRCameraActivity::class.java).apply {
                putExtra("INTENT_IS_SCHEMA_LAUNCH", true)
                putExtra("INTENT_UUID", uuid)
                putExtra("INTENT_STICKER_TYPE", stickerType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The data-bound toolbar becomes the support action bar, which is needed before any action
        // bar API is used.
        setSupportActionBar(binding.toolbar)

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted on each
            // return to STARTED. Because of that, the same event can reach the handlers again,
            // which is why every dialog branch checks its tag first.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events
                    .onEach { action ->
                        when (action) {
                            is QRCameraActivityViewModel.ViewAction.Dialog -> {
                                // Each branch shows at most one dialog per tag. If a fragment with
                                // that tag already exists, the event is dropped, so two Expired
                                // events in a row leave a single dialog.
                                when (action.event) {
                                    is QRCameraActivityViewModel.PaymentEffect.Expired -> {
                                        // The Expired dialog offers two paths: the negative button
                                        // reopens method selection with the event's method, and
                                        // the neutral button closes the activity.
                                        val tag = "DIALOG_FRAGMENT_TAG_EXPIRED"
                                        if (supportFragmentManager.findFragmentByTag(tag) == null) {
                                            SoldarioDialogFragment.builder(this@QRCameraActivity)
                                                .setTitleRes(R.string.expiredDialogTitle)
                                                .setImageRes(R.drawable.img_dialog_qr_expired)
                                                .setMessageRes(R.string.expiredDialogMessage)
                                                .setNegativeButton(R.string.expiredDialogChangePayment) {
                                                    // Runs the same flow as the other change-method
                                                    // buttons, so a chosen method ends in
                                                    // `executePaymentQr`.
                                                    startPaymentSettings(action.event.paymentMethod)
                                                }
                                                .setNeutralButton(R.string.expiredDialogClose) {
                                                    finish()
                                                }
                                                .build()
                                                .showDialog(supportFragmentManager, tag)
                                        }
                                    }
                                    is QRCameraActivityViewModel.PaymentEffect.VerifyQRCodeError -> {
                                        // The message comes from the event's resource id, and the
                                        // only button closes the activity.
                                        val tag = "DIALOG_FRAGMENT_TAG_QR_CODE_ERROR"
                                        if (supportFragmentManager.findFragmentByTag(tag) == null) {
                                            SimpleDialogFragment.newBuilder(this@QRCameraActivity)
                                                .setMessage(getString(action.event.messageResId))
                                                .setPositiveButton(R.string.closeDialog) {
                                                    finish()
                                                }
                                                .build()
                                                .showDialog(supportFragmentManager, tag)
                                        }
                                    }
                                    is QRCameraActivityViewModel.PaymentEffect.AuthFailure -> {
                                        // Here the positive button changes the method and the
                                        // negative button closes. This is the reverse of the
                                        // Expired dialog, where change is on the negative side.
                                        val tag = "DIALOG_FRAGMENT_TAG_AUTH_FAILURE_DIALOG"
                                        if (supportFragmentManager.findFragmentByTag(tag) == null) {
                                            SimpleDialogFragment.newBuilder(this@QRCameraActivity)
                                                .setMessageRes(action.event.messageResId)
                                                .setPositiveButton(R.string.expiredDialogChangePayment) {
                                                    startPaymentSettings(action.event.paymentMethod)
                                                }
                                                .setNegativeButton(R.string.expiredDialogClose) {
                                                    finish()
                                                }
                                                .build()
                                                .showDialog(supportFragmentManager, tag)
                                        }
                                    }
                                    // `Idle` is matched by equality, not `is`, so it is a single
                                    // object. It shows the too-many-payments message with only a
                                    // close button.
                                    QRCameraActivityViewModel.PaymentEffect.Idle -> {
                                        val tag = "DIALOG_FRAGMENT_TAG_PREVENTED"
                                        if (supportFragmentManager.findFragmentByTag(tag) == null) {
                                            SimpleDialogFragment.newBuilder(this@QRCameraActivity)
                                                .setMessageRes(R.string.tooManyPaymentPrevented)
                                                .setPositiveButton(R.string.expiredDialogClose) {
                                                    finish()
                                                }
                                                .build()
                                                .showDialog(supportFragmentManager, tag)
                                        }
                                    }
                                    is QRCameraActivityViewModel.PaymentEffect.PaymentMethodErrorDialog -> {
                                        // Same change-or-cancel pattern as AuthFailure, using the
                                        // generic change and cancel labels.
                                        val tag = "DIALOG_FRAGMENT_TAG_ERROR_DIALOG"
                                        if (supportFragmentManager.findFragmentByTag(tag) == null) {
                                            SimpleDialogFragment.newBuilder(this@QRCameraActivity)
                                                .setMessageRes(action.event.messageResId)
                                                .setPositiveButton(R.string.buttonChange) {
                                                    startPaymentSettings(action.event.paymentMethod)
                                                }
                                                .setNegativeButton(R.string.buttonCancel) {
                                                    finish()
                                                }
                                                .build()
                                                .showDialog(supportFragmentManager, tag)
                                        }
                                    }
                                    is QRCameraActivityViewModel.PaymentEffect.CABCardIsNotSupported -> {
                                        // This dialog does not take button lambdas; it reports its
                                        // choice through the fragment result API under the request
                                        // key passed to `newInstance`.
                                        val tag = "DIALOG_FRAGMENT_TAG_CAB_MOBILE_IS_NOT_SUPPORTED"
                                        if (supportFragmentManager.findFragmentByTag(tag) == null) {
                                            CABMobileIsNotSupportedDialogFragment.newInstance(
                                                "FRAGMENT_REQUEST_KEY_CAB_MOBILE_IS_NOT_SUPPORTED"
                                            )
                                                .show(supportFragmentManager, tag)

                                            // Registered with the activity as lifecycle owner and
                                            // only when the dialog was just shown. A later
                                            // registration for the same key replaces this one, and
                                            // the `action` captured here supplies the payment
                                            // method.
                                            supportFragmentManager.setFragmentResultListener(
                                                "FRAGMENT_REQUEST_KEY_CAB_MOBILE_IS_NOT_SUPPORTED",
                                                this@QRCameraActivity
                                            ) { requestKey, result ->
                                                when (requestKey) {
                                                    "FRAGMENT_REQUEST_KEY_CAB_MOBILE_IS_NOT_SUPPORTED" -> {
                                                        // Only the two known reactions act: change opens
                                                        // method selection and close finishes. Any other
                                                        // parsed result is ignored.
                                                        when (CABMobileIsNotSupportedDialogFragment.parseResult(result)) {
                                                            CABMobileIsNotSupportedDialogFragment.Reaction.CHANGE_PAYMENT_METHOD -> startPaymentSettings(
                                                                action.event.paymentMethod
                                                            )
                                                            CABMobileIsNotSupportedDialogFragment.Reaction.CLOSE -> finish()
                                                            else -> {
                                                                /* no-op */
                                                            }
                                                        }
                                                    }
                                                    else -> {
                                                        /* no-op */
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                            is QRCameraActivityViewModel.ViewAction.Transition -> {
                                // Every transition uses `add`, not `replace`, so fragments already
                                // in `R.id.container_layout` stay underneath the new one.
                                when (action.event) {
                                    is QRCameraActivityViewModel.PaymentOutcome.QRPaymentComplete -> {
                                        // Tagged with the class name. The payment method from the
                                        // outcome is passed through the fragment's factory.
                                        supportFragmentManager.beginTransaction()
                                            .add(
                                                R.id.container_layout,
                                                QRPaymentCompleteFragment.factory.create(
                                                    action.event.paymentMethod
                                                ),
                                                QRPaymentCompleteFragment::class.java.name
                                            )
                                            .commit()
                                    }
                                    // A rejected outcome puts the intro fragment on top of the
                                    // container.
                                    QRCameraActivityViewModel.PaymentOutcome.Rejected -> {
                                        supportFragmentManager.beginTransaction()
                                            .add(
                                                R.id.container_layout,
                                                QRIntroFragment(),
                                                QRIntroFragment::class.java.name
                                            )
                                            .commit()
                                    }
                                    // A confirmed outcome adds the camera fragment under the fixed
                                    // tag "FRAGMENT_TAG_CAMERA" instead of a class name.
                                    QRCameraActivityViewModel.PaymentOutcome.Confirmed -> {
                                        supportFragmentManager.beginTransaction().add(
                                            R.id.container_layout,
                                            QRCameraFragment(),
                                            "FRAGMENT_TAG_CAMERA"
                                        ).commit()
                                    }
                                }
                            }
                        }
                    }.launchIn(this)
            }
        }
        // Registered in `onCreate`, before the activity is STARTED, which the Activity Result API
        // requires. Only RESULT_OK is handled. `checkNotNull` throws `IllegalStateException` if
        // the result has no data, and a null selected method is ignored.
        paymentSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    QrPaymentMethodListActivity.IntentFactory.getSelectedPaymentMethod(
                        checkNotNull(result.data)
                    )?.let { paymentMethod: PaymentMethod ->
                        lifecycleScope.launch {
                            // `show` and `hide` are the imported `loading` extensions, called on
                            // the view model. They wrap the suspend call that retries payment with
                            // the chosen method.
                            viewModel.show()
                            try {
                                viewModel.executePaymentQr(paymentMethod = paymentMethod)
                            } finally {
                                viewModel.hide()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Called by each change-method button. It passes the key made by
     * `PaymentMethodUniqueKey.createKey` from the event's method, not the method object itself.
     */
    private fun startPaymentSettings(paymentMethod: PaymentMethod) {
        // 支払い方法変更画面を開き、結果を受け取る
        val intent =
            QrPaymentMethodListActivity.IntentFactory.createIntent(
                this,
                PaymentMethodUniqueKey.createKey(paymentMethod)
            )
        // The result is delivered to the callback registered in `onCreate`, which may start
        // another payment attempt.
        paymentSettingsLauncher.launch(intent)
    }
}
