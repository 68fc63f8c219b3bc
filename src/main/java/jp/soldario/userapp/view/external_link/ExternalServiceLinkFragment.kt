/*
 * Shows three external-service rows, sends their clicks to a view model shared with the host
 * activity, and reflects that view model's link state on each row. All setup runs inside
 * repeatOnLifecycle(STARTED), so it runs again each time the fragment is started, and the
 * link-state collection stops whenever it drops below STARTED. Errors arrive two ways: through the
 * errorEvent LiveData, which is cleared after its dialog is shown, and through the error callback
 * of the account refresh started in onResume. An error message id of 0 shows no dialog.
 */
package jp.soldario.userapp.view.external_link

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import externallink.ExternalServiceLinkFragmentBase
import jp.soldario.userapp.R
import app.databinding.ExternalServiceLinksBinding as ExternalServiceLinkFragmentBinding
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import jp.soldario.userapp.util.extentions.DialogQueue
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class ExternalServiceLinkFragment : ExternalServiceLinkFragmentBase(R.layout.external_service_link_fragment) {

    /**
     * activityViewModels scopes the view model to the host activity, so its state, errorEvent
     * included, outlives this fragment.
     */
    private val viewModel:ExternalServiceLinkViewModel by activityViewModels()
    private val binding: ExternalServiceLinkFragmentBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // This block only runs once the fragment is started, so the view and
            // viewLifecycleOwner already exist. Each run replaces the click listeners.
            repeatOnLifecycle(Lifecycle.State.STARTED){

                binding.headerMenu.root.setOnClickListener {
                    activity?.onBackPressed()
                }

                binding.thirdItem.apply {
                    setIconRes(R.drawable.external_service_moneyforward_icon)
                    setLabel(getString(R.string.advance_settlement_page_moneyforward_label))
                    root.setOnClickListener {
                        viewModel.navigateToMoneyforwardSettings()
                    }
                }
                binding.firstItem.apply {
                    setIconRes(R.drawable.external_service_concur_icon)
                    setLabel(getString(R.string.advance_settlement_page_concur_label))
                    root.setOnClickListener {
                        viewModel.navigateToConcurSettings()
                    }
                }

                binding.secondItem.apply {
                    setIconRes(R.drawable.external_service_mirairo_icon)
                    setLabel(getString(R.string.advance_settlement_page_mirairo_label))
                    root.setOnClickListener {
                        viewModel.navigateToMirairo()
                    }
                }

                // Tying the observer to viewLifecycleOwner removes it when the view is destroyed.
                viewModel.errorEvent.observe(viewLifecycleOwner, object :Observer<MirairoError?>{
                    override fun onChanged(e: MirairoError?) {
                        e?.let {
                            // An id of 0 means there is no message, so no dialog is shown and the
                            // value is left as is.
                            if(it.errorMessageId != 0){
                                activity?.showCustomDialog(
                                    dialogType = DialogQueue.DialogType.Permission,
                                    title = getString(R.string.TEXT_COMMON_ERROR),
                                    message = getString(it.errorMessageId),
                                    positiveText = getString(R.string.TEXT_COMMON_OK),
                                    onPositive = {}
                                )
                                // Clear the consumed error so it is not shown again
                                viewModel.errorEvent.value = null
                            }
                        }
                    }
                })

                // launchIn(this) ties collection to the repeatOnLifecycle scope, so it is
                // cancelled below STARTED and restarted on the next start. For each row, the label
                // is shown while the link is valid and setShowPrice reflects the expired flag.
                viewModel.expenseServiceAccountLinkState.onEach {
                    binding.firstItem.setShowLabel(it.isValidLinkConcur)
                    binding.firstItem.setShowPrice(it.isExpiredLinkConcur)
                    binding.thirdItem.setShowLabel(it.isValidLinkMoneyforward)
                    binding.thirdItem.setShowPrice(it.isExpiredLinkMoneyforward)
                    binding.secondItem.setShowLabel(it.isValidLinkMirairo)
                    binding.secondItem.setShowPrice(it.isExpiredLinkMirairo)
                }.launchIn(this)

            }
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from a settings screen opened by a row
        // click, so the account data is refreshed each time.
        viewModel.updateConcurAccount(
            errorHandler = { showErrorOnlyOk(it) }
        )
    }

    /**
     * Unlike the errorEvent dialog, pressing OK here calls navigateBack. An id of 0 shows nothing.
     */
    private fun showErrorOnlyOk(expenseError: ExpenseError) {
        if(expenseError.errorMessageId == 0) return
        activity?.showCustomDialog(
            dialogType = DialogQueue.DialogType.Permission,
            title = getString(R.string.TEXT_COMMON_ERROR),
            message = getString(expenseError.errorMessageId),
            positiveText = getString(R.string.TEXT_COMMON_OK),
            onPositive = {
                viewModel.navigateBack()
            }
        )
    }
}
