/*
 * An Android screen where the user picks one ride-share option from a RecyclerView list and reacts
 * to events from its view model. onCreate binds the view model and a handler to the layout,
 * attaches a SelectionTracker to the list, and passes each selection made while resumed to the
 * view model, while the view model's selectedItem flow pushes its choice back into the tracker. An
 * events flow drives the loading overlay, finishing, navigation to a disclaimer screen whose
 * result returns to the view model, opening a detail link, and dialogs, each guarded by a fragment
 * tag. The tracker's selection is saved to and restored from the instance-state bundle.
 */
package jp.soldario.userapp.view.setting.ride_share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.view.BaseActivity
import databinding.RideShareSettingBinding
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.view.dialog.SoldarioDialogFragment as DialogBuilder
import jp.soldario.userapp.view.ride_share_disclaimer.RideShareDisclaimerActivity
import jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingActivityViewModel
import jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingEvent
import jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingNavigation
import jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import predetermined.PredeterminedDialogBuilder
import resources.LayoutResources
import resources.ResourceIds
import app.prefs.store.BooleanDefaults as RideShareSettingSelectionPredicate
import settinglist.RideShareSettingAdapter
import settinglist.RideShareSettingDetailsLookup
import settinglist.RideShareSettingHandler
import settinglist.RideShareSettingItem
import settinglist.RideShareSettingKeyProvider
import app.binding.adapter.ActivityExtensions as BrowserLauncher
import util.Navigator

class RideShareSettingActivity : BaseActivity(LayoutResources.activity_ride_share_setting) {

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers only need a Context.
         */
        fun createIntent(
            context: Context,
        ) = Intent(context, RideShareSettingActivity::class.java)
    }

    private val binding: RideShareSettingBinding by dataBinding()
    private val viewModel: RideShareSettingActivityViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Null before onCreate builds it and after onDestroy, so every other use goes through a safe
     * call.
     */
    private var selectionTracker: SelectionTracker<RideShareSettingItem>? = null

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; only RESULT_OK counts as true, so a back press or cancel
     * reports false.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        viewModel.onDisclaimerResult(result.resultCode == Activity.RESULT_OK)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so every exit, including the home button and the Finish event,
        // gets the slide transition; onCreate passes false to the same call.
        Navigator.applyTransition(this, ActivityAnimType.SLIDE, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigator.applyTransition(this, ActivityAnimType.SLIDE, false)
        window.statusBarColor = Color.WHITE
        // With the toolbar as action bar, its up arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.toolbar)

        with(binding) {
            setViewModel(viewModel)
            setHandler(RideShareSettingHandler())
        }

        with(binding.recyclerView) {
            // The tracker is built after the adapter is attached, so the adapter resolves it lazily.
            adapter = RideShareSettingAdapter(
                lazy { selectionTracker ?: error("Required value was null.") }
            )
            val keyProvider = RideShareSettingKeyProvider()
            val detailsLookup = RideShareSettingDetailsLookup(this)
            // Selection keys are RideShareSettingItem objects themselves, and Parcelable storage
            // lets them be written into the saved-state bundle.
            val storage = StorageStrategy.createParcelableStorage(RideShareSettingItem::class.java)
            // This id keys the saved selection in the bundle, so it must stay stable for restore
            // to find it.
            selectionTracker = SelectionTracker.Builder(
                "ride_share_setting#ride_share",
                this,
                keyProvider,
                detailsLookup,
                storage,
            )
                .withSelectionPredicate(RideShareSettingSelectionPredicate())
                .build().apply {
                    addObserver(object : SelectionTracker.SelectionObserver<RideShareSettingItem>() {
                        override fun onSelectionChanged() {
                            // Changes made before the screen is resumed, such as restoring saved
                            // state in onCreate or early selectedItem emissions, are not reported
                            // back to the view model.
                            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                                return
                            }
                            // Only the first selected key is used; an empty selection returns
                            // without calling the view model.
                            val selected = selection.firstOrNull() ?: return
                            viewModel.onItemSelected(selected)
                        }
                    })
                }
        }

        // Runs after the tracker exists; on a fresh launch the bundle is null and nothing is
        // restored.
        savedInstanceState?.let {
            selectionTracker?.onRestoreInstanceState(it)
        }

        // Collected in lifecycleScope, so the view model's choice is applied to the tracker by its
        // key from onCreate until destruction, even while stopped.
        viewModel.selectedItem.onEach { group ->
            selectionTracker?.select(group.key)
        }.launchIn(lifecycleScope)

        viewModel.events.onEach { event ->
            when (event) {
                is RideShareSettingEvent.ApplyState -> {
                    handleState(event.state)
                }

                is RideShareSettingEvent.SetLoading -> {
                    // takeIf gives VISIBLE only when isLoading is true; otherwise it is null and
                    // the elvis falls back to GONE.
                    binding.loadingView.visibility = View.VISIBLE.takeIf { event.isLoading } ?: View.GONE
                }

                RideShareSettingEvent.Finish -> finish()
                is RideShareSettingEvent.Navigate -> {
                    when (event.navigation) {
                        RideShareSettingNavigation.ToDisclaimer -> {
                            // The outcome comes back through resultLauncher as a boolean to
                            // onDisclaimerResult.
                            resultLauncher.launch(RideShareDisclaimerActivity.newIntent(this))
                        }

                        RideShareSettingNavigation.ToDetailLink -> {
                            BrowserLauncher.openUrl(this, getString(ResourceIds.ride_share_detail_link))
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After destruction the observer and the safe calls find null; a tracker the adapter's
        // lazy already resolved stays held there.
        selectionTracker = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow finishes the screen, so the overridden finish also plays the slide
            // exit.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the selection into the bundle that onCreate reads back through
        // onRestoreInstanceState.
        selectionTracker?.onSaveInstanceState(outState)
    }

    private fun handleState(state: RideShareSettingState) {
        when (state) {
            RideShareSettingState.ShowAgreeDialog -> {
                // If a dialog with this tag already exists, a second ShowAgreeDialog returns
                // instead of stacking another; the other two branches guard with their own tags.
                if (supportFragmentManager.findFragmentByTag("DIALOG_TAG_PREDETERMINED_AGREE") != null) {
                    return
                }
                PredeterminedDialogBuilder.builder(this).onAgree {
                    viewModel.onPredeterminedAgreed()
                }.build().show(supportFragmentManager, "DIALOG_TAG_PREDETERMINED_AGREE")
            }

            RideShareSettingState.ShowSettingDialog -> {
                if (supportFragmentManager.findFragmentByTag("DIALOG_TAG_PREDETERMINED_SETTING") != null) {
                    return
                }
                DialogBuilder.builder(this)
                    .setTitleRes(ResourceIds.predetermined_setting_dialog_title)
                    .setMessageRes(ResourceIds.predetermined_setting_dialog_message)
                    .setPositiveButton(ResourceIds.predetermined_setting_dialog_positive_button) {
                        viewModel.onPredeterminedSettingConfirmed()
                    }
                    .setNegativeButton(ResourceIds.predetermined_setting_dialog_negative_button)
                    .build()
                    .show(supportFragmentManager, "DIALOG_TAG_PREDETERMINED_SETTING")
            }

            is RideShareSettingState.ShowError -> {
                if (supportFragmentManager.findFragmentByTag("DIALOG_TAG_ERROR") != null) {
                    return
                }
                DialogBuilder.builder(this)
                    .setMessageRes(state.message)
                    .setPositiveButton(ResourceIds.error_dialog_positive_button)
                    .build()
                    .show(supportFragmentManager, "DIALOG_TAG_ERROR")
            }
        }
    }
}
