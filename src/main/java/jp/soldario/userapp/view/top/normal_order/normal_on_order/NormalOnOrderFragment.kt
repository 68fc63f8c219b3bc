/*
 * Shows an order screen where a tab strip and a pager are driven by a fragment-scoped view model's
 * UI state. The state's item list feeds the pager adapter, and each item's tab data becomes a
 * custom tab view. One-off effects from the view model either start another activity or are passed
 * to the activity-scoped view model for dialogs. Touches on the content layout are swallowed, and
 * a spacer is sized to the navigation bar inset.
 */
package jp.soldario.userapp.view.top.normal_order.normal_on_order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import jp.soldario.userapp.R
import app.databinding.OrderTabsBinding as FragmentNormalOnOrderBinding
import app.databinding.IconTextBinding4
import jp.soldario.userapp.util.extentions.bindAdapterToViewLifecycle
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.fareinfo.NormalOrderFareInfoActivity
import jp.soldario.userapp.view.message.MessageActivity
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.ZonedDateTime
import order.ui.PanelAdapter
import app.binding.adapter.setSelectedTabTextStyle
import viewbinding.viewBinding

class NormalOnOrderFragment : BaseFragment(R.layout.fragment_normal_on_order) {
  private val binding: FragmentNormalOnOrderBinding by viewBinding()
  /**
   * Scoped to this fragment, while topViewModel is shared with the host activity.
   */
  private val viewModel by viewModels<NormalOnOrderFragmentViewModel>()
  private val topViewModel by activityViewModels<TopViewActivityModel>()

  /**
   * Lazy, so one adapter per fragment instance is reused whenever the view is recreated.
   */
  private val adapter by lazy {
    PanelAdapter(viewModel)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setViewModel(viewModel)

    // Only on API 27 and above does the spacer track the bottom navigation bar inset; older
    // versions keep the layout's own height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
        val layoutParams = binding.mSpacer.layoutParams as ConstraintLayout.LayoutParams
        val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        binding.mSpacer.layoutParams = ConstraintLayout.LayoutParams(layoutParams).apply {
          height = navigationInsets.bottom
        }
        // The insets are returned unconsumed, so other views still receive them.
        insets
      }
    }

    // Stops touches on the content area from reaching the views beneath it.
    binding.mContentLayout.setOnTouchListener(TouchBlocker)

    bindAdapterToViewLifecycle(binding.mPager, adapter)
    binding.mTabs.setSelectedTabTextStyle(R.style.TabLowerWa)
    TabLayoutMediator(binding.mTabs, binding.mPager) { tab, position ->
      val items = viewModel.uiState.value.items
      // With no items yet, the tab keeps its default view.
      if (items.isEmpty()) return@TabLayoutMediator
      val tabLayoutListBinding = IconTextBinding4.inflate(layoutInflater)
      tabLayoutListBinding.setViewModel(items[position].tabItem)
      tab.customView = tabLayoutListBinding.root
    }.attach()

    viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).map { it.items }
      .distinctUntilChanged()
      .onEach {
        adapter.submitList(it)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.eventFlow.flowWithLifecycle(this.lifecycle).onEach { effect ->
      when (effect) {
        is NormalOnOrderFragmentEffect.ForwardEvent -> handleEvent(effect.event)
        is NormalOnOrderFragmentEffect.ShowDialog -> topViewModel.handleNormalOrderFragmentDialog(effect.effect)
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun handleEvent(event: NormalOnOrderFragmentEvent) {
    when (event) {
      is NormalOnOrderFragmentEvent.OpenEditArea -> {
        startActivity(
          EditAreaActivity.createIntent(
            requireContext(),
            EditAreaActivity.EditAreaActivityInfo.Destination.Normal(
              event.place,
              ZonedDateTime.now(),
              true
            )
          )
        )
      }

      is NormalOnOrderFragmentEvent.OpenFareInfo -> {
        val intent = NormalOrderFareInfoActivity.createIntent(requireContext(), event.dispatchMode)
        startActivity(intent)
      }

      is NormalOnOrderFragmentEvent.OpenMessage -> {
        startActivity(Intent(context, MessageActivity::class.java))
      }
    }
  }

  // Consumes every touch event it receives.
  private object TouchBlocker : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      return true
    }
  }
}
