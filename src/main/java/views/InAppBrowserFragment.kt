package views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.HeaderMenuWebViewBinding
import jp.soldario.userapp.R
import viewmodels.HeaderMenuViewModel

/**
 * The in-app browser's page: the header shows the title and the web view loads the URL that InAppBrowserActivity
 * put into its HeaderMenuViewModel.
 */
class InAppBrowserFragment : Fragment() {
    private val viewModel: HeaderMenuViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<HeaderMenuWebViewBinding>(
            inflater, R.layout.in_app_browser_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPresenter(viewModel)
        viewModel.url.value?.let { binding.webView.loadUrl(it) }
        return binding.root
    }
}
