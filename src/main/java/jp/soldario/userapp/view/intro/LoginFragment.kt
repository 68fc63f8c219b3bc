/*
 * Builds the login screen: an email field, a second input, a login button and a password-reset
 * button, all bound to the activity-scoped IntroViewModel. On creation the email field gets a
 * character filter and a one-time layout listener that focuses it and opens the keyboard. The
 * model's loginEnabled value drives the login button's enabled state. A successful login moves the
 * shared view statement to UPDATE_TELEPHONE_NUMBER. Password reset runs through a confirm dialog
 * and then one of three result dialogs. Both inputs are cleared and the keyboard hidden when the
 * fragment is destroyed.
 */
package jp.soldario.userapp.view.intro

import app.intro.injection.HiltLoginFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.binding.adapter.hideKeyboardInFragment
import androidx.databinding.DataBindingUtil
import app.databinding.IntroBinding2
import app.di2.ResourceIds4
import app.di2.ResourceIds
import jp.soldario.userapp.util.extentions.setEmailCharsFilter
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.intro.IntroViewModel
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement

class LoginFragment(): HiltLoginFragment() {
    private val viewModel: IntroViewModel by activityViewModels()
    private lateinit var binding: IntroBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set here before any listener below touches it; onDestroy also reads it.
        binding = DataBindingUtil.inflate(inflater, ResourceIds4.login_fragment, container, false)
        binding.run {
            // Gives the layout's data-binding expressions the shared model.
            viewModel = this@LoginFragment.viewModel
            firstInput.setEmailCharsFilter()
            // Focus the mail field and show the keyboard once it has been measured
            val v = firstInput
            // Passing the fragment lets the listener call toggleKeyboard on it once the field has
            // been measured.
            v.viewTreeObserver.addOnGlobalLayoutListener(FocusOnLayoutListener(v, this@LoginFragment))
        }

        // Observes with the view lifecycle as owner, so the observer is removed when this
        // fragment's view is destroyed.
        viewModel.loginEnabled.observe(viewLifecycleOwner) {
            // The login button stays disabled until the model reports true.
            binding.secondButton.isEnabled = it
        }

        binding.toolbar.setNavigationOnClickListener {
            // The keyboard is hidden before the back press is dispatched.
            hideKeyboardInFragment()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.secondButton.setOnClickListener {
            // Only success is handled here; the view statement change signals the next step to
            // other observers of the shared model.
            viewModel.login(
                success = {
                    viewModel.setViewStatement(IntroViewStatement.UPDATE_TELEPHONE_NUMBER)
                }
            )
        }
        binding.firstButton.setOnClickListener {
            // Skips the dialog if the fragment is no longer attached to an activity.
            val activity = activity ?: return@setOnClickListener
            activity.showCustomDialog(
                title = "",
                message = getString(ResourceIds.TEXT_RESETTING_PASSWORD),
                positiveText = getString(ResourceIds.ok),
                onPositive = {
                    viewModel.resetPassword(
                        success = {
                            val activity = this@LoginFragment.activity ?: return@resetPassword
                            activity.showCustomDialog(
                                title = "",
                                message = getString(ResourceIds.MSG_INFORM_RESENDING_EMAIL),
                                positiveText = getString(ResourceIds.TEXT_COMMON_CLOSE),
                                onPositive = {}
                            )
                        },
                        isValidateFailed = {
                            val activity = this@LoginFragment.activity ?: return@resetPassword
                            activity.showCustomDialog(
                                title = "",
                                message = getString(ResourceIds.CAUTION_NOT_REGISTERED_ERROR),
                                positiveText = getString(ResourceIds.TEXT_COMMON_CLOSE),
                                onPositive = {}
                            )
                        },
                        mailNotFound = {
                            val activity = this@LoginFragment.activity ?: return@resetPassword
                            activity.showCustomDialog(
                                title = "",
                                message = getString(ResourceIds.CAUTION_RESET_ADDRESS_ERROR),
                                positiveText = getString(ResourceIds.TEXT_COMMON_CLOSE),
                                onPositive = {}
                            )
                        }
                    )
                },
                button2Text = getString(ResourceIds.TEXT_CANCEL)
            )
        }
        return binding.root
    }

    override fun onDestroy() {
        // Empties both inputs so no typed text remains in the views.
        binding.firstInput.setText("")
        binding.secondInput.setText("")
        this.hideKeyboardInFragment()
        super.onDestroy()
    }
}
