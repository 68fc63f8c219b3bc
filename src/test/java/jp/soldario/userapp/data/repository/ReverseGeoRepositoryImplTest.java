/*
 * Tests the reverse-geocoding repository against two fakes: an in-memory cache that keeps its
 * saved places in a list, and an API that counts its calls. The cache fake answers a lookup with
 * the stored place whose coordinate equals the query, and records each save in that list. The API
 * fake throws for NOWHERE and otherwise returns one English and one Japanese address. fetch runs
 * the suspend lookup under runBlocking so each test reads its result synchronously. JUnit builds a
 * fresh instance per test, so the cache list and call counter start empty in every test.
 */
package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.datasource.ReverseGeoDbRepository;
import app.remote.api.GeoApi;
import jp.soldario.userapp.data.api.soldario.response.ReverseGeoResponse;
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import places.CoordinatePlace;
import places.HasCoordinate;
import places.ReverseGeoResult;

/**
 * Job 9, the history's addresses: a coordinate's address comes from the cache when it holds one, otherwise from the
 * reverse-geocoding API, whose Japanese and English addresses become the place's names, and only a found address is
 * cached; a lookup of several places gives one result per place, failures included.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseGeoRepositoryImplTest {
    private static final LatLng TOKYO = new LatLng(35.681236, 139.767125);
    /**
     * Only NOWHERE's latitude makes the API fake fail; TOKYO's latitude differs, so TOKYO always
     * succeeds.
     */
    private static final LatLng NOWHERE = new LatLng(35.0, 135.0);

    private final List<ReverseGeocodePlace> cache = new ArrayList<>();
    /**
     * Counts API invocations so a test can prove that a repeated lookup was served from the cache.
     */
    private int apiCalls;

    /**
     * Seen from Java, each suspend method takes a trailing Continuation; these fakes return their
     * value directly and never suspend, so the continuation goes unused.
     */
    private final ReverseGeoDbRepository db = new ReverseGeoDbRepository() {
        @Override
        public Object reverseGeocode(double lat, double lng, Continuation<? super ReverseGeocodePlace> completion) {
            for (ReverseGeocodePlace place : cache) {
                // Matching uses exact double equality, so a cache hit needs the stored coordinate
                // to equal the queried one exactly; the second TOKYO fetch depends on this.
                if (place.getCoordinate().latitude == lat && place.getCoordinate().longitude == lng) {
                    return place;
                }
            }
            // Null is the cache miss, after which the test expects the repository to call the API.
            return null;
        }

        @Override
        public Object saveGeocodePlace(ReverseGeocodePlace place, Continuation<? super Unit> completion) {
            cache.add(place);
            return Unit.INSTANCE;
        }
    };

    private final GeoApi api = (latitude, longitude, continuation) -> {
        apiCalls++;
        // Comparing only the latitude is enough because the two test coordinates differ in
        // latitude.
        if (latitude == NOWHERE.latitude) {
            throw new IllegalStateException("no address");
        }
        // English is listed before Japanese, so the assertions on getJa and getEn show that names
        // are picked by language code, not by list position.
        return new ReverseGeoResponse(Arrays.asList(
                new ReverseGeoResponse.Address("Marunouchi, Chiyoda-ku, Tokyo", LanguageCode.ENGLISH),
                new ReverseGeoResponse.Address("東京都千代田区丸の内", LanguageCode.JAPANESE)));
    };

    private final ReverseGeoRepositoryImpl repository = new ReverseGeoRepositoryImpl(db, api);

    private ReverseGeocodePlace fetch(LatLng latLng) throws Exception {
        // runBlocking returns Object to Java, so the result is cast back to the place type.
        return (ReverseGeocodePlace) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchAddressByLocation(latLng, continuation));
    }

    @Test
    public void theApiAddressIsNamedByLanguageAndCachedForTheNextLookup() throws Exception {
        ReverseGeocodePlace place = fetch(TOKYO);

        assertEquals("東京都千代田区丸の内", place.getDisplayNames().getJa().toString());
        assertEquals("Marunouchi, Chiyoda-ku, Tokyo", place.getDisplayNames().getEn().toString());
        // The label is expected to be the prefecture at the start of the Japanese address, not the
        // whole address.
        assertEquals("東京都", place.getLabel().toString());
        assertEquals(Arrays.asList(place), cache);

        // Same instance plus a single API call together show that the second lookup came from the
        // cache rather than from a new API response.
        assertSame(place, fetch(TOKYO));
        assertEquals(1, apiCalls);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachPlaceGetsOneResultAndAFailedLookupKeepsItsError() throws Exception {
        HasCoordinate found = new CoordinatePlace(TOKYO);
        HasCoordinate failed = new CoordinatePlace(NOWHERE);
        // The lambda's Object result is cast to the result list; the list's order is expected to
        // follow the input list.
        List<ReverseGeoResult> results = (List<ReverseGeoResult>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.searchPlacesByLocations(Arrays.asList(found, failed), continuation));

        assertEquals(2, results.size());
        assertSame(found, results.get(0).getPlace());
        assertEquals("東京都", results.get(0).getReversedPlace().getLabel().toString());
        assertNull(results.get(0).getError());
        assertSame(failed, results.get(1).getPlace());
        assertNull(results.get(1).getReversedPlace());
        // The thrown exception's message survives in the failed result, and nothing is cached for
        // it, so the cache holds only TOKYO's place.
        assertEquals("no address", results.get(1).getError().getMessage());
        assertEquals(1, cache.size());
    }
}
