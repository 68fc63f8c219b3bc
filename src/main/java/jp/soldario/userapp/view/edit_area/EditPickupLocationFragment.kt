/*
 * A screen where the user types a pickup location label over a fixed, non-interactive map centred
 * on the place already chosen in the activity-scoped ViewModel. Text comes into the input from the
 * ViewModel's pickupLocationText LiveData. Submit or the keyboard's Done key writes the typed text
 * back to that LiveData and then finishes the host activity. The order type is read from the
 * arguments that newInstance sets, and it reaches the ViewModel only when the current root is
 * DEPARTURE. A layout listener, added in onResume and removed in onPause, picks the scroll
 * position from the content height.
 */
package jp.soldario.userapp.view.edit_area

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import viewbinding.viewBinding
import app.binding.adapter.applyMapStyle
import app.binding.adapter.GoogleMapOptionsExtensions
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.setupToolbarWithTitle
import app.binding.adapter.toggleKeyboard
import app.databinding.InputAreaBinding
import app.editarea.inject.EditPickupLocationFragmentBase
import app.model.status.TextSource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import jp.soldario.userapp.R
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.extentions.setEmojiAndLengthFilter
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import kotlinx.coroutines.launch

/**
 * 配車場所編集画面.
 */
class EditPickupLocationFragment : EditPickupLocationFragmentBase(R.layout.edit_pickup_location_fragment) {

    // 配車種別.
    private val orderType: OrderType by lazy {
        // Throws if the arguments are missing or hold no OrderType, so create this fragment only
        // through newInstance.
        requireArguments().getSerializable(ARGS_ORDER_TYPE) as OrderType
    }

    // 編集エリア画面の ViewModel.
    private val viewModel: EditAreaActivityViewModel by activityViewModels()

    // Data Binding.
    private val binding: InputAreaBinding by viewBinding()

    // コンテンツがスクロール領域より低ければ先頭へ、そうでなければ末尾へスクロールする.
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // This runs on each layout pass of buttonLayout while the fragment is resumed. For
            // example, content 400 px high in a 600 px scroll view scrolls to the top, while 800
            // px content scrolls to the bottom.
            val scrollHeight = binding.scrollView.height
            val contentHeight = binding.buttonLayout.height

            if (contentHeight < scrollHeight) {
                binding.scrollView.fullScroll(View.FOCUS_UP)
            } else {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

    companion object {

        // Fragment arguments.
        private const val ARGS_ORDER_TYPE = "ARGS_ORDER_TYPE"

        // 地図 Fragment のタグ.
        private const val FRAGMENT_TAG_HEADING_MAP = "FRAGMENT_TAG_HEADING_MAP"

        /**
         * [EditPickupLocationFragment] のインスタンスを生成します.
         *
         * @param orderType 配車種別.
         *
         * @return [EditPickupLocationFragment] のインスタンス.
         */
        fun newInstance(orderType: OrderType): EditPickupLocationFragment {
            // orderType is kept in the arguments bundle, so the lazy getter can still read it
            // after the fragment is recreated.
            return EditPickupLocationFragment().apply {
                arguments = bundleOf(
                    ARGS_ORDER_TYPE to orderType
                )
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is required for onPrepareOptionsMenu and onOptionsItemSelected to be called on this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null values are skipped, and any non-empty text sets the flag to checked.
        viewModel.pickupLocationText.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.setText(it)
            binding.setFlagChecked(it.isNotEmpty())
        }

        binding.setEnabledFlag(true)

        // The input is limited to 26 characters through the shared extension.
        binding.inputText.setEmojiAndLengthFilter(
            maxLength = 26
        )

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // This keeps the flag in step with typing, so deleting all text unchecks it.
                binding.setFlagChecked(!(editable.isNullOrEmpty()))
            }
        })

        // Done returns true, which consumes the action so the keyboard's default handling does not
        // run. Every other action returns false.
        binding.inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                lifecycleScope.launch {
                    applyPickupLocation()
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.containerLayout.setOnClickListener {
            // Clearing the text also clears the flag through the TextWatcher above.
            binding.inputText.setText("")
        }

        binding.submitButton.setOnClickListener {
            lifecycleScope.launch {
                applyPickupLocation()
            }
        }

        // A map fragment is added only on first creation. After recreation the child fragment
        // manager restores the map itself, so it is looked up by tag to avoid adding a second one.
        // The cast throws if no fragment has that tag.
        val fragment = if (savedInstanceState == null) {
            val options = GoogleMapOptionsExtensions.defaultOptions(GoogleMapOptions())
            val mapFragment = SupportMapFragment.newInstance(options)

            childFragmentManager.beginTransaction()
                .apply {
                    add(R.id.fragmentContainerView7,
                        mapFragment,
                        FRAGMENT_TAG_HEADING_MAP)
                    addToBackStack(null)
                    commit()
                }

            mapFragment
        } else {
            childFragmentManager.findFragmentByTag(FRAGMENT_TAG_HEADING_MAP) as SupportMapFragment
        }

        fragment.getMapAsync { googleMap ->
            // マップのスクロール・ズームは操作させない.
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isScrollGesturesEnabled = false
            googleMap.uiSettings.isZoomGesturesEnabled = false

            // The camera moves only when a place has already been selected, and then at zoom 18.
            // Otherwise the map keeps the position from its default options.
            val hasCoordinate = viewModel.selectedPlace.value

            if (hasCoordinate != null) {
                val cameraPosition = CameraPosition.fromLatLngZoom(hasCoordinate.coordinate, 18f)
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }

            googleMap.applyMapStyle(requireContext(), TextSource.DEFAULT.default)
        }

        toggleKeyboard()
    }

    /**
     * {@inheritDoc}
     */
    override fun onResume() {
        super.onResume()
        // This is paired with the removal in onPause, so the listener is never registered twice
        // and never runs while the fragment is paused.
        binding.buttonLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * {@inheritDoc}
     */
    override fun onPause() {
        binding.buttonLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    /**
     * {@inheritDoc}
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        setupToolbarWithTitle(
            false,
            false,
            R.string.title_of_departure_edit_screen,
            R.color.deep_black,
            null,
            null
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home button pops only this fragment from the parent back stack, while
                // applyPickupLocation finishes the whole activity.
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // 配車地 の設定.
    private suspend fun applyPickupLocation() {
        // The text is written to the ViewModel before finish, so the value is already set when the
        // activity ends.
        hideKeyboardInFragment()

        viewModel.pickupLocationText.value = binding.inputText.text.toString()

        // The order type is sent only when the edit started from the DEPARTURE root.
        if (viewModel.currentRoot == EditAreaRoot.DEPARTURE) {
            viewModel.updateOrderType(orderType)
        }

        viewModel.dismissRequest.value = false

        // If the fragment is no longer attached, activity is null and nothing is finished,
        // although the ViewModel values above have already been updated.
        activity?.finish()
    }
}
