/*
 * Declares what the spot screen's domain layer offers. It has a shared stream of domain models to
 * observe. It has commands to load spots, check premium status, search near a point, refresh, load
 * one spot's detail and resume. It has an event entry point for open, close and detail-clearing
 * events, and a plain close method.
 */
package jp.soldario.userapp.domain.usecase.vts;

import kotlinx.coroutines.flow.SharedFlow;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.VtsId;

import kotlin.coroutines.Continuation;

/**
 * Use case behind the spot screen; the methods taking Continuation are suspending calls whose results
 * arrive through the view state returned by getViewState.
 */
public interface VtsUseCase {
    SharedFlow<VtsDomainModel> getViewState();

    void close();

    /**
     * Seen from Java, each Continuation-taking method returns either its result or Kotlin's
     * suspended marker; in the suspended case the result is delivered later through the
     * continuation.
     */
    Object loadSpots(Continuation continuation);

    Object checkPremium(Continuation continuation);

    Object searchNearby(LatLng point, Continuation continuation);

    Object onEvent(VtsEvent event, Continuation continuation);

    Object refresh(Continuation continuation);

    Object loadSpotDetail(VtsId id, Continuation continuation);

    /**
     * The typed continuation shows that this call completes with an android Location.
     */
    Object resume(Continuation<? super android.location.Location> continuation);

    public interface VtsEvent {
        final class Open implements VtsEvent {
            public static final Open INSTANCE = new Open();
        }

        final class ClearSpotDetail implements VtsEvent {
            public static final ClearSpotDetail INSTANCE = new ClearSpotDetail();
        }

        final class Close implements VtsEvent {
            public final boolean byUser;

            public Close(boolean byUser) {
                this.byUser = byUser;
            }

            public final boolean getByUser() {
                return byUser;
            }

            /**
             * Two Close values are equal when byUser matches, and they hash to 1 or 0. Open and
             * ClearSpotDetail rely on the identity of their shared instances.
             */
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof Close)) {
                    return false;
                }
                Close close = (Close) obj;
                if (byUser != close.byUser) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                int result = byUser ? 1 : 0;
                return result;
            }

            public String toString() {
                return "Close(byUser=" + byUser + ")";
            }
        }
    }
}
