/*
 * Hosts the area-editing screen for a departure, a destination or a favourite place, chosen by the
 * EditAreaActivityInfo that createIntent puts into the launching intent. onCreate reads that info
 * once and feeds the root, edit key, starting place and pager page into EditAreaActivityViewModel.
 * It then initializes the view model and adds the first EditAreaFragment. After that the activity
 * mostly reacts to view-model events: it finishes, pushes the pickup-location fragment, shows the
 * airport flat-rate dialogs and hands a chosen favourite onward. It also reloads the view model
 * when either dialog's view model reports success.
 */
package jp.soldario.userapp.view.edit_area

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import jp.soldario.userapp.R
import com.google.android.gms.maps.model.LatLng
import app.databinding.CoordinatorAppBarBinding
import app.binding.adapter.openUrl
import app.binding.adapter.setTransitionAnim
import app.editarea.inject.EditAreaActivityBase
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragment
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragment
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import jp.soldario.userapp.view.favorite.EditFavoriteActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime
import places.CoordinatePlace

class EditAreaActivity : EditAreaActivityBase() {
    /**
     * Favorite info carries no order type of its own, so it is treated as NORMAL; each Destination
     * variant supplies its own from its subtype.
     */
    val orderType
        get() = when (val info = activityInfo) {
            is EditAreaActivityInfo.Departure -> info.orderType
            is EditAreaActivityInfo.Destination -> info.orderType
            is EditAreaActivityInfo.Favorite -> OrderType.NORMAL
        }

    /**
     * Parcelable so that one intent extra can carry which of the three editing modes to open and
     * its starting data; being sealed lets every when below cover all cases without an else
     * branch.
     */
    sealed interface EditAreaActivityInfo : Parcelable {
        @Parcelize
        data class Departure(
            val place: DeparturePlace,
            val orderType: OrderType,
            val dateTime: ZonedDateTime,
        ) : EditAreaActivityInfo

        /**
         * Shared view of both destination kinds, so onCreate can read place, time and the
         * late-setting flag without knowing which kind it has.
         */
        sealed interface Destination : EditAreaActivityInfo {
            val place: DestinationPlace
            val orderType: OrderType
            val dateTime: ZonedDateTime
            val isLateDestinationSetting: Boolean

            @Parcelize
            data class Normal(
                override val place: DestinationPlace,
                override val dateTime: ZonedDateTime,
                override val isLateDestinationSetting: Boolean,
            ) : Destination {
                /**
                 * Fixed rather than stored: a Normal destination is always a NORMAL order.
                 */
                override val orderType: OrderType
                    get() = OrderType.NORMAL
            }

            /**
             * Besides the shared fields, a reservation carries the departure's area section, which
             * onCreate passes on to EditAreaFragment; a Normal destination passes null there
             * instead.
             */
            @Parcelize
            data class Reserve(
                override val place: DestinationPlace,
                override val dateTime: ZonedDateTime,
                override val isLateDestinationSetting: Boolean,
                val isFlatRateDestination: Boolean,
                val departureAreaSectionId: AreaSectionId?,
            ) : Destination {
                /**
                 * Likewise fixed, to RESERVATION.
                 */
                override val orderType: OrderType
                    get() = OrderType.RESERVATION
            }
        }

        /**
         * place is optional; when it is null the form starts with NoPlace and the pager page is
         * left unchanged.
         */
        @Parcelize
        data class Favorite(
            val favorite: FavoritePlace,
            val place: LatLng?,
            val isEditKey: Boolean,
        ) : EditAreaActivityInfo
    }

    /**
     * Resolved on first use, which must come after the intent is available; a missing or
     * differently typed extra makes checkNotNull throw IllegalStateException rather than let null
     * reach the when branches.
     */
    private val activityInfo by lazy {
        checkNotNull(intent.getParcelableExtra<EditAreaActivityInfo>(INTENT_ACTIVITY_INFO))
    }

    /**
     * The three view models are scoped to this activity; onCreate collects the two dialog view
     * models' flows to reload the editing view model or report errors.
     */
    private val editAreaViewModel: EditAreaActivityViewModel by viewModels()
    private val outOfAreaInfoViewModel: AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel by viewModels()
    private val flatRateInfoViewModel: AirportFlatRateDestinationInfoDialogFragmentViewModel by viewModels()
    /**
     * Assigned in onCreate after the view-model observers are registered and never cleared in this
     * class.
     */
    private var binding: CoordinatorAppBarBinding? = null
    /**
     * Applies the slide animation after super.finish(); onCreate applies the same type with false
     * when the screen opens.
     */
    override fun finish() {
        super.finish()
        overrideAnim(ActivityAnimType.SLIDE, true)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the favourite edit screen started with REQUEST_DESTINATION_SETTING is handled: when
        // it returns RESULT_OK this screen closes too, and any other result leaves it open.
        if (requestCode == REQUEST_DESTINATION_SETTING) {
            if (resultCode == Activity.RESULT_OK) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideAnim(ActivityAnimType.SLIDE, false)

        // Departure and Destination always turn the edit key off; only a Favorite passes its own
        // flag, together with the favourite itself.
        when (val info = activityInfo) {
            is EditAreaActivityInfo.Departure -> {
                editAreaViewModel.setRoot(EditAreaRoot.DEPARTURE)
                editAreaViewModel.setEditKey(false)
            }
            is EditAreaActivityInfo.Destination -> {
                editAreaViewModel.setRoot(EditAreaRoot.DESTINATION)
                editAreaViewModel.setEditKey(false)
            }
            is EditAreaActivityInfo.Favorite -> {
                editAreaViewModel.setRoot(EditAreaRoot.FAVORITE)
                editAreaViewModel.setFavorite(info.favorite)
                editAreaViewModel.setEditKey(info.isEditKey)
            }
        }

        // ここで入力フォームの座標をセット
        val p = when (val info = activityInfo) {
            is EditAreaActivityInfo.Departure -> info.place
            is EditAreaActivityInfo.Destination -> info.place
            is EditAreaActivityInfo.Favorite -> info.place?.let(::CoordinatePlace) ?: NoPlace
        }

        // Flat-rate destinations and NoPlace keep their type, and every other place is rebuilt as
        // a bare CoordinatePlace from its coordinate. For example, a departure place reaches the
        // view model only as its coordinate.
        val place = when (p) {
            is FlatRateDestinationPlace, is NoPlace -> p
            else -> CoordinatePlace(p.coordinate)
        }

        // Page and place are pushed only when a place exists; otherwise the view model keeps its
        // defaults. A flat-rate destination opens the airport flat-rate page, and any other set
        // place opens the map page.
        when (val info = activityInfo) {
            is EditAreaActivityInfo.Departure -> if (info.place.isSet) {
                editAreaViewModel.pagerPosition().value = EditAreaDeparturePagerAdapter.ViewType.MAP.ordinal
                editAreaViewModel.setPlace(place)
            }
            is EditAreaActivityInfo.Destination -> if (info.place.isSet) {
                if (info.place is FlatRateDestinationPlace) {
                    editAreaViewModel.pagerPosition().value =
                        EditAreaDestinationPagerAdapter.ViewType.AIRPORT_FLAT_RATE_DESTINATION.ordinal
                    editAreaViewModel.setPlace(place)
                } else {
                    editAreaViewModel.pagerPosition().value = EditAreaDestinationPagerAdapter.ViewType.MAP.ordinal
                    editAreaViewModel.setPlace(place)
                }
            }
            is EditAreaActivityInfo.Favorite -> if (info.place != null) {
                // A favourite uses the departure adapter's MAP ordinal for its page.
                editAreaViewModel.pagerPosition().value = EditAreaDeparturePagerAdapter.ViewType.MAP.ordinal
                editAreaViewModel.setPlace(place)
            }
        }

        // Runs after every setter above, so root, favourite, edit key, page and place are already
        // set when it is called.
        editAreaViewModel.initialize()
        // The LiveData observer is bound to this activity's lifecycle; a false value is ignored.
        editAreaViewModel.finishRequested().observe(this) { if (it) finish() }
        editAreaViewModel.pickupLocationRequested().observe(this) {
            // Replaces the current content fragment and records the change on the back stack, so
            // Back returns to the previous editing page.
            if (it) supportFragmentManager.commit {
                setTransitionAnim(TransitionAnim.PUSH)
                replace(R.id.contentView, EditPickupLocationFragment.newInstance(orderType))
                addToBackStack(null)
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.edit_area_activity)
        // The toolbar title follows the same three-way split as the info.
        binding!!.apply {
            toolbar.title = getString(
                when (activityInfo) {
                    is EditAreaActivityInfo.Departure -> R.string.departure_location
                    is EditAreaActivityInfo.Destination -> R.string.edit_area_destination_title
                    is EditAreaActivityInfo.Favorite -> R.string.title_favorite_setting
                }
            )
        }

        // Adds the fragment only on first creation; after recreation the FragmentManager restores
        // the one already in contentView, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = when (val info = activityInfo) {
                    is EditAreaActivityInfo.Departure -> {
                        // A departure has neither an area section nor a late-destination flag, so
                        // both are passed as null; location is null when no place is set.
                        EditAreaFragment.newInstance(
                            orderType = orderType,
                            location = if (info.place.isSet) info.place.coordinate else null,
                            dateTime = info.dateTime,
                            departureAreaSectionId = null,
                            isLateDestinationSetting = null,
                        )
                    }
                    is EditAreaActivityInfo.Destination -> {
                        // Only a Reserve destination supplies departureAreaSectionId; a Normal one
                        // yields null through the safe cast.
                        EditAreaFragment.newInstance(
                            orderType = orderType,
                            location = if (info.place.isSet) info.place.coordinate else null,
                            dateTime = info.dateTime,
                            departureAreaSectionId = (info as? EditAreaActivityInfo.Destination.Reserve)?.departureAreaSectionId,
                            isLateDestinationSetting = info.isLateDestinationSetting,
                        )
                    }
                    is EditAreaActivityInfo.Favorite -> {
                        // orderType is NORMAL here, per the getter above.
                        EditAreaFragment.newFavoriteInstance(orderType)
                    }
                }
                add(R.id.contentView, fragment)
            }
        }

        // Set shows the in-area flat-rate info dialog and Unset shows the out-of-area one; any
        // other signal shows nothing. This collector and the next five run in lifecycleScope
        // without flowWithLifecycle, so they keep running while the activity is stopped.
        editAreaViewModel.flatRateDialogEvent().onEach {
            if (it == EditAreaActivityViewModel.FlatRateSignal.Set) {
                AirportFlatRateDestinationInfoDialogFragment().showDialog(supportFragmentManager)
            } else if (it == EditAreaActivityViewModel.FlatRateSignal.Unset) {
                AirportFlatRateDestinationOutOfAreaInfoDialogFragment().showDialog(supportFragmentManager)
            }
        }.launchIn(lifecycleScope)

        // When either dialog reports success, the view model reloads for the current order type.
        flatRateInfoViewModel.successEventsFlow.onEach {
            editAreaViewModel.reload(orderType)
        }.launchIn(lifecycleScope)

        outOfAreaInfoViewModel.sendCompletedFlow.onEach {
            editAreaViewModel.reload(orderType)
        }.launchIn(lifecycleScope)

        outOfAreaInfoViewModel.faqEventsFlow.onEach {
            this.openUrl(getString(R.string.flat_late_airport_faq_link))
        }.launchIn(lifecycleScope)

        // Both failure flows show the same connection-error dialog.
        flatRateInfoViewModel.errorEventsFlow.onEach {
            showErrorDialog(resources.getString(R.string.ERROR_CONNECT_FAILED_TWO_LINE))
        }.launchIn(lifecycleScope)

        outOfAreaInfoViewModel.sendFailedFlow.onEach {
            showErrorDialog(resources.getString(R.string.ERROR_CONNECT_FAILED_TWO_LINE))
        }.launchIn(lifecycleScope)

        // Reads the toolbar from the binding, so it must follow setContentView.
        setSupportActionBar(binding?.toolbar)

        // Unlike the earlier collectors, this one and favoriteEvent collect only while the
        // activity is at least STARTED, which is flowWithLifecycle's default state.
        editAreaViewModel.screenEvent().onEach {
            if (it == EditAreaActivityViewModel.Dismissal.Instance) {
                finish()
            }
        }.flowWithLifecycle(lifecycle).launchIn(lifecycleScope)

        // A place chosen for a favourite, as the map page's confirm does: returned to a caller that
        // decides it, otherwise named and saved on the favourite edit screen.
        editAreaViewModel.favoriteEvent().onEach { created ->
            if (editAreaViewModel.isDeciding()) {
                setResult(104, EditFavoriteActivity.createRegisterIntent(created))
                finish()
            } else {
                // Its RESULT_OK result arrives in onActivityResult, which then finishes this
                // activity as well.
                startActivityForResult(EditFavoriteActivity.createIntent(this, created, true), REQUEST_DESTINATION_SETTING)
            }
        }.flowWithLifecycle(lifecycle).launchIn(lifecycleScope)
    }

    /**
     * Shows an alert with the fixed error title and an OK button, added to the fragment manager
     * with no tag.
     */
    fun showErrorDialog(message: String) {
        AlertDialogFragment.createWithMessageText(R.string.dialog_error_title, message, R.string.dialog_ok)
            .show(supportFragmentManager, null)
    }

    companion object {
        private const val INTENT_ACTIVITY_INFO = "intent_activity_info"
        private const val REQUEST_DESTINATION_SETTING = 1012

        /**
         * Writes the extra that activityInfo reads back under the same private key.
         */
        fun createIntent(context: Context, activityInfo: EditAreaActivityInfo): Intent {
            return Intent(context, EditAreaActivity::class.java).apply {
                putExtra(INTENT_ACTIVITY_INFO, activityInfo)
            }
        }
    }
}
