/*
 * Component contract that injects dependencies into ExternalServiceLinkWebViewFragment.
 */
package externallink;

import jp.soldario.userapp.view.external_link.ExternalServiceLinkWebViewFragment;

public interface ExternalServiceLinkWebViewFragmentInjector {
    void inject(ExternalServiceLinkWebViewFragment fragment);
}
