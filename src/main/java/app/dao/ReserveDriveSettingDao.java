/*
 * Declares suspending calls that load, save and clear the drive setting, held as a
 * LaunchSettingGoogleMapSchemeEntity; each finishes through its trailing Continuation.
 */
package app.dao;

import androidx.annotation.NonNull;

import app.entity.LaunchSettingGoogleMapSchemeEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReserveDriveSettingDao {
  Object loadDriveSetting(@NonNull Continuation<? super LaunchSettingGoogleMapSchemeEntity> arg0);

  Object saveDriveSetting(@NonNull LaunchSettingGoogleMapSchemeEntity setting,
      @NonNull Continuation<? super Unit> arg1);

  Object clearDriveSettings(@NonNull Continuation<? super Unit> arg0);
}
