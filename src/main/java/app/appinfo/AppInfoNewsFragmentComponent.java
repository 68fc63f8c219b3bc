/*
 * Declares the hook that injects dependencies into an AppInfoNewsFragment.
 */
package app.appinfo;

import jp.soldario.userapp.view.appinfo.AppInfoNewsFragment;

public interface AppInfoNewsFragmentComponent {
  public void inject(AppInfoNewsFragment appInfoNewsFragment);
}
