/*
 * InjectableActivity casts its generated component to this interface.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.UsageHistoriesActivity;

public interface UsageHistoriesActivityInjector {
    void injectUsageHistoriesActivity(UsageHistoriesActivity activity);
}
