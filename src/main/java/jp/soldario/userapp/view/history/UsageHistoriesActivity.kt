/*
 * Hosts the usage history screen. It reads from its intent whether it was opened as the top screen
 * and which tab to show, uses that flag to pick the slide or pop transition, and adds
 * UsageHistoriesFragment on first creation. While started, it redraws the toolbar, status bar and
 * delete button from the view model's UI state, and opens the receipts screen on its events. It
 * also acts as a MenuHost itself, passing providers to a MenuHostHelper whose callbacks are tied
 * into the options-menu methods.
 */
package jp.soldario.userapp.view.history

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.soldario.userapp.view.BaseActivity
import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener
import com.google.android.material.appbar.AppBarLayout
import com.wada811.databinding.dataBinding
import app.databinding.UsageHistoriesActivityBinding
import app.binding.adapter.getExtra
import app.binding.adapter.setLightStatusBar
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.toPx
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.dp

class UsageHistoriesActivity: BaseActivity(R.layout.usage_histories_activity), MenuHost {

    companion object Launcher{

        private const val KEY_IS_TOP = "key_is_top"
        private const val KEY_TAB_SELECTION = "key_tab_selection"

        /**
         * Builds the launching intent with the same keys the lazy properties read, so callers
         * never handle the keys directly.
         */
        fun createIntent(context: Context, isTop: Boolean, tabSelection: HistoryTabSelection): Intent {
            return Intent(context, UsageHistoriesActivity::class.java).apply {
                putExtra(KEY_IS_TOP, isTop)
                putExtra(KEY_TAB_SELECTION, tabSelection)
            }
        }
    }


    /**
     * If the extra is missing this gives false, so the screen falls back to the pop animation.
     */
    private val isTop: Boolean by lazy {
        intent.getBooleanExtra(KEY_IS_TOP, false)
    }

    private val tabSelection : HistoryTabSelection by lazy {
        // Lazy, so it is read on first use in onCreate, when the intent is already set.
        intent.getExtra<HistoryTabSelection>(KEY_TAB_SELECTION)
    }

    /**
     * The same value drives the enter transition in onCreate and the exit transition in finish, so
     * both match: isTop true gives SLIDE and false gives POP.
     */
    private val animationType: ActivityAnimType by lazy {
        if (isTop)ActivityAnimType.SLIDE else ActivityAnimType.POP
    }

    private val binding: UsageHistoriesActivityBinding by dataBinding()
    private val viewModel: UsageHistoriesActivityViewModel by viewModels()

    // The pages add their menu parts here, as a ComponentActivity of activity 1.4 takes them.
    private val menuHostHelper = MenuHostHelper { invalidateOptionsMenu() }

    /**
     * Every overload forwards to the helper. The helper's invalidate callback calls
     * invalidateOptionsMenu, which runs onCreateOptionsMenu and onPrepareOptionsMenu below again.
     */
    override fun addMenuProvider(provider: MenuProvider) = menuHostHelper.addMenuProvider(provider)

    override fun addMenuProvider(provider: MenuProvider, owner: LifecycleOwner) =
        menuHostHelper.addMenuProvider(provider, owner)

    override fun addMenuProvider(provider: MenuProvider, owner: LifecycleOwner, state: Lifecycle.State) =
        menuHostHelper.addMenuProvider(provider, owner, state)

    override fun removeMenuProvider(provider: MenuProvider) = menuHostHelper.removeMenuProvider(provider)

    override fun invalidateMenu() = invalidateOptionsMenu()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Providers inflate after super. Returning true keeps the menu shown even when no provider
        // adds items.
        menuHostHelper.onCreateMenu(menu, menuInflater)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuHostHelper.onPrepareMenu(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * This short-circuits: when a provider handles the item, super never sees it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        menuHostHelper.onMenuItemSelected(item) || super.onOptionsItemSelected(item)

    override fun finish() {
        super.finish()
        // Runs after super.finish so this transition replaces the default exit one. The flag is
        // true here and false in onCreate.
        overrideAnim(animationType, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideAnim(animationType, false)
        setSupportActionBar(binding.toolbar)
        binding.setViewModel(viewModel)

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.containerFragment, UsageHistoriesFragment.newInstance(isTop = isTop, tabSelection = tabSelection))
                commit()
            }
        }

        // repeatOnLifecycle cancels both collectors at STOPPED and starts them again at STARTED,
        // so UI state and events are only handled while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.onEach { uiState ->
                    // Header
                    val headerState = uiState.headerState
                    // With the back button visible the bars are black and the status bar icons
                    // light; otherwise white with dark icons.
                    window.statusBarColor = if (headerState.isBackButtonVisible) Color.BLACK else Color.WHITE
                    setLightStatusBar(!headerState.isBackButtonVisible)
                    supportActionBar?.let {
                        // A non-empty string title takes priority; an empty one falls back to
                        // titleResId.
                        if (headerState.title.isNotEmpty()) { it.title = headerState.title } else { it.setTitle(headerState.titleResId) }

                    }

                    // Shows a shadow of 4.dp only while the title is visible; otherwise the bar is
                    // flat at 0.
                    findViewById<AppBarLayout>(R.id.appBar)?.let { bar ->
                        bar.elevation = if (headerState.isTitleVisible) {
                            bar.toPx().invoke(4.dp).toFloat()
                        } else {
                            0f
                        }
                    }

                    findViewById<Toolbar>(R.id.toolbar).apply {
                        setBackgroundColor(if (headerState.isBackButtonVisible) Color.BLACK else Color.WHITE)
                        setTitleTextColor(ContextCompat.getColor(context, if (headerState.isBackButtonVisible) R.color.textLight else R.color.textDark))
                        setNavigationIcon(headerState.textColorResId)
                    }

                    // Button
                    findViewById<Button>(R.id.delete)?.apply {
                        // The button shows only when the header state has a listener. The click
                        // listener is set again on each emission and calls that emission's
                        // listener, passing the button as the view.
                        visibility = if (headerState.onClickListener != null) View.VISIBLE else View.GONE
                        setDebouncedClickListener(object : ClickAction {
                            override fun perform() {
                                headerState.onClickListener?.onClick(this@apply)
                            }
                        })
                    }

                }.launchIn(this@repeatOnLifecycle)

                viewModel.events.onEach { event ->
                    when (event) {
                        // A ReceiptEvent opens MultipleReceiptsActivity on top of this screen.
                        UsageHistoriesActivityViewModel.HeaderEvent.ReceiptEvent -> {
                            startActivity(Intent(this@UsageHistoriesActivity, MultipleReceiptsActivity::class.java))
                        }
                    }
                }.launchIn(this@repeatOnLifecycle)
            }
        }
    }
}
