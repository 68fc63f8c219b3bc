/*
 * Suspend contract with no arguments whose continuation receives a GetAreaSectionListResponse.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface SettingsApi {

    Object fetchSettings(Continuation<? super jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetAreaSectionListResponse> continuation);
}
