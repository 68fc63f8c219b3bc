package jp.soldario.userapp.view.friend_referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import autodispose2.androidx.lifecycle.autoDispose
import app.databinding.WebContentBinding
import jp.soldario.userapp.viewmodel.friend_referral.FriendReferralCouponListViewModel
import kotlinx.coroutines.launch
import referral.HiltFriendReferralCouponListFragment
import viewbinding.viewBinding
import jp.soldario.userapp.R

/**
 * The user's friend-referral codes, pushed over the coupon screen: the programme's detail page
 * above the list, ten codes a page, each shared with the app-config message template.
 */
class FriendReferralCouponListFragment : HiltFriendReferralCouponListFragment(R.layout.friend_referral_coupon_list_fragment) {

    private val binding: WebContentBinding by viewBinding()
    private val viewModel: FriendReferralCouponListViewModel by viewModels()

    // true from a reload until its page (or its failure) comes back, so one page is asked once
    private var isFetching = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = FriendReferralCouponListAdapter(viewModel.observeLoading(), viewLifecycleOwner, ::share, viewModel.message)
        binding.recyclerView.adapter = adapter
        // The view model keeps the codes across a new view; pages fetched later are appended.
        adapter.replaceItems(viewModel.currentFriendReferrals())
        viewModel.observeFriendReferrals()
                .autoDispose(viewLifecycleOwner)
                .subscribe { adapter.addItems(it) }
        viewModel.observeListVisible()
                .autoDispose(viewLifecycleOwner)
                .subscribe {
                    isFetching = false
                    binding.recyclerView.isVisible = it
                }
        viewModel.observeErrorDialog()
                .autoDispose(viewLifecycleOwner)
                .subscribe {
                    RegisterFriendReferralCouponErrorDialogFragment.newInstance(it)
                            .show(parentFragmentManager, RegisterFriendReferralCouponErrorDialogFragment::class.java.name)
                }

        // The next page is asked for once the list is scrolled to its end while more remain.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            if (!isFetching && !v.canScrollVertically(1) && viewModel.observeLoading().value == true) {
                isFetching = true
                viewModel.reload()
            }
        })

        // Links on the detail page open through the use case rather than inside the page.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                viewModel.openUrl(request.url)
                return true
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val url = viewModel.getUrl()
            if (url.isNotEmpty()) {
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun share(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        fun newInstance(): FriendReferralCouponListFragment = FriendReferralCouponListFragment()
    }
}
