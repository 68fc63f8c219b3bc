/*
 * Lets the user register a card: they pick an expiry date, submit, and the screen closes once the
 * view model reports completion. The arguments carry a ComeFromPageType, which is passed to an
 * injected factory to build AddCABCardViewModel. The view model's expiredDate, completed and error
 * LiveData drive the UI, and each kind of error is turned into a string resource shown in an alert
 * dialog. Back presses and the toolbar Up button both hide the keyboard and pop this fragment.
 */
package jp.soldario.userapp.view.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.payment.HiltAddCABCardFragment
import app.binding.util.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.setupToolbarWithTitle
import javax.inject.Inject
import jp.soldario.userapp.R
import app.databinding.AddCabCardBinding2 as AddCabCardFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.CABApiException
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.model.datastore.remote.api.core.CabResultCode
import jp.soldario.userapp.model.datastore.remote.api.core.ZenmeDexResponseCode
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.payment.AddCABCardViewModel
import org.threeten.bp.ZonedDateTime
import java.io.IOException

@AndroidEntryPoint
class AddCABCardFragment : HiltAddCABCardFragment(
  R.layout.add_cab_card_fragment,
) {

  companion object {
    private const val ARGS_COME_FROM_PAGE_TYPE = "ARGS_COME_FROM_PAGE_TYPE"

    /**
     * The page type is stored in the arguments as Serializable and read back lazily by
     * comeFromPageType, which throws if it is missing.
     */
    fun newInstance(comeFromPageType: ComeFromPageType): Fragment {
      return AddCABCardFragment().apply {
        arguments = Bundle().apply {
          putSerializable(ARGS_COME_FROM_PAGE_TYPE, comeFromPageType)
        }
      }
    }
  }

  @Inject
  lateinit var viewModelFactory: AddCABCardViewModel.Factory

  private val comeFromPageType: ComeFromPageType by lazy {
    requireNotNull(
      requireArguments().getSerializable(
        ARGS_COME_FROM_PAGE_TYPE
      ) as ComeFromPageType?
    ) { "Required value for \"$ARGS_COME_FROM_PAGE_TYPE\" is not contained." }
  }

  /**
   * The factory only accepts AddCABCardViewModel and throws for any other class. Hilt fills
   * viewModelFactory when the fragment attaches, before onViewCreated first reads viewModel.
   */
  val viewModel: AddCABCardViewModel by viewModels {
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == AddCABCardViewModel::class.java)
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(comeFromPageType) as T
      }
    }
  }

  val binding: AddCabCardFragmentBinding by viewBinding()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call, onOptionsItemSelected would not receive the toolbar home item.
    setHasOptionsMenu(true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    if (item.itemId == android.R.id.home) {
      hideKeyboardInFragment()
      parentFragmentManager.popBackStack()
      true
    } else {
      super.onOptionsItemSelected(item)
    }

  override fun onResume() {
    super.onResume()

    setupToolbarWithTitle(
      false,
      true,
      R.string.cab_card_registration,
      R.drawable.toolbar_navigation_icon,
      null,
      null,
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Callbacks to pop this fragment.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          hideKeyboardInFragment()
          parentFragmentManager.popBackStack()
        }
      }
    )

    binding.setViewModel(viewModel)

    binding.contentLayout.setDebouncedClickListener {
      // checkNotNull throws if expiredDate has no value yet. If no date is set, the picker opens
      // at the current time; otherwise it opens at the stored date, both in epoch milliseconds.
      val expiredDate = checkNotNull(viewModel.expiredDate.value)
      val initialTimestamp = if (expiredDate.isNone()) {
        ZonedDateTime.now().toInstant().toEpochMilli()
      } else {
        expiredDate.unwrap().toInstant().toEpochMilli()
      }
      val dialog = ExpiryDatePickerDialog.newInstance(
        timestampMillis = initialTimestamp,
      )
      // The picker returns year and month only, and both go to setExpiredDate.
      dialog.setResultListener { year, month ->
        viewModel.setExpiredDate(year, month)
      }
      dialog.show(childFragmentManager, "date_picker_dialog")
    }

    binding.submitButton.setDebouncedClickListener { viewModel.addCABCard() }
    // Only a true value pops the fragment; false is ignored.
    viewModel.completed.observe(viewLifecycleOwner) {
      if (it) {
        parentFragmentManager.popBackStack()
      }
    }
    // A BaseSystemApiException uses its errorCode.category as the message resource. A
    // CABApiException is mapped by its response code, where H01 defers to the CAB result code and
    // a null result code counts as UNKNOWN. An OK response code is not expected as an error and
    // throws.
    viewModel.error.observe(viewLifecycleOwner) { error ->
      val messageResId = when (error) {
        is BaseSystemApiException ->
          error.errorCode.category

        is CABApiException ->
          when (error.zenmedexResponseCode) {
            ZenmeDexResponseCode.OK -> throw IllegalStateException("Must not be reached here.")

            ZenmeDexResponseCode.KOJ ->
              R.string.validity_error_message

            ZenmeDexResponseCode.H01 ->
              mapCabResultToMessage(error.cabResultCode ?: CabResultCode.UNKNOWN)

            ZenmeDexResponseCode.UNKNOWN ->
              R.string.api_unknown_error
          }

        is IOException ->
          R.string.io_error

        else ->
          R.string.unknown_error
      }
      // The dialog has no tag, so each error opens a new dialog.
      AlertDialogFragment.createWithPositive(
        titleResourceId = R.string.payment_card_error_dialog_title,
        messageResourceId = messageResId,
        positiveButtonCaptionResourceId = R.string.ok,
      ).show(childFragmentManager, null)
    }
  }

  @StringRes
  fun mapCabResultToMessage(cabResultCode: CabResultCode): Int {
    return when (cabResultCode) {
      CabResultCode.E0001,
      CabResultCode.E0002,
      CabResultCode.E0003 ->
        R.string.api_unknown_error

      CabResultCode.E0004 ->
        R.string.payment_sys_x

      CabResultCode.E0101 ->
        R.string.api_unknown_error

      CabResultCode.E0102,
      CabResultCode.E0103,
      CabResultCode.E0104 ->
        R.string.payment_sys_x

      CabResultCode.E0201 ->
        R.string.payment_code_10

      CabResultCode.E0202 ->
        R.string.payment_code_11

      CabResultCode.E0203,
      CabResultCode.E0204 ->
        R.string.payment_code_10

      CabResultCode.E0205,
      CabResultCode.E0206 ->
        R.string.api_unknown_error

      CabResultCode.E0301,
      CabResultCode.E0302 ->
        R.string.api_unknown_error

      CabResultCode.E0401 ->
        R.string.api_unknown_error

      CabResultCode.E9001,
      CabResultCode.E9999 ->
        R.string.api_unknown_error

      CabResultCode.UNKNOWN ->
        R.string.api_unknown_error

      CabResultCode.N0001 ->
        error("Must not be reached here.")
    }
  }
}
