/*
 * Supplies the ViewPager2 pages for the history tabs. The page count is the number of ViewType
 * entries, and each position maps by enum ordinal to the ride or payment history fragment.
 */
package jp.soldario.userapp.view.history

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UsageHistoriesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    enum class ViewType {
        RIDE_HISTORY, PREMIUM_HISTORY;

        companion object ViewTypeFactory {
            /**
             * Position 0 gives RIDE_HISTORY and 1 gives PREMIUM_HISTORY; any other index throws
             * ArrayIndexOutOfBoundsException.
             */
            fun fromIndex(index: Int) = values()[index]
        }
    }
    override fun createFragment(position: Int): Fragment {
        return when (ViewType.fromIndex(position)) {
            ViewType.RIDE_HISTORY -> RideHistoriesFragment.createInstance()
            ViewType.PREMIUM_HISTORY -> PaymentHistoriesFragment.newInstance()
        }
    }


    override fun getItemCount(): Int {
        return ViewType.values().size
    }
}
