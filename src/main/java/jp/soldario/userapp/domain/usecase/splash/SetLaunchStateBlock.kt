/*
 * Turns the data handed over by the splash screen into a launch state and saves it through the
 * repository held by the use-case implementation. A scheme URI is parsed and handled according to
 * its target. Notification data is handled according to its result type. No launch data saves the
 * launcher state. For the order-setting target, query parameters are parsed and a fare type is
 * derived; then a companies block and a route block run concurrently on the caller's scope, and
 * the order-setting state is saved only after both finish.
 */
package jp.soldario.userapp.domain.usecase.splash

import analytics.AnalyticsData
import app.binding.adapter.hasFineLocationPermission
import app.launch.SoldarioLaunchState as LaunchStateModel
import com.google.android.gms.maps.model.LatLng
import fare.RouteFare
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.ShortcutLaunchValue
import jp.soldario.userapp.domain.error.OrderSettingLaunchException
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.SoldarioUri
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.view.splash.SplashLaunchData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import places.PlaceTarget

/**
 * 起動データに応じて起動ステートを設定する処理です。
 * @param data スプラッシュからの引き渡しデータ
 * @param impl インプリメントクラスへの参照
 */
internal class SetLaunchStateBlock(
    private val data: SplashLaunchData,
    private val impl: SplashActivityUseCaseImpl
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the caller's scope because the order-setting branch starts async children on it; if
     * the data matches none of the three branches below, nothing is saved.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when {
            data is SplashLaunchData.Scheme -> {
                // checkNotNull throws IllegalStateException when the URL cannot be turned into a
                // SoldarioUri, so an unparseable scheme ends the block with an exception instead
                // of falling back to some state.
                val uri = checkNotNull(SoldarioUri.fromUrl(data.uri))
                when (uri.target) {
                    SoldarioUri.Target.ORDER_SETTING -> {
                        // 各キーに対応したパラメータを取り出す。
                        val pickUp = uri.getQueryParameter("pickup")?.let {
                            // Each query key is parsed only when present, so a missing key leaves
                            // its value null; pickup and dropoff go through the same parser with
                            // the boolean set to true and false respectively.
                            impl.parseLocation(it, true)
                        }
                        val dropoff = uri.getQueryParameter("dropoff")?.let {
                            impl.parseLocation(it, false)
                        }
                        val company = uri.getQueryParameter("companies")?.let {
                            impl.parseCompanyIds(it)
                        }
                        val referrer = uri.getQueryParameter("referrer")?.let {
                            impl.validateReferrer(it)
                        }
                        val fareHigh = uri.getQueryParameter("fare_high")?.let {
                            impl.parseFare(it)
                        }
                        val fareLow = uri.getQueryParameter("fare_low")?.let {
                            impl.parseFare(it)
                        }
                        // リファラーが「googlemap」かつ乗車場所・降車場所・上限運賃・下限運賃を
                        // すべて満たす場合、運賃タイプを「ノーマル」にする。
                        val requiredNormal =
                            referrer?.trim() == GOOGLE_MAP && pickUp != null && dropoff != null &&
                                fareHigh != null && fareLow != null
                        // Example: referrer " googlemap " matches after trim, and if pickup,
                        // dropoff, fare_high and fare_low are all present the type is Normal
                        // whatever faretype says; if any of them is missing, faretype is parsed
                        // instead, and an absent faretype leaves the type null.
                        val fareType = if (requiredNormal) {
                            FareType.Normal
                        } else {
                            uri.getQueryParameter("faretype")?.let {
                                impl.parseFareType(it)
                            }
                        }
                        // 予約タイプが決め打ち運賃の場合に降車を検査
                        if (fareType == FareType.Predetermined && dropoff == null) {
                            // A Predetermined fare without a dropoff aborts here, before either
                            // child block runs and before anything is saved.
                            throw OrderSettingLaunchException(OrderSettingLaunchException.CauseOption.DROPOFF)
                        }
                        // オーダーセッティングステートを送信なモデルを生成
                        val orderSettingState = LaunchStateModel.OrderSettingState(
                            pickup = pickUp,
                            dropoff = dropoff,
                            fareType = fareType,
                            companies = company,
                            referrer = referrer,
                            fareHigh = fareHigh?.toInt(),
                            fareLow = fareLow?.toInt()
                        )
                        // 以下の場合にルート運賃を生成する
                        // 1. リファラーがgooglemap
                        // 2. 出発地・目的地指定あり
                        // 3. 上限・下限運賃指定あり
                        val routeFare =
                            if (requiredNormal && pickUp is PlaceTarget.LatLngPlace && dropoff is PlaceTarget.LatLngPlace) {
                                // Built only when requiredNormal holds and both places are lat/lng
                                // places, so the checkNotNull calls cannot throw; the fares are
                                // read back from the state so the route fare uses the same Int
                                // values that get saved.
                                RouteFare(
                                    LatLng(pickUp.latitude, pickUp.longitude),
                                    LatLng(dropoff.latitude, dropoff.longitude),
                                    Currency(checkNotNull(orderSettingState.fareHigh)),
                                    Currency(checkNotNull(orderSettingState.fareLow))
                                )
                            } else {
                                // A null route fare is still handed to the route block below,
                                // which receives it as it is.
                                null
                            }
                        // 両方の処理を並行して実行し、完了を待つ
                        listOf(
                            scope.async {
                                // Both deferreds run concurrently on the caller's scope; awaitAll
                                // suspends until both complete and rethrows if either fails, in
                                // which case the save below does not happen.
                                SetLaunchStateCompaniesBlock(
                                    orderSettingState,
                                    impl
                                )()
                            },
                            scope.async { SetLaunchStateRouteBlock(routeFare, impl)() }
                        ).awaitAll()
                        // Saved last so the stored state reflects the point after both concurrent
                        // blocks have finished.
                        impl.soldarioLaunchStateDbRepository.save(orderSettingState)
                    }
                    SoldarioUri.Target.CONCUR -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.ConcurState)
                    }
                    SoldarioUri.Target.MIRAIRO -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.MirairoState)
                    }
                    SoldarioUri.Target.SOLDARIO_WALLET -> {
                        // 位置情報の権限がある場合のみウォレットの起動ステートを設定する
                        if (impl.context.hasFineLocationPermission()) {
                            // ショートカット起動のアナリティクスイベントを送信する
                            impl.analyticsEventProvider.track(
                                AnalyticsData(
                                    AnalyticsEventType.SHORTCUT_LAUNCH,
                                    mapOf(EventParamsKey.VALUE to ShortcutLaunchValue.SOLDARIO_WALLET.value)
                                )
                            )
                            // 最初の uuid を変換して取得する
                            val uuid = uri
                                .getQueryParameters("uuid")
                                .firstOrNull()?.let {
                                    // Only the first uuid value is passed to impl.decryptReferrer;
                                    // any further values are ignored, and with no uuid the state
                                    // receives null.
                                    impl.decryptReferrer(it)
                                }
                            // The sticker type is stored as received, including null when the key
                            // is missing.
                            val stickerType = uri.getQueryParameter("stickertype")
                            impl.soldarioLaunchStateDbRepository.save(
                                LaunchStateModel.SoldarioWalletState(uuid, stickerType)
                            )
                        }
                    }
                    SoldarioUri.Target.COUPON -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.CouponState)
                    }
                    SoldarioUri.Target.FRIEND_REFERRAL -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.FriendReferralState)
                    }
                    SoldarioUri.Target.SOLDARIO_PREMIUM -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.SoldarioPremiumState)
                    }
                    SoldarioUri.Target.NEWS -> {
                        // A missing anchor is stored as an empty string rather than null.
                        val anchor = uri.getQueryParameter("anchor").orEmpty()
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.NewsState(anchor))
                    }
                    SoldarioUri.Target.BUSINESS_AUTH_TOKEN -> {
                        // A missing token is likewise stored as an empty string.
                        val token = uri.getQueryParameter("token").orEmpty()
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.BusinessAuthTokenState(token))
                    }
                    SoldarioUri.Target.VTS -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.VtsState)
                    }
                    SoldarioUri.Target.RESERVE -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.ReserveState)
                    }
                    SoldarioUri.Target.ACCOUNT -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.AccountSettingState)
                    }
                    SoldarioUri.Target.FAVORITE -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.FavoriteSettingState)
                    }
                    SoldarioUri.Target.PAYMENT -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.PaymentSettingState)
                    }
                    SoldarioUri.Target.POINT -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.PointState)
                    }
                    else -> Unit
                }
            }
            data is SplashLaunchData.Notification -> {
                // Result types not listed here fall to the else branch and save nothing, unlike
                // UNKNOWN_NOTIFICATION, which saves the launcher state.
                when (data.type) {
                    SplashLaunchData.ResultType.NEWS_NOTIFICATION -> {
                        // The notification payload is passed as the news state's argument, the
                        // same slot the scheme branch fills with the anchor.
                        impl.soldarioLaunchStateDbRepository
                            .save(LaunchStateModel.NewsState(data.notificationData))
                    }
                    SplashLaunchData.ResultType.UNKNOWN_NOTIFICATION -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.LauncherState)
                    }
                    SplashLaunchData.ResultType.MESSAGE -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.MessageState)
                    }
                    SplashLaunchData.ResultType.WILL_ARRIVE -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.WillArriveState)
                    }
                    SplashLaunchData.ResultType.PAYMENT_COMPLETED -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.PaymentCompletedState)
                    }
                    SplashLaunchData.ResultType.COUPON_LIST -> {
                        impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.CouponState)
                    }
                    else -> Unit
                }
            }
            // Matched by equality rather than by type, unlike the two branches above.
            data == SplashLaunchData.NoLaunchData -> {
                impl.soldarioLaunchStateDbRepository.save(LaunchStateModel.LauncherState)
            }
        }
    }

    private companion object {
        /**
         * Compared against the trimmed referrer with case-sensitive string equality, so other
         * casings do not force the Normal fare type.
         */
        const val GOOGLE_MAP = "googlemap"
    }
}
