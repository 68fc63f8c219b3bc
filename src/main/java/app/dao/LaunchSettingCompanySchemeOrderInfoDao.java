/*
 * Declares a suspending load and a suspending save for the company scheme order info launch
 * setting, each completing through the trailing Continuation.
 */
package app.dao;

import androidx.annotation.NonNull;

import app.entity.CompanySchemeOrderInfoEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LaunchSettingCompanySchemeOrderInfoDao {
  Object loadLaunchSettingCompanySchemeOrderInfo(
      @NonNull Continuation<CompanySchemeOrderInfoEntity> arg0);

  Object saveLaunchSettingCompanySchemeOrderInfo(
      @NonNull CompanySchemeOrderInfoEntity launchSetting, @NonNull Continuation<Unit> arg1);
}
