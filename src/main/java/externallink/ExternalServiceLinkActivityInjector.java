/*
 * Contract a component implements to inject dependencies into ExternalServiceLinkActivity.
 */
package externallink;

import jp.soldario.userapp.view.external_link.ExternalServiceLinkActivity;

public interface ExternalServiceLinkActivityInjector {
    void inject(ExternalServiceLinkActivity activity);
}
