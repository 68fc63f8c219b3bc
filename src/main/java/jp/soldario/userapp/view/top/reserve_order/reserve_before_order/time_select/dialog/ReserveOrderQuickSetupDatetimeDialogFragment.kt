/*
 * A bottom-sheet dialog for picking a reservation date and time with three pickers, which returns
 * the choice through the fragment result API under a key the caller supplies. The view model
 * supplies the picker adapters, a corrected date-time that sets the pickers' positions, and a
 * stream of button actions. Each button sets the pending result and then dismisses, and onDismiss
 * publishes whatever result is pending. Callers create the dialog with newInstance and read the
 * result with getSelectedDateTime.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import autodispose2.androidx.lifecycle.autoDispose
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding.QuickSetupDatetimeBinding
import jp.soldario.userapp.R
import app.reservation.order.HiltQuickSetupDatetimeFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupDatetimeViewModel.ButtonActions
import org.threeten.bp.ZonedDateTime

@AndroidEntryPoint
class ReserveOrderQuickSetupDatetimeDialogFragment : HiltQuickSetupDatetimeFragment() {

  /**
   * This is read lazily because the arguments exist only once newInstance has set them. A missing
   * key fails with IllegalStateException on first use, which is in onDismiss.
   */
  private val requestKey: String by lazy {
    checkNotNull(requireArguments().getString(ARGS_REQUEST_KEY))
  }

  private val viewModel: ReserveOrderQuickSetupDatetimeViewModel by viewModels()
  private var binding: QuickSetupDatetimeBinding? = null
  /**
   * This is the pending result that onDismiss publishes, and each button press overwrites it
   * before dismissing.
   */
  private var result: Bundle = bundleOf()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isCancelable = true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = DataBindingUtil.inflate<QuickSetupDatetimeBinding>(inflater, R.layout.reserve_order_quick_setup_datetime_dialog_fragment, container, false)
    this.binding = binding
    return binding?.root
  }

  override fun onDestroyView() {
    // This is cleared so the binding does not outlive the view; the checkNotNull in onViewCreated
    // depends on onCreateView having set it.
    binding = null
    super.onDestroyView()
  }

  /**
   * The result is sent on every dismissal; after a cancel, a swipe or a tap outside it is the empty
   * bundle, so getSelectedDateTime returns null.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    setFragmentResult(requestKey, result)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The cast requires the dialog created for this fragment to be a BottomSheetDialog, or it
    // throws ClassCastException.
    val dialog = requireDialog() as BottomSheetDialog
    val bottomSheetBehavior = dialog.behavior
    view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetHeightListener(view, bottomSheetBehavior, view))

    val binding = checkNotNull(this.binding)
    binding.viewModel = viewModel
    // This lets the layout's bindings observe LiveData for the view's lifetime rather than the
    // fragment's.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.datePicker.adapter = viewModel.createDatePickerAdapter(viewLifecycleOwner)
    binding.hourPicker.adapter = viewModel.createHourPickerAdapter(viewLifecycleOwner)
    binding.minutePicker.adapter = viewModel.createMinutePickerAdapter(viewLifecycleOwner)

    // The pickers follow the corrected date-time; an index of -1 (no candidates yet, or the value
    // is not among them) leaves that picker where it is.
    viewModel.correctedDateTimeLiveData.observe(viewLifecycleOwner) { dateTime ->
      val dateIndex = viewModel.indexOfDate(dateTime.toLocalDate())
      if (dateIndex >= 0) {
        binding.datePicker.selectPosition(dateIndex, true)
      }
      val hourIndex = viewModel.indexOfHour(dateTime.toLocalTime())
      if (hourIndex >= 0) {
        binding.hourPicker.selectPosition(hourIndex, true)
      }
      val minuteIndex = viewModel.indexOfMinute(dateTime.toLocalTime())
      if (minuteIndex >= 0) {
        binding.minutePicker.selectPosition(minuteIndex, true)
      }
    }

    // Each button stores the result and then dismisses, so onDismiss publishes it: an empty bundle
    // for CANCEL, the corrected date-time for DETERMINE.
    viewModel.buttonActions.observeOn(AndroidSchedulers.mainThread()).doOnNext {
      result = when (it) {
        ButtonActions.CANCEL -> {
          bundleOf()
        }
        ButtonActions.DETERMINE -> {
          // The date-time is read when DETERMINE arrives, and ZonedDateTime being Serializable is
          // what lets getSelectedDateTime read it back.
          bundleOf(RESULT_KEY_DATETIME to viewModel.getCorrectedDateTime())
        }
      }
      dismiss()
    }.autoDispose(viewLifecycleOwner).subscribe()

    // The pickers start from the session's departure time, or else from the candidates' default.
    viewModel.resetDateTime()
  }

  companion object {

    /**
     * A missing key yields null through the nullable cast, while a stored value of another type
     * would throw ClassCastException.
     */
    fun getSelectedDateTime(result: Bundle): ZonedDateTime? {
      return result.getSerializable(RESULT_KEY_DATETIME) as ZonedDateTime?
    }

    /**
     * The requestKey must match the key the caller listens on, since onDismiss publishes the
     * result under it.
     */
    fun newInstance(requestKey: String): DialogFragment {
      return ReserveOrderQuickSetupDatetimeDialogFragment().apply {
        arguments = bundleOf(
            ARGS_REQUEST_KEY to requestKey
        )
      }
    }

    /**
     * These keys are private, so callers read the result only through getSelectedDateTime and set
     * the request key only through newInstance.
     */
    private const val RESULT_KEY_DATETIME = "RESULT_KEY_DATETIME"
    private const val ARGS_REQUEST_KEY = "ARGS_REQUEST_KEY"
  }
}
