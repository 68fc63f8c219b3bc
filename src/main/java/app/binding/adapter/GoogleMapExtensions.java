/*
 * Applies a map style given either as a raw resource id or as a JSON string, chosen by the
 * TextSource subtype; any other subtype leaves the map unchanged. Only the resource path also
 * limits zoom to between 7 and 21, so a JSON style keeps the map's current zoom limits.
 */
package app.binding.adapter;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;

import app.model.status.TextSource;

public abstract class GoogleMapExtensions
{
	public static final void applyMapStyle (GoogleMap map, Context context, TextSource style) {
		if (style instanceof TextSource.Res) {
			setMapStyleFromResource(map, context, ((TextSource.Res)style).getResId());
		}
		else if (style instanceof TextSource.Json) {
			setMapStyleJson(map, ((TextSource.Json)style).getRawValue());
		}
	}

	public static final void setMapStyleJson (GoogleMap map, String json) {
		map.setMapStyle(new MapStyleOptions(json));
	}

	public static final void setMapStyleFromResource (GoogleMap map, Context context, int styleResId) {
		map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, styleResId));
		map.setMaxZoomPreference(21.0F);
		map.setMinZoomPreference(7.0F);
	}
}
