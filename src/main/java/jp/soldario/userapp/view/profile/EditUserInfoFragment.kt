/*
 * Shows the personal-information edit page, bound to the same view model instance that
 * ProfileActivity holds, so its fields edit that shared state directly. Clicks are its only logic:
 * submit saves and leaves only when the save reports back, the title returns, and two rows open a
 * gender dialog and a date picker whose results are written back into the view model.
 */
package jp.soldario.userapp.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ProfileBinding2
import app.injection.profile.EditUserInfoFragmentBase
import java.util.Calendar
import jp.soldario.userapp.util.extentions.showDatePickerDialog
import jp.soldario.userapp.util.extentions.showGenderDialog
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel

/**
 * 個人情報の変更ページ
 */
class EditUserInfoFragment : EditUserInfoFragmentBase() {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: ProfileBinding2

    /**
     * activityViewModels() returns the activity's instance, so values set here stay visible to
     * ProfileActivity after this fragment is popped.
     */
    private val viewModel: ProfileActivityViewModel by activityViewModels()

    //<editor-fold desc="Create View">

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileBinding2.inflate(inflater, container, false)
        // Bound LiveData is observed for the activity's lifetime rather than the fragment view's.
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        return binding.root
    }

    //</editor-fold>

    //<editor-fold desc="View Setup">

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        setupViews()
    }

    private fun setupViews() {
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.submitButton.setOnClickListener {
            // Navigation waits for the callback, so the page stays open until the view model calls
            // it.
            viewModel.saveUserInfo {
                activity?.onBackPressed()
            }
        }
        binding.includedLayout.titleText.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.contentFrame.setOnClickListener {
            activity?.let {
                it.showGenderDialog(viewModel.gender) { gender ->
                    viewModel.setGenderType(gender.type)
                }
            }
        }
        binding.titleText.setOnClickListener {
            activity?.let {
                it.showDatePickerDialog(viewModel.birthdate.value) { year, month, day ->
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    // Calendar.MONTH counts from zero while the picker's month is subtracted by
                    // one, e.g. a picked month 4 is stored as 3, which is April; the time of day
                    // stays at the current moment.
                    calendar.set(Calendar.MONTH, month - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    viewModel.birthdate.value = calendar.time
                }
            }
        }
    }

    //</editor-fold>

}
