/*
 * Keeps one banner image URL per language and picks one from the Context's resources. It returns
 * the Japanese URL when the locale check reports Japanese and the English URL otherwise, so every
 * other locale falls back to English.
 */
package app.map.state;

import android.content.Context;

import app.binding.adapter.ResourcesExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class MenuBannerImageUrl {
    public final String japaneseUrl;
    public final String englishUrl;

    public MenuBannerImageUrl(final String ja, final String en) {
        this.japaneseUrl = ja;
        this.englishUrl = en;
    }

    public final String localize(final Context context) {
        return ResourcesExtensions.isJapaneseLocale(context.getResources()) ? japaneseUrl : englishUrl;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MenuBannerImageUrl)) {
            return false;
        }

        final MenuBannerImageUrl o = (MenuBannerImageUrl) other;

        if (!Intrinsics.areEqual(japaneseUrl, o.japaneseUrl)) {
            return false;
        }

        return Intrinsics.areEqual(englishUrl, o.englishUrl);
    }

    @Override
    public int hashCode() {
        // Mixes both URL hashes with the multiplier 31, covering the same fields equals compares;
        // both URLs must be non-null here.
        return japaneseUrl.hashCode() * 31 + englishUrl.hashCode();
    }

    @Override
    public String toString() {
        return "MenuBannerImageUrl(ja=" + japaneseUrl + ", en=" + englishUrl + ")";
    }
}
