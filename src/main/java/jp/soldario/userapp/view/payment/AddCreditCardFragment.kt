/*
 * Drives the credit card registration screen by turning view-model events into UI actions and
 * sending view input back to the view model. onCreate collects viewModel.sharedEvents and handles
 * each event type: it starts registration, opens dialogs or a help URL, starts 3D Secure, or pops
 * the screen. The 3D Secure dialog runs in childFragmentManager and returns its result under
 * FRAGMENT_REQUEST_KEY_3D_SECURE to the listener registered in onViewCreated. A successful result
 * passes the member id to viewModel.on3dSecureAuthenticationFinished. Create the fragment through
 * newInstance, because comeFromPageType is read from the required arguments.
 */
package jp.soldario.userapp.view.payment

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.openUrl
import app.binding.adapter.setupToolbarWithTitle
import app.binding.util.setDebouncedClickListener
import app.ui.payment.HiltAddCreditCardFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.soldario.userapp.R
import app.databinding.AddCreditCardBinding2 as AddCreditCardFragmentBinding
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.payment.AddCreditCardViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewbinding.viewBinding
import java.util.Date
import java.util.Locale

/**
 * クレジットカードを登録する画面
 */
@AndroidEntryPoint
class AddCreditCardFragment : HiltAddCreditCardFragment(R.layout.add_credit_card_fragment) {

    companion object {
        /**
         * The same key is handed to the 3D Secure dialog and to the result listener in
         * onViewCreated, and both must match for the result to arrive.
         */
        private const val FRAGMENT_REQUEST_KEY_3D_SECURE: String = "FRAGMENT_REQUEST_KEY_3D_SECURE"
        private const val DIALOG_TAG_ERROR: String = "DIALOG_TAG_ERROR"
        private const val DIALOG_TAG_DATE_PICKER: String = "date_picker_dialog"
        private const val DIALOG_TAG_3D_SECURE: String = "DIALOG_TAG_3D_SECURE"
        private const val ARGS_KEY_COME_FROM_PAGE_TYPE: String = "ARGS_KEY_COME_FROM_PAGE_TYPE"

        /**
         * Building the fragment with the bare constructor leaves arguments null, so
         * requireArguments in comeFromPageType would throw on the first register event.
         */
        fun newInstance(comeFromPageType: ComeFromPageType): Fragment {
            return AddCreditCardFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_KEY_COME_FROM_PAGE_TYPE, comeFromPageType)
                }
            }
        }
    }

    /**
     * This is read lazily, on the first RegisterButtonClick. It throws if the arguments or the key
     * are missing, because a null can't be cast to the non-null type.
     */
    private val comeFromPageType: ComeFromPageType by lazy {
        requireArguments().getSerializable(ARGS_KEY_COME_FROM_PAGE_TYPE) as ComeFromPageType
    }

    private val viewModel: AddCreditCardViewModel by viewModels()

    private val binding: AddCreditCardFragmentBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would never receive the toolbar's home (up)
        // item.
        setHasOptionsMenu(true)
        // This is scoped to the fragment lifecycle rather than the view. repeatOnLifecycle cancels
        // collection below STARTED and restarts it on the next start, so events are handled only
        // while started, when dialogs and the back stack can be changed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sharedEvents
                    .onEach { event ->
                        when (event) {
                            is AddCreditCardViewModel.Event.RegisterButtonClick -> {
                                // The page type from the arguments reaches the view model only
                                // here, as the argument to register.
                                viewModel.register(comeFromPageType)
                            }
                            is AddCreditCardViewModel.Event.ExpiredViewClick -> {
                                showDatePickerDialog(event.date)
                            }
                            is AddCreditCardViewModel.Event.HelpImageViewClick -> {
                                //セキュリティコード(CVV)の説明を表示する
                                activity?.showCustomDialog(
                                    title = getString(R.string.TEXT_PAYMENT_SECURITY_CODE_CVV),
                                    message = getString(R.string.MSG_PAYMENT_CVV_INFO),
                                    positiveText = getString(R.string.TEXT_COMMON_OK),
                                    onPositive = {},
                                )
                            }
                            is AddCreditCardViewModel.Event.SeeDetailClick -> {
                                //本人認証サービス利用について 詳細を表示 を押した
                                openUrl(getString(R.string.credit_card_3d_authorization_faq_link))
                            }
                            is AddCreditCardViewModel.Event.ShowErrorDialog -> {
                                // The error dialog is shown on the activity's fragment manager,
                                // not this fragment's child manager.
                                val dialog = SimpleDialogFragment.newBuilder(requireActivity())
                                    .setTitleRes(event.titleResId)
                                    .setMessageRes(event.messageResId)
                                    .setPositiveButton(R.string.TEXT_COMMON_OK)
                                    .build()
                                dialog.showDialog(requireActivity().supportFragmentManager, DIALOG_TAG_ERROR)
                            }
                            is AddCreditCardViewModel.Event.Show3dSecureAuthentication -> {
                                // This combines the gateway data (post URL, merchant id,
                                // parameters) with the card's Concur and Money Forward link flags.
                                val param = CreditCard3dSecureAuthenticationDialogFragment
                                    .CreditCard3dSecureAuthenticationDialogFragmentParam(
                                        postUrl = event.creditCard3dSecureAuthentication.postUrl,
                                        merchantId = event.creditCard3dSecureAuthentication.merchantId,
                                        parametersOf4memadd = event.creditCard3dSecureAuthentication.addParameters,
                                        isConcurLinked = event.creditCardData.isConcurLinked,
                                        isMoneyForwardLinked = event.creditCardData.isMoneyforwardLinked
                                    )
                                val dialog =
                                    CreditCard3dSecureAuthenticationDialogFragment.newInstance(
                                        param,
                                        FRAGMENT_REQUEST_KEY_3D_SECURE
                                    )
                                // This must be childFragmentManager, because the result listener
                                // is registered there; showing it elsewhere would lose the
                                // authentication result.
                                dialog.show(childFragmentManager, DIALOG_TAG_3D_SECURE)
                            }
                            is AddCreditCardViewModel.Event.ThreeDSecureFinished -> {
                                // Once 3D Secure completes, this screen leaves the back stack.
                                parentFragmentManager.popBackStack()
                            }
                        }
                    }.launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the up action, so no other handler also navigates.
        if (item.itemId == android.R.id.home) {
            hideKeyboardInFragment()
            parentFragmentManager.popBackStack()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the title and colour are set again each time this
        // fragment becomes active.
        setupToolbarWithTitle(
            false,
            true,
            R.string.title_add_card,
            R.color.toolbar_background,
            null,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, FragmentManager delivers a result only while the view is at
        // least STARTED and holds it until then, so a result sent while stopped is not lost.
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_3D_SECURE,
            viewLifecycleOwner
        ) { requestKey, result ->
            handle3dSecureResult(requestKey, result)
        }
        binding.setViewModel(viewModel)
        // Tapping the whole row toggles the switch, which fires its checked-change listener, so
        // row taps and switch taps reach the view model by the same path.
        binding.linkConcur.constraintLayout.setDebouncedClickListener {
            binding.linkConcur.itemSwitch.toggle()
        }
        binding.linkConcur.itemSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onConcurLinkCheckedChanged(isChecked)
        }
        binding.linkMoneyforward.constraintLayout.setDebouncedClickListener {
            binding.linkMoneyforward.itemSwitch.toggle()
        }
        binding.linkMoneyforward.itemSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onMoneyforwardLinkCheckedChanged(isChecked)
        }
        // Assigning the array replaces any filters set elsewhere, such as in the layout.
        binding.cardNumberInput.filters = arrayOf(UpperCaseInputFilter())
        // This callback is removed when the view is destroyed. While the view exists, back closes
        // the keyboard and pops this fragment instead of using the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            hideKeyboardInFragment()
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * 3Dセキュア認証の結果を処理する
     * [AddCreditCardViewModel.Event.Show3dSecureAuthentication]が発火されたらダイアログが出るので、そこからの結果を処理する
     */
    private fun handle3dSecureResult(requestKey: String, result: Bundle) {
        // Only the 3D Secure key is handled; results under any other key are ignored.
        when (requestKey) {
            FRAGMENT_REQUEST_KEY_3D_SECURE -> {
                // A missing result throws IllegalStateException. On success, a null member id
                // throws too.
                val authenticationResult = checkNotNull(
                    CreditCard3dSecureAuthenticationDialogFragment
                        .getAuthenticationResult(result)
                )
                if (authenticationResult.isAuthenticationSuccess) {
                    viewModel.on3dSecureAuthenticationFinished(
                        checkNotNull(authenticationResult.zenmedexMemberId)
                    )
                } else {
                    // クレジット認証完了後,View全体がスクロールしている場合,スクロールを戻す
                    binding.scrollView.scrollTo(0, 0)
                }
            }
        }
    }

    /**
     * The returned text replaces the inserted characters, so typing "ab" stores "AB". Locale.ROOT
     * keeps the mapping the same on every device locale, for example Turkish. A null return keeps
     * the input unchanged, and a returned String drops the source's spans.
     */
    class UpperCaseInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            return source?.toString()?.uppercase(Locale.ROOT)
        }
    }

    /**
     * カレンダーを出す
     * @param currentDate 表示される現在の時刻
     */
    private fun showDatePickerDialog(currentDate: Date?) {
        // With no date set yet, the picker opens on the current time, which is passed as epoch
        // milliseconds.
        val dialog =
            ExpiryDatePickerDialog.newInstance((currentDate ?: Date()).time)
        // The year and month are passed straight to viewModel.setExpiredAt.
        dialog.setResultListener { year, month ->
            viewModel.setExpiredAt(year, month)
        }
        dialog.show(childFragmentManager, DIALOG_TAG_DATE_PICKER)
    }
}
