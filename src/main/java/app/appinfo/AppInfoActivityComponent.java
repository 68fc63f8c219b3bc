/*
 * Declares the hook that injects dependencies into an AppInfoActivity.
 */
package app.appinfo;

import jp.soldario.userapp.view.appinfo.AppInfoActivity;

public interface AppInfoActivityComponent {
  public void inject(AppInfoActivity appInfoActivity);
}
