/*
 * Derives the stream of map marker images for the current order from app state, the order flow and
 * per-type service area updates. Status and order are combined, deduplicated and switched on,
 * yielding either a fixed image, an empty stream or a service-area-driven stream from
 * buildMarkers. The chosen image is then combined with hasPlaceMarkerUpdates, where a true flag
 * hides it. Two serialized BehaviorProcessors seeded with empty options hold the latest area per
 * order type and are filled by subscriptions made at the constructor's end, scoped to this view
 * model.
 */
package bc;

import app.di2.ResourceIds2;

import autodispose2.AutoDispose;
import autodispose2.FlowableSubscribeProxy;

import base.BaseViewModel;

import kotlinx.coroutines.flow.Flow;

import io.reactivex.rxjava3.kotlin.FlowableKt;
import io.reactivex.rxjava3.processors.BehaviorProcessor;

import java.util.Map;

import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.ReserveCode;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.Optionals;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.rx3.RxConvertKt;

import io.reactivex.rxjava3.core.Flowable;

import scheduling.SchedulerSource;

import jp.soldario.userapp.domain.service.ServiceAreaDomainService;

import streams.Flowables;

import subscription.Subscriber;

import kotlin.TuplesKt;

public final class OrderMarkerViewModel extends BaseViewModel {

  /**
   * Final image stream; each value is an ImageSource, and NoImage means no marker is drawn.
   */
  private final Flowable markers;

  public OrderMarkerViewModel(
      BaseViewModel parent,
      AppState appState,
      Flowable hasPlaceMarkerUpdates,
      Flow order,
      ServiceAreaDomainService serviceAreaDomainService
  ) {
    super(parent);

    // Latest service area per order type, fed by the service area subscriptions below.
    Map processorsByType =
        MapsKt.mapOf(
            TuplesKt.to(
                OrderType.NORMAL, BehaviorProcessor.createDefault(Optionals.empty())
                    .toSerialized()),
            TuplesKt.to(
                OrderType.RESERVATION, BehaviorProcessor.createDefault(Optionals.empty())
                    .toSerialized())
        );

    // The coroutine order flow is converted to a Flowable and paired with the order status;
    // distinctUntilChanged drops repeated pairs so switchMap only restarts its inner stream when
    // status or order really changes.
    Flowable processed = Flowables.INSTANCE.combineLatest(
        appState.getOrderStatus(),
        RxConvertKt.asFlowable$default(order, null, 1, null)
    )
        .observeOn(SchedulerSource.scheduler())
        .map(StateAreaPairMapper.INSTANCE)
        .distinctUntilChanged()
        .switchMap(
            t -> {
              Pair it = (Pair) t;
              OrderStatus2 orderStatus = (OrderStatus2) it.component1();
              // A missing order falls through to the service area marker for the status's order
              // type at the end of this lambda.
              OrderModel orderModel = (OrderModel) ((Option) it.component2()).getOrNull();
              if (orderModel != null) {
                // While search is unfinished the reserve code decides; once finished, markers come
                // from the area of the status's order type, as with no order.
                if (!orderModel.isSearchFinished()) {
                  ReserveCode reserveCode = orderModel.getReserveCode();
                  switch (reserveCode) {
                    case NORMAL:
                      // For a NORMAL reserve code, the status's order type chooses between a fixed
                      // image from the car's state and the reservation area stream.
                      OrderType orderType = orderStatus.getOrderType();
                      switch (orderType) {
                        case NORMAL:
                          // The car's order state, not the status's, drives this branch, and
                          // UNKNOWN or BEFORE give a fixed normalMarker without checking area
                          // availability.
                          OrderState orderState = orderModel.getCar().getStatus().getOrderState();
                          switch (orderState) {
                            case UNKNOWN:
                            case BEFORE:
                              return Flowable.just(
                                  new ImageSource.Res(ResourceIds2.normalMarker));
                            case SEARCHING:
                              return Flowable.just(
                                  ImageSource.NoImage.INSTANCE);
                            // RESERVING is treated as impossible here; the exception becomes an
                            // error that ends the markers stream.
                            case RESERVING:
                              throw new IllegalStateException(
                                  "Must not be reached here.".toString());
                            case WAITING:
                            case RIDING:
                              return Flowable.just(
                                  ImageSource.NoImage.INSTANCE);
                            default:
                              throw new NoWhenBranchMatchedException();
                          }
                        case RESERVATION:
                          // The null check only guards the map lookup; both keys are put in the
                          // map above, so it holds for NORMAL and RESERVATION.
                          Flowable reservationArea = (Flowable) processorsByType
                              .get(OrderType.RESERVATION);
                          if (reservationArea == null) {
                            throw new IllegalStateException(
                                "Required value was null.".toString());
                          }
                          Flowable reservationMarkers = buildMarkers(
                              orderStatus, reservationArea);
                          return reservationMarkers;
                        default:
                          throw new NoWhenBranchMatchedException();
                      }
                    // A RESERVE code hides the marker while search is running.
                    case RESERVE:
                      return Flowable.just(
                          ImageSource.NoImage.INSTANCE);
                    case UNDEFINED:
                      // An empty inner stream emits nothing, so the combined output keeps its last
                      // image until the next status or order pair.
                      return Flowable.empty();
                    default:
                      throw new NoWhenBranchMatchedException();
                  }
                } else {
                  // Looked up by the status's order type, so a normal status reads the NORMAL
                  // processor and a reservation status the RESERVATION one.
                  Flowable area = (Flowable) processorsByType
                      .get(orderStatus.getOrderType());
                  if (area == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                  }
                  Flowable areaMarkers = buildMarkers(
                      orderStatus, area);
                  return areaMarkers;
                }
              }
              Flowable area = (Flowable) processorsByType
                  .get(orderStatus.getOrderType());
              if (area == null) {
                throw new IllegalStateException("Required value was null.".toString());
              }
              return buildMarkers(
                  orderStatus, area);
            }
        );
    // Each image is paired with the latest hasPlaceMarkerUpdates value; nothing is emitted until
    // both sources have emitted at least once.
    markers = FlowableKt.combineLatest(processed, hasPlaceMarkerUpdates)
        .map(DisplayStateSelector.INSTANCE);

    // Normal area updates are wrapped as options and routed into the NORMAL processor, with
    // AutoDispose ending the subscription when this view model's scope ends.
    FlowableSubscribeProxy normalProxy = (FlowableSubscribeProxy) serviceAreaDomainService
        .getServiceArea(OrderType.NORMAL)
        .map(ServiceAreaLoader.INSTANCE)
        .to(AutoDispose.autoDisposable(this));
    Object normalProcessor = processorsByType.get(OrderType.NORMAL);
    if (normalProcessor == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }
    // The processor relays each option to any buildMarkers stream mapping it, and as a
    // BehaviorProcessor replays the latest one when switchMap resubscribes.
    normalProxy.subscribe((Subscriber) normalProcessor);

    FlowableSubscribeProxy reservationProxy = (FlowableSubscribeProxy) serviceAreaDomainService
        .getServiceArea(OrderType.RESERVATION)
        .map(ReservationServiceAreaLoader.INSTANCE)
        .to(AutoDispose.autoDisposable(this));
    Object reservationProcessor = processorsByType.get(OrderType.RESERVATION);
    if (reservationProcessor == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }
    // Same wiring for reservation area updates into the RESERVATION processor.
    reservationProxy.subscribe((Subscriber) reservationProcessor);
  }

  public final Flowable getMarkers() {
    return markers;
  }

  /**
   * Chooses by the status's order type and state: states where availability matters map the live
   * area stream, others give NoImage or nothing.
   */
  private final Flowable buildMarkers(OrderStatus2 orderStatus, Flowable areaFlowable) {
    switch (orderStatus.getOrderType()) {
      case NORMAL:
        switch (orderStatus.getOrderState()) {
          case UNKNOWN:
            // UNKNOWN for a normal order emits nothing, while the reservation branch emits NoImage
            // instead.
            return Flowable.empty();
          case BEFORE:
          case SEARCHING:
            // Every area update re-emits an image, so a present area that is not AvailablePlace
            // switches the marker to unavailableMarker.
            return areaFlowable
                .map(NormalAreaStateMapper.INSTANCE);
          case RESERVING:
            // Throwing here ends the markers stream with an error, as in the constructor's
            // matching branch.
            throw new IllegalStateException("Must not be reached here.".toString());
          case WAITING:
          case RIDING:
            return Flowable.just(
                ImageSource.NoImage.INSTANCE);
          default:
            throw new NoWhenBranchMatchedException();
        }
      case RESERVATION:
        switch (orderStatus.getOrderState()) {
          case UNKNOWN:
            return Flowable.just(ImageSource.NoImage.INSTANCE);
          case BEFORE:
            // Only BEFORE tracks the reservation area; every later state hides the marker.
            return areaFlowable
                .map(ReservationAreaStateMapper.INSTANCE);
          case SEARCHING:
          case RESERVING:
          case WAITING:
          case RIDING:
            return Flowable.just(ImageSource.NoImage.INSTANCE);
          default:
            throw new NoWhenBranchMatchedException();
        }
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
