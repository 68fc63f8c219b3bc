package jp.soldario.userapp.domain.usecase.vts;

import Kc.m_2;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.VtsId;

import lc.a_2;

/**
 * Use case behind the spot screen; the methods taking a_2 are suspending calls whose results
 * arrive through the view state returned by getViewState.
 */
public interface VtsUseCase {
    m_2 getViewState();

    void close();

    Object loadSpots(a_2 $completion);

    Object checkPremium(a_2 $completion);

    Object searchNearby(LatLng point, a_2 $completion);

    Object onEvent(VtsEvent event, a_2 $completion);

    Object refresh(a_2 $completion);

    Object loadSpotDetail(VtsId id, a_2 $completion);

    Object resume(a_2 $completion);

    /**
     * Events fed to onEvent to open or close the screen.
     */
    public interface VtsEvent {
        final class Open implements VtsEvent {
            public static final Open INSTANCE = new Open();
        }

        /**
         * Records whether the close came from the user, so equality and hashing depend only on
         * that flag.
         */
        final class Close implements VtsEvent {
            public final boolean byUser;

            public Close(boolean byUser) {
                this.byUser = byUser;
            }

            public final boolean getByUser() {
                return byUser;
            }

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
                // Hash is 1 for a user close and 0 otherwise, matching equals.
                int result = byUser ? 1 : 0;
                return result;
            }

            public String toString() {
                return "Close(byUser=" + byUser + ")";
            }
        }
    }
}
