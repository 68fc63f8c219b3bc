/*
 * Declares a store that saves a PreviouslyUsedSuggestPlaceEntity asynchronously and looks one up
 * synchronously by string key.
 */
package app.dao;

import app.entity.PreviouslyUsedSuggestPlaceEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsStore {
   Object saveSetting(PreviouslyUsedSuggestPlaceEntity entity, Continuation<? super Unit> continuation);

   PreviouslyUsedSuggestPlaceEntity findSetting(String key);
}
