/*
 * Declares suspending load and save calls for the base system client record, each taking a Kotlin
 * Continuation as its last argument.
 */
package app.dao;

import androidx.annotation.NonNull;

import app.entity.BaseSystemClientInfoEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BaseSystemClientInfoDao {
  Object loadBaseSystemClientInfo(@NonNull Continuation<BaseSystemClientInfoEntity> arg0);

  Object saveBaseSystemClientInfo(@NonNull BaseSystemClientInfoEntity info,
      @NonNull Continuation<Unit> arg1);
}
