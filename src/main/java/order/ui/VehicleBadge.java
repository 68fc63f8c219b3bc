package order.ui;

import android.view.View;

import app.di2.ResourceIds;

/**
 * Badge state for the vehicle panel: the string resource of its title and the visibility of its icon.
 */
public interface VehicleBadge {
    int getTextRes();

    int getIconVisibility();

    public static final class VehicleBadgeItem implements VehicleBadge {
        public final int badgeIconVisibility;
        public final int textRes;

        /**
         * textRes is always ResourceIds.vehicle_badge, so only the visibility varies between
         * instances.
         */
        public VehicleBadgeItem(int badgeIconVisibility2) {
            this.badgeIconVisibility = badgeIconVisibility2;
            this.textRes = ResourceIds.vehicle_badge;
        }

        @Override
        public int getIconVisibility() {
            return this.badgeIconVisibility;
        }

        @Override
        public int getTextRes() {
            return this.textRes;
        }

        /**
         * Only badgeIconVisibility is compared, because textRes is the same for every instance.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VehicleBadgeItem)) {
                return false;
            }
            if (this.badgeIconVisibility != ((VehicleBadgeItem) other).badgeIconVisibility) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.badgeIconVisibility);
        }

        @Override
        public String toString() {
            return "Vehicle(badgeIconVisibility=" + this.badgeIconVisibility + ")";
        }
    }

    public static final class EmptyBadge implements VehicleBadge {
        public static final EmptyBadge INSTANCE = new EmptyBadge();
        public static final int textRes = ResourceIds.empty_badge;
        public static final int badgeIconVisibility;

        static {
            // The empty badge icon is hidden and takes no layout space.
            badgeIconVisibility = View.GONE;
        }

        @Override
        public int getIconVisibility() {
            return badgeIconVisibility;
        }

        @Override
        public int getTextRes() {
            return textRes;
        }
    }
}
