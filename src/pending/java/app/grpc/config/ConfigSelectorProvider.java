/*
 * Declares no members of its own; it only extends NormalPaymentMethodListActivityComponent.
 */
package app.grpc.config;

public interface ConfigSelectorProvider extends NormalPaymentMethodListActivityComponent {
}
