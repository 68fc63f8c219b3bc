package jp.soldario.userapp.data.repository;

/**
 * The back end's client credentials as FirestoreRepositoryImpl keeps them: fetchAppConfig gives the client id and
 * fetchBanners the client secret (null until the client info is saved).
 */
public interface ConfigRepository {
    Object fetchAppConfig(kotlin.coroutines.Continuation<? super app.model.value.CarTypeCode2> continuation);
    Object fetchBanners(kotlin.coroutines.Continuation<? super app.model.value.PaymentMethodCode> continuation);
    Object fetchAndSaveClientInfo(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object fetchNotices(kotlin.coroutines.Continuation continuation);
}
