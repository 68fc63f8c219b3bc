/*
 * Describes where text comes from: either an Android resource id (Res) or a raw JSON string
 * (Json), with Companion choosing between them. fromString yields Json for any non-empty input and
 * otherwise the shared default Res built from PinResources.DEFAULT. Both classes route equals,
 * hashCode and toString through static helpers that take the field value.
 */
package app.model.status;

import app.di2.PinResources;

import kotlin.jvm.internal.Intrinsics;

public interface TextSource {
    /**
     * DEFAULT is the Companion singleton, not a TextSource; the default value itself comes from
     * DEFAULT.getDefault().
     */
    Companion DEFAULT = Companion.INSTANCE; // implicitly public static final

    final class Res implements TextSource {
        public final int resId;
        public Res(int resId) {
            this.resId = resId;
        }

        public final int getResId() {
            return resId;
        }

        /**
         * Returns resId unchanged; no range is checked.
         */
        public static int validateResId(int resId) {
            return resId;
        }

        public static final Res create(int resId) {
            return new Res(resId);
        }

        /**
         * Null or any object that is not a Res gives false; otherwise only the two ids are
         * compared.
         */
        public static boolean resIdEquals(int resId, Object other) {
            if (!(other instanceof Res)) { return false; }
            return resId == ((Res) other).getResId();
        }

        public static int resIdHashCode(int resId) {
            return Integer.hashCode(resId);
        }

        public static String resIdToString(int resId) {
            return "Res(resId=" + resId + ")";
        }

        @Override
        public boolean equals(Object other) {
            return resIdEquals(resId, other);
        }

        @Override
        public int hashCode() {
            return resIdHashCode(resId);
        }

        @Override
        public String toString() {
            return resIdToString(resId);
        }
    }

    final class Json implements TextSource {
        public final String rawValue;
        public Json(String rawValue) {
            this.rawValue = rawValue;
        }

        public final String getRawValue() {
            return rawValue;
        }

        /**
         * Throws on null and returns the string unchanged; fromString calls it before create.
         */
        public static String validateRawValue(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            return rawValue;
        }

        public static final Json create(String rawValue) {
            return new Json(rawValue);
        }

        public static boolean rawValueEquals(String rawValue, Object other) {
            if (!(other instanceof Json)) { return false; }
            if (!Intrinsics.areEqual(rawValue, ((Json) other).getRawValue())) return false;

            return true;
        }

        public static int rawValueHashCode(String rawValue) {
            return rawValue.hashCode();
        }

        public static String rawValueToString(String rawValue) {
            return "Json(rawValue=" + rawValue + ")";
        }

        @Override
        public boolean equals(Object other) {
            return rawValueEquals(rawValue, other);
        }

        @Override
        public int hashCode() {
            return rawValueHashCode(rawValue);
        }

        @Override
        public String toString() {
            return rawValueToString(rawValue);
        }
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * Built once when Companion is initialized, so getDefault hands back the same instance
         * every time.
         */
        public static final TextSource DEFAULT_VALUE = Res.create(Res.validateResId(PinResources.DEFAULT));

        public final TextSource getDefault() {
            return DEFAULT_VALUE;
        }

        // Falls back to the default resource when no raw value is given.
        public final TextSource fromString(String rawValue) {
            // The empty check looks at length only: null and "" give the default, while " " or
            // "{}" become Json.
            return rawValue != null && rawValue.length() != 0 ? Json.create(Json.validateRawValue(rawValue)) : getDefault();
        }
    }
}
