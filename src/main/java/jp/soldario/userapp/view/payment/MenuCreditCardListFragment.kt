/*
 * Shows a list of payment cards and turns the view model's one-shot effects into screen actions.
 * In onCreate it collects the effects while the fragment is started. Progress effects show or hide
 * a divider, dialog effects show a mail-registration suggestion or an error dialog, and transition
 * effects push a detail or add-card screen onto the parent back stack. The mail-registration
 * dialog's answer comes back through a fragment result under a shared request key. The toolbar's
 * home button and the back button both finish the host activity.
 */
package jp.soldario.userapp.view.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.soldario.userapp.R
import app.ui.payment.BaseMenuCreditCardListFragment
import app.payment.ui.BottomDividerDecoration
import app.payment.ui.ItemAdapter as MenuCreditCardAdapter
import app.databinding.CreditCardListBinding
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.setupToolbarWithTitle
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.MailRegistrationReaction
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.dialog.MailRegistrationSuggestDialogFragment
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class MenuCreditCardListFragment : BaseMenuCreditCardListFragment(R.layout.menu_credit_card_list_fragment) {
    companion object {
        /**
         * Bundle key under which newInstance stores the ComeFromPageType argument.
         */
        private const val ARGS_COME_FROM_PAGE_TYPE = "ARGS_COME_FROM_PAGE_TYPE"
        /**
         * Request key used in three places: it is passed to the suggestion dialog, registered for
         * results and checked in resultListener. All three must match or the dialog's answer is
         * ignored.
         */
        private const val KEY_MAIL_REGISTRATION =
            "jp.soldario.userapp.fragment.MenuCreditCardListFragment.request.KEY_MAIL_REGISTRATION"

        /**
         * Puts the page type in the arguments bundle rather than a field, so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(
            comeFromPageType: ComeFromPageType,
        ): Fragment =
            MenuCreditCardListFragment().apply {
                val args = Bundle()
                args.putSerializable(
                    ARGS_COME_FROM_PAGE_TYPE,
                    comeFromPageType
                )
                arguments = args
            }
    }

    private val binding: CreditCardListBinding by viewBinding()
    private val viewModel: MenuCreditCardListViewModel by viewModels()

    /**
     * Reacts only to results under KEY_MAIL_REGISTRATION. Only the REGISTER reaction opens the
     * profile screen, and any other reaction does nothing.
     */
    private val resultListener: (requestKey: String, result: Bundle) -> Unit =
        { requestKey: String, result: Bundle ->
            if (requestKey == KEY_MAIL_REGISTRATION) {
                val reaction = MailRegistrationSuggestDialogFragment.getResult(result)
                when (reaction) {
                    MailRegistrationReaction.REGISTER -> {
                        ProfileActivity.startProfile(requireActivity())
                    }
                    else -> {}
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The STARTED state follows onViewCreated, so the view exists whenever an effect touches
        // the binding.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) runs the collection in the repeatOnLifecycle scope. That scope is
                // cancelled at onStop and relaunched at the next onStart.
                viewModel.transitionFlow.onEach { effect ->
                    when (effect) {
                        MenuCreditCardListViewModel.ViewEffect.ShowProgress -> {
                            // Progress is shown by making mDivider visible, and HideProgress hides
                            // it again.
                            binding.mDivider.visibility = View.VISIBLE
                        }
                        MenuCreditCardListViewModel.ViewEffect.HideProgress -> {
                            binding.mDivider.visibility = View.GONE
                        }
                        is MenuCreditCardListViewModel.ViewEffect.ShowDialog -> {
                            when (val type = effect.type) {
                                MenuCreditCardListViewModel.DialogType.Dismissed -> {
                                    // Shown in parentFragmentManager, the same manager that
                                    // setFragmentResultListener registers on. This lets the
                                    // dialog's result reach resultListener.
                                    MailRegistrationSuggestDialogFragment.newInstance(
                                        KEY_MAIL_REGISTRATION,
                                        R.string.mail_registration_title,
                                        R.string.mail_registration_message
                                    ).show(
                                        parentFragmentManager, MailRegistrationSuggestDialogFragment::class.java.simpleName
                                    )
                                }
                                is MenuCreditCardListViewModel.DialogType.Error -> {
                                    val tag = "MENU_CREDIT_CARD_LIST_FRAGMENT_DIALOG_TAG_ERROR"
                                    // Skips showing the dialog if one with this tag already exists
                                    // in the activity's manager, so a repeated error does not
                                    // stack dialogs.
                                    if (requireActivity().supportFragmentManager.findFragmentByTag(tag) == null) {
                                        SimpleDialogFragment.newBuilder(requireActivity())
                                            .setMessageRes(type.messageResId)
                                            .setPositiveButton(R.string.positive_button_caption)
                                            .build()
                                            .showDialog(requireActivity().supportFragmentManager, tag)
                                    }
                                }
                            }
                        }
                        is MenuCreditCardListViewModel.ViewEffect.Transition -> {
                            when (val transition = effect.transition) {
                                is MenuCreditCardListViewModel.CardRequest.CABCardDetail -> {
                                    // Each card transition replaces fragment_container and records
                                    // the change on the back stack. Back from the pushed screen
                                    // then returns to this list.
                                    parentFragmentManager.beginTransaction().apply {
                                        setTransitionAnim(TransitionAnim.PUSH)
                                        replace(
                                            R.id.fragment_container,
                                            CABCardDetailFragment.newInstance(transition.memberId),
                                            CABCardDetailFragment::class.java.simpleName
                                        )
                                        addToBackStack(null)
                                        commit()
                                    }
                                }
                                is MenuCreditCardListViewModel.CardRequest.CreditCardDetail -> {
                                    parentFragmentManager.beginTransaction().apply {
                                        setTransitionAnim(TransitionAnim.PUSH)
                                        replace(
                                            R.id.fragment_container,
                                            CardDetailFragment.newInstance(transition.memberId),
                                            CardDetailFragment::class.java.simpleName
                                        )
                                        addToBackStack(null)
                                        commit()
                                    }
                                }
                                // Always opens the add-card screen with QR_PAYMENT as its page
                                // type, whatever type this fragment was given.
                                MenuCreditCardListViewModel.CardRequest.NewCreditCard -> {
                                    parentFragmentManager.beginTransaction().apply {
                                        setTransitionAnim(TransitionAnim.PUSH)
                                        replace(
                                            R.id.fragment_container,
                                            AddCreditCardFragment.newInstance(ComeFromPageType.QR_PAYMENT),
                                            AddCreditCardFragment::class.java.simpleName
                                        )
                                        addToBackStack(null)
                                        commit()
                                    }
                                }
                                // CardRegistered opens the CAB card add screen with the same fixed
                                // QR_PAYMENT type.
                                MenuCreditCardListViewModel.CardRequest.CardRegistered -> {
                                    parentFragmentManager.beginTransaction().apply {
                                        setTransitionAnim(TransitionAnim.PUSH)
                                        replace(
                                            R.id.fragment_container,
                                            AddCABCardFragment.newInstance(ComeFromPageType.QR_PAYMENT),
                                            AddCABCardFragment::class.java.simpleName
                                        )
                                        addToBackStack(null)
                                        commit()
                                    }
                                }
                            }
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Shared exit path for the toolbar home button and the back callback: the whole activity
     * closes rather than popping one fragment.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Returns true for home to mark the event consumed. Any other item is left to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finishActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Runs on every resume, so the title and colors are applied again when the user returns here
     * from a pushed screen.
     */
    override fun onResume() {
        super.onResume()
        setupToolbarWithTitle(true, true, R.string.menu_credit_card_list_title_res, R.color.toolbar_color_res, null, null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback exists only while this fragment's view does.
        // After a replace destroys the view, the callback is removed and Back pops the back stack
        // instead of finishing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })
        // Registered each time the view is created, so a result sent while the dialog is up is
        // delivered once this fragment is started.
        setFragmentResultListener(KEY_MAIL_REGISTRATION, resultListener)
        binding.run {
            // Gives the view model to the layout's binding variable.
            setViewModel(this@MenuCreditCardListFragment.viewModel)
            mCardList.adapter = MenuCreditCardAdapter()
            mCardList.addItemDecoration(BottomDividerDecoration())
            // A null item animator turns off add, remove and change animations in the card list.
            mCardList.itemAnimator = null
        }
    }
}
