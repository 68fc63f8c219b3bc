/*
 * Shows and saves the Moneyforward link settings: a card list with selection flags, a save-card
 * switch that selects or clears every card, and an auto-charge switch. Card data and link state
 * come from an ExternalServiceLinkViewModel shared with the host activity, read through LiveData
 * observers and a flow collected for the view's lifetime. When the service is linked, leaving the
 * screen through the header button or a dialogEvent posts the current selection only if it differs
 * from what was saved; otherwise it just navigates back. Unlinking asks for confirmation first.
 * Failed post or delete calls open a retry dialog that repeats the same call without the original
 * completion.
 */
package jp.soldario.userapp.view.external_link

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.adapter.openUrl
import externallink.ExternalServiceLinkMoneyforwardSettingsFragmentBase
import app.databinding.CreditCardSettingBinding as ExternalServiceLinkMoneyforwardSettingsFragmentBinding
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.util.extentions.setSafeClickListener
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.custom_view.CreditCardsSelectView
import jp.soldario.userapp.view.custom_view.SafeSwitch
import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.soldario.userapp.R
import viewbinding.viewBinding

class ExternalServiceLinkMoneyforwardSettingsFragment : ExternalServiceLinkMoneyforwardSettingsFragmentBase(
    R.layout.external_service_link_moneyforward_settings_fragment
) {

    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity.
     */
    private val viewModel: ExternalServiceLinkViewModel by activityViewModels()

    private val binding: ExternalServiceLinkMoneyforwardSettingsFragmentBinding by viewBinding()

    class CreditCardComparator: Comparator<PaymentMethod.Private.CreditCard> {
        override fun compare(creditCard1: PaymentMethod.Private.CreditCard, creditCard2: PaymentMethod.Private.CreditCard): Int {
            // Arguments are swapped, so cards sort by zenmeDexMemberId in descending order; the
            // selection flags below are built from this same sorted order, so both lists must use
            // one comparator.
            return compareValues(creditCard2.zenmeDexMemberId, creditCard1.zenmeDexMemberId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // イベント受信時、連携済みなら設定を送信し、未連携なら戻る
        viewModel.dialogEvent.observe(viewLifecycleOwner) { event ->
            if (!event) return@observe
            // Resetting the event to false stops it firing again, since LiveData redelivers its
            // last value when the observer attaches again. This write also reaches this observer,
            // which then returns early.
            viewModel.dialogEvent.value = false

            if (viewModel.isMoneyforwardLinked) {
                postExpenseServiceMoneyforward()
            } else {
                viewModel.navigateBack()
            }
        }

        // カード一覧と選択状態を更新する
        viewModel.moneyforwardMemberIdsState.observe(viewLifecycleOwner) { details ->
            val cardsLinked = viewModel.mirairoLinkStatus.value
            // Passes true only when the linked card list is empty; the state collector below also
            // writes this flag, and whichever runs last wins.
            binding.setSaveCardEnabled(cardsLinked.isEmpty())

            val sortedCards = cardsLinked.sortedWith(CreditCardComparator())
            // Ids are compared as strings because details holds strings. Example: ids 3, 7, 5 sort
            // to 7, 5, 3; if details holds "5", the flags are false, true, false.
            val list = sortedCards.map { card -> details.contains(card.zenmeDexMemberId.toString()) }
            binding.cardsSelectView.customAdapter.setItems(sortedCards, list)
        }

        // 閉じるボタン
        binding.includedLayout.headerIconView.setSafeClickListener { _, completion ->
            if(viewModel.isMoneyforwardLinked) {
                // The completion is handed on, so it runs only when the post finishes or is
                // skipped, not right after the click.
                postExpenseServiceMoneyforward(completion)
            } else {
                viewModel.navigateBack()
                completion.invoke()
            }
        }
        // カードの選択状態が変わった時
        binding.cardsSelectView.customAdapter.setChangedListener(object : CreditCardsSelectView.CreditCardAdapter.CreditCardChangeListener {
            override fun onChanged(selectedSome: Boolean) {
                // The save-card switch follows the card selection unless Apple Pay is linked and
                // auto-charge is off.
                if (!viewModel.isMoneyforwardApplePayLinked || binding.switchAutoCharge.isChecked) {
                    binding.switchSaveCard.setCheckedSafely(selectedSome, 0)
                }
            }
        })
        // スイッチ切替で全カードを選択・解除する
        binding.switchSaveCard.setOnSafeCheckedListener(object : SafeSwitch.OnSafeCheckedListener {
            // Left empty; the work happens in onCheckedChanged.
            override fun onSafeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            }

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                binding.cardsSelectView.customAdapter.selectAll(isChecked)
                if (viewModel.isMoneyforwardApplePayLinked) {
                    // With Apple Pay linked, the loading flag follows the switch state.
                    binding.setLoading(isChecked)
                }
            }
        })
        binding.switchAutoCharge.setOnCheckedChangeListener { buttonView, isChecked ->
            if(viewModel.isMoneyforwardApplePayLinked) {
                // Example: with auto-charge off, the result is false even if every card is
                // selected.
                val allSelected = isChecked && binding.cardsSelectView.customAdapter.allSelected()
                binding.switchSaveCard.setCheckedSafely(allSelected, 0)
            }
        }
        // 連携ボタン: アカウントページを開く
        binding.buttonSubmit.setSafeClickListener { _, completion ->
            openUrl(getString(R.string.moneyforward_accounts_url))
            // Completion runs at once because opening the URL has no result to wait for.
            completion.invoke()
        }
        // FAQを開く
        binding.layoutCardsFooter.setSafeClickListener { _, completion ->
            openUrl(getString(R.string.moneyforward_faq_link))
            completion.invoke()
        }
        // サービス連携解除
        binding.textTitle.setSafeClickListener { _, completion ->
            if(viewModel.isMoneyforwardLinked) {
                // Choosing yes passes completion on to the delete call, and choosing no runs it
                // directly.
                activity?.showCustomDialog(
                    title = "",
                    message = getString(R.string.TEXT_COMMON_CONFIRM_CANCEL_LINK),
                    positiveText = getString(R.string.TEXT_COMMON_YES),
                    onPositive = { deleteExpenseServiceMoneyforward(completion) },
                    button2Text = getString(R.string.payment_no),
                    onButton2Click = completion
                )
            } else {
                completion.invoke()
            }
        }

        // ビューモデルの状態を監視する
        viewModel.expenseServiceAccountLinkState.onEach { uiState ->
            binding.setAutoChargeEnabled(uiState.isLinkMoneyforward)
            binding.setHasCards(uiState.isValidLinkMoneyforward)
            binding.setCardsVisible(uiState.isExpiredLinkMoneyforward)
            binding.setSwitchChecked(uiState.isMoneyforwardLinkedApplePay)
            binding.setLoading(uiState.isMoneyforwardLinkedApplePay)
            binding.setSaveCardEnabled(uiState.isCardEmpty)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        setHeaderTitle()
    }

    private fun setHeaderTitle() {
        binding.includedLayout.setTitle(getString(R.string.mor_family_budget))
    }

    fun postExpenseServiceMoneyforward(completion: (() -> Unit)? = null) {
        // Nothing is sent if both the card selection and the auto-charge switch match the saved
        // state; the screen just closes.
        if (binding.cardsSelectView.customAdapter.matchesSavedSelection() &&
            binding.switchAutoCharge.isChecked == viewModel.isMoneyforwardApplePayLinked) {
            viewModel.navigateBack()
            completion?.invoke()

            return
        }

        // On success only the completion runs; this method does not navigate itself.
        viewModel.postMoneyforwardService(
            cards = binding.cardsSelectView.customAdapter.cards,
            selectedCardIds = binding.cardsSelectView.customAdapter.selectedStates,
            autoCharge = binding.switchAutoCharge.isChecked,
            onSuccess = {
                completion?.invoke()
            },
            onFailure = { error ->
                completion?.invoke()
                showErrorWithRetry(error) { postExpenseServiceMoneyforward() }
            }
        )
    }

    /**
     * Runs the completion whether the delete succeeds or fails; on failure it also offers a retry
     * without the completion.
     */
    fun deleteExpenseServiceMoneyforward(completion: (() -> Unit)? = null) {
        viewModel.deleteMoneyforwardService(
            onSuccess = {
                completion?.invoke()
            },
            onFailure = { error ->
                completion?.invoke()
                showErrorWithRetry(error) { deleteExpenseServiceMoneyforward() }
            }
        )
    }

    private fun showErrorWithRetry(expenseError: ExpenseError, onRetry: () -> Unit) {
        // An id of 0 is not a valid string resource, so the error is dropped and no dialog is
        // shown.
        if (expenseError.errorMessageId == 0) return

        // Retry repeats the failed call, while cancel leaves the screen.
        activity?.showCustomDialog(
            title = getString(R.string.TEXT_COMMON_ERROR),
            message = getString(expenseError.errorMessageId),
            positiveText = getString(R.string.TEXT_COMMON_RETRY),
            onPositive = onRetry,
            button2Text = getString(R.string.call_alert_dialog_cancel),
            onButton2Click = { viewModel.navigateBack() }
        )
    }
}
