/*
 * Hosts the point program's navigation graph and keeps the toolbar and status bar matched to
 * whichever screen is current. On creation it binds the view model and then sets up three
 * listeners. Destination changes restyle the toolbar. View-model events go back or open the FAQ
 * link. Fragment results carrying a BraneMexDirections are turned into navigation actions. A
 * navigation request is applied only while the current destination still matches the one that sent
 * it, and the companion's launch starts the activity with configurable transition animations.
 */
package jp.soldario.userapp.view.branemex

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.branemex.ui.BraneMexActivityBase
import com.wada811.databinding.dataBinding
import app.databinding.BraneMexBinding
import app.binding.adapter.getParcelableOrThrow
import app.binding.adapter.openUrl
import app.binding.adapter.setLightStatusBar
import jp.soldario.userapp.util.extentions.animateBackgroundFromCurrent
import jp.soldario.userapp.util.extentions.setupTransitionAnimation
import jp.soldario.userapp.util.extentions.startWithAnim
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import res.AnimIds
import app.di2.ColorIds
import app.di2.ResourceIds
import app.di2.ResourceIds2
import app.di2.ResourceIds3
import app.di2.ResourceIds4
import app.core.dp
import jp.soldario.userapp.util.extentions.toPx

class BraneMexActivity : BraneMexActivityBase(ResourceIds4.activity_point_program) {
    val binding: BraneMexBinding by dataBinding()
    val viewModel: BraneMexViewModel by viewModels()

    /**
     * Lazy, so the fragment lookup runs on first use, which comes from onCreate after
     * super.onCreate, and not during construction, when no view exists yet.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(ResourceIds3.nav_host_fragment) as NavHostFragment
    }

    private val navController by lazy { navHostFragment.navController }

    init {
        // Called from the constructor, so it takes effect before onCreate runs.
        setupTransitionAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // The Navigation library calls a newly added destination listener at once for the current
        // destination, so the toolbar is styled for the first screen without a separate call.
        observeDestinationChanges()
        collectUiEvent()
        registerDirectionsListener()
    }

    /**
     * flowWithLifecycle collects only while the activity is at least STARTED and restarts
     * collection on each start. Events emitted while stopped are not handled here, and
     * lifecycleScope cancels the job on destroy.
     */
    private fun collectUiEvent(): Job =
        viewModel.events
            .flowWithLifecycle(lifecycle)
            .onEach {
                when (it) {
                    // Goes through the back dispatcher so that registered back callbacks and the
                    // nav host's own back handling apply, the same as a system back press.
                    BraneMexEvent.NavigateUp -> onBackPressedDispatcher.onBackPressed()
                    BraneMexEvent.ShowFaq -> openUrl(getString(ResourceIds.point_program_faq_link))
                }
            }
            .launchIn(lifecycleScope)

    private fun registerDirectionsListener() {
        // Listens on the nav host's child fragment manager, the manager that fragments inside the
        // graph see as their parent. With the activity as owner, results are delivered only while
        // it is at least STARTED, and the listener is removed on destroy.
        navHostFragment.childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_POINT_PROGRAM_DIRECTIONS", this@BraneMexActivity
        ) { _, bundle ->
            val directions: BraneMexDirections = bundle.getParcelableOrThrow(
                "BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS"
            )
            navigate(directions)
        }
    }

    private fun navigate(directions: BraneMexDirections) {
        // The request is dropped unless the screen that sent it is still current. For example, if
        // a double tap sends two requests from the top screen, the first navigates away, so the
        // second's routeId no longer equals the current id and nothing happens.
        navController.currentDestination
            ?.takeIf { directions.routeId == it.id }
            ?.let {
                // Used as an expression, this when must cover every BraneMexDirections subtype,
                // and its NavDirections result is handed to navController.navigate. A new subtype
                // therefore needs its own branch here.
                when (directions) {
                    is BraneMexDirections.Top.ToExchangePoints -> {
                        BraneMexTopDirections.actionToPointExchangePrize(directions.prize)
                    }
                    is BraneMexDirections.Top.ToHowToEarn -> {
                        BraneMexTopDirections.actionToPointHowToEarn(BraneMexWebViewType.HowToEarn)
                    }
                    is BraneMexDirections.Top.ToPointHistories -> {
                        BraneMexTopDirections.actionToBraneMexTop()
                    }
                    is BraneMexDirections.Top.ToExchangeHistories -> {
                        BraneMexTopDirections.actionToPointExchangeScreen()
                    }
                    is BraneMexDirections.PointHistories.ToPointHistoryDetail -> {
                        PointHistoryDirections.actionToPointHistoryDetail(directions.yearMonth)
                    }
                    is BraneMexDirections.ExchangeHistories.ToExchangeHistory -> {
                        BraneMexDirections.toBraneMexWebView(
                            BraneMexWebViewType.ExchangeHistoryDetail(directions.prizeId)
                        )
                    }
                    is BraneMexDirections.PointExchangePrize.ToAfterExchange -> {
                        PointExchangePrizeDirections.actionToPointAfterExchange(
                            BraneMexWebViewType.AfterExchange(directions.url)
                        )
                    }
                }
            }
            ?.let(navController::navigate)
    }

    private fun observeDestinationChanges() {
        navController.addOnDestinationChangedListener { _, destination, args ->
            val title = destination.label?.toString()
            // The dark destination gets dark colours, no elevation, a light navigation icon and a
            // visible menu.
            if (destination.id == ResourceIds3.dark_toolbar_destination) {
                updateToolbar(title, true, ResourceIds2.ic_navigation_on_dark, 0f, true)
            } else {
                // Every other screen gets 8dp of elevation converted to pixels, and shows the menu
                // only on the menu destination.
                val elevation = 8.dp.toPx(resources.displayMetrics).toFloat()
                updateToolbar(
                    title,
                    false,
                    ResourceIds2.ic_navigation,
                    elevation,
                    destination.id == ResourceIds3.menu_destination
                )
            }
        }
    }

    private fun updateToolbar(
        title: String?,
        isDark: Boolean,
        @DrawableRes navIcon: Int,
        elevation: Float,
        showMenu: Boolean
    ) {
        // Title and background swap between the light and dark colours, so the title always
        // contrasts with the toolbar.
        val titleColor: Int
        val backgroundColor: Int
        if (isDark) {
            titleColor = ColorIds.light
            backgroundColor = ColorIds.dark
        } else {
            titleColor = ColorIds.dark
            backgroundColor = ColorIds.light
        }

        binding.toolbar.apply {
            // Menu icons share the title colour, so they follow the same light or dark scheme.
            val iconColor = getColor(titleColor)
            var i = 0
            val max = menu.size()
            // Every menu item is shown or hidden and re-tinted in turn, so items added to the menu
            // resource follow the toolbar state without further code.
            while (i < max) {
                menu.getItem(i).apply {
                    isVisible = showMenu
                    iconTintList = ColorStateList.valueOf(iconColor)
                }
                i++
            }
            this.title = title
            // Animates from the colour currently shown instead of jumping, so moving between light
            // and dark screens fades the toolbar.
            animateBackgroundFromCurrent(backgroundColor)
            setTitleTextColor(getColor(titleColor))
            navigationIcon = AppCompatResources.getDrawable(this@BraneMexActivity, navIcon)
            this.elevation = elevation
        }
        // A light status bar, with dark icons, is requested only when the toolbar is light, and
        // the bar is painted the toolbar's background so the two read as one strip.
        setLightStatusBar(!isDark)
        window.statusBarColor = getColor(backgroundColor)
    }

    companion object Launcher {
        /**
         * With the defaults, the new screen enters with open_enter while the caller stays, and on
         * close the caller stays while this screen leaves with close_exit.
         */
        fun launch(
            context: Context,
            @AnimRes openEnterAnim: Int = AnimIds.open_enter,
            @AnimRes openExitAnim: Int = AnimIds.stay,
            @AnimRes closeEnterAnim: Int = AnimIds.stay,
            @AnimRes closeExitAnim: Int = AnimIds.close_exit
        ) {
            context.startWithAnim(
                BraneMexActivity::class.java,
                openEnterAnim,
                openExitAnim,
                closeEnterAnim,
                closeExitAnim
            )
        }
    }
}
