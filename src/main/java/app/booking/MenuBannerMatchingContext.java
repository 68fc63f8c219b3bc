/*
 * Holds the inputs for choosing a menu banner: a user id, a point in time, a prefecture and the
 * name of the banner last read, each required non-null. getCurrentBannerId and getCondition return
 * the same values as getReadBannerName and getAt under second names, while userId and prefecture
 * are read only through their public fields.
 */
package app.booking;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MenuBannerMatchingContext {
    public final String userId;
    public final Date at;
    public final String prefecture;
    public final String readBannerName;

    public MenuBannerMatchingContext(String userId, Date at, String prefecture, String readBannerName) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(at, "at");
        Intrinsics.checkNotNullParameter(prefecture, "prefecture");
        Intrinsics.checkNotNullParameter(readBannerName, "readBannerName");
        this.userId = userId;
        this.at = at;
        this.prefecture = prefecture;
        this.readBannerName = readBannerName;
    }

    public final Date getAt() {
        return at;
    }

    public final String getReadBannerName() {
        return readBannerName;
    }

    /**
     * The banner read last, after which the next one is picked.
     */
    public final String getCurrentBannerId() {
        return readBannerName;
    }

    /**
     * The time a banner's period must hold.
     */
    public final Date getCondition() {
        return at;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof MenuBannerMatchingContext that)) return false;

        if (!Intrinsics.areEqual(userId, that.userId)) return false;
        if (!Intrinsics.areEqual(at, that.at)) return false;
        if (!Intrinsics.areEqual(prefecture, that.prefecture)) return false;
        if (!Intrinsics.areEqual(readBannerName, that.readBannerName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with the factor 31, the same fields equals
        // compares, so equal contexts always hash alike; no null guard is needed because the
        // constructor rejects null.
        var result = userId.hashCode();
        result = 31 * result + at.hashCode();
        result = 31 * result + prefecture.hashCode();
        result = 31 * result + readBannerName.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "MenuBannerMatchingContext(userId=" + userId + ", at=" + at + ", prefecture=" + prefecture
                + ", readBannerName=" + readBannerName + ")";
    }

}
