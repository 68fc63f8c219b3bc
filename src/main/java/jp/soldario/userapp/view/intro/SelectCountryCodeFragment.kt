/*
 * Country code picker that fills its list from IntroViewModel.loadFilterCountryCodeDataList and
 * writes the chosen entry back with setCountryCode. The view model is activity-scoped, so the
 * choice is visible to other fragments in the same activity. After a selection, or a tap on the
 * flag image, the picker goes back through the back dispatcher.
 */
package jp.soldario.userapp.view.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.intro.injection.BaseCountryCodeFragment
import app.databinding.CountryCodeItemBinding
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData
import jp.soldario.userapp.view.custom_view.CountryCodeView
import jp.soldario.userapp.viewmodel.intro.IntroViewModel

class SelectCountryCodeFragment : BaseCountryCodeFragment() {

    private val viewModel: IntroViewModel by activityViewModels()

    private lateinit var binding: CountryCodeItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CountryCodeItemBinding.inflate(inflater, container, false)

        this.binding.flagImage.setOnClickListener {
            this.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        this.binding.countryView.customAdapter.also {
            // The list is filled once, when the view is created; the fragment does not reload it
            // later.
            it.replaceItems(this.viewModel.loadFilterCountryCodeDataList())
            it.setCallback(object : CountryCodeView.CountryCodeAdapter.CountryCodeSelectListener {
                override fun onItemSelected(data: CountryCodeData) {
                    // The code is saved before going back, so the screen returned to sees the new
                    // value through its own countryCodeData observer.
                    this@SelectCountryCodeFragment.viewModel.setCountryCodeData(data)
                    this@SelectCountryCodeFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            })
        }

        // When countryCodeData is null, no observer is attached and the header is not bound to a
        // code.
        this.viewModel.countryCodeData?.also {
            // Observed with the view lifecycle as owner, so the observer is removed with the view.
            it.observe(this.viewLifecycleOwner as LifecycleOwner, { value ->
                binding.setCountryCode(value)
            })
        }

        return binding.root
    }
}
