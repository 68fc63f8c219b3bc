/*
 * Component contract that injects dependencies into ExternalServiceLinkConcurSettingsFragment.
 */
package externallink;

import jp.soldario.userapp.view.external_link.ExternalServiceLinkConcurSettingsFragment;

public interface ExternalServiceLinkConcurSettingsFragmentInjector {
    void inject(ExternalServiceLinkConcurSettingsFragment fragment);
}
