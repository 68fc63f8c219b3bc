package app.dao;

import jp.soldario.userapp.data.db.entity.AppConfigStateEntity;

/**
 * アプリ設定状態操作.
 */
public interface AppConfigStateDao {
  /**
   * Writes the app config state row.
   */
  public Object insert(AppConfigStateEntity appConfigState, lc.a_2 $completion);
  
  /**
   * Reads the app config state row, or null.
   */
  public Object getAppConfigState(lc.a_2 $completion);
  
  public Kc.b_2 observeAppConfigState();
}
