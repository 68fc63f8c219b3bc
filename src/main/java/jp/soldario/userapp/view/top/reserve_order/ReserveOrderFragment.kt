/*
 * Hosts the reserve-order flow in a pager that the user cannot swipe and that keeps every page
 * alive. It also hands the view model to the layout binding so that layout expressions can read
 * its state.
 */
package jp.soldario.userapp.view.top.reserve_order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment as BaseBindingFragment
import jp.soldario.userapp.R
import app.databinding.ReserveOrderFragmentBinding as FragmentReserveOrderBinding
import viewbinding.viewBinding

class ReserveOrderFragment : BaseBindingFragment(R.layout.fragment_reserve_order) {

  companion object

  private val binding by viewBinding<FragmentReserveOrderBinding>()
  private val viewModel by viewModels<ReserveOrderFragmentViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.pager.apply {
      adapter = ReserveOrderPagerAdapter(childFragmentManager, lifecycle)
      // ページに変形を加えない PageTransformer を設定する
      setPageTransformer { _, _ -> }
      // The pager's first child is its inner scrolling view, and that view is where the overscroll
      // effect is drawn.
      getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
      isUserInputEnabled = false
      // The limit equals the page count (3), so all pages are created up front and never destroyed
      // offscreen.
      offscreenPageLimit = ReserveOrderPage.values().size
    }
    binding.viewModel = viewModel
  }
}
