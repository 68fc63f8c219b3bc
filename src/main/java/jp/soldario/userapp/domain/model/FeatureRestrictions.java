/*
 * Answers whether a restrictable feature is enabled, either globally through the whole settings or
 * per prefecture through a map of prefecture-keyed overrides. Settings wraps a feature-to-flag map
 * and treats any feature missing from it as disabled. A prefecture entry replaces the whole
 * settings rather than merging with them. Both classes compare, hash and print by value.
 */
package jp.soldario.userapp.domain.model;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureRestrictions {
    /**
     * Keyed by the prefecture string passed to isEnabledInPrefecture; the lookup needs an exact
     * key match.
     */
    public final Map<String, Settings> byPrefecture;
    public final Settings whole;

    public FeatureRestrictions(Settings whole, Map<String, Settings> byPrefecture) {
        Intrinsics.checkNotNullParameter(whole, "whole");
        Intrinsics.checkNotNullParameter(byPrefecture, "byPrefecture");
        this.whole = whole;
        this.byPrefecture = byPrefecture;
    }

    public static final class Settings {
        public final Map<RestrictableFeature, Boolean> settings;

        public Settings(Map<RestrictableFeature, Boolean> settings) {
            Intrinsics.checkNotNullParameter(settings, "settings");
            this.settings = settings;
        }

        /**
         * Builds the map with Kotlin mapOf; when a feature appears in more than one pair, the last
         * pair's value is kept. Called with no pairs, it gives empty settings in which every
         * feature is disabled.
         */
        public Settings(Pair<RestrictableFeature, Boolean>... settings) {
            this(MapsKt.mapOf(settings));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Settings)) {
                return false;
            }
            return Intrinsics.areEqual(this.settings, ((Settings) obj).settings);
        }

        public int hashCode() {
            return this.settings.hashCode();
        }

        /**
         * A feature absent from the map, or mapped to null, counts as disabled.
         */
        public final boolean isEnabled(RestrictableFeature restrictableFeature) {
            Intrinsics.checkNotNullParameter(restrictableFeature, "feature");
            Object enabled = this.settings.get(restrictableFeature);
            if (enabled == null) {
                enabled = Boolean.FALSE;
            }
            return ((Boolean) enabled).booleanValue();
        }

        public String toString() {
            return "Settings(settings=" + this.settings + ")";
        }
    }

    /**
     * Empty whole settings and no prefecture overrides, so every query returns false.
     */
    public FeatureRestrictions() {
        this(new Settings(), MapsKt.emptyMap());
    }

    public final boolean isEnabled(RestrictableFeature restrictableFeature) {
        Intrinsics.checkNotNullParameter(restrictableFeature, "feature");
        return this.whole.isEnabled(restrictableFeature);
    }

    /**
     * When the prefecture has its own Settings, only those are consulted. If whole enables a
     * feature but the prefecture's map omits it, the result is false. An unknown prefecture falls
     * back to whole.
     */
    public final boolean isEnabledInPrefecture(RestrictableFeature restrictableFeature, String prefecture) {
        Intrinsics.checkNotNullParameter(restrictableFeature, "feature");
        Intrinsics.checkNotNullParameter(prefecture, "prefecture");
        Settings settings = this.byPrefecture.get(prefecture);
        if (settings == null) {
            settings = this.whole;
        }
        return settings.isEnabled(restrictableFeature);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureRestrictions)) {
            return false;
        }
        FeatureRestrictions other = (FeatureRestrictions) obj;
        if (!Intrinsics.areEqual(this.whole, other.whole)) {
            return false;
        }
        return Intrinsics.areEqual(this.byPrefecture, other.byPrefecture);
    }

    public int hashCode() {
        // The usual 31-multiplier combination of the two field hashes, matching equals, which
        // compares both fields.
        return this.whole.hashCode() * 31 + this.byPrefecture.hashCode();
    }

    public String toString() {
        return "FeatureRestrictions(whole=" + this.whole + ", byPrefecture=" + this.byPrefecture + ")";
    }
}
