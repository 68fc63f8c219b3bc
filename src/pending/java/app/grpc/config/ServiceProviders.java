/*
 * Static accessor that returns the list from Providers.list() as is.
 */
package app.grpc.config;

import java.util.List;

public abstract class ServiceProviders {
    public static List getProviders() {
        return Providers.list();
    }
}
