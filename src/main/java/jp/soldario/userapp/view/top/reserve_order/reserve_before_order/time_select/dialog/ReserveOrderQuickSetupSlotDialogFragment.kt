/*
 * Shows a bottom-sheet dialog where the user picks one reservation slot, then hands the choice
 * back to the caller through the Fragment Result API. The arguments bundle carries the desired
 * time, used to build the view model, plus the slot list and the request key. onViewCreated binds
 * the view model, gives it the slots, attaches a single-select tracker to the list and listens for
 * slot actions. Each action replaces the pending result and dismisses the dialog. onDismiss then
 * publishes that bundle, so closing without an action sends an empty one.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import autodispose2.androidx.lifecycle.autoDispose
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.QuickSetupSlotDialogBinding
import app.booking.ResolvedSlotList
import jp.soldario.userapp.R
import app.reservation.order.HiltQuickSetupSlotFragment
import app.reservation.order.ReserveSlotItemDetailsLookup
import app.reservation.order.ReserveSlotKeyProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.soldario.userapp.domain.model.ReserveOrderSlot
import jp.soldario.userapp.domain.model.ResolvedReserveOrderSlot
import jp.soldario.userapp.domain.model.ReserveSlotId
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotViewModel.SlotAction
import org.threeten.bp.ZonedDateTime

@AndroidEntryPoint
class ReserveOrderQuickSetupSlotDialogFragment : HiltQuickSetupSlotFragment() {

  /**
   * Throws IllegalStateException on first use if the key is missing, so instances must come from
   * newInstance.
   */
  private val requestKey: String by lazy {
    checkNotNull(requireArguments().getString(ARGS_REQUEST_KEY))
  }

  @Inject
  lateinit var viewModelFactory: ReserveOrderQuickSetupSlotViewModel.ViewModelFactory
  /**
   * A custom factory is needed because the view model takes desiredDateTime at creation; require
   * rejects any other class.
   */
  private val viewModel: ReserveOrderQuickSetupSlotViewModel by viewModels {
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass === ReserveOrderQuickSetupSlotViewModel::class.java)

        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(desiredDateTime = desiredDateTime) as T
      }
    }
  }
  /**
   * Read as a Serializable; a missing value fails with IllegalArgumentException and this message.
   */
  private val desiredDateTime: ZonedDateTime by lazy {
    requireNotNull(requireArguments().getSerializable(ARGS_DESIRED_DATETIME) as ZonedDateTime?) {
      "Required value for \"$ARGS_DESIRED_DATETIME\" is not contained."
    }
  }
  /**
   * Both fields are cleared in onDestroyView so nothing keeps the destroyed view hierarchy alive.
   */
  private var binding: QuickSetupSlotDialogBinding? = null
  private var tracker: SelectionTracker<ReserveSlotId>? = null
  private val slots by lazy {
    ResolvedSlotList(checkNotNull(requireArguments().getParcelableArrayList<ResolvedReserveOrderSlot>(ARGS_SLOTS)))
  }
  /**
   * Stays empty unless a Modify action arrives, and parseSlot turns an empty bundle into null.
   */
  private var result: Bundle = bundleOf()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back press or an outside tap also ends in onDismiss, which publishes the current result.
    isCancelable = true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = DataBindingUtil.inflate<QuickSetupSlotDialogBinding>(inflater, R.layout.reserve_order_quick_setup_slot_dialog_fragment, container, false)
    this.binding = binding
    return binding?.root
  }

  override fun onDestroyView() {
    binding = null
    tracker = null
    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The caller reads the slot from this bundle with parseSlot.
    setFragmentResult(requestKey, result)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val dialog = requireDialog() as BottomSheetDialog
    val bottomSheetBehavior = dialog.behavior
    // The same view is both measured and sized, so the peek height becomes the full height of the
    // content.
    view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetHeightListener(view, bottomSheetBehavior, view))

    val binding = checkNotNull(this.binding)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    viewModel.setResolvedSlots(slots)

    // Runs on the main thread because dismiss touches the UI; autoDispose stops delivery when the
    // view is destroyed.
    viewModel.slotActions.observeOn(AndroidSchedulers.mainThread()).doOnNext {
      result = when (it) {
        is SlotAction.BackAction -> {
          bundleOf()
        }
        is SlotAction.Modify -> {
          bundleOf(RESULT_KEY_SLOT to it.slot)
        }
      }
      dismiss()
    }.autoDispose(viewLifecycleOwner).subscribe()

    // The adapter gets a lambda rather than the tracker itself, because the tracker is only built
    // after the adapter is set on the list.
    val adapter = viewModel.createAdapter(viewLifecycleOwner) {
      tracker
    }
    binding.slotList.adapter = adapter

    // Names this selection inside saved instance state.
    val slotSelectKey = "reserve_order_quick_setup#time_slot"
    tracker = SelectionTracker
        .Builder(
            slotSelectKey,
            binding.slotList,
            ReserveSlotKeyProvider(binding.slotList),
            ReserveSlotItemDetailsLookup(binding.slotList),
            StorageStrategy.createParcelableStorage(ReserveSlotId::class.java)
        )
        .withSelectionPredicate(
            SelectionPredicates.createSelectSingleAnything()
        )
        .build()
        .apply {
          addObserver(object : SelectionTracker.SelectionObserver<ReserveSlotId>() {
            override fun onSelectionChanged() {
              // This is the fragment's field, which is null before assignment and after
              // onDestroyView.
              val tracker = tracker ?: return
              // Single-select predicate means the selection holds at most one key; a cleared
              // selection hands the view model null, which clears its selected slot.
              viewModel.selectSlot(tracker.selection.firstOrNull())
            }
          })
        }
  }

  companion object {

    /**
     * Returns null for the empty bundle sent after a back action or a plain dismissal.
     */
    fun parseSlot(result: Bundle): ReserveOrderSlot? {
      return result.getParcelable(RESULT_KEY_SLOT)
    }

    /**
     * Slots are copied into an ArrayList so bundleOf can store them as a parcelable list.
     */
    fun newInstance(desiredDateTime: ZonedDateTime, slots: ResolvedSlotList, requestKey: String): DialogFragment {
      return ReserveOrderQuickSetupSlotDialogFragment().apply {
        arguments = bundleOf(
            ARGS_DESIRED_DATETIME to desiredDateTime,
            ARGS_SLOTS to ArrayList(slots),
            ARGS_REQUEST_KEY to requestKey
        )
      }
    }

    /**
     * The bundle keys shared by newInstance, the lazy argument readers and parseSlot.
     */
    private const val RESULT_KEY_SLOT = "RESULT_KEY_SLOT"
    private const val ARGS_REQUEST_KEY = "ARGS_REQUEST_KEY"
    private const val ARGS_DESIRED_DATETIME = "ARGS_DESIRED_DATETIME"
    private const val ARGS_SLOTS = "ARGS_SLOTS"
  }
}
