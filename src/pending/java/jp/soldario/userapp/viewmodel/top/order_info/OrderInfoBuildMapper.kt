/*
 * Turns a triple of departure place, destination option and fare rules into a Single that emits
 * the built reservation info state. The order, car, fare, config, route and coupon inputs are
 * fixed when the mapper is built, and each apply call combines them with the triple's parts. The
 * build runs through OrderInfoBuildContinuation inside rxSingle, so it runs only when the Single
 * is subscribed.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.data.repository.ConfigRepository

import order.ui.CarInfo
import entity.FareRule
import entity.FareSource
import entity.Order
import entity.Tip

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import jp.soldario.userapp.model.datastore.local.config.RouteData

import kotlinx.coroutines.rx3.rxSingle

import places.HasCoordinate
import place.Place

import jp.soldario.userapp.util.Option

/**
 * クーポンの画面表示更新<br>
 * 乗車区間の料金を計算(定額or距離)<br>
 */
class OrderInfoBuildMapper(
    private val order: Order?,
    private val model: ReserveOrderInfoViewModel,
    private val carInfo: CarInfo,
    private val fareSource: FareSource,
    private val appConfig: ConfigRepository,
    private val routeData: RouteData,
    private val couponResult: Option<Tip>,
) : Function<Triple<Place, Option<HasCoordinate>, List<FareRule>>, Single<ReserveOrderInfoViewModel.ReserveInfoState>> {
    /**
     * Runs the suspend build inside a Single so it can be used in a flatMap; the triple holds
     * departure place, destination option and fare rules.
     */
    override fun apply(it: Triple<Place, Option<HasCoordinate>, List<FareRule>>): Single<ReserveOrderInfoViewModel.ReserveInfoState> = rxSingle {
        // Each call makes a new continuation, with the triple's first part as departurePlace,
        // second as orderResult and third as candidates; a throw inside the build becomes the
        // Single's error.
        OrderInfoBuildContinuation(
            candidates = it.third,
            order = order,
            model = model,
            carInfo = carInfo,
            orderResult = it.second,
            fareSource = fareSource,
            departurePlace = it.first,
            appConfig = appConfig,
            routeData = routeData,
            couponResult = couponResult
        ).invokeSuspend()
    }
}
