/*
 * Shows one saved credit card, lets the user rename it, and offers deletion from the toolbar. The
 * injected factory builds the view model for the card id passed in the arguments. The view model
 * reports results through flows (card state, update and removal success or error), which are
 * collected only while the fragment is started, and through an Rx deleteActions stream that picks
 * which delete dialog to show. Leaving the screen by back or home first tries to save the edited
 * name, and the actual pop happens only after a successful update or when nothing needs saving.
 */
package jp.soldario.userapp.view.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import autodispose2.androidx.lifecycle.autoDispose
import app.ui.payment.BaseCardDetailFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.soldario.userapp.R
import app.databinding.CreditCardItemBinding as CreditCardDetailPageFragmentBinding
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.payment.CardDetailViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.binding.adapter.setupToolbarWithTitle
import viewbinding.viewBinding

class CardDetailFragment : BaseCardDetailFragment(R.layout.credit_card_detail_page_fragment) {

    /**
     * Must be injected before viewModel is first read, because the provider factory below calls
     * it.
     */
    @Inject
    lateinit var viewModelFactory: CardDetailViewModel.Factory

    /**
     * Throws if the arguments or the parcelable are missing; the key must match the one written in
     * newInstance.
     */
    private val id: ZenmeDexMemberId by lazy {
        requireNotNull(requireArguments().getParcelable("ARGS_CREDIT_CARD_ID"))
    }

    private val viewModel: CardDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only CardDetailViewModel can be built here; any other class fails with
                // IllegalArgumentException.
                require(modelClass == CardDetailViewModel::class.java)
                return viewModelFactory.create(id) as T
            }
        }
    }

    private val binding: CreditCardDetailPageFragmentBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The trash icon only calls requestDelete; the dialog to show comes back later through
        // deleteActions.
        setupToolbarWithTitle(
            false,
            true,
            R.string.title_card_detail,
            R.drawable.ic_trash_24dp,
            null
        ) { viewModel.requestDelete() }
        lifecycleScope.launch {
            // Collectors start each time the fragment reaches STARTED and are cancelled at
            // STOPPED, so binding is touched only while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A failed or empty card result leaves the current binding untouched.
                viewModel.cardStateReadOnly
                    .onEach { card -> card.getOrNull()?.let(binding::setCreditCard) }
                    .launchIn(this)

                viewModel.updateCardSuccessFlow
                    .onEach { popBackStack() }
                    .launchIn(this)

                // Retry runs saveCardDetail again, so it re-reads the current input rather than
                // reusing the failed name.
                viewModel.updateCardErrorFlow
                    .onEach { messageId ->
                        showRetryDialog(messageId) { saveCardDetail() }
                    }
                    .launchIn(this)

                viewModel.removeCardSuccessFlow
                    .onEach { popBackStack() }
                    .launchIn(this)

                viewModel.removeCardErrorFlow
                    .onEach { messageId ->
                        AlertDialogFragment
                            .createWithPositive(
                                titleResourceId = R.string.TEXT_COMMON_ERROR,
                                messageResourceId = messageId,
                                positiveButtonCaptionResourceId = R.string.TEXT_COMMON_OK
                            )
                            .show(childFragmentManager, "DeleteCard")
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * The toolbar home button goes through the same save-then-leave path as system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Always enabled, so system back never pops directly; it is tied to the view lifecycle and
        // is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        // Switching to the main thread lets the dialogs be shown from any emitting thread; the
        // subscription is disposed when the view is destroyed.
        viewModel.deleteActions
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                when (action) {
                    CardDetailViewModel.DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED -> {
                        // Confirming calls removeCardData; the outcome arrives through
                        // removeCardSuccessFlow or removeCardErrorFlow.
                        requireActivity().showCustomDialog(
                            title = "",
                            message = getString(R.string.MSG_PAYMENT_CONFIRM_DELTE_CARD),
                            positiveText = getString(R.string.TEXT_COMMON_YES),
                            onPositive = { viewModel.removeCardData() },
                            button2Text = getString(R.string.alert_cancel)
                        )
                    }
                    CardDetailViewModel.DeleteOperationAction.SHOW_PREVENTED -> {
                        requireActivity().showCustomDialog(
                            title = "",
                            message = getString(R.string.alert_do_not_removed_card),
                            positiveText = getString(R.string.TEXT_COMMON_OK),
                            onPositive = {}
                        )
                    }
                }
            }
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe()
    }

    /**
     * Cancel leaves the screen without saving; the message id comes from the view model's error
     * flow.
     */
    private fun showRetryDialog(messageId: Int, action: () -> Unit) {
        requireActivity().showCustomDialog(
            title = getString(R.string.TEXT_COMMON_ERROR),
            message = getString(messageId),
            positiveText = getString(R.string.TEXT_COMMON_RETRY),
            onPositive = { action() },
            button2Text = getString(R.string.button_cancel),
            onButton2Click = { popBackStack() }
        )
    }

    private fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    private fun navigateBack() {
        saveCardDetail()
    }

    /**
     * Three outcomes: no loaded card pops at once; an unchanged name pops at once (stored "Main",
     * input "Main"); a new name (input "Travel") calls updateCard, and the screen stays until
     * updateCardSuccessFlow or updateCardErrorFlow answers.
     */
    private fun saveCardDetail() {
        val originalCard: PaymentMethod.Private.CreditCard = viewModel.cardStateReadOnly.value.getOrNull() ?: run {
            popBackStack()
            return
        }
        // The text of cardNumberInput is treated as the card name and compared with cardName.
        val cardName: String = binding.cardNumberInput.text.toString()
        // 変更前とカード名が同じであれば保存しない
        if (originalCard.cardName == cardName) {
            popBackStack()
            return
        }
        viewModel.updateCard(cardName)
    }

    companion object {
        fun newInstance(id: ZenmeDexMemberId): Fragment =
            CardDetailFragment().apply {
                // Writes the id under the same key that the lazy id property reads.
                arguments = Bundle().apply { putParcelable("ARGS_CREDIT_CARD_ID", id) }
            }
    }
}
