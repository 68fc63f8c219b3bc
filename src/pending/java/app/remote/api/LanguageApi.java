package app.remote.api;

import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

import coroutines.Continuation;

/**
 * Fetches language settings for the given language code.
 */
public interface LanguageApi {

    Object fetchLanguageSettings(LanguageCode languageCode, Continuation<? super Object> continuation);
}
