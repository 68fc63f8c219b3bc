/*
 * Suspend contract that fetches language settings for one LanguageCode, with an Object result.
 */
package app.remote.api;

import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

import kotlin.coroutines.Continuation;

public interface LanguageApi {

    Object fetchLanguageSettings(LanguageCode languageCode, Continuation<? super Object> continuation);
}
