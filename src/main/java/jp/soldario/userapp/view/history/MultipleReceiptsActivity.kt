/*
 * Lets the user pick a start and end date and then shows the outcome of sending several receipts
 * at once, while the view model holds the period and does the work. The view model emits one-shot
 * view events, and the activity collects them only while it is started, turning each event into a
 * date-picker or message dialog. Picked dates return through fragment result listeners keyed by
 * request key and go back into the view model. In onCreate the binding, both result listeners and
 * the event collector are set up before initialize is called.
 */
package jp.soldario.userapp.view.history

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.wada811.databinding.dataBinding
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MultipleReceiptBinding
import app.hilt.history.HiltMultipleReceiptsActivity
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.dialog.SoldarioDialogFragment
import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment
import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment.MultipleReceiptSetupPeriodDialogFragmentParam.From
import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment.MultipleReceiptSetupPeriodDialogFragmentParam.To
import jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel
import jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel.ViewEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import jp.soldario.userapp.R
import app.binding.adapter.setLightStatusBar

/**
 * Hilt entry point, so the viewModels delegate below can get its dependencies injected; the layout
 * id is handed to the base constructor.
 */
@AndroidEntryPoint
class MultipleReceiptsActivity : HiltMultipleReceiptsActivity(R.layout.multiple_receipts_activity) {
    /**
     * Resolved on first access, which happens in onCreate after super.onCreate.
     */
    private val binding by dataBinding<MultipleReceiptBinding>()
    /**
     * Scoped to this activity, so the chosen period outlives configuration changes such as
     * rotation.
     */
    private val viewModel by viewModels<MultipleReceiptActivityViewModel>()
    /**
     * One animation type for entry and exit, so the closing slide mirrors the opening one.
     */
    private val animType = ActivityAnimType.SLIDE
    
    /**
     * Any path that calls finish gets the exit animation, the home button below included.
     */
    override fun finish() {
        super.finish()
        // Called with true here and with false on entry in onCreate.
        overrideAnim(animType, true)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the toolbar as the action bar routes its home item to onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        // A white status bar with light-bar mode on, so the status icons are drawn dark and stay
        // visible.
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
        
        overrideAnim(animType, false)

        // Results for this key reach the listener only while this activity is at least started.
        // The when also lists the other key, but a listener only gets results for the key it was
        // registered under, so one branch runs here. A null date from parseResultDate is dropped
        // and leaves the period unchanged.
        supportFragmentManager.setFragmentResultListener(FRAGMENT_REQUEST_KEY_PERIOD_FROM, this) { requestKey, result ->
            when (requestKey) {
                FRAGMENT_REQUEST_KEY_PERIOD_FROM -> {
                    // 開始日の選択
                    val date: LocalDate? = MultipleReceiptSetupPeriodDialogFragment.parseResultDate(result)
                    date?.let {
                        viewModel.onPeriodFromChanged(it)
                    }
                }
                FRAGMENT_REQUEST_KEY_PERIOD_TO -> {
                    // 終了日の選択
                    val date: LocalDate? = MultipleReceiptSetupPeriodDialogFragment.parseResultDate(result)
                    date?.let {
                        viewModel.onPeriodToChanged(it)
                    }
                }
            }
        }
        // Listener for the end-date key, with the same body; its only live branch is the end-date
        // one.
        supportFragmentManager.setFragmentResultListener(FRAGMENT_REQUEST_KEY_PERIOD_TO, this) { requestKey, result ->
            when (requestKey) {
                FRAGMENT_REQUEST_KEY_PERIOD_FROM -> {
                    // 開始日の選択
                    val date: LocalDate? = MultipleReceiptSetupPeriodDialogFragment.parseResultDate(result)
                    date?.let {
                        viewModel.onPeriodFromChanged(it)
                    }
                }
                FRAGMENT_REQUEST_KEY_PERIOD_TO -> {
                    // 終了日の選択
                    val date: LocalDate? = MultipleReceiptSetupPeriodDialogFragment.parseResultDate(result)
                    date?.let {
                        viewModel.onPeriodToChanged(it)
                    }
                }
            }
        }
        // Gives the layout's binding expressions the view model they read.
        binding.setViewModel(viewModel)
        
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled on stop,
            // so no dialog is committed after state is saved, which would throw.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events
                    .onEach { event ->
                        when (event) {
                            is ViewEvent.ShowSetupPeriodFrom -> {
                                // The current end date becomes maxDate, so a start later than the
                                // end can't be picked; with a period of 1 Apr to 30 Apr the start
                                // picker stops at 30 Apr.
                                MultipleReceiptSetupPeriodDialogFragment.newInstance(
                                    From(
                                        selectedDate = event.periodFrom,
                                        maxDate = event.periodTo
                                    ),
                                    FRAGMENT_REQUEST_KEY_PERIOD_FROM
                                ).show(supportFragmentManager, DIALOG_TAG_PERIOD_FROM)
                            }
                            is ViewEvent.ShowSetupPeriodTo -> {
                                // The current start date becomes minDate, so with the same period
                                // the end picker can't go before 1 Apr.
                                MultipleReceiptSetupPeriodDialogFragment.newInstance(
                                    To(
                                        selectedDate = event.periodTo,
                                        minDate = event.periodFrom
                                    ),
                                    FRAGMENT_REQUEST_KEY_PERIOD_TO
                                ).show(supportFragmentManager, DIALOG_TAG_PERIOD_TO)
                            }
                            // Tells the user there is no receipt to send; the OK handler adds
                            // nothing beyond the button itself.
                            ViewEvent.ShowEmpty -> {
                                SoldarioDialogFragment.builder(this@MultipleReceiptsActivity)
                                    .setTitleRes(R.string.history_receipt_multiple_no_send_receipt_title)
                                    .setMessageRes(R.string.history_receipt_multiple_no_send_receipt_message)
                                    .setPositiveButton(R.string.common_ok) {
                                    }
                                    .build()
                                    .showDialog(supportFragmentManager, DIALOG_TAG_RECEIPT_TOO_MANY)
                            }
                            // A title-only dialog with a single OK button.
                            ViewEvent.ShowNetworkError -> {
                                SoldarioDialogFragment.builder(this@MultipleReceiptsActivity)
                                    .setTitleRes(R.string.history_receipt_multiple_invalid_period_title)
                                    .setPositiveButton(R.string.common_ok) {
                                    }
                                    .build()
                                    .showDialog(supportFragmentManager, DIALOG_TAG_NO_RECEIPT)
                            }
                            // A title-only dialog with a single OK button, shown under its own
                            // tag.
                            ViewEvent.ShowTimeout -> {
                                SoldarioDialogFragment.builder(this@MultipleReceiptsActivity)
                                    .setTitleRes(R.string.history_receipt_multiple_period_exceeds_max_title)
                                    .setPositiveButton(R.string.common_ok) {
                                    }
                                    .build()
                                    .showDialog(supportFragmentManager, DIALOG_TAG_PERIOD_EXCEEDS_MAX)
                            }
                            // Shows a loading message with a close button; nothing in this
                            // activity dismisses it when loading ends.
                            ViewEvent.ShowLoading -> {
                                SoldarioDialogFragment.builder(this@MultipleReceiptsActivity)
                                    .setMessageRes(R.string.common_loading)
                                    .setNeutralButton(R.string.common_close)
                                    .build()
                                    .showDialog(supportFragmentManager, DIALOG_TAG_CONNECT_FAILED)
                            }
                            // Failure dialog with an alert image, a title and a message.
                            ViewEvent.ShowSendError -> {
                                SoldarioDialogFragment.builder(this@MultipleReceiptsActivity)
                                    .setTitleRes(R.string.history_receipt_multiple_send_failed_title)
                                    .setImageRes(R.drawable.msg_alerrt)
                                    .setMessageRes(R.string.history_receipt_multiple_send_failed_message)
                                    .setPositiveButton(R.string.common_ok) {
                                    }
                                    .build()
                                    .showDialog(supportFragmentManager, DIALOG_TAG_SEND_FAILED)
                            }
                            is ViewEvent.ShowSendSuccess -> {
                                // The success message formats the receipt count as a string, so a
                                // count of 3 puts "3" into the message's placeholder.
                                SoldarioDialogFragment.builder(this@MultipleReceiptsActivity)
                                    .setTitleRes(R.string.history_receipt_multiple_send_success_title)
                                    .setImageRes(R.drawable.msg_ok)
                                    .setMessage(
                                        getString(
                                            R.string.history_receipt_multiple_send_success_message,
                                            event.receiptCount.toString()
                                        )
                                    )
                                    .setPositiveButton(R.string.common_ok) {
                                    }
                                    .build()
                                    .showDialog(supportFragmentManager, DIALOG_TAG_SEND_SUCCESS)
                            }
                        }
                    }
                    .launchIn(this)
            }
        }
        // Called last, once the binding, the result listeners and the event collector have been
        // set up.
        viewModel.initialize()
    }
    
    /**
     * The home arrow closes the screen through finish, so the exit animation runs; any other item
     * goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The request keys must match those passed to newInstance, or picked dates never reach the
     * listeners; each dialog tag identifies its dialog in the fragment manager.
     */
    companion object {
        private const val FRAGMENT_REQUEST_KEY_PERIOD_FROM = "FRAGMENT_REQUEST_KEY_PERIOD_FROM"
        private const val FRAGMENT_REQUEST_KEY_PERIOD_TO = "FRAGMENT_REQUEST_KEY_PERIOD_TO"
        private const val DIALOG_TAG_PERIOD_FROM = "DIALOG_TAG_PERIOD_FROM"
        private const val DIALOG_TAG_PERIOD_TO = "DIALOG_TAG_PERIOD_TO"
        private const val DIALOG_TAG_SEND_SUCCESS = "DIALOG_TAG_SEND_SUCCESS"
        private const val DIALOG_TAG_SEND_FAILED = "DIALOG_TAG_SEND_FAILED"
        private const val DIALOG_TAG_RECEIPT_TOO_MANY = "DIALOG_TAG_RECEIPT_TOO_MANY"
        private const val DIALOG_TAG_NO_RECEIPT = "DIALOG_TAG_NO_RECEIPT"
        private const val DIALOG_TAG_PERIOD_EXCEEDS_MAX = "DIALOG_TAG_PERIOD_EXCEEDS_MAX"
        private const val DIALOG_TAG_CONNECT_FAILED = "DIALOG_TAG_CONNECT_FAILED"
    }

}
