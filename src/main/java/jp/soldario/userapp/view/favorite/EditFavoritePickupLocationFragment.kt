/*
 * Edits the alternate pickup-location text of a favorite place and shows a fixed, non-interactive
 * map preview of the place's coordinate. Text typed into the field is mirrored into the shared
 * activity-scoped view model's altNameText on every change. The submit button then commits it with
 * applyAltNameInput, enables saving and navigates back without persisting anything itself.
 * onViewCreated sets up the field, then the clicks, then the map.
 */
package jp.soldario.userapp.view.favorite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import app.favorite.inject.EditFavoritePickupLocationFragmentBase
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import jp.soldario.userapp.R
import app.databinding.LoginFormBinding as EditPickupLocationFragmentBinding
import jp.soldario.userapp.util.extentions.setEmojiAndLengthFilter
import jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel
import app.binding.adapter.applyMapStyle
import app.binding.adapter.replaceChildFragment
import app.binding.adapter.GoogleMapOptionsExtensions
import app.model.status.TextSource
import viewbinding.viewBinding

class EditFavoritePickupLocationFragment :
    EditFavoritePickupLocationFragmentBase(R.layout.edit_pickup_location_fragment) {
    private val viewModel: EditFavoriteActivityViewModel by activityViewModels()
    private val binding: EditPickupLocationFragmentBinding by viewBinding()

    private fun initTextField() {
        with(binding.inputText) {
            // The filter, with limit 26, is installed before the prefill, so the existing pickup
            // location text also passes through it.
            setEmojiAndLengthFilter(26)
        }
        binding.inputText.setText(
            viewModel.place.pickupLocation.getLocalizedInContext(requireContext()))

        // The watcher is registered after the prefill, so setting the initial text does not write
        // into altNameText; only later edits do.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is stored as an empty string, so altNameText never receives null
                // from this watcher.
                viewModel.altNameText.value = editable?.toString() ?: ""
            }
        })
    }

    private fun initClick() {
        // Clearing through setText fires the watcher above, so altNameText also becomes an empty
        // string.
        binding.containerLayout.setOnClickListener { binding.inputText.setText("") }

        binding.submitButton.setOnClickListener {
            viewModel.applyAltNameInput()
            // This marks the shared screen as savable, but no favorite is saved by this fragment.
            viewModel.saveEnabled.value = true
            activity?.onBackPressed()
        }
    }

    private fun initMap() {
        val options = GoogleMapOptionsExtensions.defaultOptions(GoogleMapOptions())
        val mapFragment = SupportMapFragment.newInstance(options)
        // The callback runs once the map is ready. Turning off scroll gestures, zoom gestures and
        // the location button keeps the view fixed on the place.
        mapFragment.getMapAsync { googleMap ->
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isScrollGesturesEnabled = false
            googleMap.uiSettings.isZoomGesturesEnabled = false

            val latLngPos = viewModel.place.coordinate
            // Zoom 18.0 centers the camera closely on the stored coordinate.
            val cameraPosition = CameraPosition.fromLatLngZoom(latLngPos, 18.0f)
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            googleMap.applyMapStyle(requireContext(), TextSource.DEFAULT.default)
        }
        // The map fragment is placed into the mapView container; the getMapAsync callback above
        // depends on it being attached.
        replaceChildFragment(
            mapFragment,
            R.id.mapView
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initTextField()
        initClick()
        initMap()
    }

    companion object
}
