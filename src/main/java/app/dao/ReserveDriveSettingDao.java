package app.dao;

import androidx.annotation.NonNull;

import app.entity.LaunchSettingGoogleMapSchemeEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReserveDriveSettingDao {
  /**
   * Suspending read of the stored drive setting.
   */
  Object loadDriveSetting(@NonNull Continuation<LaunchSettingGoogleMapSchemeEntity> arg0);

  /**
   * Suspending save of the drive setting.
   */
  Object saveDriveSetting(@NonNull LaunchSettingGoogleMapSchemeEntity setting,
      @NonNull Continuation<Unit> arg1);

  /**
   * Suspending removal of the stored drive settings.
   */
  Object clearDriveSettings(@NonNull Continuation<Unit> arg0);
}
