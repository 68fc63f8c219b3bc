/*
 * Hosts a ViewPager2 of order pages that only code can switch, and binds the view model to the
 * layout. The adapter's pages are child fragments, and every page is kept created.
 */
package jp.soldario.userapp.view.top.normal_order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import viewbinding.viewBinding
import jp.soldario.userapp.R
import app.databinding.NormalOrderFragmentBinding

class NormalOrderFragment : BaseFragment(R.layout.normal_order_fragment) {

    private val binding: NormalOrderFragmentBinding by viewBinding()
    private val viewModel: NormalOrderFragmentViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.viewPager.run {
            // Pages are managed by childFragmentManager and follow this fragment's lifecycle, not
            // the view lifecycle.
            val pagerAdapter = NormalOrderPagerAdapter(childFragmentManager, lifecycle)
            adapter = pagerAdapter
            setPageTransformer(PageTransformer)
            // オーバースクロールエフェクトを NEVER にする。
            // このエフェクトは ViewPager2 の内部の RecyclerView に付与されたものを直接いじる
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            // ユーザーが横スライドによって操作できないようにする
            isUserInputEnabled = false
            // 全ページをプリレンダリング
            offscreenPageLimit = pagerAdapter.itemCount
        }
    }

    /**
     * Leaves every page as it is at each scroll position.
     */
    private object PageTransformer : ViewPager2.PageTransformer {

        override fun transformPage(page: View, position: Float) {
            // do nothing
        }
    }
}
