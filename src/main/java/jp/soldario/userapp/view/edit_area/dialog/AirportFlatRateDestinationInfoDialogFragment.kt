/*
 * Shows the airport flat-rate info as a full-screen, cancelable dialog bound to a view model
 * shared with the activity, and dismisses itself whenever that view model emits a finish event.
 */
package jp.soldario.userapp.view.edit_area.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AirportFlatRateInfoDialogFragmentBase
import app.databinding.DialogAirportFlatRateDestinationInfoBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 空港定額の案内ダイアログ (the destination is in the target area); the activity listens to the same
 * view model for the confirmation and the error.
 */
class AirportFlatRateDestinationInfoDialogFragment : AirportFlatRateInfoDialogFragmentBase() {

    /**
     * activityViewModels gives the instance the activity holds, so the activity observes the same
     * state and events the dialog's binding drives.
     */
    internal val viewModel: AirportFlatRateDestinationInfoDialogFragmentViewModel by
    activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated with the activity's inflater before the Dialog exists and is
        // given the view model, so the layout's expressions can read it.
        val binding =
            DialogAirportFlatRateDestinationInfoBinding
                .inflate(requireActivity().layoutInflater)
                .also { binding ->
                    binding.viewModel = viewModel
                }

        // ダイアログを閉じるためのイベント購読
        viewModel.finishEventsFlow.onEach {
            // The collection runs in the fragment's lifecycleScope, so it stops when the fragment
            // is destroyed.
            dismiss()
        }.launchIn(lifecycleScope)

        return Dialog(requireContext()).also { dialog ->
            // フルスクリーン表示にする
            dialog.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // With a transparent window background, only the inflated layout draws over the
                // full-screen window.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            dialog.setContentView(binding.root)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Any lookup of this dialog by tag has to use DialogFragment's class name, not this
        // class's.
        val tag = DialogFragment::class.java.name
        show(fragmentManager, tag)
    }
}
