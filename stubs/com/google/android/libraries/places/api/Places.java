// Stand-in for the Google Places SDK (places 6.x is served, but its resources need aapt2 and its calls need
// Google's servers): Places' global set-up as the app calls it. The client it creates reaches no server: it answers
// from the places held in memory (putPlace), predicting those whose name holds the query; none are held otherwise.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Places {
    private static boolean initialized;
    private static final Map<String, Place> places = new ConcurrentHashMap<>();

    /** A place the stand-in knows (by its id), as Google's server would. */
    public static void putPlace(Place place) {
        places.put(place.getId(), place);
    }

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void deinitialize() {
        initialized = false;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (Place place : places.values()) {
                    if (place.getName().contains(request.getQuery())) {
                        predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress()));
                    }
                }
                return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                Place place = places.get(request.getPlaceId());
                return place == null ? PlacesClient.super.fetchPlace(request) : Tasks.forResult(new FetchPlaceResponse(place));
            }
        };
    }
}
