/*
 * Shows the reservation disclaimer as a cancelable alert dialog whose content is a data-bound
 * layout driven by its view model. onCreateDialog wires the binding to the view model and
 * dismisses the dialog on every effect it emits, whichever click caused it.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.reservation.order.HiltReservationDisclaimerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ReservationDisclaimerBinding2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di2.AppStyles

/**
 * 予約注文シートのダイアログ
 */
@AndroidEntryPoint
internal class ReservationDisclaimerDialogFragment : HiltReservationDisclaimerFragment() {

    /**
     * Scoped to this fragment, so the checkbox state outlives configuration changes for as long as
     * the fragment does.
     */
    val viewModel: ReservationDisclaimerDialogFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps close the dialog directly, without passing through the view
        // model.
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ReservationDisclaimerBinding2.inflate(requireActivity().layoutInflater)
        binding.viewModel = viewModel

        // Collected in the fragment's lifecycle scope, so collection stops when the fragment is
        // destroyed; an effect emitted while nothing collects is dropped.
        viewModel.effects.onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        return AlertDialog.Builder(requireContext(), AppStyles.dialogTheme)
                .setView(binding.root)
                .create()
    }

    /**
     * Removes the dialog's title bar; the null check skips this when the fragment has no dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //ダイアログのスタイルを設定
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag is taken from the DialogFragment class name, not from this fragment, so a lookup
        // by tag must use that name.
        show(fragmentManager, DialogFragment::class.java.name)
    }
}
