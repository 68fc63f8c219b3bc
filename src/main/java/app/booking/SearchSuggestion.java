/*
 * Represents one place-search suggestion as a pair of display texts, one variant also holding a
 * place id. Callers read both texts through the interface without knowing the variant, and narrow
 * to GoogleSuggestion to reach placeId. Each variant keeps value semantics through equals,
 * hashCode and toString over its own fields.
 */
package app.booking;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implemented by two final nested classes; GoogleSuggestion carries a placeId,
 * ElneViaSuggestion carries only its two texts.
 */
public interface SearchSuggestion {
    CharSequence getPrimaryText();

    CharSequence getSecondaryText();

    final class GoogleSuggestion implements SearchSuggestion{
        /**
         * Required non-null and part of equality, so two Google suggestions with the same texts
         * but different place ids differ.
         */
        public final String placeId;
        public final CharSequence primaryText;
        public final CharSequence secondaryText;

        public GoogleSuggestion(String placeId, CharSequence primaryText, CharSequence secondaryText) {
            Intrinsics.checkNotNullParameter(placeId, "placeId");
            Intrinsics.checkNotNullParameter(primaryText, "primaryText");
            Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
            this.placeId = placeId;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
        }

        public final String getPlaceId() {
            return placeId;
        }

        @Override
        public final CharSequence getPrimaryText() {
            return primaryText;
        }
        @Override
        public final CharSequence getSecondaryText() {
            return secondaryText;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GoogleSuggestion that)) return false;
            if (!Intrinsics.areEqual(this.placeId, that.placeId)) return false;
            // Intrinsics.areEqual defers to each text's own equals, and CharSequence does not
            // promise content equality, so whether two texts match depends on their concrete
            // types, a String comparing characters.
            if (!Intrinsics.areEqual(this.primaryText, that.primaryText)) return false;
            if (!Intrinsics.areEqual(this.secondaryText, that.secondaryText)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: component hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026; the fields
            // are folded in the same order equals checks them.
            var result = this.placeId.hashCode();
            result = ((result * 31) + this.primaryText.hashCode());
            result = ((result * 31) + this.secondaryText.hashCode());
            return result;
        }

        @Override
        public String toString() {
            var placeId = this.placeId;
            var primaryText = this.primaryText;
            var secondaryText = this.secondaryText;
            // The label is Google rather than the class name, so output reads Google(placeId=...,
            // primaryText=..., secondaryText=...).
            return ("Google(placeId=" + placeId + ", primaryText=" + primaryText) + ", secondaryText=" + secondaryText + ")";
        }
    }

    final class ElneViaSuggestion implements SearchSuggestion{
        public final CharSequence primaryText;
        public final CharSequence secondaryText;

       public ElneViaSuggestion(CharSequence primaryText, CharSequence secondaryText) {
            Intrinsics.checkNotNullParameter(primaryText, "primaryText");
            Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
        }
        @Override
        public final CharSequence getPrimaryText() {
            return primaryText;
        }
        @Override
        public final CharSequence getSecondaryText() {
            return secondaryText;
        }

        /**
         * Gives the primary text as a String through toString, for callers that need plain
         * characters rather than a CharSequence.
         */
        public final String getPrimaryTextAsString() {
            return getPrimaryText().toString();
        }

        @Override
        public boolean equals(Object other) {
           if (this == other) return true;
           if (!(other instanceof ElneViaSuggestion that)) return false;
           if (!Intrinsics.areEqual(this.primaryText, that.primaryText)) return false;
           if (!Intrinsics.areEqual(this.secondaryText, that.secondaryText)) return false;
           return true;
        }

        @Override
        public int hashCode() {
            // Two-field fold: component hashes 1 and 2 give 1 * 31 + 2 = 33.
            var result = this.primaryText.hashCode();
            result = ((result * 31) + this.secondaryText.hashCode());
            return result;
        }

        @Override
        public String toString() {
            var primaryText = this.primaryText;
            var secondaryText = this.secondaryText;
            // Labelled ElneVia rather than with the full class name.
            return ("ElneVia(primaryText=" + primaryText) + ", secondaryText=" + secondaryText + ")";
        }
    }
}
