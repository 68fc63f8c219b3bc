/*
 * Marks whether a reservation is ready, using two data-free singleton variants of a sealed
 * interface that callers compare by identity or type.
 */
package jp.soldario.userapp.domain.usecase.fare_info.reserve;

public sealed interface ReserveState permits ReserveState.ReserveReady, ReserveState.ReserveNone {

    public static final class ReserveReady implements ReserveState {
        public static final ReserveState.ReserveReady INSTANCE = new ReserveState.ReserveReady();

    }

    public static final class ReserveNone implements ReserveState {
        public static final ReserveState.ReserveNone INSTANCE = new ReserveState.ReserveNone();

    }
}
