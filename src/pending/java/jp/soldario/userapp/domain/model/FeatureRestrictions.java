package jp.soldario.userapp.domain.model;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import wc.j_2;

public final class FeatureRestrictions {
    public final Map<String, Settings> byPrefecture;
    public final Settings whole;

    /**
     * A prefecture absent from the map falls back to the whole settings.
     */
    public FeatureRestrictions(Settings settings, Map<String, Settings> map) {
        j_2.h(settings, "whole");
        j_2.h(map, "byPrefecture");
        this.whole = settings;
        this.byPrefecture = map;
    }

    public static final class Settings {
        public final Map<RestrictableFeature, Boolean> settings;

        public Settings(Map<RestrictableFeature, Boolean> map) {
            j_2.h(map, "settings");
            this.settings = map;
        }

        public Settings(Pair<RestrictableFeature, Boolean>... settings) {
            this(MapsKt.s(settings));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Settings)) {
                return false;
            }
            return j_2.c(this.settings, ((Settings) obj).settings);
        }

        public int hashCode() {
            return this.settings.hashCode();
        }

        public final boolean isEnabled(RestrictableFeature restrictableFeature) {
            j_2.h(restrictableFeature, "feature");
            // A feature with no entry counts as disabled, so the no-argument constructors restrict
            // every feature.
            Object obj = this.settings.get(restrictableFeature);
            if (obj == null) {
                obj = Boolean.FALSE;
            }
            return ((Boolean) obj).booleanValue();
        }

        public String toString() {
            return "Settings(settings=" + this.settings + ")";
        }
    }

    public FeatureRestrictions() {
        this(new Settings(), MapsKt.g());
    }

    public final boolean isEnabled(RestrictableFeature restrictableFeature) {
        j_2.h(restrictableFeature, "feature");
        return this.whole.isEnabled(restrictableFeature);
    }

    /**
     * A prefecture entry fully replaces the whole settings for that prefecture; features missing
     * from it are disabled even if enabled in the whole settings.
     */
    public final boolean isEnabledInPrefecture(RestrictableFeature restrictableFeature, String str) {
        j_2.h(restrictableFeature, "feature");
        j_2.h(str, "prefecture");
        Settings settings = this.byPrefecture.get(str);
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
        if (!j_2.c(this.whole, other.whole)) {
            return false;
        }
        return j_2.c(this.byPrefecture, other.byPrefecture);
    }

    public int hashCode() {
        return this.whole.hashCode() * 31 + this.byPrefecture.hashCode();
    }

    public String toString() {
        return "FeatureRestrictions(whole=" + this.whole + ", byPrefecture=" + this.byPrefecture + ")";
    }
}
