/*
 * A Text holding a Japanese and an English version of the same string. resolve picks one from the
 * locale of the given Resources, choosing English for every locale the check does not report as
 * Japanese. Equality and hashing cover both versions.
 */
package app.map.state;

import android.content.res.Resources;

import app.binding.adapter.ResourcesExtensions;

import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.jvm.internal.Intrinsics;

public final class MultilingualText extends Text {

    public final CharSequence japaneseText;
    public final CharSequence englishText;

    public MultilingualText(CharSequence ja, CharSequence en) {
        super();
        this.japaneseText = ja;
        this.englishText = en;
    }

    public final CharSequence getEnglishText() {
        return englishText;
    }

    public final CharSequence getJapaneseText() {
        return japaneseText;
    }

    @Override
    public CharSequence resolve(Resources resources) {
        // The choice is made on every call, so a later change of locale is reflected the next time
        // the text is resolved.
        return ResourcesExtensions.isJapaneseLocale(resources)
                ? this.japaneseText
                : this.englishText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MultilingualText)) {
            return false;
        }

        if (!Intrinsics.areEqual(japaneseText, ((MultilingualText) other).japaneseText)) {
            return false;
        }

        return Intrinsics.areEqual(englishText, ((MultilingualText) other).englishText);
    }

    @Override
    public int hashCode() {
        // Both versions must be non-null for hashing; they are combined with the multiplier 31.
        int result = japaneseText.hashCode();

        result = 31 * result + englishText.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "Multilingual(ja=" + japaneseText + ", en=" + englishText + ")";
    }

}
