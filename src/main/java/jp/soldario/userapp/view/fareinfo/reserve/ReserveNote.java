/*
 * Tags one of three reserve notes by type alone. Each variant is a final class holding no data
 * beyond a shared instance, so callers tell them apart with instanceof or by comparing with that
 * instance.
 */
package jp.soldario.userapp.view.fareinfo.reserve;

import androidx.annotation.NonNull;

public interface ReserveNote {
    final class ReserveNoteOne implements ReserveNote {
        @NonNull
        public static final ReserveNote.ReserveNoteOne instance = new ReserveNote.ReserveNoteOne();
    }

    final class ReserveNoteTwo implements ReserveNote {
        @NonNull
        public static final ReserveNote.ReserveNoteTwo instance = new ReserveNote.ReserveNoteTwo();
    }

    final class ReserveNoteThree implements ReserveNote {
        @NonNull
        public static final ReserveNote.ReserveNoteThree instance = new ReserveNote.ReserveNoteThree();
    }
}
