/*
 * Immutable view state for a route label showing one route or two. The constructor keeps five
 * inputs and derives from them the badge flag, visibilities, text resources and route 2's badge
 * resource, so getters only read fields. equals, hashCode and toString use just the five inputs;
 * the derived fields follow from them. Extra getters expose the derived values under the binding's
 * names.
 */
package app.map.style;

import app.map.pin.RouteInfo2;
import app.res.StringIds;

import jp.soldario.userapp.util.extentions.ViewKt;

import kotlin.jvm.internal.Intrinsics;

public final class RouteLabelInfo {
    public final RouteInfo2 route1;
    public final RouteInfo2 route2;
    /**
     * Passed in by the caller rather than derived; it also backs getTitleVisibility.
     */
    public final int onlyRideShareTextVisibility;
    public final int route1BackgroundRes;
    /**
     * Nullable, unlike route 1's background; equals and hashCode treat null as a value of its own.
     */
    public final Integer route2BackgroundRes;
    public final boolean hasRoute1Badge;
    public final int route1NoBadgeVisibility;
    public final int route1BadgeVisibility;
    public final int route1TextRes;
    public final int route2TextRes;
    public final int route2Visibility;
    public final int route2BadgeRes;

    public RouteLabelInfo(
            RouteInfo2 route1,
            RouteInfo2 route2,
            int onlyRideShareTextVisibility,
            int route1BackgroundRes,
            Integer route2BackgroundRes
    ) {
        Intrinsics.checkNotNullParameter(route1, "route1");
        this.route1 = route1;
        this.route2 = route2;
        this.onlyRideShareTextVisibility = onlyRideShareTextVisibility;
        this.route1BackgroundRes = route1BackgroundRes;
        this.route2BackgroundRes = route2BackgroundRes;
        // Route 1 has a badge when its badge resource is non-null. The two route 1 visibilities
        // come from opposite conditions: with a badge resource present, the badge visibility gets
        // visibilityOrGone(true) and the no-badge one visibilityOrGone(false).
        boolean hasBadge = route1.getBadgeRes() != null;
        this.hasRoute1Badge = hasBadge;
        this.route1NoBadgeVisibility = ViewKt.visibilityOrGone(!hasBadge);
        this.route1BadgeVisibility = ViewKt.visibilityOrGone(hasBadge);
        this.route1TextRes = route1.getTextRes();
        // Without a second route the text falls back to route_label_default, and route2Visibility
        // comes from false.
        this.route2TextRes = route2 != null ? route2.getTextRes() : StringIds.route_label_default;
        this.route2Visibility = ViewKt.visibilityOrGone(route2 != null);
        // Route 2's label resource becomes its badge resource; with no second route the field
        // holds the constant 8.
        this.route2BadgeRes = route2 != null ? route2.getLabelRes() : 8;
    }

    public final int getOnlyRideShareTextVisibility() {
        return this.onlyRideShareTextVisibility;
    }

    public final RouteInfo2 getRoute1() {
        return this.route1;
    }

    public final int getRoute1BackgroundRes() {
        return this.route1BackgroundRes;
    }

    public final int getRoute1TextRes() {
        return this.route1TextRes;
    }

    public final int getRoute1BadgeVisibility() {
        return this.route1BadgeVisibility;
    }

    public final RouteInfo2 getRoute2() {
        return this.route2;
    }

    public final Integer getRoute2BackgroundRes() {
        return this.route2BackgroundRes;
    }

    /**
     * Compares only the five constructor inputs, in declaration order; derived fields are skipped
     * since they are computed from route1 and route2.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteLabelInfo)) {
            return false;
        }
        RouteLabelInfo other = (RouteLabelInfo) o;
        if (!Intrinsics.areEqual(this.route1, other.route1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route2, other.route2)) {
            return false;
        }
        if (this.onlyRideShareTextVisibility != other.onlyRideShareTextVisibility) {
            return false;
        }
        if (this.route1BackgroundRes != other.route1BackgroundRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route2BackgroundRes, other.route2BackgroundRes)) {
            return false;
        }
        return true;
    }

    public final int getRoute2BadgeRes() {
        return this.route2BadgeRes;
    }

    /**
     * Folds the same five inputs as equals with a multiplier of 31, a null contributing 0, so
     * equal objects hash alike. Example with route2 and route2BackgroundRes null: h =
     * ((route1Hash*31*31 + visibility)*31 + background)*31. Overflow simply wraps.
     */
    public int hashCode() {
        int result = this.route1.hashCode();
        result *= 31;
        RouteInfo2 route2 = this.route2;
        int result2 = result + (route2 == null ? 0 : route2.hashCode());
        result2 = (result2 * 31) + Integer.hashCode(this.onlyRideShareTextVisibility);
        result2 = (result2 * 31) + Integer.hashCode(this.route1BackgroundRes);
        result2 *= 31;
        Integer route2BackgroundRes = this.route2BackgroundRes;
        return result2 + (route2BackgroundRes != null ? route2BackgroundRes.hashCode() : 0);
    }

    public final int getRoute2TextRes() {
        return this.route2TextRes;
    }

    public final int getRoute2Visibility() {
        return this.route2Visibility;
    }

    public final int getRoute1NoBadgeVisibility() {
        return this.route1NoBadgeVisibility;
    }

    // The binding's names (map_route_label): row 1 and its icon show with route 1's badge, the footer (route 1's fare
    // alone) without it, the title with the ride-share-only text, row 2's icon with row 2.
    public final int getRoute1Visibility() {
        return this.route1BadgeVisibility;
    }

    public final int getRoute1IconVisibility() {
        return this.route1BadgeVisibility;
    }

    public final int getFooterVisibility() {
        return this.route1NoBadgeVisibility;
    }

    public final int getTitleVisibility() {
        return this.onlyRideShareTextVisibility;
    }

    public final int getRoute2IconVisibility() {
        return this.route2Visibility;
    }

    /**
     * Returns route 2's text resource, the same value as getRoute2TextRes, not route 1's.
     */
    public final int getTextRes() {
        return this.route2TextRes;
    }

    /**
     * Lists only the five inputs, matching equals.
     */
    public String toString() {
        return "RouteLabelInfo(route1=" + this.route1 + ", route2=" + this.route2 + ", onlyRideShareTextVisibility=" + this.onlyRideShareTextVisibility + ", route1BackgroundRes=" + this.route1BackgroundRes + ", route2BackgroundRes=" + this.route2BackgroundRes + ")";
    }
}
