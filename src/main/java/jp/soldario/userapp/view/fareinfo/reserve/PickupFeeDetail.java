/*
 * Describes a pickup-fee detail line as a text and a pickup fee text, each with a visibility, in
 * two shapes. One is a shared empty instance with blank texts and both visibilities GONE. The
 * other holds caller values: its text starts VISIBLE, and its fee visibility is worked out once at
 * construction from a boolean through ViewKt.visibilityOrGone. Binding code reads only the four
 * getters.
 */
package jp.soldario.userapp.view.fareinfo.reserve;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

import jp.soldario.userapp.util.extentions.ViewKt;

public interface PickupFeeDetail {
    @NonNull
    String text();

    int textVisibility();

    int pickupFeeVisibility();

    @NonNull
    String pickupFeeText();

    /**
     * Keeps Object's identity equality, so code should compare against the shared instance.
     */
    final class EmptyPickupFeeDetail implements PickupFeeDetail {
        @NonNull
        public static final PickupFeeDetail.EmptyPickupFeeDetail instance = new PickupFeeDetail.EmptyPickupFeeDetail();
        @NonNull
        public static final String text = "";
        public static final int textVisibility = View.GONE;

        @NonNull
        public static final String pickupFeeText = "";
        public static final int pickupFeeVisibility = View.GONE;


        @NonNull
        @Override
        public String text() {
            return text;
        }

        @Override
        public int textVisibility() {
            return textVisibility;
        }

        @Override
        public int pickupFeeVisibility() {
            return pickupFeeVisibility;
        }

        @NonNull
        @Override
        public String pickupFeeText() {
            return pickupFeeText;
        }
    }

    final class PickupFeeDetailHasValue implements PickupFeeDetail {
        @NonNull
        public final String text;
        /**
         * Not final, so a holder can reassign it after construction; equals and hashCode leave it
         * out.
         */
        public int textVisibility = View.VISIBLE;
        @NonNull
        public final String pickupFeeText;
        /**
         * Kept beside the derived visibility because equals, hashCode and toString use this flag,
         * not the int.
         */
        public final boolean pickupFeeVisible;
        public final int pickupFeeVisibility;

        public PickupFeeDetailHasValue(
                @NonNull String text,
                @NonNull String pickupFeeText,
                boolean pickupFeeVisible
        ) {
            this.text = text;
            this.pickupFeeText = pickupFeeText;
            this.pickupFeeVisible = pickupFeeVisible;
            // Derived once here into a final field, so a different fee visibility needs a new
            // instance.
            this.pickupFeeVisibility = ViewKt.visibilityOrGone(pickupFeeVisible);
        }


        @NonNull
        @Override
        public String text() {
            return text;
        }

        @Override
        public int textVisibility() {
            return textVisibility;
        }

        @Override
        public int pickupFeeVisibility() {
            return pickupFeeVisibility;
        }

        @NonNull
        @Override
        public String pickupFeeText() {
            return pickupFeeText;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Rejects null and the empty shape, so EmptyPickupFeeDetail.instance never equals a
            // valued instance, even one with blank texts.
            if (!(o instanceof PickupFeeDetail.PickupFeeDetailHasValue)) {
                return false;
            }
            PickupFeeDetail.PickupFeeDetailHasValue other = (PickupFeeDetail.PickupFeeDetailHasValue) o;
            if (!Objects.equals(text, other.text)) {
                return false;
            }
            if (!Objects.equals(pickupFeeText, other.pickupFeeText)) {
                return false;
            }
            return pickupFeeVisible == other.pickupFeeVisible;
        }

        @Override
        public int hashCode() {
            // For "a", "b" and true it gives (97 * 31 + 98) * 31 + 1 = 96256. False adds 0, so two
            // instances that differ only in the flag hash one apart.
            return (text.hashCode() * 31 + pickupFeeText.hashCode()) * 31 + (pickupFeeVisible ? 1 : 0);
        }

        @Override
        public String toString() {
            return "HasValue(text=" + text + ", pickupFeeText=" + pickupFeeText + ", isPickupFeeVisible="
                    + pickupFeeVisible + ")";
        }
    }


}
