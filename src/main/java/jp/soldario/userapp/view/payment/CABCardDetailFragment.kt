/*
 * Shows the detail screen for one card member, lets the user delete the card, and saves an edited
 * card name when the user leaves. The up button, system back and the toolbar trash action all go
 * to the view model first. The view model answers on two streams: deleteOperationActions decides
 * which delete dialog to show, and finishEditingActions decides whether to just leave or to save
 * the name before leaving. Dialog choices come back as fragment results keyed by request key, and
 * onAlertResult then runs the delete or retries the save. Each failure picks a message resource:
 * an API exception gives its error code category, an IOException gives the network message, and
 * anything else gives the unknown-error message.
 */
package jp.soldario.userapp.view.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.adapter.getParcelableOrThrow
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.setupToolbarWithTitle
import com.wada811.databinding.dataBinding
import app.common.notifyScreenLeaving
import app.ui.payment.BaseCabCardDetailFragment
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.soldario.userapp.R
import app.databinding.CabCardDetailFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.infra.subscribeByComplete
import jp.soldario.userapp.infra.subscribeBy
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.payment.CABCardDetailViewModel
import java.io.IOException

class CABCardDetailFragment : BaseCabCardDetailFragment(R.layout.cab_card_detail_fragment) {

    companion object {

        private const val ARGS_CAB_MEMBER_ID = "ARGS_CAB_MEMBER_ID"
        private const val FRAGMENT_REQUEST_KEY_ALERT_DELETE = "FRAGMENT_REQUEST_KEY_ALERT_DELETE"
        private const val FRAGMENT_REQUEST_KEY_ALERT_RETRY_UPDATE_CARD_NAME =
            "FRAGMENT_REQUEST_KEY_ALERT_RETRY_UPDATE_CARD_NAME"

        /**
         * Puts the member id in the arguments bundle so that it is still there when the system
         * recreates the fragment; memberId reads it back from there.
         */
        fun newInstance(memberId: CABMemberId): Fragment =
            CABCardDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_CAB_MEMBER_ID, memberId)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: CABCardDetailViewModel.Factory

    /**
     * The factory builds only CABCardDetailViewModel; for any other class, require throws
     * IllegalArgumentException. It reads memberId and the injected viewModelFactory, so both must
     * be ready before viewModel is first used.
     */
    private val viewModel: CABCardDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == CABCardDetailViewModel::class.java)
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(memberId) as T
            }
        }
    }

    /**
     * Lazy, so the arguments are read on first use and not at construction, when the bundle is not
     * yet attached.
     */
    private val memberId: CABMemberId by lazy {
        requireArguments().getParcelableOrThrow<CABMemberId>(ARGS_CAB_MEMBER_ID)
    }

    private val binding: CabCardDetailFragmentBinding by dataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow does the same as system back: the view model decides whether to leave
            // at once or to save first, and returning true consumes the event.
            android.R.id.home -> {
                dismissEditing()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is set up again each time this screen comes back to
        // the front. The trailing lambda is the trash icon's action.
        setupToolbarWithTitle(
            false,
            true,
            R.string.cab_card_detail_title,
            R.drawable.ic_trash_24dp,
            null
        ) {
            viewModel.onDeleteRequested()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding observes with the view's lifecycle, so layout expressions stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Both request keys feed one handler, which tells them apart by resultKey. Because the
        // listeners are tied to viewLifecycleOwner, they are removed with the view.
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_ALERT_DELETE,
            viewLifecycleOwner
        ) { resultKey, bundle ->
            onAlertResult(resultKey, bundle)
        }

        childFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_ALERT_RETRY_UPDATE_CARD_NAME,
            viewLifecycleOwner
        ) { resultKey, bundle ->
            onAlertResult(resultKey, bundle)
        }

        // The callback is enabled from the start, so system back never pops the screen directly.
        // Leaving happens only through finishEditingActions.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissEditing()
                }
            }
        )

        // Results are moved to the main thread because each action shows a dialog on
        // childFragmentManager.
        viewModel
            .deleteOperationActions
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                when (action) {
                    CABCardDetailViewModel.DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED ->
                        AlertDialogFragment
                            .createWithResources(
                                titleResourceId = 0,
                                messageResourceId = R.string.cab_card_delete_confirmation_message,
                                positiveButtonCaptionResourceId = R.string.delete,
                                negativeButtonCaptionResourceId = R.string.cancel,
                                requestKey = FRAGMENT_REQUEST_KEY_ALERT_DELETE
                            )
                            .show(childFragmentManager, null)

                    CABCardDetailViewModel.DeleteOperationAction.SHOW_PREVENTED ->
                        AlertDialogFragment
                            .createWithPositive(
                                titleResourceId = 0,
                                messageResourceId = R.string.cab_card_delete_prevented_message,
                                positiveButtonCaptionResourceId = R.string.ok
                            )
                            .show(childFragmentManager, null)
                }
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()

        // NOT_CHANGED leaves at once. CARD_NAME_CHANGED saves first, and leaves only if the save
        // succeeds.
        viewModel
            .finishEditingActions
            .doOnNext { event ->
                when (event.closeAction) {
                    CABCardDetailViewModel.FinishEditingAction.CloseAction.NOT_CHANGED -> {
                        navigateBack()
                    }
                    CABCardDetailViewModel.FinishEditingAction.CloseAction.CARD_NAME_CHANGED -> {
                        updateCardName()
                    }
                }
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()
    }

    /**
     * Hides the keyboard and then asks the view model whether anything changed. The answer arrives
     * later on finishEditingActions, not as a return value.
     */
    private fun dismissEditing() {
        this.hideKeyboardInFragment()
        viewModel.checkPropertyChanged()
    }

    /**
     * Sends the leaving notice, then pops this fragment from the parent's back stack.
     */
    private fun navigateBack() {
        notifyScreenLeaving()
        parentFragmentManager.popBackStack()
    }

    /**
     * Calls notifyScreenLeaving before the save starts. On success, navigateBack calls it a second
     * time. Each retry comes back here, so every attempt sends the notice again. On failure the
     * user gets a Retry/Close dialog, and Retry comes back through onAlertResult under the retry
     * key.
     */
    private fun updateCardName() {
        notifyScreenLeaving()
        viewModel
            .updateCardName()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner)
            .subscribeBy(
                onError = { e ->
                    val messageResId = when (e) {
                        is BaseSystemApiException -> e.errorCode.category
                        is IOException -> R.string.error_network
                        else -> R.string.error_unknown
                    }

                    // Offers a retry of the card name update
                    AlertDialogFragment
                        .createWithTexts(
                            title = getString(R.string.error_title),
                            message = getString(messageResId),
                            positiveButtonCaptionResourceId = R.string.retry,
                            negativeButtonCaptionResourceId = R.string.close,
                            requestKey = FRAGMENT_REQUEST_KEY_ALERT_RETRY_UPDATE_CARD_NAME
                        )
                        .show(childFragmentManager, null)
                },
                onSuccess = { navigateBack() }
            )
    }

    private fun onAlertResult(resultKey: String, bundle: Bundle) {

        when (resultKey) {
            FRAGMENT_REQUEST_KEY_ALERT_DELETE ->
                when (AlertDialogFragment.getResultFrom(bundle)) {
                    // This subscription is tied to the fragment itself, not to the view lifecycle.
                    // On failure an OK-only error dialog is shown and the screen stays open; on
                    // completion the screen pops.
                    AlertDialogFragment.Result.POSITIVE ->
                        viewModel
                            .deleteCardData(memberId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .autoDispose(this)
                            .subscribeByComplete(
                                onError = { showError(it) },
                                onComplete = { navigateBack() }
                            )

                    // Cancel only closes the dialog, so the card and the screen stay as they were.
                    AlertDialogFragment.Result.NEGATIVE -> {
                        // NOP
                    }
                }

            FRAGMENT_REQUEST_KEY_ALERT_RETRY_UPDATE_CARD_NAME ->
                when (AlertDialogFragment.getResultFrom(bundle)) {
                    AlertDialogFragment.Result.POSITIVE ->
                        updateCardName()

                    // Close leaves the failed name unsaved and keeps the user on this screen.
                    AlertDialogFragment.Result.NEGATIVE -> {
                        // NOP
                    }
                }
        }
    }

    /**
     * Uses the same exception-to-message mapping as the name update, but offers only OK with no
     * retry. For example, an IOException shows R.string.error_network under R.string.error_title.
     */
    private fun showError(e: Throwable) {

        val messageResId = when (e) {
            is BaseSystemApiException -> e.errorCode.category
            is IOException -> R.string.error_network
            else -> R.string.error_unknown
        }

        AlertDialogFragment
            .createWithPositive(
                titleResourceId = R.string.error_title,
                messageResourceId = messageResId,
                positiveButtonCaptionResourceId = R.string.ok
            )
            .show(childFragmentManager, null)
    }
}
