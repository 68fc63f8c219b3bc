/*
 * Shows a switch that reflects whether cash is the default payment method and saves that choice
 * when the user leaves the screen. The view model's cashDefaultState drives the switch. The
 * toolbar home arrow, the system back button and the error dialog's retry button all go through
 * handleBack. handleBack either pops the screen or asks the view model to select cash. The screen
 * then closes when completionFlow emits, or shows a retry/cancel dialog when errorMessageFlow
 * emits.
 */
package jp.soldario.userapp.view.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.payment.BaseCashPaymentDetailFragment
import viewbinding.viewBinding
import app.binding.util.setDebouncedClickListener
import jp.soldario.userapp.R
import app.databinding.SwitchItemBinding as PaymentDefaultSwitchBinding
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.payment.CashPaymentDetailViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.binding.adapter.setupToolbarWithTitle

class CashPaymentDetailFragment() : BaseCashPaymentDetailFragment(R.layout.payment_default_switch) {
    private val binding by viewBinding<PaymentDefaultSwitchBinding>()
    private val viewModel by viewModels<CashPaymentDetailViewModel>()

    private fun handleBack() {
        // If the switch still matches the stored state there is nothing to save, so the screen
        // closes at once; otherwise the request is sent and closing waits for completionFlow.
        if (binding.switchView.isChecked == viewModel.cashDefaultState.value) {
            parentFragmentManager.popBackStack()
        } else {
            viewModel.selectCashAsDefault()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Menu 有効
        setHasOptionsMenu(true)

        // ActionBar 表示
        setupToolbarWithTitle(
            false,
            true,
            R.string.TEXT_CASH_PAYMENT_DETAIL_TITLE,
            R.drawable.ic_arrow_back,
            null,
            null
        )

        lifecycleScope.launch {
            // The collectors below run only while the fragment is at least STARTED, and they are
            // relaunched on each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 現状を画面に反映
                viewModel.cashDefaultState.onEach { isCashDefault ->
                    binding.switchView.isChecked = isCashDefault
                    // Once cash is default the switch is locked on, so it cannot be turned back
                    // off here.
                    binding.switchView.isEnabled = !isCashDefault
                    // The listener is replaced on every emission so it captures the latest
                    // isCashDefault; for example, after the state becomes true, row taps stop
                    // toggling.
                    binding.rootLayout.setDebouncedClickListener {
                        if (!isCashDefault) {
                            binding.switchView.toggle()
                        }
                    }
                }.launchIn(this)

                // 完了を受け取る
                viewModel.completionFlow.onEach {
                    parentFragmentManager.popBackStack()
                }.launchIn(this)

                // エラーを受け取る
                viewModel.errorMessageFlow.onEach {
                    // Retry re-runs handleBack, which compares again and resends the request if
                    // the switch still differs; Cancel leaves without saving.
                    requireActivity().showCustomDialog(
                        title = getString(R.string.TEXT_COMMON_ERROR),
                        message = getString(it),
                        positiveText = getString(R.string.TEXT_COMMON_RETRY),
                        onPositive = {
                            handleBack()
                        },
                        button2Text = getString(R.string.TEXT_COMMON_CANCEL),
                        onButton2Click = {
                            parentFragmentManager.popBackStack()
                        },
                    )
                }.launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar arrow saves a pending change instead of simply leaving.
            android.R.id.home -> {
                handleBack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 端末の戻るボタン対応
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // This callback is tied to viewLifecycleOwner, so it is removed with the view;
                // while active it replaces the default back behaviour.
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
    }

    companion object
}
