/*
 * Immutable pair of a multilingual URI and a scroll-to-top flag. equals, hashCode and toString all
 * cover both fields, so two instances with the same URI but different flags are distinct.
 */
package app.booking;

public final class PremiumTopContents {
    public final MultilingualUri uri;
    public final boolean shouldScrollToTop;

    public PremiumTopContents(MultilingualUri multilingualUri, boolean shouldScrollToTop) {
        // Only the URI is null-checked; the flag is a primitive and needs no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multilingualUri, "uri");
        this.uri = multilingualUri;
        this.shouldScrollToTop = shouldScrollToTop;
    }

    public final boolean getShouldScrollToTop() {
        return shouldScrollToTop;
    }

    public final MultilingualUri getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PremiumTopContents)) {
            return false;
        }
        MultilingualUri multilingualUri = ((PremiumTopContents) object).uri;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, multilingualUri)) {
            return false;
        }
        if (shouldScrollToTop != ((PremiumTopContents) object).shouldScrollToTop) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The URI hash is multiplied by 31, then 1 is added when the flag is true and 0 when it is
        // false.
        return this.uri.hashCode() * 31 + (this.shouldScrollToTop ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PremiumTopContents(uri=" + this.uri + ", shouldScrollToTop=" + this.shouldScrollToTop + ")";
    }
}
