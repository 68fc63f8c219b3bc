/*
 * Subscribes, within the receiver scope, to the view model's UI state and writes each emitted
 * state into the activity's binding. Each state sets the overlay visibility, the drawer header and
 * its banner image and click handler, the bottom navigation selection and item enablement, and the
 * pager page for the current order type. The binding is looked up again on every emission, and the
 * banner click handler is replaced each time. Collection starts at once through launchIn and runs
 * for as long as the receiver scope does.
 */
package jp.soldario.userapp.view.top

import android.view.View
import androidx.core.view.GravityCompat
import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.extentions.loadUri
import jp.soldario.userapp.util.extentions.imageUriWithErrorResource
import jp.soldario.userapp.view.top.view_model.TopNavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.Drawables

/** View State の購読を開始する。 */
internal fun CoroutineScope.collectViewState(activity: TopViewActivity) {
    val viewModel = TopViewActivity.getViewModelOf(activity)
    // Each emission rebinds every part of the view, so the UI always reflects the latest whole
    // state rather than a diff.
    viewModel.uiState.onEach { state ->
        val binding = TopViewActivity.getBindingOf(activity)

        // ── オーバーレイ表示状態（View State として管理）──
        binding.contentFrame.visibility = if (state.isBlockedUi) View.VISIBLE else View.GONE

        // ── 検索モード（表示への反映なし）──
        state.searchMode.ordinal

        // ── ドロワーメニュー UIState ──
        binding.navHeader.setViewModel(state.drawerMenu)

        // ナビゲーションバナーのバインド
        when (val nav = state.drawerMenu.banner) {
            is TopNavigationEvent.TopNavigationNone -> {
                // With no banner, clicks are routed to a handler that does nothing.
                binding.navHeader.badgeImage.setDebouncedClickListener(NoOpAction)
                binding.navHeader.badgeImage.loadUri("")
            }

            is TopNavigationEvent.InnerWeb, is TopNavigationEvent.OtherWeb -> {
                // The outer branch only admits InnerWeb and OtherWeb, so the else arm
                // only keeps this when exhaustive.
                val urlAndTitle = when (val n = nav) {
                    is TopNavigationEvent.InnerWeb -> Pair(n.imageUrl, n.name)
                    is TopNavigationEvent.OtherWeb -> Pair(n.imageUrl, n.name)
                    else -> Pair("", "")
                }
                val imageUrl = urlAndTitle.first
                val title = urlAndTitle.second
                // The image is loaded only for a non-empty URL; after a successful load, the
                // banner is marked read by its title, and on failure the placeholder drawable is
                // shown.
                if (imageUrl.isNotEmpty()) {
                    binding.navHeader.badgeImage.imageUriWithErrorResource(
                        imageUrl,
                        error = Drawables.bannerPlaceholder,
                        onSuccess = { viewModel.markReadBanner(title) },
                    )
                }

                binding.navHeader.badgeImage.setDebouncedClickListener(object : ClickAction {
                    override fun perform() {
                        // A banner without an image URL ignores clicks; otherwise, the banner
                        // event goes to the view model and the drawer is closed.
                        if (imageUrl.isEmpty()) return

                        viewModel.onMenuBannerClick(nav)
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
                )
            }
        }

        // ── ボトムナビ UIState ──
        with(binding.bottomNav) {
            // The selected id is assigned only when it differs from the state's id, so the current
            // tab is not selected again on every emission.
            if (selectedItemId != state.bottomNavState.selectedTabId) {
                selectedItemId = state.bottomNavState.selectedTabId
            }
            menu.let {
                // Every menu item is disabled while searching and enabled again otherwise; an
                // empty menu runs the loop zero times.
                for (index in 0 until it.size()) {
                    it.getItem(index).isEnabled = !state.bottomNavState.isSearching
                }
            }
        }

        // ── 現在フラグメント選択中の通常配車/予約配車のViewPager表示切り替え ──
        when (state.currentOrderType) {
            OrderType.NORMAL -> {
                // The pager index is the enum ordinal, and false switches pages without smooth
                // scrolling. Any order type other than NORMAL or RESERVATION leaves the page
                // unchanged.
                binding.pager.setCurrentItem(TopPagerAdapter.TopContents.NORMAL_ORDER.ordinal, false)
            }
            OrderType.RESERVATION -> {
                binding.pager.setCurrentItem(TopPagerAdapter.TopContents.RESERVE_ORDER.ordinal, false)
            }
            else -> {}
        }
    }.launchIn(this /* closure 注入されたスコープ */)
}
