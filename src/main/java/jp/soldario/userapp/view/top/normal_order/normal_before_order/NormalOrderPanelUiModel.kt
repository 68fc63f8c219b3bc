/*
 * Turns a NormalBeforeOrderDomainModel into the immutable state of the pre-order panel: the
 * slide-bar message, the departure and destination headers, the dispatch-mode pager, and the
 * MiveRia list and icons. All of the logic lives in pure functions in the companion object.
 * createUiModel calls the others and fills every field of NormalOrderPanelUiModel. The slide-bar
 * message is picked first by requesting state and then by dispatch mode, and each per-mode
 * function tests its conditions in a fixed priority order. The kind of search effect sets one
 * placeholder flag that several fields share, and the constructor defaults describe the panel
 * before any domain model has been mapped.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order

import android.view.View
import app.ride.map.DefaultSlidable
import app.ride.map.GeocodeErrorState
import app.ride.map.HardToFindCarState
import app.ride.map.NoCampaignTaxiState
import app.ride.map.NoCarFoundState
import app.ride.map.NoEmptyTaxiState
import app.ride.map.OrderStatusMessage
import app.ride.map.OutOfServiceState
import app.ride.map.PaymentSlidable.PaymentSetupSlidable
import app.ride.map.PleaseWaitState
import app.ride.map.RequestingErrorState
import app.ride.map.Slidable
import app.ride.map.SlidableWithSupplement
import app.ride.map.TakeLongTimeState
import app.ride.map.UnsetDestinationNoDispatchState
import app.ride.map.UnsetDestinationState
import app.ride.map.VehicleNotRunningState
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace
import jp.soldario.userapp.domain.model.place.CompositeFavoritePlace
import jp.soldario.userapp.domain.model.place.CompositeNearestRoadPlace
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.domain.model.ui.HeaderState
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderEffect
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.util.extentions.visibilityOrInvisible
import jp.soldario.userapp.view.top.dialog.ui_model.MiveRiaSelectionDialogListItem
import jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager.NormalDispatchModeItem
import jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager.NormalDispatchModePagerAdapter
import app.domain.normalorder.NormalBeforeOrderDomainModel
import places.HasName
import requesting.RequestingHardToFind
import requesting.RequestingPleaseWait
import state.RequestingState
import requesting.RequestingTakeLongTime
import app.di2.ColorIds
import jp.soldario.userapp.R
import app.core.StringResources
import app.binding.modules.BindingModule

/**
 * The defaults give the first panel: intro texts in both headers, empty background icons, editable
 * headers, a visible tab, hidden selected-mode text, no MiveRia entries and invisible MiveRia
 * icons. createUiModel passes all eighteen fields, so none of these defaults survive in a model
 * built by it.
 */
data class NormalOrderPanelUiModel(
    val slideBarState: OrderStatusMessage = OrderStatusMessage.DefaultOrderStatusMessage,
    val slideState: BindingModule = BindingModule.DefaultBindingModule.INSTANCE,
    val departurePlaceText: HeaderState = HeaderState.Initial(Text.fromResId(R.string.departure_intro)),
    val isDeparturePlaceTextEditable: Boolean = true,
    val departureBackground: Icon2 = Icon2.createDrawableIcon(null),
    val destinationPlaceText: HeaderState = HeaderState.Initial(Text.fromResId(R.string.destination_intro)),
    val isDestinationPlaceTextEditable: Boolean = true,
    val destinationBackground: Icon2 = Icon2.createDrawableIcon(null),
    val isGeocodeError: Boolean = false,
    val isServiceArea: Boolean = false,
    val dispatchModeUiModel: DispatchModeUiModel = DispatchModeUiModel(),
    val dispatchModeTabVisibility: Int = View.VISIBLE,
    val dispatchModeSelectedText: String = "",
    val dispatchModeSelectedVisibility: Int = View.GONE,
    val isDispatchModePagerUserInput: Boolean = false,
    val miveRiaDialogListItems: List<MiveRiaSelectionDialogListItem> = emptyList(),
    val miveRiaIcons: List<MiveRiaIcon> = emptyList(),
    val miveRiaIconsVisibility: Int = View.INVISIBLE
) {
    /* ------------------------------------------------------------------
     * Functional Core  （全関数を companion object に集約）
     * ------------------------------------------------------------------ */
    companion object {
        /* ========= Slide-Bar State ========= */

        fun calcLimitedSlideBarState(model: NormalBeforeOrderDomainModel): OrderStatusMessage =
            when {
                // Branch order is the priority. An empty MiveRia list wins over every other
                // condition, so even a geocode error shows VehicleNotRunningState when there are
                // no entries.
                model.miveRiaList.isEmpty() -> VehicleNotRunningState
                // When entries exist but none is selected, the default message is shown before the
                // geocode and service-area checks run.
                model.currentMiveRia == null -> OrderStatusMessage.DefaultOrderStatusMessage
                model.isGeocodeError -> GeocodeErrorState
                !model.isServiceArea -> OutOfServiceState
                // This is reached only inside the service area. Without premium search and without
                // a wrapping car, this branch picks NoCampaignTaxiState.
                !model.isCanApplyPremiumSearch && !model.isWrappingCarExist -> NoCampaignTaxiState
                // Premium search gets the supplement variant with its default argument. The else
                // below therefore means premium search is off but a wrapping car exists.
                model.isCanApplyPremiumSearch -> SlidableWithSupplement()
                else -> DefaultSlidable()
            }

        fun calcRideShareSlideBarState(model: NormalBeforeOrderDomainModel): OrderStatusMessage {
            // The value is lazy, so the list is only sized if no earlier branch has decided. A
            // null list counts as zero cars.
            val existEmptyCars by lazy { (model.emptyCars?.size ?: 0) > 0 }

            return when {
                model.isGeocodeError -> GeocodeErrorState
                !model.isServiceArea -> OutOfServiceState
                // The combined case must come before the two single checks below. Otherwise a ride
                // with neither destination nor payment method would stop at UnsetDestinationState.
                model.destinationPlace.isUnset && model.dispatchSettingsWithRideShare.paymentMethod == null -> UnsetDestinationNoDispatchState
                model.destinationPlace.isUnset -> UnsetDestinationState
                // The destination is set here but there is no payment method, so the slide offers
                // payment setup instead of dispatch.
                model.dispatchSettingsWithRideShare.paymentMethod == null -> PaymentSetupSlidable
                model.isCanApplyPremiumSearch && existEmptyCars -> SlidableWithSupplement()
                // Premium search with no empty cars uses PrimarySupplement. When empty cars exist,
                // the branch above keeps the default supplement argument.
                model.isCanApplyPremiumSearch -> SlidableWithSupplement(Slidable.BaseSlidable.Supplement.PrimarySupplement)
                // Without premium search, any empty car allows a plain slide. With none at all,
                // the result falls to NoCarFoundState.
                existEmptyCars -> DefaultSlidable()
                else -> NoCarFoundState
            }
        }

        fun calcTaxiSlideBarState(model: NormalBeforeOrderDomainModel): OrderStatusMessage {
            // A null list counts as zero. The lazy value keeps the count from being taken when the
            // geocode or service-area branch returns first.
            val emptyCarsCount by lazy { model.emptyCars?.size ?: 0 }
            // Treated as "all taxis selected" when the default filter picked for the taxi page's
            // car types is EmptyCarTypeFilter, i.e. no car-type restriction applies.
            val isSelectedAllTaxis by lazy {
                CarTypeFilter.DEFAULT_FILTER.selectFilter(model.dispatchSettingsTaxi.carTypeCodes) is CarTypeFilter.EmptyCarTypeFilter
            }

            return when {
                model.isGeocodeError -> GeocodeErrorState
                !model.isServiceArea -> OutOfServiceState
                model.isCanApplyPremiumSearch -> {
                    val count = emptyCarsCount
                    // Example with premium search: 0 empty cars and all taxis selected gives
                    // PrimarySupplement, and the same with a narrowed car-type filter gives
                    // AltSupplement. 1 or 2 cars give DefaultSupplement or AltSupplement by the
                    // same filter test. 3 or more cars give DefaultSupplement whatever the filter.
                    val supplement = when (count) {
                        0 -> if (isSelectedAllTaxis) Slidable.BaseSlidable.Supplement.PrimarySupplement
                        else Slidable.BaseSlidable.Supplement.AltSupplement
                        in 1..2 -> if (isSelectedAllTaxis) Slidable.BaseSlidable.Supplement.DefaultSupplement
                        else Slidable.BaseSlidable.Supplement.AltSupplement
                        else -> Slidable.BaseSlidable.Supplement.DefaultSupplement
                    }
                    SlidableWithSupplement(supplement)
                }
                else -> {
                    // Without premium search, 0 cars gives NoCarFoundState for all taxis but
                    // NoEmptyTaxiState for a narrowed filter. 1 or 2 cars give DefaultSlidable
                    // with a supplement chosen by the filter, and 3 or more give a plain
                    // DefaultSlidable.
                    when (emptyCarsCount) {
                        0 -> if (isSelectedAllTaxis) NoCarFoundState else NoEmptyTaxiState
                        in 1..2 -> DefaultSlidable(
                            if (isSelectedAllTaxis) Slidable.BaseSlidable.Supplement.DefaultSupplement
                            else Slidable.BaseSlidable.Supplement.AltSupplement
                        )
                        else -> DefaultSlidable()
                    }
                }
            }
        }

        /**
         * A request in progress or failed overrides every mode-specific message; Idle and the
         * states without a message of their own fall through to per-mode calculation.
         */
        fun calcSlideBarState(model: NormalBeforeOrderDomainModel): OrderStatusMessage =
            when (val state = model.requestingState) {
                is RequestingState.Idle -> calcSlideBarStateByMode(model)
                is RequestingPleaseWait -> PleaseWaitState
                is RequestingTakeLongTime -> TakeLongTimeState
                is RequestingHardToFind -> HardToFindCarState
                is RequestingState.Error -> RequestingErrorState(state.message)
                else -> calcSlideBarStateByMode(model)
            }

        /**
         * Each NormalDispatchMode is matched with no else. A new mode therefore fails compilation
         * until it gets its own slide-bar calculation.
         */
        fun calcSlideBarStateByMode(model: NormalBeforeOrderDomainModel): OrderStatusMessage =
            when (model.dispatchMode) {
                is AppMode.NormalDispatchMode.RideShare -> calcRideShareSlideBarState(model)
                is AppMode.NormalDispatchMode.Taxi -> calcTaxiSlideBarState(model)
                is AppMode.NormalDispatchMode.Limited -> calcLimitedSlideBarState(model)
            }

        /* ========= Header Texts ========= */

        fun getDeparturePlaceText(place: DeparturePlace, placeholder: Boolean): HeaderState =
            when {
                // The placeholder check comes first, so it wins even over an unset place.
                // createUiModel passes the geocode-error flag as this argument.
                placeholder -> HeaderState.PlaceholderState
                place.isUnset -> HeaderState.Initial(Text.fromResId(R.string.departure_intro))
                else -> {
                    // Only the two favorite types supply their own name. Every other subtype
                    // yields an empty DisplayNames, so the checks below fall through to the
                    // place's displayNames. The when has no else, so a new DeparturePlace subtype
                    // must be added here before the code compiles.
                    val name = when (place) {
                        is FavoritePlace -> place.name
                        is CompositeFavoritePlace -> place.name
                        is AnyDeparturePlace, is CompositeNearestRoadPlace, is CompositeSuggestedPlace, is NoPlace -> DisplayNames("", "")
                    }
                    val pickupLoc = place.pickupLocation
                    // For a favorite with a non-blank name, a non-blank pickup location gives
                    // Named with the pickup label, and a blank one gives NameOnly. Otherwise,
                    // non-blank displayNames give Address when the pickup is blank and Named with
                    // the display names as title when it is not. If both names are blank, the
                    // placeholder state is used.
                    when {
                        !name.isBlank() -> when {
                            !pickupLoc.isBlank() -> HeaderState.Named(
                                name.toText(),
                                pickupLoc.toUiLabel()
                            )
                            else -> HeaderState.NameOnly(name.toText())
                        }
                        !place.displayNames.isBlank() -> when {
                            pickupLoc.isBlank() -> HeaderState.Address(place.displayNames.toText())
                            else -> HeaderState.Named(
                                place.displayNames.toText(),
                                pickupLoc.toUiLabel()
                            )
                        }
                        else -> HeaderState.PlaceholderState
                    }
                }
            }

        fun getDestinationPlaceText(
            place: DestinationPlace,
            searchState: BeforeOrderEffect,
            mode: AppMode.NormalDispatchMode
        ): HeaderState =
            when {
                place.isUnset -> {
                    // While the destination search is active (Navigate, ShowDialog, Finish)
                    // an unset destination shows an intro prompt whose text and color depend on
                    // mode; in the idle states it shows empty text.
                    val (text, color) = when (searchState) {
                        is BeforeOrderEffect.Navigate,
                        is BeforeOrderEffect.ShowDialog,
                        is BeforeOrderEffect.Finish -> {
                            // Limited and Taxi share the generic destination intro in the default
                            // text color. RideShare uses its own intro string and the ride-share
                            // color.
                            when (mode) {
                                is AppMode.NormalDispatchMode.Limited,
                                is AppMode.NormalDispatchMode.Taxi ->
                                    Text.fromResId(R.string.destination_intro) to ColorIds.defaultText
                                is AppMode.NormalDispatchMode.RideShare ->
                                    Text.fromResId(R.string.confirmation_page_intro_ride_share) to ColorIds.rideShareText
                            }
                        }
                        is BeforeOrderEffect.Toast,
                        is BeforeOrderEffect.Haptic,
                        is BeforeOrderEffect.Log,
                        is BeforeOrderEffect.Analytics -> Text.empty() to ColorIds.defaultText
                    }
                    // Unlike the unset departure header, the unset destination passes an explicit
                    // color to HeaderState.Initial.
                    HeaderState.Initial(text, color)
                }
                else -> {
                    // Any place with a non-blank name through HasName is shown by that name alone,
                    // before display names are looked at. No destination branch adds a pickup
                    // label.
                    when {
                        (place is HasName && !place.name.isBlank()) -> {
                            HeaderState.NameOnly(place.name.toText())
                        }
                        !place.displayNames.isBlank() -> {
                            // For the favorite types, their own name is preferred when it is
                            // non-blank. Otherwise the displayNames text is shown as an address.
                            // Every other subtype gets an empty name here and so always ends in
                            // Address.
                            val name = when (place) {
                                is FavoritePlace -> place.name
                                is CompositeFavoritePlace -> place.name
                                is AnyDestinationPlace, is FlatRateDestinationPlace, is NoPlace, is ReverseGeocodePlace -> DisplayNames("", "")
                            }
                            when {
                                !name.isBlank() -> HeaderState.NameOnly(name.toText())
                                else -> HeaderState.Address(place.displayNames.toText())
                            }
                        }
                        else -> HeaderState.PlaceholderState
                    }
                }
            }

        /* ========= Aggregator ========= */

        fun createUiModel(
            model: NormalBeforeOrderDomainModel,
            resources: StringResources
        ): NormalOrderPanelUiModel {
            val searchState = model.searchState
            // Navigate, ShowDialog and Finish count as placeholder states; this flag drives
            // editability, skeleton backgrounds, tab visibility and pager input below.
            val placeholder = when (searchState) {
                is BeforeOrderEffect.Navigate, is BeforeOrderEffect.ShowDialog, is BeforeOrderEffect.Finish -> true
                is BeforeOrderEffect.Toast, is BeforeOrderEffect.Haptic, is BeforeOrderEffect.Log, is BeforeOrderEffect.Analytics -> false
            }

            // The slide-bar message does not use the placeholder flag. It depends only on
            // requesting state, dispatch mode and the domain flags.
            val slideBarState = calcSlideBarState(model)
            // This uses the same split of search effects as the placeholder flag. Navigate,
            // ShowDialog and Finish select the shared binding module, and the other four select
            // the no-op one.
            val slideState = when (model.searchState) {
                is BeforeOrderEffect.Navigate, is BeforeOrderEffect.ShowDialog, is BeforeOrderEffect.Finish -> BindingModule.SharedBindingModule.INSTANCE
                is BeforeOrderEffect.Toast, is BeforeOrderEffect.Haptic, is BeforeOrderEffect.Log, is BeforeOrderEffect.Analytics -> BindingModule.NoOpBindingModule.INSTANCE
            }
            val isGeocodeError = model.isGeocodeError
            val isServiceArea = model.isServiceArea
            // The geocode-error flag goes into the placeholder parameter, so a geocode error makes
            // the departure header show PlaceholderState whatever the place is.
            val departureText = getDeparturePlaceText(model.departurePlace, model.isGeocodeError)
            // Placeholder states put the skeleton drawable behind the header. Otherwise the icon
            // is built with a null drawable, the same as the constructor default.
            val departureBg = if (placeholder) Icon2.createResIcon(R.drawable.ic_map_skeleton)
            else Icon2.createDrawableIcon(null)
            val destinationText = getDestinationPlaceText(
                model.destinationPlace,
                model.searchState,
                model.dispatchMode
            )
            // The destination background follows exactly the same placeholder rule as the
            // departure background.
            val destinationBg = if (placeholder) Icon2.createResIcon(R.drawable.ic_map_skeleton)
            else Icon2.createDrawableIcon(null)

            val dispatchModeUiModel = run {
                // The mode is matched with no else, like the slide-bar dispatch. The pager items
                // are built separately by NormalDispatchModeItem from the same model and
                // placeholder flag.
                val type = when (model.dispatchMode) {
                    AppMode.NormalDispatchMode.RideShare -> NormalDispatchModePagerAdapter.NormalDispatchModeType.TAXI_RS
                    AppMode.NormalDispatchMode.Taxi -> NormalDispatchModePagerAdapter.NormalDispatchModeType.TAXI
                    AppMode.NormalDispatchMode.Limited -> NormalDispatchModePagerAdapter.NormalDispatchModeType.COLLABORATION
                }
                DispatchModeUiModel(
                    dispatchModeType = type,
                    dispatchModeItems = NormalDispatchModeItem.Companion.createItems(
                        resources,
                        model,
                        placeholder
                    )
                )
            }

            // The tab and the selected-mode label are driven by the placeholder flag in opposite
            // senses. The tab helper gets placeholder, and the label helper gets its negation.
            val dispatchModeTabVisibility = visibilityOrInvisible(placeholder)
            val dispatchModeSelectedText = when (model.dispatchMode) {
                AppMode.NormalDispatchMode.RideShare -> resources.getString(R.string.dispatch_mode_title_ride_share)
                AppMode.NormalDispatchMode.Taxi -> resources.getString(R.string.dispatch_mode_title_taxi)
                AppMode.NormalDispatchMode.Limited -> resources.getString(R.string.dispatch_mode_title_limited)
            }
            val dispatchModeSelectedVisibility = visibilityOrGone(placeholder == false)
            val isDispatchModePagerUserInput = placeholder
            // The selected entry is given by the current MiveRia's wrapping car content id. When
            // there is no current entry, the empty id is passed instead.
            val miveRiaDialogListItems = MiveRiaSelectionDialogListItem.fromModels(
                model.miveRiaList.map { it.config },
                model.currentMiveRia?.let { WrappingCarContentId(it.wrappingCarContentId) } ?: WrappingCarContentId.getEmpty()
            )
            // Only entries flagged isInArea get a map icon, while the dialog list above includes
            // every entry.
            val miveRiaIcons = model.miveRiaList.filter { it.isInArea }.map {
                MiveRiaIcon(WrappingCarContentId(it.config.wrappingCarContentId), it.config.iconUrl)
            }
            val miveRiaIconsVisibility =
                when (model.searchState) {
                    is BeforeOrderEffect.ShowDialog, is BeforeOrderEffect.Navigate, is BeforeOrderEffect.Finish -> when (model.dispatchMode) {
                        // Icons are shown only during the three active search effects, and never
                        // in Limited mode. In every other effect they stay invisible, as in the
                        // constructor default.
                        AppMode.NormalDispatchMode.RideShare, AppMode.NormalDispatchMode.Taxi -> View.VISIBLE
                        AppMode.NormalDispatchMode.Limited -> View.INVISIBLE
                    }
                    is BeforeOrderEffect.Toast, is BeforeOrderEffect.Haptic, is BeforeOrderEffect.Log, is BeforeOrderEffect.Analytics -> View.INVISIBLE
                }

            return NormalOrderPanelUiModel(
                slideBarState = slideBarState,
                slideState = slideState,
                departurePlaceText = departureText,
                isDeparturePlaceTextEditable = placeholder,
                departureBackground = departureBg,
                destinationPlaceText = destinationText,
                isDestinationPlaceTextEditable = placeholder,
                destinationBackground = destinationBg,
                isGeocodeError = isGeocodeError,
                isServiceArea = isServiceArea,
                dispatchModeUiModel = dispatchModeUiModel,
                dispatchModeTabVisibility = dispatchModeTabVisibility,
                dispatchModeSelectedText = dispatchModeSelectedText,
                dispatchModeSelectedVisibility = dispatchModeSelectedVisibility,
                isDispatchModePagerUserInput = isDispatchModePagerUserInput,
                miveRiaDialogListItems = miveRiaDialogListItems,
                miveRiaIcons = miveRiaIcons,
                miveRiaIconsVisibility = miveRiaIconsVisibility
            )
        }
    }

    /* ------------------------------------------------------------------
     * Sub-Models
     * ------------------------------------------------------------------ */
    data class DispatchModeUiModel(
        val dispatchModeType: NormalDispatchModePagerAdapter.NormalDispatchModeType =
            NormalDispatchModePagerAdapter.NormalDispatchModeType.TAXI,
        val dispatchModeItems: List<NormalDispatchModeItem> = NormalDispatchModeItem.Companion.createDefaultItems()
    ) {
        /**
         * Returns true only when the type is TAXI and every item equals the default item at the
         * same index. It builds a new default list on each call. zip stops at the shorter list, so
         * items beyond the default list's length are not compared, and an empty item list passes
         * the item check.
         */
        fun isTaxiWithCustomItems(): Boolean {
            val defaultItems = NormalDispatchModeItem.Companion.createDefaultItems()
            return dispatchModeItems
                .zip(defaultItems)
                .all { (item, defaultItem) -> item == defaultItem } &&
                    dispatchModeType == NormalDispatchModePagerAdapter.NormalDispatchModeType.TAXI
        }
    }

    /**
     * Pairs a wrapping car content id with the icon URL from that entry's config. createUiModel
     * builds one for each in-area entry.
     */
    data class MiveRiaIcon(
        val id: WrappingCarContentId,
        val iconUrl: String
    )
}
