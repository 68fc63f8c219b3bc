// Stand-in for the Google Places SDK's autocomplete response (see Places): its predictions.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> autocompletePredictions;

    /**
     * The library builds this response with newInstance; this stub has a public constructor
     * instead.
     */
    public FindAutocompletePredictionsResponse(List<AutocompletePrediction> autocompletePredictions) {
        this.autocompletePredictions = autocompletePredictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return autocompletePredictions;
    }
}
