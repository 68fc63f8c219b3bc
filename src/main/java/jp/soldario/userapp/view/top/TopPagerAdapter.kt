/*
 * Supplies the pages of a ViewPager2: the page count equals the number of TopContents constants,
 * and each position maps to a constant by declaration order, so position 0 gives a new
 * NormalOrderFragment and position 1 a new ReserveOrderFragment.
 */
package jp.soldario.userapp.view.top

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.soldario.userapp.view.top.normal_order.NormalOrderFragment
import jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragment

/**
 * Toppage が保持するFragmentの定義
 */
class TopPagerAdapter(fragmentActivity: FragmentActivity)
: FragmentStateAdapter(fragmentActivity) {
  enum class TopContents {
    NORMAL_ORDER,
    RESERVE_ORDER;

    companion object TopContentsLookup {
      fun fromIndex(index: Int): TopContents {
        // An index outside 0..1 throws ArrayIndexOutOfBoundsException.
        return values()[index]
      }
    }
  }

  override fun getItemCount(): Int = TopContents.values().size

  override fun createFragment(position: Int): Fragment {
    return when (TopContents.fromIndex(position)) {
      TopContents.NORMAL_ORDER -> NormalOrderFragment()
      TopContents.RESERVE_ORDER -> ReserveOrderFragment()
    }
  }
}
