package jp.soldario.userapp.domain.model.place;

import app.binding.adapter.TextUtils2;

import jp.soldario.userapp.domain.model.DisplayNames;

import places.HasLabel;

public interface NamedPlace extends HasLabel {
    DisplayNames getDisplayNames();

    abstract class PlaceTextFormatter {
        /**
         * Uses only the Japanese display name, whatever the current language, and passes it
         * through prefecture extraction.
         */
        public static CharSequence formatPlaceName(NamedPlace namedPlace) {
            return TextUtils2.extractPrefecture(namedPlace.getDisplayNames().getJa().toString());
        }
    }

    @Override
    CharSequence getLabel();
}
