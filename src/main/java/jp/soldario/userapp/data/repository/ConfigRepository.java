package jp.soldario.userapp.data.repository;

/**
 * Remote app configuration and content lists.
 */
public interface ConfigRepository {
    Object fetchAppConfig(kotlin.coroutines.Continuation continuation);
    Object fetchBanners(kotlin.coroutines.Continuation continuation);
    Object fetchCampaigns(kotlin.coroutines.Continuation continuation);
    Object fetchNotices(kotlin.coroutines.Continuation continuation);
}
