package app.dao;

import androidx.annotation.NonNull;

import app.entity.ReserveDriveDataStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending upsert of the state row, keyed by related_id.
 */
public interface ReserveDriveDataStateDao {
  Object saveReserveDriveDataState(@NonNull ReserveDriveDataStateEntity reserve,
      @NonNull Continuation<Unit> arg1);
}
