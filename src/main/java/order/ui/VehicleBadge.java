package order.ui;

import app.di2.ResourceIds;

/**
 * Badge state for the vehicle panel; badgeCount holds a resource id rather than a count.
 */
public interface VehicleBadge {
    int getBadgeCount();

    int getBadgeIconVisibility();

    public static final class VehicleBadgeItem implements VehicleBadge {
        public final int badgeIconVisibility;
        public final int badgeCount;

        /**
         * badgeCount is always ResourceIds.vehicle_badge, so only the visibility varies between
         * instances.
         */
        public VehicleBadgeItem(int badgeIconVisibility2) {
            this.badgeIconVisibility = badgeIconVisibility2;
            this.badgeCount = ResourceIds.vehicle_badge;
        }

        @Override
        public int getBadgeIconVisibility() {
            return this.badgeIconVisibility;
        }

        @Override
        public int getBadgeCount() {
            return this.badgeCount;
        }

        /**
         * Only badgeIconVisibility is compared, because badgeCount is the same for every instance.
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
        public static final int badgeCount = ResourceIds.empty_badge;
        public static final int badgeIconVisibility;

        static {
            // 8 is the Android View.GONE value, so the empty badge icon is hidden and takes no
            // layout space.
            badgeIconVisibility = 8;
        }

        @Override
        public int getBadgeIconVisibility() {
            return badgeIconVisibility;
        }

        @Override
        public int getBadgeCount() {
            return badgeCount;
        }
    }
}
