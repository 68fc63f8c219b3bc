/*
 * Declares the app config state DAO: a suspending insert, a suspending one-shot read, and a Flow
 * that emits the entity again when it changes.
 */
package app.dao;

import jp.soldario.userapp.data.db.entity.AppConfigStateEntity;

/**
 * アプリ設定状態操作.
 */
public interface AppConfigStateDao {
  public Object insert(AppConfigStateEntity appConfigState, kotlin.coroutines.Continuation $completion);
  
  public Object getAppConfigState(kotlin.coroutines.Continuation<? super AppConfigStateEntity> $completion);
  
  public kotlinx.coroutines.flow.Flow<AppConfigStateEntity> observeAppConfigState();
}
