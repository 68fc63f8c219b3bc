/*
 * Shows the user's profile screen and turns one-shot effects from ProfileFragmentViewModel into
 * navigation, dialogs and loading-state changes. In onCreate a coroutine collects the view model's
 * effectFlow while the fragment is at least STARTED and dispatches each effect through nested when
 * blocks. Transitions go to ProfileActivity helpers or start another activity, and dialog effects
 * build a SimpleDialogFragment or a detach-confirmation dialog on the activity's fragment manager.
 * Button callbacks report the user's choice back to the view model. onViewCreated binds the view
 * model to the layout and sets up the business account list.
 */
package jp.soldario.userapp.view.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.injection.profile.ProfileFragmentBase
import app.profile.business.ProfileBusinessAccountAdapter
import app.profile.business.SeparatorDecoration
import viewbinding.viewBinding
import jp.soldario.userapp.R
import app.databinding.ProfileFragmentBinding
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The layout id goes to the base constructor, so the base class inflates the view and this class
 * only wires the binding and the effects.
 */
class ProfileFragment : ProfileFragmentBase(R.layout.profile_fragment) {

    private val binding: ProfileFragmentBinding by viewBinding()
    /**
     * Scoped to this fragment by viewModels, so the same instance survives configuration changes
     * and is shared by both the effect collector and the layout binding.
     */
    private val viewModel by viewModels<ProfileFragmentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle(STARTED) starts the block each time the fragment reaches STARTED and
        // cancels it when the fragment drops below that state, so effects are handled only while
        // the screen is visible and the view exists.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) collects in the repeatOnLifecycle scope, so collection is
                // cancelled on every stop and resumed on the next start without leaking a
                // collector.
                viewModel.effectFlow
                    .onEach { viewEffect ->
                        when (viewEffect) {
                            is ProfileFragmentViewModel.ViewEffect.Transition -> {
                                // Each navigation branch casts the host with as?, so when the
                                // fragment is hosted by any activity other than ProfileActivity
                                // the transition is silently ignored. Transition types not listed
                                // fall into else and do nothing.
                                when (viewEffect.transition) {
                                    ProfileFragmentViewModel.TransitionType.EditLoginInfoTransition -> {
                                        (activity as? ProfileActivity)?.openEditLoginInfo()
                                    }
                                    ProfileFragmentViewModel.TransitionType.UnregisterAccountTransition -> {
                                        (activity as? ProfileActivity)?.openUnregister()
                                    }
                                    ProfileFragmentViewModel.TransitionType.EditUserInfoTransition -> {
                                        (activity as? ProfileActivity)?.openEditUserInfo()
                                    }
                                    ProfileFragmentViewModel.TransitionType.ExternalServiceLinkTransition -> {
                                        (activity as? ProfileActivity)?.openExternalLink()
                                    }
                                    is ProfileFragmentViewModel.TransitionType.RegisterBusinessAccountTransition -> {
                                        startActivity(
                                            RegisterBusinessAccountActivity.createIntent(requireContext(), "")
                                        )
                                    }
                                    else -> Unit
                                }
                            }
                            // Routes through the back-pressed dispatcher rather than finishing
                            // directly, so any registered back callbacks still get the first
                            // chance to handle it.
                            ProfileFragmentViewModel.ViewEffect.NavigateBack -> {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                            ProfileFragmentViewModel.ViewEffect.HideLoading -> {
                                // dividerTop is used as the loading indicator: ShowLoading makes
                                // it visible and HideLoading removes it from layout with GONE.
                                binding.dividerTop.visibility = View.GONE
                            }
                            ProfileFragmentViewModel.ViewEffect.ShowLoading -> {
                                binding.dividerTop.visibility = View.VISIBLE
                            }
                            is ProfileFragmentViewModel.ViewEffect.ShowDialog -> {
                                when (viewEffect.type) {
                                    ProfileFragmentViewModel.DialogType.EditUserInfoDialog -> {

                                        // The positive button is the only path from this dialog
                                        // back to the view model; the negative button just
                                        // dismisses.
                                        SimpleDialogFragment.newBuilder(requireActivity())
                                            .setMessageRes(R.string.profile_fragment_logout_alert_message)
                                            .setPositiveButton(R.string.profile_fragment_logout_alert_button_yes) {
                                                viewModel.onLogoutDialogClick()
                                            }
                                            .setNegativeButton(R.string.profile_fragment_logout_alert_button_no)
                                            .build()
                                            .showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_LOGOUT_CONFIRM)
                                    }
                                    ProfileFragmentViewModel.DialogType.ExternalServiceLinkDialog -> {
                                        // Has only an acknowledgement button with no callback, so
                                        // it changes no state. It shares
                                        // DIALOG_TAG_LOGOUT_PREVENTED with the unregister dialog
                                        // below.
                                        SimpleDialogFragment.newBuilder(requireActivity())
                                            .setMessageRes(R.string.profile_fragment_mail_alert_message)
                                            .setPositiveButton(R.string.profile_fragment_logout_alert_button_yes)
                                            .build()
                                            .showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_LOGOUT_PREVENTED)
                                    }
                                    ProfileFragmentViewModel.DialogType.LogoutConfirmDialog -> {

                                        // The tag lookup keeps a second copy of this dialog from
                                        // stacking when the same effect arrives again while one is
                                        // already showing.
                                        if (requireActivity().supportFragmentManager
                                                .findFragmentByTag(DIALOG_TAG_CANNOT_DETACH_PREMIUM_USING_ACCOUNT) == null
                                        ) {
                                            SimpleDialogFragment.newBuilder(requireActivity())
                                                .setTitleRes(R.string.profile_fragment_cannot_detach_premium_alert_title)
                                                .setMessageRes(R.string.profile_fragment_cannot_detach_premium_alert_message)
                                                .setPositiveButton(R.string.profile_fragment_unregister_alert_button_yes) {}
                                                .build()
                                                .showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_CANNOT_DETACH_PREMIUM_USING_ACCOUNT)
                                        }
                                    }
                                    ProfileFragmentViewModel.DialogType.ProfileErrorDialog -> {
                                        // Same duplicate guard as above, keyed on
                                        // DIALOG_TAG_CANNOT_DETACH_ACCOUNT; the empty positive
                                        // callback only closes the dialog.
                                        if (requireActivity().supportFragmentManager
                                                .findFragmentByTag(DIALOG_TAG_CANNOT_DETACH_ACCOUNT) == null
                                        ) {
                                            SimpleDialogFragment.newBuilder(requireActivity())
                                                .setMessageRes(R.string.profile_fragment_logout_if_premium_alert_message)
                                                .setPositiveButton(R.string.profile_fragment_logout_alert_button_yes) {}
                                                .build()
                                                .showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_CANNOT_DETACH_ACCOUNT)
                                        }
                                    }
                                    is ProfileFragmentViewModel.DialogType.DetachAccountConfirm -> {
                                        // The is check smart-casts viewEffect.type, so groupName
                                        // and businessAccountId are read from this effect and
                                        // captured in the listener.
                                        DetachBusinessAccountConfirmDialogFragment.from(requireActivity())
                                            .setGroupName(viewEffect.type.groupName)
                                            .setPositiveClickListener {
                                                // Sends the captured id, so the view model acts on
                                                // the exact account shown in the dialog even if the
                                                // list changes before the user taps.
                                                viewModel.onDecideDetachBusinessConfirmDialogDecideClick(
                                                    viewEffect.type.businessAccountId
                                                )
                                            }
                                            .setNegativeClickListener {}
                                            .build()
                                            .show(requireActivity().supportFragmentManager, DIALOG_TAG_DETACH_BUSINESS_ACCOUNT_CONFIRM)
                                    }
                                    // Only acknowledges a message; no callback is attached.
                                    ProfileFragmentViewModel.DialogType.BusinessAccountDialog -> {
                                        SimpleDialogFragment.newBuilder(requireActivity())
                                            .setMessageRes(R.string.profile_fragment_business_account_alert_message)
                                            .setPositiveButton(R.string.profile_fragment_logout_alert_button_yes)
                                            .build()
                                            .showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_CONNECT_FAILED)
                                    }

                                    // Has no positive callback, so confirming here does not notify
                                    // the view model.
                                    ProfileFragmentViewModel.DialogType.UnregisterAccountConfirmDialog -> {
                                        SimpleDialogFragment.newBuilder(requireActivity())
                                            .setTitleRes(R.string.profile_fragment_unregister_alert_message_title)
                                            .setMessageRes(R.string.profile_fragment_unregister_alert_message)
                                            .setPositiveButton(R.string.profile_fragment_unregister_alert_button_yes)
                                            .build()
                                            .showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_LOGOUT_PREVENTED)
                                    }
                                }
                            }
                        }
                    }
                    .launchIn(this)
                // Listeners are set inside the lifecycle block, so they are reassigned on every
                // start; each call replaces the previous listener, so taps are never delivered
                // twice.
                binding.headerView.titleText.setOnClickListener {
                    viewModel.onBackClick()
                }
                binding.emailText.setOnClickListener {
                    viewModel.onExternalServiceLinkClick()
                }
            }
        }
    }

    /**
     * Runs before onStart, so the binding and list are ready before the effect block in onCreate
     * first touches binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model to the data-binding layout, so layout expressions read its state
        // directly instead of this fragment pushing values.
        binding.setViewModel(viewModel)
        // The adapter is created fresh with each view, so a recreated view never keeps the
        // previous view's adapter.
        binding.recyclerView.apply {
            adapter = ProfileBusinessAccountAdapter()
            addItemDecoration(SeparatorDecoration())
            // Removing the item animator makes list updates appear at once without the default
            // change animations.
            itemAnimator = null
        }
    }

    /**
     * Each tag identifies one dialog in the activity's fragment manager; the guarded branches use
     * the tag to detect a dialog that is already shown.
     */
    companion object {
        private const val DIALOG_TAG_CANNOT_DETACH_ACCOUNT = "PROFILE_FRAGMENT_DIALOG_TAG_CANNOT_DETACH_ACCOUNT"
        private const val DIALOG_TAG_CANNOT_DETACH_PREMIUM_USING_ACCOUNT = "PROFILE_FRAGMENT_DIALOG_TAG_CANNOT_DETACH_PREMIUM_USING_ACCOUNT"
        private const val DIALOG_TAG_DETACH_BUSINESS_ACCOUNT_CONFIRM = "PROFILE_FRAGMENT_DIALOG_TAG_DETACH_BUSINESS_ACCOUNT_CONFIRM"
        private const val DIALOG_TAG_LOGOUT_CONFIRM = "PROFILE_FRAGMENT_DIALOG_TAG_LOGOUT_CONFIRM"
        /**
         * Used by both the external-service-link dialog and the unregister confirmation, so a tag
         * lookup cannot tell those two apart.
         */
        private const val DIALOG_TAG_LOGOUT_PREVENTED = "PROFILE_FRAGMENT_DIALOG_TAG_LOGOUT_PREVENTED"
        private const val DIALOG_TAG_CONNECT_FAILED = "PROFILE_FRAGMENT_DIALOG_TAG_CONNECT_FAILED"
    }
}
