/*
 * Holds one Uri per LanguageCode and returns the one for a requested language. The main
 * constructor rejects a map lacking a key for any LanguageCode constant; the other constructors
 * build a Japanese and English map and pass it through that same check.
 */
package app.booking;

import android.net.Uri;

import java.util.Map;

import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultilingualUri {
    public final Map map;

    public MultilingualUri(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        for (LanguageCode code : LanguageCode.values()) {
            // Only presence of keys is checked, extra keys are accepted, and the first missing
            // constant in declaration order is the one named in the exception.
            if (!this.map.containsKey(code)) {
                throw new IllegalArgumentException("Missing value for a language \"" + code.name() + "\".");
            }
        }
    }

    public MultilingualUri() {
        // Both languages map to Uri.EMPTY, which still satisfies the key check.
        this(Uri.EMPTY, Uri.EMPTY);
    }

    public MultilingualUri(Uri ja, Uri en) {
        this(toMap(ja, en));
    }

    // Checks both URIs before the delegating constructor receives the map
    private static Map toMap(Uri ja, Uri en) {
        Intrinsics.checkNotNullParameter(ja, "ja");
        Intrinsics.checkNotNullParameter(en, "en");
        return MapsKt.mutableMapOf(
                TuplesKt.to(LanguageCode.JAPANESE, ja),
                TuplesKt.to(LanguageCode.ENGLISH, en));
    }

    public final Uri get(LanguageCode code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // MapsKt.getValue throws NoSuchElementException for an absent key, which the constructor's
        // check rules out at construction time.
        return (Uri) MapsKt.getValue(map, code);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MultilingualUri that)) return false;
        if (!Intrinsics.areEqual(map, that.map)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return "MultilingualUri(map=" + map + ")";
    }
}
