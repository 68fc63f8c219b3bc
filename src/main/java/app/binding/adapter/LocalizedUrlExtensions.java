/*
 * Builds one URI per LanguageCode by appending the code's string form and then index.html to the
 * given base, so a base ending in help yields help/<code>/index.html for each code. Results keep
 * the enum's order, in a map wrapped by MultilingualUri.
 */
package app.binding.adapter;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import app.booking.MultilingualUri;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

public abstract class LocalizedUrlExtensions
{
	public static final MultilingualUri buildLocalizedUrls (String string) {
		LanguageCode[] codes = LanguageCode.values();
		Map map = new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(codes.length), 16));
		for (LanguageCode languageCode : codes) {
			Uri uri = Uri.parse(string);
			Uri builder = uri.buildUpon().appendPath(String.valueOf(languageCode)).appendPath("index.html").build();
			map.put(languageCode, builder);
		}
		return new MultilingualUri(map);
	}
}
