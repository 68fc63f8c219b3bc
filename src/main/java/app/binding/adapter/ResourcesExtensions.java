/*
 * Reads the first entry of the configuration's locale list and compares only its language code
 * with Japanese, so regional variants such as ja-JP also count as Japanese.
 */
package app.binding.adapter;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public abstract class ResourcesExtensions
{
	public static final Locale getPrimaryLocale(Resources resources) {
		Configuration configuration = resources.getConfiguration();
		return configuration.getLocales().get(0);
	}

	public static final boolean isJapaneseLocale (Resources resources) {
		return kotlin.jvm.internal.Intrinsics.areEqual(getPrimaryLocale(resources).getLanguage(), Locale.JAPANESE.getLanguage());
	}
}
