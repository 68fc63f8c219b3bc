/*
 * Wraps a Context's Resources so that string lookups and the UI language can be queried through
 * one object. getLocale defers to ResourcesExtensions.getPrimaryLocale, and isJapanese compares
 * only the language code of that locale.
 */
package app.core;

import app.binding.adapter.ResourcesExtensions;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class StringResources {
    public final Resources resources;

    public StringResources(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.resources = context.getResources();
    }

    public final Locale getLocale() {
        Resources resources = this.resources;
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return ResourcesExtensions.getPrimaryLocale(resources);
    }

    public final String getString(int id) {
        String string = this.resources.getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(id)");
        return string;
    }

    public final String getFormattedString(int id, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        // The copied varargs array is passed to getString, which formats it with the resource
        // string as the pattern.
        String string = this.resources.getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(id, *formatArgs)");
        return string;
    }

    public final boolean isJapanese() {
        // Comparing getLanguage values ignores the country, so both ja_JP and plain ja count as
        // Japanese.
        return Intrinsics.areEqual(getLocale().getLanguage(), Locale.JAPANESE.getLanguage());
    }
}
