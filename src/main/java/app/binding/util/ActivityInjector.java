/*
 * Cast from the generated component by InjectableActivity to inject a BaseActivity.
 */
package app.binding.util;

import jp.soldario.userapp.view.BaseActivity;

public interface ActivityInjector {
    void inject(BaseActivity baseActivity);
}
