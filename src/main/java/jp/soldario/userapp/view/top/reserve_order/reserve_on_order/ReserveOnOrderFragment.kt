/*
 * Shows reserve-on-order panels in a tabbed pager, fills them from the view model's state, and
 * turns the view model's one-off events into screen navigation or a dialog request to the
 * activity-level model. onViewCreated first sizes a top spacer from the window insets. It then
 * attaches the panel adapter and the tab mediator to the pager. Last, it starts two flows tied to
 * the view lifecycle: one passes changed item lists to the adapter, the other dispatches events.
 * Tabs read the item list current at the moment they are built, so they depend on the items
 * already in uiState.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_on_order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.adapter.setSelectedTabTextStyle
import app.reserve.ui.ReserveOnOrderFragmentBase
import viewbinding.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import jp.soldario.userapp.R
import app.databinding.ReserveOnOrderBinding2 as FragmentReserveOnOrderBinding
import app.databinding.IconTextBinding4
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.util.extentions.bindAdapterToViewLifecycle
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.fareinfo.ReserveOrderFareInfoActivity
import jp.soldario.userapp.view.message.MessageActivity
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel
import jp.soldario.userapp.view.top.view_model.TopViewEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import order.ui.PanelAdapter
import org.threeten.bp.ZonedDateTime

class ReserveOnOrderFragment : ReserveOnOrderFragmentBase(R.layout.fragment_reserve_on_order) {
    val binding: FragmentReserveOnOrderBinding by viewBinding()

    val viewModel by viewModels<ReserveOnOrderFragmentViewModel>()
    private val topViewModel by activityViewModels<TopViewActivityModel>()

    /**
     * Built lazily on first access, so the view model it receives is resolved only when the view
     * is set up.
     */
    private val adapter by lazy {
        PanelAdapter(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)

        // The insets listener is installed only on API 27 and above; on older versions the spacer
        // keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                // タブの上余白の調整
                val spacer = binding.spacer
                // Copies the existing constraint params so only the height changes and the
                // spacer's constraints stay intact.
                val params = ConstraintLayout.LayoutParams(spacer.layoutParams as ConstraintLayout.LayoutParams)
                // The spacer's pixel height matches the system bars' top inset, so a 24px status
                // bar gives a 24px spacer.
                params.height = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                spacer.layoutParams = params
                // 全体に適応させる
                insets
            }
        }

        // 一覧表示のビューのアダプター
        bindAdapterToViewLifecycle(binding.viewPager, adapter)

        // タブバー
        binding.tabLayout.setSelectedTabTextStyle(R.style.translator_font_18_bold)
        // The mediator calls this once per tab position and reads the item list at that moment
        // instead of observing later changes.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val items = viewModel.uiState.value.items
            // With no items, the tab keeps its default view. Otherwise items[position] assumes the
            // pager's item count matches the size of this list.
            if (items.isNotEmpty()) {
                val tabBinding = IconTextBinding4.inflate(layoutInflater)
                tabBinding.setViewModel(items[position].tabItem)
                tab.customView = tabBinding.root
            }
        }.attach()

        // パネルの内容
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .map { it.items }
            .distinctUntilChanged()
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Event
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Navigation events are collected on the view lifecycle, so they are handled only
                // while the view is at least started.
                when (it) {
                    is ReserveOnOrderEvent.ShowDialog -> {
                        // ShowDialog shows nothing here; it forwards a pause event to the
                        // activity-scoped model, which handles the dialog.
                        topViewModel.handleReserveOrderFragmentDialog(TopViewEvent.PauseEvent)
                    }

                    // 編集画面
                    is ReserveOnOrderEvent.OpenEditArea -> {
                        // Opens area editing for a reservation with no place chosen, the current
                        // time, a late destination setting and no flat-rate destination.
                        startActivity(
                            EditAreaActivity.createIntent(
                                requireContext(),
                                EditAreaActivity.EditAreaActivityInfo.Destination.Reserve(
                                    place = NoPlace,
                                    dateTime = ZonedDateTime.now(),
                                    isLateDestinationSetting = true,
                                    isFlatRateDestination = false,
                                    departureAreaSectionId = null
                                )
                            )
                        )
                    }

                    // メッセージ
                    is ReserveOnOrderEvent.OpenMessage -> {
                        startActivity(Intent(requireContext(), MessageActivity::class.java))
                    }

                    // 運賃の確認
                    is ReserveOnOrderEvent.OpenFareInfo -> {
                        // The fare info screen gets only a context; no state from this fragment is
                        // passed along.
                        startActivity(ReserveOrderFareInfoActivity.createIntent(requireContext()))
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
