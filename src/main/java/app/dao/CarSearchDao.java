/*
 * Declares suspending calls to load a ReverseGeoEntity for a latitude and longitude, save a search
 * condition, and clear it; each takes a Continuation last.
 */
package app.dao;

import androidx.annotation.NonNull;

import app.entity.ReverseGeoEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CarSearchDao {
  Object loadNearbyCars(double latitude, double longitude, @NonNull Continuation<? super ReverseGeoEntity> arg2);

  Object saveSearchCondition(@NonNull ReverseGeoEntity searchCondition, @NonNull Continuation<? super Unit> arg1);

  Object clearSearchCondition(@NonNull Continuation<? super Unit> arg0);
}
