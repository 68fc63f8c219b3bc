/*
 * Declares the asynchronous operations on orders, trips, account data, payment and the session,
 * plus one Flow of TopState2 values for observers. Every method except getSession takes a
 * Continuation and returns Object, which is the Kotlin suspend calling convention. A Java caller
 * therefore receives either the result or the coroutine suspension marker. The signatures fix no
 * call order. Only changeOrderType and fetchOrder name a specific order, by OrderNo.
 */
package order;

import app.booking.Message;

import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.domain.usecase.top.TopState2;

import choice.Choice;

import jp.soldario.userapp.analytics.firebase.CardNotSupportedAreaDialogButtonValue;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.state.OrderType;

import kotlin.coroutines.Continuation;

public interface OrderRepository {

    Object cancelTrip(Continuation continuation);

    Object changeOrderType(OrderNo orderNo, OrderType orderType, Continuation continuation);

    Object clearCache(Continuation continuation);

    Object fetchOrder(OrderNo orderNo, Continuation continuation);

    Object finishTrip(Continuation continuation);

    /**
     * The only non-suspending member. It returns a Flow that callers collect for TopState2
     * updates, not a one-shot result.
     */
    Flow<TopState2> getSession();

    Object loadCoupons(Continuation continuation);

    Object loadDetails(Continuation continuation);

    Object loadFavorites(Continuation continuation);

    Object loadHistory(Continuation continuation);

    Object loadNotices(Continuation continuation);

    Object loadPayment(Continuation continuation);

    Object loadProfile(Continuation continuation);

    Object loadRides(Continuation continuation);

    Object loadSettings(Continuation continuation);

    Object refresh(Continuation continuation);

    Object reportCardNotSupported(CardNotSupportedAreaDialogButtonValue cardNotSupportedAreaDialogButtonValue, Continuation continuation);

    Object resetState(Continuation continuation);

    Object restore(Continuation continuation);

    Object saveNote(String note, Continuation continuation);

    Object selectOrderType(OrderType orderType, Continuation continuation);

    Object selectTab(int tab, Continuation continuation);

    Object setAutoPay(boolean enabled, Continuation continuation);

    Object setNotificationsEnabled(boolean enabled, Continuation continuation);

    Object startTrip(Continuation continuation);

    Object submitPayment(Message message, Continuation continuation);

    Object submitRating(Choice choice, Continuation continuation);
}
