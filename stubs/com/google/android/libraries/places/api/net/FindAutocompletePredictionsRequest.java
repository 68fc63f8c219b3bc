// Stand-in for the Google Places SDK's autocomplete request (see Places): the values the app sets.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {
    private final RectangularBounds locationBias;
    private final String country;
    private final AutocompleteSessionToken sessionToken;
    private final String query;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.locationBias = builder.locationBias;
        this.country = builder.country;
        this.sessionToken = builder.sessionToken;
        this.query = builder.query;
    }

    /**
     * Only the query can be read back, so the location bias, country and session token set here
     * reach no caller; the library's request exposes each of them.
     */
    public String getQuery() {
        return query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RectangularBounds locationBias;
        private String country;
        private AutocompleteSessionToken sessionToken;
        private String query;

        public Builder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
