/*
 * Turns a stored launch record into one in-memory launch destination. The record's launchState
 * value picks the case. Most cases become data-free objects. Order setting, wallet, error, news
 * and business-token cases copy fields from parts of the record, and every checkNotNull among them
 * throws IllegalStateException when its part is absent. The mapping is a `when` expression
 * returned directly over LaunchState, so a LaunchState value with no branch here stops
 * compilation.
 */
package app.launch

import app.booking.CompanyId;
import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity;
import jp.soldario.userapp.domain.error.OrderSettingLaunchException;
import jp.soldario.userapp.model.datastore.local.config.FareType;

import places.PlaceTarget;

/**
 * Each value is one place the app can be opened at; fromEntity in the companion builds it from a
 * stored SoldarioLaunchStateEntity, so a new state needs both a case here and a branch in that
 * mapper.
 */
sealed interface SoldarioLaunchState {
    object NotStartedState : SoldarioLaunchState
    object LauncherState : SoldarioLaunchState
    /**
     * Every field is nullable. Pickup and dropoff are null when the stored place type is null, and
     * the remaining fields are copied from the stored order setting unchanged, nulls included.
     */
    data class OrderSettingState(
        val pickup: PlaceTarget?,
        val dropoff: PlaceTarget?,
        val fareType: FareType?,
        val companies: List<CompanyId>?,
        val referrer: String?,
        val fareHigh: Int?,
        val fareLow: Int?,
    ) : SoldarioLaunchState
    data class SoldarioWalletState(
        val uuid: String?,
        val stickerType: String?
    ) : SoldarioLaunchState
    object MirairoState : SoldarioLaunchState
    object ConcurState : SoldarioLaunchState
    /**
     * Built only from a stored ERROR record. The exception is recreated from the stored cause
     * option and message rather than kept as the original throwable.
     */
    data class ErrorState(val exception: OrderSettingLaunchException) : SoldarioLaunchState
    object CouponState : SoldarioLaunchState
    object FriendReferralState : SoldarioLaunchState
    object SoldarioPremiumState: SoldarioLaunchState
    /**
     * The anchor is non-null here, so a NEWS record without newsAnchor fails in fromEntity instead
     * of producing a state with no anchor.
     */
    data class NewsState(val anchor: String) : SoldarioLaunchState
    object IncompleteOrderErrorState : SoldarioLaunchState
    object ReserveState : SoldarioLaunchState
    object MessageState : SoldarioLaunchState
    object PaymentCompletedState : SoldarioLaunchState
    object WillArriveState : SoldarioLaunchState
    /**
     * The token is non-null; a BUSINESS_AUTH_TOKEN record lacking businessAccountToken makes
     * fromEntity throw.
     */
    data class BusinessAuthTokenState(val businessAccountToken: String) : SoldarioLaunchState
    object VtsState : SoldarioLaunchState
    /**
     * アカウント設定画面
     */
    object AccountSettingState : SoldarioLaunchState
    /**
     * お気に入り地点設定画面
     */
    object FavoriteSettingState : SoldarioLaunchState
    /**
     * 支払い方法画面
     */
    object PaymentSettingState : SoldarioLaunchState
    /**
     * ポイント画面
     */
    object PointState: SoldarioLaunchState

    companion object LaunchStateMapper {
        /**
         * Builds a new value on each call for data cases and returns the shared singleton for
         * object cases. It substitutes no defaults for required parts, so a checkNotNull failure
         * propagates out to the caller.
         */
        fun fromEntity(entity: SoldarioLaunchStateEntity): SoldarioLaunchState {
            return when (entity.launchState) {
                SoldarioLaunchStateEntity.LaunchState.NOT_STARTED -> {
                    NotStartedState
                }
                SoldarioLaunchStateEntity.LaunchState.LAUNCHER -> {
                    LauncherState
                }
                SoldarioLaunchStateEntity.LaunchState.ORDER_SETTING -> {
                    // ORDER_SETTING requires the orderSetting part; a record with this state but
                    // no part throws here before any field is read.
                    val orderSettingEntity = checkNotNull(entity.orderSetting)
                    // The place type decides which other fields are read. For example, LAT_LNG
                    // with stored coordinates (35.6, 139.7) gives LatLngPlace(35.6, 139.7), and
                    // FAVORITE with pickupIndex 2 gives FavoritePlace(2). A null type gives a null
                    // pickup and ignores any stored coordinates or index.
                    val pickup = when (orderSettingEntity.pickupPlaceType) {
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.LAT_LNG -> {
                            // A LAT_LNG type with no stored coordinates is treated as corrupt and
                            // throws.
                            val pickupLatLng = checkNotNull(orderSettingEntity.pickupLatLng)
                            PlaceTarget.LatLngPlace(pickupLatLng.latitude, pickupLatLng.longitude)
                        }
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.HOME -> PlaceTarget.HomePlace
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.OFFICE -> PlaceTarget.OfficePlace
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.FAVORITE -> PlaceTarget.FavoritePlace(
                            checkNotNull(orderSettingEntity.pickupIndex)
                        )
                        null -> null
                    }
                    // Mirrors the pickup mapping using only the dropOff fields, so the two ends
                    // are independent: one may be null while the other is set.
                    val dropoff = when (orderSettingEntity.dropOffPlaceType) {
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.LAT_LNG -> {
                            val dropOffLatLng = checkNotNull(orderSettingEntity.dropOffLatLng)
                            PlaceTarget.LatLngPlace(dropOffLatLng.latitude, dropOffLatLng.longitude)
                        }
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.HOME -> PlaceTarget.HomePlace
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.OFFICE -> PlaceTarget.OfficePlace
                        SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType.FAVORITE -> PlaceTarget.FavoritePlace(
                            checkNotNull(orderSettingEntity.dropOffIndex)
                        )
                        null -> null
                    }
                    val faretype = orderSettingEntity.fareType
                    val companies = orderSettingEntity.companies
                    val referrer = orderSettingEntity.referrer
                    val fareHigh = orderSettingEntity.fareHigh
                    val fareLow = orderSettingEntity.fareLow

                    // Arguments are positional and must follow the constructor order. fareHigh and
                    // fareLow are both Int?, so swapping them would still compile.
                    OrderSettingState(
                        pickup,
                        dropoff,
                        faretype,
                        companies,
                        referrer,
                        fareHigh,
                        fareLow
                    )
                }
                SoldarioLaunchStateEntity.LaunchState.SOLDARIO_WALLET -> {
                    // Unlike ORDER_SETTING, a missing soldarioWallet part does not throw; it gives a
                    // SoldarioWallet with both fields null.
                    val uuid = entity.soldarioWallet?.uuid
                    val stickerType = entity.soldarioWallet?.stickerType

                    SoldarioWalletState(uuid, stickerType)
                }
                SoldarioLaunchStateEntity.LaunchState.MIRAIRO -> {
                    MirairoState
                }
                SoldarioLaunchStateEntity.LaunchState.CONCUR -> {
                    ConcurState
                }
                SoldarioLaunchStateEntity.LaunchState.ERROR -> {
                    // ERROR requires the orderSettingLaunchError part. A missing message becomes
                    // an empty string, while causeOption is passed through as stored.
                    val orderSettingLaunchError = checkNotNull(entity.orderSettingLaunchError)
                    ErrorState(
                        OrderSettingLaunchException(
                            orderSettingLaunchError.causeOption,
                            orderSettingLaunchError.message ?: ""
                        )
                    )
                }
                SoldarioLaunchStateEntity.LaunchState.COUPON -> {
                    CouponState
                }
                SoldarioLaunchStateEntity.LaunchState.FRIEND_REFERRAL -> {
                    FriendReferralState
                }
                SoldarioLaunchStateEntity.LaunchState.SOLDARIO_PREMIUM -> {
                    SoldarioPremiumState
                }
                SoldarioLaunchStateEntity.LaunchState.NEWS -> {
                    // newsAnchor must be present for NEWS; it is passed through unchanged.
                    NewsState(checkNotNull(entity.newsAnchor))
                }
                SoldarioLaunchStateEntity.LaunchState.INCOMPLETE_ORDER_ERROR -> {
                    IncompleteOrderErrorState
                }
                SoldarioLaunchStateEntity.LaunchState.RESERVE -> {
                    ReserveState
                }
                SoldarioLaunchStateEntity.LaunchState.MESSAGE -> {
                    MessageState
                }
                SoldarioLaunchStateEntity.LaunchState.PAYMENT_COMPLETED -> {
                    PaymentCompletedState
                }
                SoldarioLaunchStateEntity.LaunchState.WILL_ARRIVE -> {
                    WillArriveState
                }
                SoldarioLaunchStateEntity.LaunchState.BUSINESS_AUTH_TOKEN -> {
                    // businessAccountToken must be present for BUSINESS_AUTH_TOKEN.
                    BusinessAuthTokenState(checkNotNull(entity.businessAccountToken))
                }
                SoldarioLaunchStateEntity.LaunchState.VTS -> {
                    VtsState
                }
                SoldarioLaunchStateEntity.LaunchState.POINT -> {
                    // This branch and the setting-screen branches below read nothing beyond
                    // launchState, so any other stored parts are ignored.
                    PointState
                }
                SoldarioLaunchStateEntity.LaunchState.ACCOUNT_SETTING -> {
                    AccountSettingState
                }
                SoldarioLaunchStateEntity.LaunchState.FAVORITE_SETTING -> {
                    FavoriteSettingState
                }
                SoldarioLaunchStateEntity.LaunchState.PAYMENT_SETTING -> {
                    PaymentSettingState
                }
            }
        }
    }
}
