/*
 * Component contract that injects dependencies into ExternalServiceLinkFragment.
 */
package externallink;

import jp.soldario.userapp.view.external_link.ExternalServiceLinkFragment;

public interface ExternalServiceLinkFragmentInjector {
    void inject(ExternalServiceLinkFragment fragment);
}
