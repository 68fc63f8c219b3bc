/*
 * Shows the account-deletion screen: it inflates a button panel, wires its clicks, and shows
 * dialogs for the results of a delete request. onCreateView must run first so that the binding
 * exists. onViewCreated then calls initialize, which attaches the listeners and subscribes to the
 * result stream of the view model shared with the activity.
 */
package jp.soldario.userapp.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.adapter.openUrl
import app.databinding.ButtonPanelBinding
import app.injection.profile.UnregisterFragmentBase
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.infra.autoDisposeFlowable
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel
import jp.soldario.userapp.R

class UnregisterFragment: UnregisterFragmentBase() {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: ButtonPanelBinding

    /**
     * Scoped to the host activity, so the delete request and its result stream are shared with the
     * activity and its other fragments.
     */
    private val profileViewModel: ProfileActivityViewModel by activityViewModels()

    private fun setupViews() {
        // Only requests deletion; the outcome arrives through deleteAccountResult.
        binding.actionButton.setOnClickListener {
            profileViewModel.requestDeleteAccount()
        }
        binding.buttonContainer.setOnClickListener {
            // Opens the FAQ address held in a string resource.
            openUrl(getString(R.string.account_transfer_faq))
        }
        binding.includedBar.titleText.setOnClickListener {
            // The title text acts as a back button by going through the activity's back
            // dispatcher.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initViews() {
        setupViews()
    }

    private fun initialize() {
        initViews()
        // Events are moved to the main thread before dialogs are shown, since dialogs touch the
        // UI.
        profileViewModel.deleteAccountResult
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { event ->
                when(event) {
                    is ProfileActivityViewModel.UiEvent.NoError -> {
                        // Nothing to show
                    }
                    is ProfileActivityViewModel.UiEvent.InvalidStatusError -> {
                        // If the fragment is no longer attached, activity is null and the dialog
                        // is skipped.
                        activity?.let {
                            it.showCustomDialog(
                                title = "",
                                message = getString(R.string.CAUTION_CANNOT_DELETE_WHILE_ORDER),
                                positiveText = getString(R.string.TEXT_COMMON_OK),
                                onPositive = {}
                            )
                        }
                    }
                    is ProfileActivityViewModel.UiEvent.ShowErrorDialog -> {
                        activity?.let {
                            it.showCustomDialog(
                                title = getString(R.string.TEXT_COMMON_ERROR),
                                message = getString(event.errorCode.errorMessageId),
                                positiveText = getString(R.string.TEXT_COMMON_OK),
                                onPositive = {}
                            )
                        }
                    }
                }
            }
            .autoDisposeFlowable(viewLifecycleOwner)
            .subscribe()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        // Bindings in the layout follow the activity's lifecycle, not the fragment view's.
        binding.lifecycleOwner = activity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
