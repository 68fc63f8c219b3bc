/*
 * Component contract that injects dependencies into
 * ExternalServiceLinkMoneyforwardSettingsFragment.
 */
package externallink;

import jp.soldario.userapp.view.external_link.ExternalServiceLinkMoneyforwardSettingsFragment;

public interface ExternalServiceLinkMoneyforwardSettingsFragmentInjector {
    void inject(ExternalServiceLinkMoneyforwardSettingsFragment fragment);
}
