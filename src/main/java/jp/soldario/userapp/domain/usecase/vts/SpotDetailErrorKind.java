/*
 * Closed set of three reasons a spot detail can fail to load: offline, server failure, or unknown.
 * Each kind exposes a shared INSTANCE and has no equals override, so two values match only when
 * they are the same object.
 */
package jp.soldario.userapp.domain.usecase.vts;

public sealed interface SpotDetailErrorKind permits SpotDetailErrorKind.Offline, SpotDetailErrorKind.ServerFailure, SpotDetailErrorKind.Unknown {
    final class Offline implements SpotDetailErrorKind {
        public static final Offline INSTANCE = new Offline();
    }

    final class ServerFailure implements SpotDetailErrorKind {
        public static final ServerFailure INSTANCE = new ServerFailure();
    }

    final class Unknown implements SpotDetailErrorKind {
        public static final Unknown INSTANCE = new Unknown();
    }
}
