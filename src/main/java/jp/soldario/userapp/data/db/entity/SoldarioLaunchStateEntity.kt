/*
 * Turns a launch state, which is a sealed hierarchy whose subtypes may carry data, into one flat
 * data class of plain fields. The flat class has an enum tag plus nullable payload fields.
 * `Factory.create` picks the tag and fills only the payload that belongs to the matching subtype,
 * leaving the others null. It hands each payload to the nested entity's own `create`. Reading an
 * entity back means checking `launchState` first and then the one payload field that goes with it.
 */
package jp.soldario.userapp.data.db.entity

import app.booking.CompanyId
import app.launch.SoldarioLaunchState as SrideLaunchState
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.error.OrderSettingLaunchException
import jp.soldario.userapp.model.datastore.local.config.FareType
import places.PlaceTarget

/**
 * At most one of `orderSettingLaunchError`, `orderSetting`, `newsAnchor`, `businessAccountToken`
 * and `soldarioWallet` is filled by `create`, and which one depends on `launchState`; `id`
 * defaults to 0 and `create` never sets it.
 */
data class SoldarioLaunchStateEntity(
    val id: Int = 0,
    val launchState: LaunchState,
    val orderSettingLaunchError: OrderSettingLaunchErrorEntity?,
    val orderSetting: OrderSettingEntity?,
    val newsAnchor: String?,
    val businessAccountToken: String?,
    val soldarioWallet: SoldarioWalletEntity?
) {

    companion object Factory {
        /**
         * The `when` is used as a value and has no `else`, so it must cover every subtype; adding
         * a new launch state stops compilation here until it is given a `LaunchState` constant.
         */
        fun create(soldarioLaunchState: SrideLaunchState): SoldarioLaunchStateEntity {
            val launchState = when(soldarioLaunchState) {
                // Subtypes without data are matched by equality, while those carrying data are
                // matched with `is`.
                SrideLaunchState.NotStartedState -> LaunchState.NOT_STARTED
                SrideLaunchState.LauncherState -> LaunchState.LAUNCHER
                is SrideLaunchState.OrderSettingState -> LaunchState.ORDER_SETTING
                is SrideLaunchState.SoldarioWalletState -> LaunchState.SOLDARIO_WALLET
                SrideLaunchState.MirairoState -> LaunchState.MIRAIRO
                SrideLaunchState.ConcurState -> LaunchState.CONCUR
                is SrideLaunchState.ErrorState -> LaunchState.ERROR
                SrideLaunchState.CouponState -> LaunchState.COUPON
                SrideLaunchState.FriendReferralState -> LaunchState.FRIEND_REFERRAL
                is SrideLaunchState.SoldarioPremiumState -> LaunchState.SOLDARIO_PREMIUM
                is SrideLaunchState.NewsState -> LaunchState.NEWS
                SrideLaunchState.IncompleteOrderErrorState -> LaunchState.INCOMPLETE_ORDER_ERROR
                SrideLaunchState.ReserveState -> LaunchState.RESERVE
                SrideLaunchState.MessageState -> LaunchState.MESSAGE
                SrideLaunchState.PaymentCompletedState -> LaunchState.PAYMENT_COMPLETED
                SrideLaunchState.WillArriveState -> LaunchState.WILL_ARRIVE
                is SrideLaunchState.BusinessAuthTokenState -> LaunchState.BUSINESS_AUTH_TOKEN
                SrideLaunchState.VtsState -> LaunchState.VTS
                SrideLaunchState.AccountSettingState -> LaunchState.ACCOUNT_SETTING
                SrideLaunchState.FavoriteSettingState -> LaunchState.FAVORITE_SETTING
                SrideLaunchState.PaymentSettingState -> LaunchState.PAYMENT_SETTING
                is SrideLaunchState.PointState -> LaunchState.POINT
            }
            // Each payload uses `takeIf` to yield null unless the state is of that subtype. For
            // example, a `NewsState` gives `launchState = NEWS` and `newsAnchor` set to its
            // `anchor`, and the other four payloads are null.
            return SoldarioLaunchStateEntity(
                launchState = launchState,
                orderSettingLaunchError = soldarioLaunchState.takeIf { it is SrideLaunchState.ErrorState }?.let { it as SrideLaunchState.ErrorState }?.let {
                    OrderSettingLaunchErrorEntity.create(it.exception)
                },
                orderSetting = soldarioLaunchState.takeIf { it is SrideLaunchState.OrderSettingState }?.let { it as SrideLaunchState.OrderSettingState }?.let {
                    OrderSettingEntity.create(it)
                },
                newsAnchor = soldarioLaunchState.takeIf { it is SrideLaunchState.NewsState }?.let { it as SrideLaunchState.NewsState }?.anchor,
                businessAccountToken = soldarioLaunchState.takeIf { it is SrideLaunchState.BusinessAuthTokenState }?.let { it as SrideLaunchState.BusinessAuthTokenState }?.businessAccountToken,
                soldarioWallet = soldarioLaunchState.takeIf { it is SrideLaunchState.SoldarioWalletState }?.let { it as SrideLaunchState.SoldarioWalletState }?.let {
                    SoldarioWalletEntity.create(it)
                }
            )
        }
    }

    /**
     * There is one constant per launch state subtype. ORDER_SETTING, SOLDARIO_WALLET, ERROR, NEWS
     * and BUSINESS_AUTH_TOKEN are the tags that `create` pairs with a filled payload field.
     */
    enum class LaunchState {
        NOT_STARTED,
        LAUNCHER,
        ORDER_SETTING,
        SOLDARIO_WALLET,
        MIRAIRO,
        CONCUR,
        ERROR,
        COUPON,
        FRIEND_REFERRAL,
        SOLDARIO_PREMIUM,
        NEWS,
        INCOMPLETE_ORDER_ERROR,
        RESERVE,
        MESSAGE,
        PAYMENT_COMPLETED,
        WILL_ARRIVE,
        BUSINESS_AUTH_TOKEN,
        VTS,
        ACCOUNT_SETTING,
        FAVORITE_SETTING,
        PAYMENT_SETTING,
        POINT
    }

    /**
     * Stores the exception's `causeOption` and `message` rather than the exception object itself.
     */
    data class OrderSettingLaunchErrorEntity(
        val causeOption: OrderSettingLaunchException.CauseOption,
        val message: String?
    ) {
        companion object Factory {
            fun create(exception: OrderSettingLaunchException): OrderSettingLaunchErrorEntity {
                return OrderSettingLaunchErrorEntity(
                    causeOption = exception.causeOption,
                    message = exception.message
                )
            }
        }
    }

    /**
     * Each place target is split into three columns: place type, coordinates and favorite index.
     * The fare, company and referrer fields are copied as they are.
     */
    data class OrderSettingEntity(
        val pickupPlaceType: PlaceType?,
        val pickupLatLng: LatLng?,
        val pickupIndex: Int?,
        val dropOffPlaceType: PlaceType?,
        val dropOffLatLng: LatLng?,
        val dropOffIndex: Int?,
        val fareType: FareType?,
        val companies: List<CompanyId>?,
        val referrer: String?,
        val fareHigh: Int?,
        val fareLow: Int?
    ) {

        companion object Factory {
            /**
             * Example: a `FavoritePlace` with id 3 becomes (FAVORITE, null, 3). A `LatLngPlace` at
             * 35.0, 139.0 becomes (LAT_LNG, LatLng(35.0, 139.0), null). `HomePlace` and
             * `OfficePlace` keep only their type.
             */
            fun create(orderSetting: SrideLaunchState.OrderSettingState): OrderSettingEntity {
                // Each place becomes (place type, coordinates, favorite index)
                val pickupTriple = when(val pickup = orderSetting.pickup) {
                    is PlaceTarget.FavoritePlace -> {
                        // The casts give each null an explicit nullable type, so every branch
                        // produces a Triple with the same component types.
                        Triple(PlaceType.FAVORITE, null as LatLng?, pickup.id)
                    }
                    PlaceTarget.HomePlace -> {
                        Triple(PlaceType.HOME, null as LatLng?, null as Int?)
                    }
                    is PlaceTarget.LatLngPlace -> {
                        Triple(PlaceType.LAT_LNG, LatLng(pickup.latitude, pickup.longitude), null as Int?)
                    }
                    PlaceTarget.OfficePlace -> {
                        Triple(PlaceType.OFFICE, null as LatLng?, null as Int?)
                    }
                    // With no pickup, all three columns are null, so a null place type means no
                    // place was set.
                    null -> Triple(null as PlaceType?, null as LatLng?, null as Int?)
                }
                // The drop-off uses the same mapping as the pickup.
                val dropOffTriple = when(val dropoff = orderSetting.dropoff) {
                    is PlaceTarget.FavoritePlace -> {
                        Triple(PlaceType.FAVORITE, null as LatLng?, dropoff.id)
                    }
                    PlaceTarget.HomePlace -> {
                        Triple(PlaceType.HOME, null as LatLng?, null as Int?)
                    }
                    is PlaceTarget.LatLngPlace -> {
                        Triple(PlaceType.LAT_LNG, LatLng(dropoff.latitude, dropoff.longitude), null as Int?)
                    }
                    PlaceTarget.OfficePlace -> {
                        Triple(PlaceType.OFFICE, null as LatLng?, null as Int?)
                    }
                    null -> Triple(null as PlaceType?, null as LatLng?, null as Int?)
                }
                return OrderSettingEntity(
                    pickupPlaceType = pickupTriple.first,
                    pickupLatLng = pickupTriple.second,
                    pickupIndex = pickupTriple.third,
                    dropOffPlaceType = dropOffTriple.first,
                    dropOffLatLng = dropOffTriple.second,
                    dropOffIndex = dropOffTriple.third,
                    fareType = orderSetting.fareType,
                    companies = orderSetting.companies,
                    referrer = orderSetting.referrer,
                    fareHigh = orderSetting.fareHigh,
                    fareLow = orderSetting.fareLow
                )
            }
        }

        /**
         * Only LAT_LNG fills the coordinates column, and only FAVORITE fills the index column.
         */
        enum class PlaceType {
            LAT_LNG,
            HOME,
            OFFICE,
            FAVORITE
        }
    }

    /**
     * Holds the wallet state's `uuid` and `stickerType`, both of which may be null.
     */
    data class SoldarioWalletEntity(
        val uuid: String?,
        val stickerType: String?
    ) {

        companion object Factory {
            fun create(state: SrideLaunchState.SoldarioWalletState): SoldarioWalletEntity {
                return SoldarioWalletEntity(
                    uuid = state.uuid,
                    stickerType = state.stickerType
                )
            }
        }
    }
}
