/*
 * Turns app moments such as boarding, rating, launch, search failure and purchase into
 * AnalyticsData events and hands each one to the provider's track method. Each method picks an
 * AnalyticsEventType and builds a map from EventParamsKey to values, while the event type decides
 * downstream which clients receive it. Some methods send nothing when the input says there is
 * nothing to record. Two read timing data from the shared PerformanceTimer singleton, so what they
 * send depends on the checkpoints recorded earlier.
 */
package analytics;

import app.binding.adapter.LatLngExtensions;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

import jp.soldario.userapp.analytics.AnalyticsEventType;
import jp.soldario.userapp.analytics.EventParamsKey;
import jp.soldario.userapp.analytics.appsflyer.AfEventParamsValue;
import jp.soldario.userapp.analytics.firebase.AccountReminderDialogButtonValue;
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue;
import jp.soldario.userapp.domain.model.CarModel;
import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.OrderNo;

import app.core.PerformanceTimer;

public final class AnalyticsTracker {
    /**
     * Every event built here goes to this provider, and the tracker keeps no other state.
     */
    public final AnalyticsTracker2 provider;

    public AnalyticsTracker(AnalyticsTracker2 analyticsEventProvider) {

        this.provider = analyticsEventProvider;
    }

    /**
     * アカウント登録リマインダーダイアログのボタン操作イベント.
     *
     * @param isRegisterButtonClick 登録ボタンのクリック時ならtrue
     */
    public void trackAccountReminder(boolean isRegisterButtonClick) {
        // 登録 or 閉じる
        String eventValue = isRegisterButtonClick
                ? AccountReminderDialogButtonValue.REGISTER.getValue()
                : AccountReminderDialogButtonValue.CLOSE.getValue();

        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.ACCOUNT_REMINDER,
                        MapsKt.mapOf(
                                TuplesKt.to(EventParamsKey.VALUE, eventValue)
                        )
                )
        );
    }

    /**
     * Carries only an empty VALUE, so the event type alone is the signal.
     */
    public void trackCancelAlert() {
        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.CANCEL_ALERT,
                        MapsKt.mapOf(
                                TuplesKt.to(EventParamsKey.VALUE, "")
                        )
                )
        );
    }

    public void trackDriverRating(int rating, OrderNo orderNo) {
        // For example, a rating of 0 or -1 sends nothing, while 4 sends VALUE 4 together with the
        // order number.
        if (rating <= 0) {
            // 評価なしの場合、イベント送信は行わない
            return;
        }
        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.DRIVER_RATING,
                        MapsKt.mapOf(
                                TuplesKt.to(EventParamsKey.VALUE, rating),
                                TuplesKt.to(EventParamsKey.ORDER_NO, orderNo)
                        )
                )
        );
    }

    /**
     * A null location still sends the event, with LAT and LON as empty strings instead of
     * coordinates.
     */
    public void trackGetOnTaxi(Location location, OrderNo orderNo) {
        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.GET_ON_TAXI,
                        MapsKt.mapOf(
                                TuplesKt.to(EventParamsKey.VALUE, ""),
                                TuplesKt.to(EventParamsKey.ORDER_NO, orderNo),
                                TuplesKt.to(EventParamsKey.LAT, location == null ? "" : String.valueOf(location.getLatitude())),
                                TuplesKt.to(EventParamsKey.LON, location == null ? "" : String.valueOf(location.getLongitude()))
                        )
                )
        );
    }

    /**
     * Unlike the taxi methods, location must not be null here because its fields are read
     * directly.
     */
    public void trackAppLaunch(LatLng location) {
        // パフォーマンス解析結果を乗せる。
        final Map<Object, Object> params = MapsKt.mutableMapOf(
                TuplesKt.to(EventParamsKey.VALUE, ""),
                TuplesKt.to(EventParamsKey.LAT, String.valueOf(location.latitude)),
                TuplesKt.to(EventParamsKey.LON, String.valueOf(location.longitude))
        );
        // Each recorded checkpoint becomes an extra string parameter keyed by its name, next to
        // VALUE, LAT and LON, which is why the map is mutable.
        for (Map.Entry<String, String> checkPointTime : PerformanceTimer.INSTANCE.getCheckPointTimes().entrySet()) {
            params.put(checkPointTime.getKey(), checkPointTime.getValue());
        }

        // アプリ起動
        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.APP_LAUNCH_COMPLETE,
                        params
                )
        );
    }

    public void trackPredeterminedChange(String orderNo) {
        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.PREDETERMINED_CHANGE,
                        MapsKt.mapOf(
                                TuplesKt.to(EventParamsKey.ORDER_NO, orderNo)
                        )
                )
        );
    }

    /**
     * Always sends GET_OFF_TAXI first, then a second AF_PURCHASE conversion event, but only for
     * orders that have a search condition.
     */
    public void trackGetOffTaxi(Location location, OrderModel order) {
        // GetOffTaxi
        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.GET_OFF_TAXI,
                        MapsKt.mapOf(
                                TuplesKt.to(EventParamsKey.VALUE, ""),
                                TuplesKt.to(EventParamsKey.ORDER_NO, order.getOrderNo().toString()),
                                TuplesKt.to(EventParamsKey.LAT, location == null ? "" : String.valueOf(location.getLatitude())),
                                TuplesKt.to(EventParamsKey.LON, location == null ? "" : String.valueOf(location.getLongitude()))
                        )
                )
        );
        // 検索条件のない注文では購入イベントを送信しない
        if (order.getSearchCondition() == null) {
            return;
        }
        // コンバージョン計測
        // 現金は0、カードなら正確な値
        CarModel car = order.getCar();

        OrderNo orderNo = order.getOrderNo();
        String currency = AfEventParamsValue.JPY.getValue();
        // Any method other than card, Apple Pay included, reports 0. A fare of 2500 paid by card
        // gives revenue 2500, and the same fare in cash gives 0.
        Integer revenue = order.isCreditCard() ? order.getTotalFare() : Integer.valueOf(0);
        // Card is checked first, so an order flagged as both card and Apple Pay reports CARD.
        PaymentMethodValue paymentMethodValue = order.isCreditCard() ? PaymentMethodValue.CARD :
                (order.isApplePay() ? PaymentMethodValue.APPLE_PAY : PaymentMethodValue.CASH);

        // 走行距離算出
        LatLng actualDeparturePoint = car.getActualDeparturePoint();
        LatLng actualDestinationPoint = car.getActualDestinationPoint();
        // The distance stays 0 when either actual point is missing, so a trip without both points
        // still sends the purchase event.
        float rideDistance = 0;
        if (actualDeparturePoint != null && actualDestinationPoint != null) {
            rideDistance = LatLngExtensions.distanceTo(
                    new LatLng(actualDeparturePoint.latitude, actualDeparturePoint.longitude),
                    new LatLng(actualDestinationPoint.latitude, actualDestinationPoint.longitude)
            );
        }

        provider.track(
                new AnalyticsData(
                        AnalyticsEventType.AF_PURCHASE,
                        MapsKt.mapOf(
                                TuplesKt.to(EventParamsKey.CONTENT_ID, orderNo),
                                TuplesKt.to(EventParamsKey.REVENUE, revenue),
                                TuplesKt.to(EventParamsKey.CURRENCY, currency),
                                TuplesKt.to(EventParamsKey.PAYMENT_METHOD, paymentMethodValue),
                                TuplesKt.to(EventParamsKey.RIDE_DISTANCE, rideDistance)
                        )
                )
        );


    }

    public void trackSearchFailed(OrderNo orderNo) {
        // An empty elapsed time means no timing was recorded, and then no SEARCH_FAILED event is
        // sent; otherwise the string goes out as SEARCH_TIME.
        final CharSequence elapsedTime = PerformanceTimer.INSTANCE.getTotalElapsedTime();
        if (elapsedTime.length() == 0) {
            return;
        }

        final Map<EventParamsKey, Object> params = MapsKt.mutableMapOf(
                TuplesKt.to(EventParamsKey.VALUE, ""),
                TuplesKt.to(EventParamsKey.ORDER_NO, orderNo),
                TuplesKt.to(EventParamsKey.SEARCH_TIME, elapsedTime)
        );

        provider.track(new AnalyticsData(AnalyticsEventType.SEARCH_FAILED, params));
    }
}
