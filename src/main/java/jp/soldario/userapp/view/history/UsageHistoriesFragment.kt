/*
 * Shows usage history as swipeable pages with a tab strip, using UsageHistoriesAdapter for the
 * pages and TabLayoutMediator to keep tabs and pager in step. newInstance stores the top flag and
 * initial tab selection as arguments, which lazy properties read on first use. When the view is
 * created, the adapter is attached before the mediator, and the starting page is chosen only on
 * first creation. The fragment also adds a menu provider to the host activity, which writes the
 * header state into the activity-scoped view model and sends the home button to back navigation.
 */
package jp.soldario.userapp.view.history

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import base.BaseFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabsPagerBindingImpl as UsageHistoriesFragmentBinding
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection
import jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel
import app.resources2.Layouts
import app.resources2.Strings
import viewbinding.viewBinding

class UsageHistoriesFragment : BaseFragment(Layouts.usage_histories_fragment) {
  companion object {
    /**
     * The argument keys here must match the ones read by isTop and tabSelection.
     */
    fun newInstance(isTop: Boolean, tabSelection: HistoryTabSelection): Fragment {
      return UsageHistoriesFragment().apply {
        arguments = bundleOf(
          "ARGS_IS_TOP" to isTop,
          "ARGS_TAB_SELECTION" to tabSelection,
        )
      }
    }
  }

  /**
   * A missing key reads as false.
   */
  private val isTop by lazy { requireArguments().getBoolean("ARGS_IS_TOP") }
  private val tabSelection by lazy {
    val key = "ARGS_TAB_SELECTION"
    // Throws if the fragment was created without a tab selection argument, for example through the
    // bare constructor.
    requireNotNull(requireArguments().getSerializable(key) as HistoryTabSelection?) {
      "Required value for \"$key\" is not contained."
    }
  }
  private val pagerAdapter by lazy { UsageHistoriesAdapter(this) }
  private val binding: UsageHistoriesFragmentBinding by viewBinding()
  private val viewModel by activityViewModels<UsageHistoriesActivityViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.mViewPager.adapter = pagerAdapter

    TabLayoutMediator(
      binding.mTabLayout,
      binding.mViewPager,
      object : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
          // The when has no else branch, so every ViewType value needs a title case here.
          val title = when (UsageHistoriesAdapter.ViewType.fromIndex(position)) {
            UsageHistoriesAdapter.ViewType.RIDE_HISTORY -> getString(Strings.ride_history)
            UsageHistoriesAdapter.ViewType.PREMIUM_HISTORY -> getString(Strings.premium_history)
          }
          tab.text = title
        }
      }
    ).attach()

    // Skipped on restore, so the argument does not replace a page the user already moved to.
    if (savedInstanceState == null) {
      // For example, PAYMENT opens the second page, at index 1.
      val position = when (tabSelection) {
        HistoryTabSelection.RIDE -> 0
        HistoryTabSelection.PAYMENT -> 1
      }
      // The pager opens at that page (the mediator selects its tab) instead of scrolling to it: a
      // layout pass during the scroll detaches the page still off screen, and the refresh layout's
      // reset on that detach leaves the list inside it waiting for a layout that never comes.
      binding.mViewPager.setCurrentItem(position, false)
    }

    (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
      // The provider is tied to the view lifecycle at RESUMED, so each resume pushes a fresh
      // header state to the shared view model.
      override fun onPrepareMenu(menu: Menu) {
        viewModel.updateHeaderState(UsageHistoriesActivityViewModel.UiState.HeaderState.UsageHistories(isTop = isTop))
      }

      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
          android.R.id.home -> requireActivity().onBackPressedDispatcher.onBackPressed()
          else -> {}
        }
        // Returns true for every item, including ids that are not handled.
        return true
      }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

}
