/*
 * Static helper that writes a marker icon provider into a fragment's markerIconProvider field; the
 * target must be non-null.
 */
package app.editarea.inject;

import jp.soldario.userapp.view.edit_area.SearchMapPointFragment;

import app.map.style.MarkerIconProvider;

public abstract class SearchMapPointBinder {
    public static void injectSearchMapPoint(SearchMapPointFragment target, MarkerIconProvider markerIconFactoryProvider) {
        target.markerIconProvider = markerIconFactoryProvider;
    }
}
