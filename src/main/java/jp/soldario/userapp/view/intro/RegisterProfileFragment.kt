/*
 * Builds the profile registration screen over an IntroViewModel it shares with the host activity,
 * so the rest of the intro flow sees the same form state. LiveData from the view model feeds the
 * data binding. The gender and birthday pickers write the chosen values back through the view
 * model's setters. Two phrases in the notice text open in-app browser pages. Submit records
 * acceptance, asks the view model to register the profile, and moves the flow to the payment step
 * from the completion callback.
 */
package jp.soldario.userapp.view.intro

import app.intro.injection.HiltRegisterProfileFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.binding.adapter.setClickableLinks
import app.databinding.IntroFragmentBinding
import jp.soldario.userapp.R
import app.di2.ResourceIds
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.showDatePickerDialog
import jp.soldario.userapp.util.extentions.showGenderDialog
import jp.soldario.userapp.view.browser.InAppBrowserActivity
import jp.soldario.userapp.viewmodel.intro.IntroViewModel
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement
import logging.ErrorLogger

class RegisterProfileFragment : HiltRegisterProfileFragment() {

    /**
     * Scoped to the activity, so this fragment reads and writes the same instance as other screens
     * in that activity.
     */
    private val viewModel: IntroViewModel by activityViewModels()

    /**
     * Assigned at the start of onCreateView; reading it before then throws.
     */
    private lateinit var binding: IntroFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IntroFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed.
        viewModel.profileForm.observe(viewLifecycleOwner) {
            binding.setState(it)
        }

        viewModel.phoneErrorMessage.observe(viewLifecycleOwner) {
            binding.setMessage(it)
        }

        viewModel.profileValid.observe(viewLifecycleOwner) {
            binding.setLoading(it)
        }

        binding.buttonContainer.setOnClickListener {
            // The dialog opens with the current gender preselected; while the fragment is
            // detached, activity is null and no dialog appears.
            activity?.showGenderDialog(viewModel.getSelectedGender()) { gender ->
                viewModel.setGender(gender)
            }
        }

        binding.container.setOnClickListener {
            // Seeds the picker with the stored birthday's millisecond time, or null when the form
            // or its birthday is unset.
            activity?.showDatePickerDialog(
                viewModel.profileForm.value?.birthday?.time
            ) { year, month, dayOfMonth ->
                viewModel.setBirthday(year, month, dayOfMonth)
            }
        }

        // Each map key is a phrase and its lambda runs on tap; without a context the browser is
        // skipped, but the tap is still logged.
        binding.noticeText.setClickableLinks(
            getString(R.string.TEXT_APPINFO_CONFIRM_EULA_PP), mapOf(
            Pair(getString(R.string.TEXT_APPINFO_EULA)) {
                context?.let {
                    InAppBrowserActivity.start(
                        it,
                        getString(R.string.user_app_config_eula_url),
                        getString(R.string.TEXT_APPINFO_EULA),
                        ActivityAnimType.SLIDE
                    )
                }
                ErrorLogger.log("Tap is terms of service")
            },
            Pair(getString(R.string.TEXT_APPINFO_PRIVACY_POLICY)) {
                context?.let {
                    InAppBrowserActivity.start(
                        it,
                        getString(R.string.user_app_config_pp_url),
                        getString(R.string.TEXT_APPINFO_PRIVACY_POLICY),
                        ActivityAnimType.SLIDE
                    )
                }
                ErrorLogger.log("Tap is privacy policy")
            }), ResourceIds.mainText
        )

        binding.submitButton.setOnClickListener {
            // Acceptance is set before the register call, so it stays set whatever the outcome;
            // the payment step is chosen only inside the completion callback.
            viewModel.setEulaPpAccepted()
            viewModel.registerUserProfile {
                viewModel.setViewStatement(IntroViewStatement.REGISTER_PAYMENT)
            }
        }

        return binding.root
    }
}
