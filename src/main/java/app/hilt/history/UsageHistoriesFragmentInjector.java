/*
 * InjectableFragment casts its generated component to this interface.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.UsageHistoriesFragment;

public interface UsageHistoriesFragmentInjector {
    void injectUsageHistoriesFragment(UsageHistoriesFragment usageHistoriesFragment);
}
