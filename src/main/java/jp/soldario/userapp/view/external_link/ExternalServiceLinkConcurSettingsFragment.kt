/*
 * Runs a settings screen for a Concur expense link, where the user picks payment cards to
 * register, toggles a notify switch, saves or unlinks. onViewCreated wires binding listeners to an
 * activity-scoped view model shared with other fragments. The card list is rebuilt from the
 * registered member ids, and binding flags follow the collected link-state flow. Saving first
 * compares the on-screen state with the saved one and either navigates back or posts the new
 * selection. Failures show a dialog whose retry reruns the same call.
 */
package jp.soldario.userapp.view.external_link

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.activityViewModels
import app.binding.adapter.openUrl
import externallink.ExternalServiceLinkConcurSettingsFragmentBase
import jp.soldario.userapp.R
import app.databinding.CardSettingsBindingImpl as ExternalServiceLinkConcurSettingsFragmentBinding
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.util.extentions.setSafeClickListener
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.custom_view.CreditCardsSelectView
import jp.soldario.userapp.view.custom_view.SafeSwitch
import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewbinding.viewBinding

class ExternalServiceLinkConcurSettingsFragment :
    ExternalServiceLinkConcurSettingsFragmentBase(R.layout.external_service_link_concur_settings_fragment) {

    val binding by viewBinding<ExternalServiceLinkConcurSettingsFragmentBinding>()
    private val viewModel: ExternalServiceLinkViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            // The event is reset to false before acting: LiveData replays its latest value to a
            // re-attached observer, so a leftover true would trigger a second save or navigation.
            dialogEvent.observe(viewLifecycleOwner) { isShowNoticeDialog ->
                if (isShowNoticeDialog) {
                    dialogEvent.value = false
                    if (isConcurLinked) {
                        postExpenseServiceConcur()
                    }else{
                        viewModel.navigateBack()
                    }
                }
            }

            // Registered ids arrive as strings, so each zenmeDexMemberId is converted with
            // toString before the contains check. For example, cards with ids 3, 7 and 5 sort to
            // 7, 5, 3, and a registered list of ["5"] gives flags [false, true, false].
            concurMemberIds.observe(viewLifecycleOwner) { alreadyRegisteredList ->
                mirairoLinkStatus.value.also { paymentMethodList ->
                    binding.setShowCards(paymentMethodList.isEmpty())

                    // Newest cards first; each flag tells whether the card is already registered
                    val sortedList = paymentMethodList
                        .sortedWith { a, b -> compareValues(b.zenmeDexMemberId, a.zenmeDexMemberId) }
                    val info = sortedList
                        .map { alreadyRegisteredList.contains(it.zenmeDexMemberId.toString()) }

                    binding.cardsSelectView.customAdapter.setItems(sortedList, info)
                }
            }


            // The completion callback is either handed to postExpenseServiceConcur, which calls it
            // from its success or error callback, or called right after navigating back.
            binding.headerMenu.headerIconView.setSafeClickListener { _, completion ->
                if (isConcurLinked) {
                    postExpenseServiceConcur(completion)
                }else {
                    viewModel.navigateBack()
                    completion()
                }
            }

            binding.cardsSelectView.customAdapter.setChangedListener(object : CreditCardsSelectView.CreditCardAdapter.CreditCardChangeListener {
                override fun onChanged(isChecked: Boolean) {
                // With Apple Pay linked and the notify switch off, card changes leave the card
                // switch untouched. Otherwise it mirrors the adapter's reported state.
                if (!isConcurApplePayLinked || binding.notifySwitch.isChecked) {
                    binding.cardSwitch.setCheckedSafely(isChecked, 0)
                }
            } })

            binding.cardSwitch.setOnSafeCheckedListener(object : SafeSwitch.OnSafeCheckedListener {
                // Toggling the card switch selects or clears every card. When Apple Pay is linked,
                // the toggle is also pushed to the binding's checked flag.
                override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
                    binding.cardsSelectView.customAdapter.selectAll(isChecked)
                    if (isConcurApplePayLinked) {
                        binding.setChecked(isChecked)
                    }
                }

                override fun onSafeCheckedChanged(
                    compoundButton: CompoundButton?,
                    isChecked: Boolean
                ) {

                }
            })

            binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isConcurApplePayLinked) {
                    // Example: with notify on and all cards selected, the card switch becomes
                    // checked. With notify off, or with any card unselected, it becomes unchecked.
                    val concurIsChecked =
                        isChecked && binding.cardsSelectView.customAdapter.allSelected()
                    binding.cardSwitch.setCheckedSafely(concurIsChecked, 0)
                }
            }


            binding.footerLayout.setOnClickListener {
                openUrl(getString(R.string.concur_faq_link))
            }

            // Tapping the title starts an unlink. Both dialog answers end in completion: Yes goes
            // through deleteExpenseServiceConcur's callbacks, and No calls it directly.
            binding.titleText.setSafeClickListener { _, completion ->
                if (isConcurLinked.not()) {
                    completion()
                } else {
                    activity?.showCustomDialog(
                        title = "",
                        message = getString(R.string.TEXT_COMMON_CONFIRM_CANCEL_LINK),
                        positiveText = getString(R.string.TEXT_COMMON_YES),
                        onPositive = {
                            deleteExpenseServiceConcur(completion)
                        },
                        button2Text = getString(R.string.TEXT_COMMON_NO),
                        onButton2Click = {
                            completion()
                        }
                    )
                }
            }

            // Collected on the view lifecycle scope, so the binding updates stop when the view
            // is destroyed.
            expenseServiceAccountLinkState.onEach {
                binding.setEnabledCards(it.isLinkConcur)
                binding.setSelected(it.isValidLinkConcur)
                binding.setShowNotify(it.isExpiredLinkConcur)
                // The same isConcurLinkedApplePay value drives both the loading and the checked
                // flags.
                binding.setLoading(it.isConcurLinkedApplePay)
                binding.setChecked(it.isConcurLinkedApplePay)
                // The card-list observer also sets this flag, from whether the payment list is
                // empty. Whichever of the two updates runs last decides the shown state.
                binding.setShowCards(it.isCardEmpty)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // This only sets the header title text.
        showEmptyMessage()
    }

    private fun showEmptyMessage() {
        binding.headerMenu.setTitle(resources.getString(R.string.TEXT_CONCUR_SETTINGS_TITLE))
    }

    private fun showErrorWithRetry(expenseError: ExpenseError, onRetry: () -> Unit) {
        // A message id of 0 means there is nothing to show, so no dialog appears, and neither
        // retry nor navigation happens.
        if (expenseError.errorMessageId == 0) {
            return
        }
        activity?.showCustomDialog(
            title = getString(R.string.TEXT_COMMON_ERROR),
            message = getString(expenseError.errorMessageId),
            positiveText = getString(R.string.TEXT_COMMON_RETRY),
            onPositive = {
                onRetry()
            },
            button2Text = getString(R.string.TEXT_COMMON_CANCEL),
            onButton2Click = {
                viewModel.navigateBack()
            }
        )
    }

    /**
     * The completion runs on both success and error, before any retry dialog. The retry calls
     * again without a completion because the first one has already been used.
     */
    fun deleteExpenseServiceConcur(completion: (() -> Unit)? = null) {
        viewModel.deleteConcurService(
            onSuccess = {
                completion?.invoke()
            },
            onError = {
                completion?.invoke()
                showErrorWithRetry(it) {
                    deleteExpenseServiceConcur()
                }
            }
        )
    }

    fun postExpenseServiceConcur(completion: (() -> Unit)? = null) {
        // No request is sent when the card selection matches the saved one and the notify switch
        // equals the current Apple Pay link state. In that case the screen just navigates back.
        if (binding.cardsSelectView.customAdapter.matchesSavedSelection() && binding.notifySwitch.isChecked == viewModel.isConcurApplePayLinked) {
            viewModel.navigateBack()
        } else {
            // The notify switch is sent as isToken, together with the shown cards and their
            // selection flags.
            viewModel.postConcurService(
                showCards = binding.cardsSelectView.customAdapter.cards,
                selectedState = binding.cardsSelectView.customAdapter.selectedStates,
                isToken = binding.notifySwitch.isChecked,
                onSuccess = {
                    completion?.invoke()
                },
                onError = {
                    completion?.invoke()
                    showErrorWithRetry(it) {
                        postExpenseServiceConcur()
                    }
                }
            )
        }

    }

}
