/*
 * Classifies spot-feature failures into two families plus a standalone Unknown: server errors
 * (timeout, no connection, unauthorized) and location errors (permission denied, location
 * disabled, timeout, unavailable). Code can match a whole family with instanceof ServerError or
 * LocationError, or match a single leaf. Each leaf is stateless, with a shared INSTANCE and no
 * equals override, so equality is identity.
 */
package jp.soldario.userapp.domain.usecase.vts;

public sealed interface VtsError permits VtsError.ServerError, VtsError.LocationError, VtsError.Unknown {
    sealed interface ServerError extends VtsError permits ServerError.Timeout, ServerError.NoConnection, ServerError.Unauthorized {
        final class Timeout implements ServerError {
            public static final Timeout INSTANCE = new Timeout();
        }

        final class NoConnection implements ServerError {
            public static final NoConnection INSTANCE = new NoConnection();
        }

        final class Unauthorized implements ServerError {
            public static final Unauthorized INSTANCE = new Unauthorized();
        }
    }

    /**
     * Sealed with four leaves, so an exhaustive pattern switch over LocationError needs no default
     * branch.
     */
    sealed interface LocationError extends VtsError permits LocationError.PermissionDenied, LocationError.LocationDisabled, LocationError.LocationTimeout, LocationError.LocationUnavailable {
        final class PermissionDenied implements LocationError {
            public static final PermissionDenied INSTANCE = new PermissionDenied();
        }

        final class LocationDisabled implements LocationError {
            public static final LocationDisabled INSTANCE = new LocationDisabled();
        }

        final class LocationTimeout implements LocationError {
            public static final LocationTimeout INSTANCE = new LocationTimeout();
        }

        final class LocationUnavailable implements LocationError {
            public static final LocationUnavailable INSTANCE = new LocationUnavailable();
        }
    }

    final class Unknown implements VtsError {
        public static final Unknown INSTANCE = new Unknown();
    }
}
