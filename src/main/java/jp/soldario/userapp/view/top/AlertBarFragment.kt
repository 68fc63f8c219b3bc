/*
 * Inflates the alert bar layout and hands its Hilt-provided view model to the data binding, so the
 * layout's expressions read values from that view model.
 */
package jp.soldario.userapp.view.top

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ride.map.HiltBaseFragment
import jp.soldario.userapp.R
import app.databinding.AlertBarFragmentBinding
import jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel
import viewbinding.viewBinding

@AndroidEntryPoint
class AlertBarFragment: HiltBaseFragment(R.layout.alert_bar_fragment) {
    private val viewModel: AlertBarFragmentViewModel by viewModels()
    private val binding: AlertBarFragmentBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the view's lifecycle owner set, observable values bound in the layout update the
        // views only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }

    companion object

}
