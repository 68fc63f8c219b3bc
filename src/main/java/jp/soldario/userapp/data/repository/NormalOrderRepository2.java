package jp.soldario.userapp.data.repository;

/**
 * Normal (non-reservation) dispatch orders together with the empty-car search that goes with them.
 */
public interface NormalOrderRepository2 {
    Object updateNormalOrder(app.drivedata.DriveCarState driveCarState, kotlin.coroutines.Continuation continuation);
    /**
     * Nearby empty-car search uses the map position and zoom level together, so both must come
     * from the same map view.
     */
    Object fetchNearbyEmptyCars(com.google.android.gms.maps.model.LatLng coordinates, int zoom, kotlin.coroutines.Continuation continuation);
    Object cancelNormalOrder(kotlin.coroutines.Continuation continuation);
    Object saveFareType(jp.soldario.userapp.model.datastore.local.config.FareTypeSelection fareTypeSelection, kotlin.coroutines.Continuation continuation);
    Object loadWrappingCarContent(jp.soldario.userapp.domain.model.WrappingCarContentId wrappingCarContentId, kotlin.coroutines.Continuation continuation);
    /**
     * The transform is applied to the current empty-car search state instead of replacing it
     * outright.
     */
    Object updateEmptyCarSearch(kotlin.jvm.functions.Function1<? super app.dispatch2.NormalDispatchSettings, app.dispatch2.NormalDispatchSettings> transform, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * The transform is applied to the stored normal dispatch settings (taxi, with ride share and
     * collaboration) instead of replacing them outright.
     */
    Object updateNormalDispatchSettings(kotlin.jvm.functions.Function1<? super app.dispatch2.NormalDispatchSettings, app.dispatch2.NormalDispatchSettings> transform, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Dispatch mode is read and written synchronously; dispatchModeFlow exposes its changes.
     */
    void setDispatchMode(jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode mode);
    jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode getDispatchMode();
    Object saveNormalOrder(state.NormalOrderState normalOrderState, kotlin.coroutines.Continuation continuation);
    /**
     * Loading state is settable both directly and through emptyCarLoadingStateFlow, so setters and
     * observers share a single value.
     */
    void setEmptyCarLoadingState(jp.soldario.userapp.data.repository.EmptyCarLoadingState state);
    jp.soldario.userapp.data.repository.EmptyCarLoadingState getEmptyCarLoadingState();
    kotlinx.coroutines.flow.StateFlow emptyCarLoadingStateFlow();
    kotlinx.coroutines.flow.Flow normalOrderDetailFlow();
    kotlinx.coroutines.flow.StateFlow normalOrderStateFlow();
    /**
     * The normal order's progress, as the fare screen reads it.
     */
    kotlinx.coroutines.flow.Flow<state.NormalOrderProgress> observeState();
    kotlinx.coroutines.flow.SharedFlow<jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode> dispatchModeFlow();
    // What the before-order page's use case asks of the repository.
    /**
     * The order request's progress and outcome (Idle, Waiting, the dispatch failures).
     */
    kotlinx.coroutines.flow.Flow<app.booking.data.DispatchEvent> observeBookingStatus();
    /**
     * The page's data: the order state, the dispatch mode and order, the wrapping-car flag and the
     * empty cars; null until the data is there.
     */
    kotlinx.coroutines.flow.Flow<app.booking.data.CarStatus2> observeCarStatus();
    Object fetchNormalDispatchOrder(kotlin.coroutines.Continuation<? super app.dispatch2.NormalDispatchOrder> continuation);
    Object selectWrappingCar(jp.soldario.userapp.domain.model.WrappingCarContentId wrappingCarContentId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object dismissWrappingCarIntro(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object checkWrappingCarExist(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object fetchGeocode(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object checkServiceArea(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Starts the search for a car, after checking that a company can take the order's payment.
     */
    Object startCancelableWithCheckCompany(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object requestReload(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object resetBeforeOrder(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    // What the on-order page's use case asks of the repository.
    /**
     * The order in progress, while it waits for its car or its verification; nothing in other states.
     */
    kotlinx.coroutines.flow.Flow<app.booking.data.NormalOnOrderData> observeOrderData();
}
