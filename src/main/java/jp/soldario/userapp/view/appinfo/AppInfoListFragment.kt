/*
 * Shows the app-info list and turns taps on its rows into navigation. The binding gets the view
 * model, a list adapter and a footer handler for the layout to use. Click events come back through
 * the view model's clickEventFlow: a URL row opens its link, the Help and License rows start their
 * activities, and text rows do nothing.
 */
package jp.soldario.userapp.view.appinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.appinfo.AppInfoListAdapter
import app.appinfo.AppInfoListFragmentBase
import viewbinding.viewBinding
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.databinding.AppInfoListBinding2 as AppInfoListFragmentBinding
import app.binding.adapter.openUrl
import app.binding.adapter.setupToolbar
import appinfo.view.AppInfoFooterHandler
import jp.soldario.userapp.view.appinfo.ui_model.AppInfoListUiModel
import jp.soldario.userapp.view.help.HelpActivity
import jp.soldario.userapp.viewmodel.appinfo.AppInfoListFragmentViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import res.DrawableIds
import res.LayoutIds
import res.StringIds

class AppInfoListFragment : AppInfoListFragmentBase(LayoutIds.app_info_list_fragment) {

    private val binding: AppInfoListFragmentBinding by viewBinding()

    private val viewModel: AppInfoListFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is launched once in onCreate, and repeatOnLifecycle restarts the collection each
        // time the fragment reaches STARTED and cancels it on stop. So this collector starts no
        // navigation while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.clickEventFlow.onEach { eventModel ->
                    when (eventModel) {
                        is AppInfoListUiModel.LinkUrlItem -> openUrl(eventModel.linkUrl)
                        is AppInfoListUiModel.LinkScreenItem -> when (eventModel.linkScreen) {
                            AppInfoListUiModel.LinkScreenType.Help -> {
                                HelpActivity.start(requireActivity())
                            }
                            AppInfoListUiModel.LinkScreenType.License -> {
                                // The title is set before startActivity so that the licenses menu
                                // opens with it.
                                OssLicensesMenuActivity.setActivityTitle("Open Source Licenses")
                                startActivity(Intent(requireActivity(), OssLicensesMenuActivity::class.java))
                            }
                            else -> Unit
                        }
                        is AppInfoListUiModel.TextItem -> Unit
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The qualified this refers to the fragment's view model rather than the binding's own
            // viewModel property. The binding only exists once the view is created, which is why
            // this is done here.
            viewModel = this@AppInfoListFragment.viewModel
            itemHandler = AppInfoListAdapter()
            footerHandler = AppInfoFooterHandler()
        }
        setupToolbar(true, StringIds.app_info_title, DrawableIds.toolbar_icon, null)
    }

    companion object {
        fun newInstance() = AppInfoListFragment()
    }
}
