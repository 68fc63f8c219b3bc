/*
 * Tags one of six reserve sections by type alone. Each variant is a data-free final class with a
 * shared instance that callers pass around or compare against.
 */
package jp.soldario.userapp.view.fareinfo.reserve;

import androidx.annotation.NonNull;

public interface ReserveSection {
    /**
     * No variant overrides equals, so equality is identity. Comparing against the shared instance
     * works only if callers reuse it, while instanceof works for any instance of the variant.
     */
    final class ReserveSectionOne implements ReserveSection {
        @NonNull
        public static final ReserveSection.ReserveSectionOne instance = new ReserveSection.ReserveSectionOne();
    }

    final class ReserveSectionTwo implements ReserveSection {
        @NonNull
        public static final ReserveSection.ReserveSectionTwo instance = new ReserveSection.ReserveSectionTwo();
    }

    final class ReserveSectionThree implements ReserveSection {
        @NonNull
        public static final ReserveSection.ReserveSectionThree instance = new ReserveSection.ReserveSectionThree();
    }

    final class ReserveSectionFour implements ReserveSection {
        @NonNull
        public static final ReserveSection.ReserveSectionFour instance = new ReserveSection.ReserveSectionFour();
    }

    final class ReserveSectionFive implements ReserveSection {
        @NonNull
        public static final ReserveSection.ReserveSectionFive instance = new ReserveSection.ReserveSectionFive();
    }

    final class ReserveSectionSix implements ReserveSection {
        @NonNull
        public static final ReserveSection.ReserveSectionSix instance = new ReserveSection.ReserveSectionSix();
    }
}
