/*
 * Declares the hook that injects dependencies into an AppInfoListFragment.
 */
package app.appinfo;

import jp.soldario.userapp.view.appinfo.AppInfoListFragment;

public interface AppInfoListFragmentComponent {
  public void inject(AppInfoListFragment appInfoListFragment);
}
