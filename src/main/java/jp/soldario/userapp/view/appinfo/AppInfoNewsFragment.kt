/*
 * Loads a news page into this fragment's web view. The optional anchor given to newInstance
 * travels through the fragment arguments and is passed to the view model's requestLoad. Whatever
 * URL the view model then publishes through newsUrl is loaded into the web view. The observer and
 * the subscription are both tied to the view lifecycle.
 */
package jp.soldario.userapp.view.appinfo

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.viewmodel.appinfo.AppInfoNewsViewModel
import viewbinding.viewBinding
import app.di2.LayoutIds
import app.di2.StringIds
import app.databinding.MTWebViewBinding as AppInfoNewsFragmentBinding
import app.appinfo.AppInfoNewsFragmentBase

class AppInfoNewsFragment : AppInfoNewsFragmentBase(LayoutIds.app_info_news_fragment) {

    private val viewModel: AppInfoNewsViewModel by viewModels()
    private val binding: AppInfoNewsFragmentBinding by viewBinding()

    /**
     * requireArguments throws if the fragment was built without arguments, for example when
     * newInstance was bypassed; a missing or null anchor yields null here.
     */
    private val newsAnchor: String? by lazy {
        requireArguments().getString(KEY_NEWS_ANCHOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(StringIds.app_info_news)
        viewModel.newsUrl.observe(viewLifecycleOwner) {
            binding.webView.loadUrl(it.toString())
        }
        // Subscribed with no callbacks, so only the side effects of requestLoad matter here;
        // autoDispose cancels it when the view is destroyed.
        viewModel.requestLoad(newsAnchor)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner)
            .subscribe()
    }

    companion object {
        private const val KEY_NEWS_ANCHOR = "AppInfoNewsFragment.KEY_NEWS_ANCHOR"

        /**
         * A null anchor is stored as null under the same key that newsAnchor reads back.
         */
        fun newInstance(
            newsAnchor: String?,
        ) = AppInfoNewsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_NEWS_ANCHOR, newsAnchor)
            }
        }
    }
}
