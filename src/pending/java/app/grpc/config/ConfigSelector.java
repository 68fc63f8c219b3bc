package app.grpc.config;

import io.grpc.Status;

/**
 * Selects a config for a single call.
 */
public abstract class ConfigSelector {
    /**
     * Selects a config for one call.
     *
     * @param args information about the call to be sent.
     * @return result of the selection
     */
    public abstract SelectionResult selectConfig(Balancer.CallArgs args);

    /**
     * The return type of {@link #selectConfig}, holding a status and a config.
     */
    public static final class SelectionResult {
        public final Status status;
        public final Object config;

        // The interceptor is accepted but not kept.
        public SelectionResult(Status status, Object config, InterceptorEvent interceptor) {
            // Status must be non-null, but config is not checked here, so only the builder
            // guarantees a non-null config.
            this.status = (Status) precondition.Checks.checkNotNull(status, "status");
            this.config = config;
        }

        public static Builder builder() {
            return new Builder();
        }

        public Status getStatus() {
            return status;
        }

        /**
         * Config to be used for the call.
         */
        public Object getConfig() {
            return config;
        }

        /**
         * No interceptor is kept, so this always returns {@code null}.
         */
        public InterceptorEvent getInterceptor() {
            return null;
        }

        public static final class Builder {
            public Object config;

            public Builder() {
            }

            public SelectionResult build() {
                // build() fails with an illegal-state error unless setConfig was called first.
                precondition.Checks.checkState(config != null, "config is not set");
                // Results from the builder always carry this same status and never an interceptor.
                return new SelectionResult(Status.f, config, null);
            }

            public Builder setConfig(Object config) {
                // Null is rejected here, so the check in build() only trips when setConfig was
                // never called.
                this.config = precondition.Checks.checkNotNull(config, "config");
                return this;
            }
        }
    }

    /**
     * The attribute key for a ConfigSelector.
     */
    public static final AttributeSet.Key configSelectorKey = AttributeSet.Key.create("internal:io.grpc.config-selector");
}
