/*
 * Contract over app configuration: a raw Flow to observe it, plus suspending refresh and save
 * calls, where the save takes an AppConfigResponse.
 */
package app.datasource;

import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppConfigRepository {
    Flow observeAppConfig();
    Object refreshAppConfig(Continuation $completion);
    Object saveAppConfig(AppConfigResponse response, Continuation $completion);
}
