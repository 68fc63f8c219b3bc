/*
 * Tags one of six reserve options by type alone; no variant holds data beyond its shared instance.
 */
package jp.soldario.userapp.view.fareinfo.reserve;

import androidx.annotation.NonNull;

public interface ReserveOption {
    /**
     * Equality is Object's identity, so comparing with the shared instance matches only that
     * object. A second instance made with new would not match, while instanceof matches both.
     */
    final class ReserveOptionOne implements ReserveOption {
        @NonNull
        public static final ReserveOption.ReserveOptionOne instance = new ReserveOption.ReserveOptionOne();
    }

    final class ReserveOptionTwo implements ReserveOption {
        @NonNull
        public static final ReserveOption.ReserveOptionTwo instance = new ReserveOption.ReserveOptionTwo();
    }

    final class ReserveOptionThree implements ReserveOption {
        @NonNull
        public static final ReserveOption.ReserveOptionThree instance = new ReserveOption.ReserveOptionThree();
    }

    final class ReserveOptionFour implements ReserveOption {
        @NonNull
        public static final ReserveOption.ReserveOptionFour instance = new ReserveOption.ReserveOptionFour();
    }

    final class ReserveOptionFive implements ReserveOption {
        @NonNull
        public static final ReserveOption.ReserveOptionFive instance = new ReserveOption.ReserveOptionFive();
    }

    final class ReserveOptionSix implements ReserveOption {
        @NonNull
        public static final ReserveOption.ReserveOptionSix instance = new ReserveOption.ReserveOptionSix();
    }
}
