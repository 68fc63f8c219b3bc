/*
 * Shows a non-draggable bottom sheet in which the user picks a date on year, month and day
 * pickers, and returns that date to the caller. `newInstance` stores a request key and a parameter
 * in the arguments. The parameter is `To` with a minimum date or `From` with a maximum date, and
 * it reaches the view model through `ViewModelFactory`. The view model fills the pickers through
 * `uiState` lists and moves them through `SetDatePicker` events. A `Determine` or `Cancel` event
 * fills `resultArgs` and dismisses the sheet, and `onDismiss` posts that bundle under the request
 * key for `parseResultDate` to read. `viewModelFactory` must be assigned before `onViewCreated`
 * runs.
 */
package jp.soldario.userapp.view.history.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.hilt.history.HiltMultipleReceiptSetupPeriodDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ReceiptPeriodDialogBinding
import jp.soldario.userapp.view.history.MultipleReceiptsSetupPeriodPickerAdapter
import jp.soldario.userapp.viewmodel.history.MultipleReceiptSetupPeriodDialogViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import resources.LayoutIds
import app.binding.adapter.getParcelableOrThrow

class MultipleReceiptSetupPeriodDialogFragment : HiltMultipleReceiptSetupPeriodDialogFragment() {
    /**
     * Read lazily from the arguments, so a fragment not built by `newInstance` fails with
     * `IllegalStateException` when the key is first needed.
     */
    private val requestKey by lazy { checkNotNull(requireArguments().getString(ARGS_REQUEST_KEY)) }
    private val parameter by lazy { requireArguments().getParcelableOrThrow<MultipleReceiptSetupPeriodDialogFragmentParam>(ARGS_PARAMETER) }

    /**
     * Starts empty, so a dismissal through back or an outside tap posts an empty bundle, for which
     * `parseResultDate` returns null.
     */
    private var resultArgs = bundleOf()

    interface MultipleReceiptSetupPeriodDialogFragmentParam : Parcelable {
        val selectedDate: LocalDate

        @Parcelize
        data class To(
            override val selectedDate: LocalDate,
            val minDate: LocalDate,
        ) : MultipleReceiptSetupPeriodDialogFragmentParam

        @Parcelize
        data class From(
            override val selectedDate: LocalDate,
            val maxDate: LocalDate,
        ) : MultipleReceiptSetupPeriodDialogFragmentParam
    }

    companion object {
        fun newInstance(parameter: MultipleReceiptSetupPeriodDialogFragmentParam, requestKey: String) =
            MultipleReceiptSetupPeriodDialogFragment().apply {
                arguments = bundleOf(ARGS_PARAMETER to parameter, ARGS_REQUEST_KEY to requestKey)
            }

        /**
         * The nullable cast turns a missing date into null, so callers read "no date" from an
         * empty bundle without catching anything.
         */
        fun parseResultDate(result: Bundle): LocalDate? = result.getSerializable(RESULT_KEY_DATE) as LocalDate?

        private const val ARGS_PARAMETER = "ARGS_PARAMETER"
        private const val ARGS_REQUEST_KEY = "ARGS_REQUEST_KEY"
        private const val RESULT_KEY_DATE = "RESULT_KEY_DATE"
    }

    /**
     * Only `ViewModelFactory.create` reads this, on first access of `viewModel` in
     * `onViewCreated`; if it is still unassigned then, that access throws.
     */
    lateinit var viewModelFactory: MultipleReceiptSetupPeriodDialogViewModel.Factory
    val viewModel by viewModels<MultipleReceiptSetupPeriodDialogViewModel> { ViewModelFactory(this) }

    private var binding: ReceiptPeriodDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps can dismiss the sheet, and each one still reaches
        // `onDismiss` with whatever `resultArgs` holds at that moment.
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.receipt_period_dialog, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        binding = null

        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, so the caller receives exactly one result for each time the
        // dialog closes, whether the cause was `Determine`, `Cancel` or cancellation.
        setFragmentResult(requestKey, resultArgs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // レイアウト完了後にビューの高さをボトムシートに反映する
        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior
        // Swiping cannot close the sheet, so the dialog closes only through `dismiss()` or
        // cancellation.
        behavior.isDraggable = false
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Early layout passes can report zero size, so the listener stays until a real
                // size appears, then removes itself so the peek height is set only once.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    behavior.peekHeight = view.height
                }
            }
        })

        // This local copy shadows the nullable property, so the collectors below capture a
        // non-null binding.
        val binding = checkNotNull(binding)

        binding.setViewModel(viewModel)

        binding.yearPicker.adapter = MultipleReceiptsSetupPeriodPickerAdapter()
        binding.monthPicker.adapter = MultipleReceiptsSetupPeriodPickerAdapter()
        binding.dayPicker.adapter = MultipleReceiptsSetupPeriodPickerAdapter()

        viewModel.initialize()

        lifecycleScope.launch {
            // Both collectors start each time the fragment reaches STARTED and are cancelled when
            // it falls below it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.onEach { action ->
                    when (action) {
                        is MultipleReceiptSetupPeriodDialogViewModel.Action.SetDatePicker -> {
                            // A negative index leaves that picker where it is, so an event can
                            // move only some of the three pickers.
                            if (action.yearIndex >= 0) {
                                binding.yearPicker.selectPosition(action.yearIndex, true)
                            }
                            if (action.monthIndex >= 0) {
                                binding.monthPicker.selectPosition(action.monthIndex, true)
                            }
                            if (action.dayIndex >= 0) {
                                binding.dayPicker.selectPosition(action.dayIndex, true)
                            }
                        }

                        is MultipleReceiptSetupPeriodDialogViewModel.Action.Determine -> {
                            // The date is stored before `dismiss()` because `onDismiss` reads
                            // `resultArgs` to build the result.
                            resultArgs = bundleOf(
                                RESULT_KEY_DATE to action.date
                            )
                            dismiss()
                        }

                        MultipleReceiptSetupPeriodDialogViewModel.Action.Cancel -> {
                            // This reset makes the caller see null even if a date was stored
                            // earlier.
                            resultArgs = bundleOf()
                            dismiss()
                        }
                    }
                }.launchIn(this)

                // The casts hold because all three pickers got this adapter type above.
                viewModel.uiState.onEach { uiState ->
                    (binding.yearPicker.adapter as MultipleReceiptsSetupPeriodPickerAdapter)
                        .submitList(uiState.yearUiModels)

                    (binding.monthPicker.adapter as MultipleReceiptsSetupPeriodPickerAdapter)
                        .submitList(uiState.monthUiModels)

                    (binding.dayPicker.adapter as MultipleReceiptsSetupPeriodPickerAdapter)
                        .submitList(uiState.dayUiModels)
                }.launchIn(this)
            }
        }
    }

    /**
     * Builds the view model from the parsed parameter; any other requested class fails the
     * `require` with `IllegalArgumentException`.
     */
    private inner class ViewModelFactory(private val fragment: MultipleReceiptSetupPeriodDialogFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == MultipleReceiptSetupPeriodDialogViewModel::class.java)
            return viewModelFactory.create(fragment.parameter) as T
        }
    }
}
