/*
 * Lets the user register a place as home, workplace or a favorite with a custom label, over a
 * fixed map centered on that place. onViewCreated first fetches the InputMethodManager, then wires
 * the views in initScreen, then embeds the map. The header, bottom and body rows act as one
 * mutually exclusive choice through their selected flags. Submit reads those flags to pick a
 * FavoritePlaceKind, calls viewModel.saveFavorite, and on success writes the result extras and
 * finishes the activity.
 */
package jp.soldario.userapp.view.top_favorite

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.binding.adapter.applyMapStyle
import app.binding.adapter.replaceChildFragment
import app.binding.adapter.GoogleMapOptionsExtensions
import jp.soldario.userapp.R
import app.databinding.SettingsLayoutBindingImpl as RideFavoriteRegistrationFragmentBinding
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace
import jp.soldario.userapp.view.custom_view.DetectableKeyboardEventLayout
import jp.soldario.userapp.viewmodel.top_favorite.RideFavoriteRegistrationViewModel
import app.model.status.TextSource
import viewbinding.viewBinding

class RideFavoriteRegistrationFragment: RideFavoriteRegistrationFragmentBase(R.layout.ride_favorite_registration_fragment) {
    companion object {

    }

    private val binding: RideFavoriteRegistrationFragmentBinding by viewBinding()
    private val viewModel: RideFavoriteRegistrationViewModel by viewModels()
    private lateinit var inputMethodManager: InputMethodManager

    /**
     * Read lazily on first use from the "favorite_register_place" argument; requireNotNull throws
     * if the argument is absent, so this screen cannot be opened without a place.
     */
    private val registerPlace: RegisterFavoritePlace by lazy {
        requireNotNull(requireArguments().getParcelable<RegisterFavoritePlace>("favorite_register_place"))
    }

    /**
     * Builds a map that cannot be scrolled or zoomed, fixed at zoom 18 on the place's coordinates.
     * The settings are applied inside the getMapAsync callback, so they take effect only once the
     * map is ready, after the fragment is placed into R.id.mapView.
     */
    private fun setupMap() {
        val option =  GoogleMapOptionsExtensions.defaultOptions(GoogleMapOptions())
        val mapFragment = SupportMapFragment.newInstance(option)
        mapFragment.getMapAsync { googleMap ->
            googleMap.uiSettings.apply {
                isMyLocationButtonEnabled = false
                isScrollGesturesEnabled = false
                isZoomGesturesEnabled = false
            }
            googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(
                        LatLng(registerPlace.latitude, registerPlace.longitude), 18f
                    ))
            )
            googleMap.applyMapStyle(requireContext(), TextSource.DEFAULT.default)
        }
        replaceChildFragment(mapFragment, R.id.mapView)
    }

    /**
     * Needs inputMethodManager to be set already, which onViewCreated does before any listener can
     * fire.
     */
    private fun showKeyboard() {
        binding.inputText.requestFocus()
        inputMethodManager.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        binding.inputText.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(binding.inputText.windowToken, 0)
    }

    private fun initScreen() {
        // No row is selected at first, so submit stays disabled until the user picks one.
        binding.submitButton.isEnabled = false
        binding.titleText.text = registerPlace.address

        // Hides submit while the soft keyboard is open and shows it again when the keyboard
        // closes.
        binding.keyboardLayout.setKeyboardListener(object : DetectableKeyboardEventLayout.KeyboardEventListener {
            override fun onKeyboardShown() {
                binding.submitButton.visibility = View.GONE
            }

            override fun onKeyboardHidden() {
                binding.submitButton.visibility = View.VISIBLE
            }
        })

        binding.backIcon.setOnClickListener {
            finishActivity()
        }

        // Home and workplace need no label, so choosing either one enables submit right away.
        binding.headerLayout.setOnClickListener {
            binding.headerLayout.isSelected = true
            binding.bottomLayout.isSelected = false
            binding.bodyLayout.isSelected = false
            binding.submitButton.isEnabled = true
            hideKeyboard()
        }

        binding.bottomLayout.setOnClickListener {
            binding.headerLayout.isSelected = false
            binding.bottomLayout.isSelected = true
            binding.bodyLayout.isSelected = false
            binding.submitButton.isEnabled = true
            hideKeyboard()
        }

        binding.bodyLayout.setOnClickListener {
            binding.headerLayout.isSelected = false
            binding.bottomLayout.isSelected = false
            binding.bodyLayout.isSelected = true
            // The custom row enables submit only when the current text already holds a non-blank
            // name.
            binding.submitButton.isEnabled = isValidName(binding.inputText)
            showKeyboard()
            scrollToBottom()
        }

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // This check only tests for non-empty text, so whitespace-only input such as "  "
                // enables the button; the guard in the submit handler catches that case.
                binding.submitButton.isEnabled = (s.isNotEmpty())
                scrollToBottom()
            }
        })
        // Touching the field selects the custom row; returning false lets the EditText still
        // handle the touch itself, for focus and cursor placement.
        binding.inputText.setOnTouchListener { view, event ->
            binding.headerLayout.isSelected = false
            binding.bottomLayout.isSelected = false
            binding.bodyLayout.isSelected = true
            showKeyboard()
            scrollToBottom()
            return@setOnTouchListener false
        }

        binding.submitButton.setOnClickListener {
            if (binding.bodyLayout.isSelected && !isValidName(binding.inputText)) {
                binding.submitButton.isEnabled = false
                return@setOnClickListener
            }
            // Header maps to MY_HOME and bottom to MY_OFFICE; anything else saves as FAVORITES and
            // is the only branch that passes the typed label.
            if (binding.headerLayout.isSelected) {
                // ご自宅
                viewModel.saveFavorite(
                    registerPlace = registerPlace,
                    favoriteKind = FavoritePlaceKind.MY_HOME,
                    success = {
                        setResultAndFinish(FavoritePlaceKind.MY_HOME)
                    },
                )
            } else if (binding.bottomLayout.isSelected) {
                // 職場
                viewModel.saveFavorite(
                    registerPlace = registerPlace,
                favoriteKind = FavoritePlaceKind.MY_OFFICE,
                success = {
                    setResultAndFinish(FavoritePlaceKind.MY_OFFICE)
                },
                )
            } else {
                // 任意
                viewModel.saveFavorite(
                    registerPlace = registerPlace,
                    favoriteKind = FavoritePlaceKind.FAVORITES,
                    success = {
                        setResultAndFinish(FavoritePlaceKind.FAVORITES)
                    },
                    label = binding.inputText.text.toString()
                )
            }
        }
    }

    private fun isValidName(text: EditText): Boolean {
        val string = text.text.toString()
        // Only ASCII spaces and the full-width space U+3000 are stripped, so " a " is valid, while
        // other whitespace such as a tab still counts as content.
        return string.isNotEmpty() && string.replace(" ", "").replace("　", "").isNotEmpty()
    }

    /**
     * The scroll target is read when the delayed action runs, 200 ms after it is posted, so it
     * uses bodyLayout's bottom as it stands then rather than its current position.
     */
    private fun scrollToBottom() {
        activity?.runOnUiThread {
            binding.scrollView.postDelayed({
                binding.scrollView.smoothScrollTo(0, binding.bodyLayout.bottom)
            }, 200)
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Adds the extras to the activity's own launch intent and returns that intent as the result;
     * if the fragment has no activity, the intent is null and nothing is set.
     */
    private fun setResultAndFinish(kindType: FavoritePlaceKind) {
        val intent = activity?.intent?.apply {
            putExtra("extra_is_success_favorite", true)
            putExtra("extra_favorite_kind_type", kindType.rawValue)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before initScreen because its listeners call showKeyboard and
        // hideKeyboard; the cast throws if the context is null.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initScreen()
        setupMap()
    }
}
