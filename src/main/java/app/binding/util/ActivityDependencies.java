/*
 * Static setters that write an analytics dispatcher and a settings repository straight into a
 * BaseActivity's fields. They do no checks, so values are stored exactly as given.
 */
package app.binding.util;

import analytics.AnalyticsDispatcher;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.view.BaseActivity;

public abstract class ActivityDependencies {
    public static void setDelegate(BaseActivity activity, AnalyticsDispatcher analyticsDispatcher) {
        activity.analyticsDispatcher = analyticsDispatcher;
    }

    public static void setRepository(BaseActivity activity, AppSettingsRepository repository) {
        activity.repository = repository;
    }
}
