/*
 * Shows a cancelable dialog with a transparent full-screen window, whose layout is data-bound to a
 * view model shared with the host activity. Each event on the view model's cancel flow dismisses
 * it, and showDialog adds it to a given FragmentManager.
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
import app.viewmodel.OutOfAreaInfoDialogFragmentBase
import app.databinding.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AirportFlatRateDestinationOutOfAreaInfoDialogFragment : OutOfAreaInfoDialogFragmentBase() {

    /**
     * Scoped to the activity, so the dialog and the activity's other fragments share one instance,
     * which outlives the dialog.
     */
    val viewModel: AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel by
    activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the back press dismiss the dialog, alongside the cancel events.
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding =
            AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding
                .inflate(requireActivity().layoutInflater)
                .also { binding ->
                    binding.viewModel = viewModel
                }

        // ダイアログを閉じるためのイベント購読
        viewModel.cancelEventsFlow.onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        return Dialog(requireContext()).also {dialog->
            // フルスクリーン表示にする
            dialog.window?.apply {
                //// ステータスバーをなくす
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // 背景を透明にする
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            dialog.setContentView(binding.root)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag comes from DialogFragment's class name, not this class, so lookups by tag must use that
        // name.
        val tag = DialogFragment::class.java.name
        show(fragmentManager, tag)
    }
}
