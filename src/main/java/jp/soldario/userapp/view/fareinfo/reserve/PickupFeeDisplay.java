/*
 * Describes a pickup fee line by a text, its visibility and a separate pickup fee visibility, in
 * two shapes. One is a shared empty instance with a blank text and both visibilities GONE. The
 * other holds a caller text and a flag: it turns the flag into the fee visibility once at
 * construction through ViewKt.visibilityOrGone, and its text starts VISIBLE. Both shapes also
 * carry the pickupFeeText colour as fallbackColor, which the interface does not expose, so only
 * code that names the concrete class reads it.
 */
package jp.soldario.userapp.view.fareinfo.reserve;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import java.util.Objects;

import jp.soldario.userapp.util.extentions.ViewKt;

import app.di2.ColorIds;

public interface PickupFeeDisplay {
    @NonNull
    String text();

    int textVisibility();

    int pickupFeeVisibility();

    final class EmptyPickupFee implements PickupFeeDisplay {
        @NonNull
        public static final PickupFeeDisplay.EmptyPickupFee instance = new PickupFeeDisplay.EmptyPickupFee();
        @NonNull
        public static final String text = "";
        public static final int textVisibility = View.GONE;

        public static final int fallbackColor = ColorIds.pickupFeeText;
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
    }

    final class PickupFeeHasValue implements PickupFeeDisplay {
        @NonNull
        public final String text;
        /**
         * Not final, so a holder can reassign it after construction; equals and hashCode leave it
         * out.
         */
        public int textVisibility = View.VISIBLE;
        public final boolean pickupFeeVisible;

        public final
        @ColorRes
        int fallbackColor = ColorIds.pickupFeeText;

        public final int pickupFeeVisibility;

        public PickupFeeHasValue(
                @NonNull String text,
                boolean pickupFeeVisible
        ) {
            this.text = text;
            this.pickupFeeVisible = pickupFeeVisible;
            // Derived once from the flag, which equals and hashCode use in place of the int.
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

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Rejects null and the empty shape, so EmptyPickupFee.instance never equals a
            // PickupFeeHasValue, even one with a blank text and the flag false.
            if (!(o instanceof PickupFeeDisplay.PickupFeeHasValue)) {
                return false;
            }
            PickupFeeDisplay.PickupFeeHasValue other = (PickupFeeDisplay.PickupFeeHasValue) o;
            if (!Objects.equals(text, other.text)) {
                return false;
            }
            return pickupFeeVisible == other.pickupFeeVisible;
        }

        @Override
        public int hashCode() {
            // For "a" and true it gives 97 * 31 + 1 = 3008; with false it gives 3007.
            return text.hashCode() * 31 + (pickupFeeVisible ? 1 : 0);
        }

        @Override
        public String toString() {
            return "HasValue(text=" + text + ", isPickupFeeVisible=" + pickupFeeVisible + ")";
        }
    }


}
