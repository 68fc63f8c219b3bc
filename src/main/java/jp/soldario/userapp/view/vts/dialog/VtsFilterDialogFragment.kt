/*
 * Shows a filter panel as a bottom sheet dialog whose layout is data-bound to
 * VtsFilterDialogViewModel. onCreateView stores the binding, onViewCreated hands it the view model
 * and view lifecycle, and onDestroyView clears it. While the fragment is at least STARTED, it
 * collects the view model's eventFlow and dismisses itself on Close. A one-shot layout listener
 * sets the sheet's peek height to the content height.
 */
package jp.soldario.userapp.view.vts.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.vts.injection.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.VtsFilterDialogBinding
import jp.soldario.userapp.viewmodel.vts.VtsFilterDialogViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import jp.soldario.userapp.R

class VtsFilterDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = VtsFilterDialogFragment()
    }

    private val viewModel by viewModels<VtsFilterDialogViewModel>()

    private var binding: VtsFilterDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the back button and a touch outside the sheet dismiss the dialog.
        this.isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        DataBindingUtil.inflate<VtsFilterDialogBinding>(
            inflater, R.layout.vts_filter_dialog, container, false
        ).let {
            this@VtsFilterDialogFragment.binding = it

            it?.root
        }

    override fun onDestroyView() {
        // Drops the binding along with the destroyed view; onViewCreated relies on onCreateView
        // having set it first, or checkNotNull throws.
        this.binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the dialog built for this fragment is a
        // BottomSheetDialog.
        val dialog = requireDialog() as BottomSheetDialog
        val bottomSheet = dialog.behavior

        view.viewTreeObserver.addOnGlobalLayoutListener(
            PeekHeightListener(view, bottomSheet, view)
        )

        val binding = checkNotNull(this.binding)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner

        this.lifecycleScope.launch {
            // Restarts the collection each time the fragment reaches STARTED and cancels it when
            // it drops below, so Close is only handled while the fragment is started.
            this@VtsFilterDialogFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@VtsFilterDialogFragment.viewModel.eventFlow
                    .onEach {
                        when (it) {
                            VtsFilterDialogViewModel.Event.Close -> {
                                dismiss()
                            }
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    // Once the view has been measured, sets the sheet's peek height to the view's height.
    class PeekHeightListener(
        private val view: View,
        private val behavior: BottomSheetBehavior<*>,
        private val heightView: View,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes before the view has a measured size are skipped; after the first sized
            // pass the listener removes itself, so later height changes leave the peek height as
            // it was.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                behavior.peekHeight = heightView.height
            }
        }
    }
}
